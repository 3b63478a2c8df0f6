// Stand-in for the host (Minecraft): an item type, its properties and the use hooks the host calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxDamage() {
        return properties.maxDamage;
    }

    public float getAttackDamage() {
        return properties.attackDamage;
    }

    protected @Nullable EntityType<?> getSpawnEggType() {
        return properties.spawnEggType;
    }

    /** Right click on a block. */
    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Right click in the air. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private int maxDamage;
        private float attackDamage;
        private @Nullable EntityType<?> spawnEggType;

        /** The stand-in keeps no stack limit: nothing it does merges or splits stacks. */
        public Properties stacksTo(int size) {
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /** Rarity only colours the item's name, which the stand-in does not show. */
        public Properties rarity(Rarity rarity) {
            return this;
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            this.attackDamage = attackDamage + material.attackDamageBonus();
            return durability(material.durability());
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEggType = type;
            return this;
        }
    }
}
