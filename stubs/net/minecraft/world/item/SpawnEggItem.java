// Stand-in for the host (Minecraft): an item that spawns its entity type on the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Unlike Minecraft's egg, this one does not set up a clicked spawner, apply the stack's entity
 * data or spare the stack for creative players; it always spawns beside the clicked face, centred
 * in x and z.
 */
public class SpawnEggItem extends Item {

    public SpawnEggItem(Properties properties) {
        super(properties);
    }

    public EntityType<?> getType() {
        return getSpawnEggType();
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel().isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        Entity entity = getType().create(context.getLevel(), EntitySpawnReason.SPAWN_ITEM_USE);
        if (entity == null) {
            return InteractionResult.FAIL;
        }
        BlockPos at = context.getClickedPos().relative(context.getClickedFace());
        entity.setPos(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        context.getLevel().addFreshEntity(entity);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
