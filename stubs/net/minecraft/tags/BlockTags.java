// Stand-in for the host (Minecraft): the block tags the mod reads, holding the vanilla blocks the mod names for them.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> DIRT = new TagKey<>("dirt", () -> Set.of(Blocks.GRASS_BLOCK, Blocks.DIRT));
    public static final TagKey<Block> SAND = new TagKey<>("sand", () -> Set.of(Blocks.SAND));
    public static final TagKey<Block> LOGS = new TagKey<>("logs", () -> Set.of(Blocks.OAK_LOG, Blocks.SPRUCE_LOG));
    public static final TagKey<Block> PLANKS = new TagKey<>("planks", () -> Set.of(Blocks.OAK_PLANKS));
    public static final TagKey<Block> LEAVES = new TagKey<>("leaves", () -> Set.of(Blocks.OAK_LEAVES));
    public static final TagKey<Block> STONE_BRICKS = new TagKey<>("stone_bricks", () -> Set.of(Blocks.STONE_BRICKS));

    private BlockTags() {
    }
}
