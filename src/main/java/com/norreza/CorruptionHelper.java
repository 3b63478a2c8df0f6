/*
 * Converts blocks between vanilla forms and their corrupted counterparts, and spreads that
 * conversion through a level. corruptedFor picks the counterpart for a state. tryConvert rolls a
 * chance and swaps one position through corruptedFor, and trySpread samples nearby positions and
 * feeds each one to tryConvert. The reverse direction and the isCorrupted test both read the
 * static map, which is filled once when the class first loads.
 */
package com.norreza;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jspecify.annotations.Nullable;

/**
 * Shared conversion tables and operations for the corruption block family: mapping original
 * blocks to their corrupted counterparts and back, converting single blocks and spreading.
 */
public final class CorruptionHelper {

    /** Corrupted block -> the original block it maps back to. */
    private static final Map<Block, Block> CORRUPTED_TO_ORIGINAL = new HashMap<>();

    static {
        // Each get() resolves a registered block, so this class must not be loaded before the
        // block registry has been filled; the map is the only data behind isCorrupted and
        // originalFor.
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_GRASS.get(), Blocks.GRASS_BLOCK);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_DIRT.get(), Blocks.DIRT);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_STONE.get(), Blocks.STONE);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_DEEPSLATE.get(), Blocks.DEEPSLATE);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_SAND.get(), Blocks.SAND);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_LOG.get(), Blocks.OAK_LOG);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_PLANKS.get(), Blocks.OAK_PLANKS);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_LEAVES.get(), Blocks.OAK_LEAVES);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_COBBLESTONE.get(), Blocks.COBBLESTONE);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_BRICKS.get(), Blocks.BRICKS);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_NETHERRACK.get(), Blocks.NETHERRACK);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_END_STONE.get(), Blocks.END_STONE);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_GRAVEL.get(), Blocks.GRAVEL);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_CLAY.get(), Blocks.CLAY);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_TERRACOTTA.get(), Blocks.TERRACOTTA);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_ICE.get(), Blocks.PACKED_ICE);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_OBSIDIAN.get(), Blocks.OBSIDIAN);
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTED_SNOW.get(), Blocks.SNOW_BLOCK);
        // Two keys, corrupted stone and the corruption block, both map to stone, so the table is
        // not one-to-one; going forward, corruptedFor always turns stone into corrupted stone,
        // never into the corruption block.
        CORRUPTED_TO_ORIGINAL.put(ModBlocks.CORRUPTION_BLOCK.get(), Blocks.STONE);
    }

    private CorruptionHelper() {
    }

    /**
     * True for every key in the map, including the corruption block; the crystal ores and the hive
     * are not keys, so they return false.
     */
    public static boolean isCorrupted(BlockState state) {
        return CORRUPTED_TO_ORIGINAL.containsKey(state.getBlock());
    }

    /** The block a corrupted state maps back to, or {@code null} if it isn't a corruption block. */
    @Nullable
    public static BlockState originalFor(BlockState corrupted) {
        Block original = CORRUPTED_TO_ORIGINAL.get(corrupted.getBlock());
        // Returns the original's default state, so no property of the corrupted state carries
        // back. Several originals also share one key, so a birch log becomes corrupted log and
        // comes back as oak log.
        return original == null ? null : original.defaultBlockState();
    }

    /** The corrupted counterpart for a vanilla-like state, or {@code null} if none exists. */
    @Nullable
    public static Block corruptedFor(BlockState state) {
        Block block = state.getBlock();

        // Order matters here: the vanilla dirt tag contains grass_block, so this exact check must
        // run before the tag test, or grass would become corrupted dirt.
        if (block == Blocks.GRASS_BLOCK) {
            return ModBlocks.CORRUPTED_GRASS.get();
        }
        if (block == Blocks.STONE) {
            return ModBlocks.CORRUPTED_STONE.get();
        }
        if (block == Blocks.DEEPSLATE) {
            return ModBlocks.CORRUPTED_DEEPSLATE.get();
        }
        // Tag tests match every member of the tag, so podzol becomes corrupted dirt and red sand
        // becomes corrupted sand, even though originalFor only ever gives back dirt or sand.
        if (state.is(BlockTags.DIRT)) {
            return ModBlocks.CORRUPTED_DIRT.get();
        }
        if (state.is(BlockTags.SAND)) {
            return ModBlocks.CORRUPTED_SAND.get();
        }
        if (state.is(BlockTags.LOGS)) {
            return ModBlocks.CORRUPTED_LOG.get();
        }
        if (state.is(BlockTags.PLANKS)) {
            return ModBlocks.CORRUPTED_PLANKS.get();
        }
        if (state.is(BlockTags.LEAVES)) {
            return ModBlocks.CORRUPTED_LEAVES.get();
        }
        if (state.is(BlockTags.STONE_BRICKS) || block == Blocks.BRICKS) {
            return ModBlocks.CORRUPTED_BRICKS.get();
        }
        if (block == Blocks.COBBLESTONE || block == Blocks.COBBLED_DEEPSLATE) {
            return ModBlocks.CORRUPTED_COBBLESTONE.get();
        }
        if (block == Blocks.NETHERRACK) {
            return ModBlocks.CORRUPTED_NETHERRACK.get();
        }
        if (block == Blocks.END_STONE) {
            return ModBlocks.CORRUPTED_END_STONE.get();
        }
        if (block == Blocks.GRAVEL) {
            return ModBlocks.CORRUPTED_GRAVEL.get();
        }
        if (block == Blocks.CLAY) {
            return ModBlocks.CORRUPTED_CLAY.get();
        }
        if (block == Blocks.TERRACOTTA) {
            return ModBlocks.CORRUPTED_TERRACOTTA.get();
        }
        if (block == Blocks.PACKED_ICE) {
            return ModBlocks.CORRUPTED_ICE.get();
        }
        if (block == Blocks.OBSIDIAN) {
            return ModBlocks.CORRUPTED_OBSIDIAN.get();
        }
        if (block == Blocks.SNOW_BLOCK) {
            return ModBlocks.CORRUPTED_SNOW.get();
        }
        // Null means no counterpart, and tryConvert treats it as a position to skip.
        return null;
    }

    /**
     * Corrupts the block at {@code pos} if it has a corrupted counterpart and
     * {@code random.nextFloat() <= chance}. Preserves a shared {@code snowy} property where
     * both states have one. Returns {@code true} if the block was converted.
     */
    public static boolean tryConvert(ServerLevel level, BlockPos pos, RandomSource random, float chance) {
        // The roll comes before the world read, so a miss costs one random float and no block
        // lookup. nextFloat lies in [0, 1), so a chance of 1.0 always passes, while a chance of
        // 0.25 with a roll of 0.3 returns false.
        if (random.nextFloat() > chance) {
            return false;
        }

        BlockState state = level.getBlockState(pos);
        Block corrupted = corruptedFor(state);
        if (corrupted == null) {
            return false;
        }

        BlockState converted = corrupted.defaultBlockState();
        // Only snowy is copied: a snowy grass block stays snowy if corrupted grass declares that
        // property, and every other property takes the corrupted block's default.
        if (state.hasProperty(BlockStateProperties.SNOWY) && converted.hasProperty(BlockStateProperties.SNOWY)) {
            converted = converted.setValue(BlockStateProperties.SNOWY, state.getValue(BlockStateProperties.SNOWY));
        }

        // setBlockAndUpdate notifies neighbours and sends the change to clients.
        level.setBlockAndUpdate(pos, converted);
        return true;
    }

    /**
     * Spread attempt that, after rolling {@code chance} once, tries 20 random positions within
     * a radius of 3 around {@code pos} and corrupts convertible ones. Converts at most
     * {@code 2 + random.nextInt(3)} blocks per call.
     */
    public static void trySpread(ServerLevel level, BlockPos pos, RandomSource random, float chance) {
        if (random.nextFloat() > chance) {
            return;
        }

        // The cap is 2, 3 or 4 conversions, drawn once before any sampling.
        int maxConversions = 2 + random.nextInt(3);
        int radius = 3;
        int converted = 0;

        for (int i = 0; i < 20; i++) {
            // Each axis offset is nextInt(7) - 3, so targets lie in the 7x7x7 cube around pos;
            // samples can repeat, so 20 tries may cover fewer distinct positions.
            BlockPos check = pos.offset(
                    random.nextInt(radius * 2 + 1) - radius,
                    random.nextInt(radius * 2 + 1) - radius,
                    random.nextInt(radius * 2 + 1) - radius);

            // Skipping the centre still uses up one of the 20 tries.
            if (check.equals(pos)) {
                continue;
            }

            // A chance of 1.0 makes tryConvert's roll always pass, though it still draws a float;
            // a target with no counterpart uses a try without counting as a conversion.
            if (tryConvert(level, check, random, 1.0f)) {
                converted++;
                if (converted >= maxConversions) {
                    break;
                }
            }
        }
    }
}
