/*
 * Uses the item on a block to clear corruption, a corrupted hive and infections from the clicked
 * block and a cube around it. Each change it makes adds to a counter, and one durability point is
 * spent if that counter is above zero. purifyAt restores a block through CorruptionHelper.
 */
package com.norreza.item;

import com.norreza.CorruptionHelper;
import com.norreza.ModBlocks;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PurifierItem extends Item {

    /**
     * Half-width of the cube, so 3 covers 7×7×7 = 343 positions.
     */
    private static final int RADIUS = 3;

    public PurifierItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        BlockPos target = ctx.getClickedPos();
        BlockState targetState = level.getBlockState(target);
        Block targetBlock = targetState.getBlock();

        // The client changes nothing. It returns SUCCESS for a corrupted block or hive and PASS
        // otherwise, and the server does the work.
        if (level.isClientSide()) {
            if (CorruptionHelper.isCorrupted(targetState) || targetBlock == ModBlocks.CORRUPTED_HIVE.get()) {
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        int purified = 0;

        // A hive is removed by setting it to air, not restored.
        if (targetBlock == ModBlocks.CORRUPTED_HIVE.get()) {
            level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());
            purified++;
        }
        if (CorruptionHelper.isCorrupted(targetState)) {
            purified += purifyAt(level, target);
        }
        if (InfectionManager.isBlockInfected(target)) {
            // This cast holds because the client branch has already returned.
            InfectionManager.cureBlock((ServerLevel) level, target);
            purified++;
        }

        // The closed range includes both corners and the clicked block, so the target is checked a
        // second time here.
        for (BlockPos pos : BlockPos.betweenClosed(
                target.offset(-RADIUS, -RADIUS, -RADIUS),
                target.offset(RADIUS, RADIUS, RADIUS))) {
            BlockState s = level.getBlockState(pos);
            if (CorruptionHelper.isCorrupted(s)) {
                purified += purifyAt(level, pos);
            }
            if (InfectionManager.isBlockInfected(pos)) {
                InfectionManager.cureBlock((ServerLevel) level, pos);
                purified++;
            }
        }

        // Damage is one point no matter how many blocks changed, and it is skipped when there is
        // no player.
        if (purified > 0 && ctx.getPlayer() != null) {
            ctx.getItemInHand().hurtAndBreak(1, ctx.getPlayer(),
                    LivingEntity.getSlotForHand(ctx.getHand()));
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns 1 only when CorruptionHelper maps the current state to an original state. Otherwise
     * it returns 0 and leaves the block as it is.
     */
    private int purifyAt(Level level, BlockPos pos) {
        BlockState current = level.getBlockState(pos);
        BlockState original = CorruptionHelper.originalFor(current);
        if (original != null) {
            level.setBlockAndUpdate(pos, original);
            return 1;
        }
        return 0;
    }
}
