// Stand-in for the host (Minecraft): a player, and the player actions the host turns into mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    /** Right click on a block face with the main-hand item. */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        ItemStack stack = getMainHandItem();
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        return stack.getItem().useOn(new UseOnContext(this, InteractionHand.MAIN_HAND, new BlockHitResult(pos, face)));
    }

    /** Right click in the air with the item in the given hand. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        return stack.getItem().use(level(), this, hand);
    }

    /** Left click on a block. */
    public void punchBlock(BlockPos pos) {
        level().getBlockState(pos).attack(level(), pos, this);
    }

    /** Left click on an entity: the host posts AttackEntityEvent, then deals the blow. */
    public void attack(Entity target) {
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target));
        if (target instanceof LivingEntity living) {
            float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) + getMainHandItem().getAttackDamage();
            living.hurt(damageSources().playerAttack(this), damage);
        }
    }

    /** Right click on an entity. */
    public void interactOn(Entity target, InteractionHand hand) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }
}
