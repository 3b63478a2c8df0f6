// Stand-in for the host (Minecraft): an item that places its block on the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Places only into air beside the face; the game also replaces replaceable blocks and
        // spares the stack in creative mode.
        BlockPos place = context.getClickedPos().relative(context.getClickedFace());
        if (!level.getBlockState(place).isAir()) {
            return InteractionResult.FAIL;
        }
        level.setBlockAndUpdate(place, block.defaultBlockState());
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
