package com.norreza.item;

import com.norreza.CorruptionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Corrupts the block it is used on. One seed is used up per converted block.
 */
public class CorruptionSeedItem extends Item {

    public CorruptionSeedItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        BlockPos target = ctx.getClickedPos();

        // A block with no corrupted form is left alone and the seed kept.
        if (CorruptionHelper.corruptedFor(level.getBlockState(target)) == null) {
            return InteractionResult.PASS;
        }
        // The client changes nothing; SUCCESS there only plays the use animation.
        if (level instanceof ServerLevel serverLevel
                && CorruptionHelper.tryConvert(serverLevel, target, serverLevel.getRandom(), 1.0f)) {
            ctx.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
