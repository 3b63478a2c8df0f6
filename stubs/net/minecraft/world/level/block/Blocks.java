// Stand-in for the host (Minecraft): the vanilla blocks the mod and its tags name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * These blocks are unregistered anonymous objects named only through toString, and their given
 * properties are dropped; only grass carries a state property, unlike Minecraft, where logs have
 * an axis and leaves a distance, persistence and waterlogging.
 */
public final class Blocks {
    public static final Block AIR = block("air");
    public static final Block GRASS_BLOCK = new Block(Properties.of()) {
        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(BlockStateProperties.SNOWY);
        }

        @Override
        public String toString() {
            return "minecraft:grass_block";
        }
    };
    public static final Block DIRT = block("dirt");
    public static final Block STONE = block("stone");
    public static final Block DEEPSLATE = block("deepslate");
    public static final Block SAND = block("sand");
    public static final Block OAK_LOG = block("oak_log");
    public static final Block SPRUCE_LOG = block("spruce_log");
    public static final Block OAK_PLANKS = block("oak_planks");
    public static final Block OAK_LEAVES = block("oak_leaves");
    public static final Block COBBLESTONE = block("cobblestone");
    public static final Block COBBLED_DEEPSLATE = block("cobbled_deepslate");
    public static final Block BRICKS = block("bricks");
    public static final Block STONE_BRICKS = block("stone_bricks");
    public static final Block NETHERRACK = block("netherrack");
    public static final Block END_STONE = block("end_stone");
    public static final Block GRAVEL = block("gravel");
    public static final Block CLAY = block("clay");
    public static final Block TERRACOTTA = block("terracotta");
    public static final Block PACKED_ICE = block("packed_ice");
    public static final Block OBSIDIAN = block("obsidian");
    public static final Block SNOW_BLOCK = block("snow_block");

    private Blocks() {
    }

    private static Block block(String name) {
        return new Block(Properties.of()) {
            @Override
            public String toString() {
                return "minecraft:" + name;
            }
        };
    }
}
