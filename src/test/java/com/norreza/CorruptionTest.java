/*
 * Tests block corruption. Corrupted grass spreads on world ticks. The helper maps each vanilla
 * block to its corrupted form and back. The corruption block glows and tracks the blocks it
 * converts, and mobs spawn naturally only on tracked blocks. The seed item converts a block and
 * uses up one seed. tickUntil drives the slower cases by ticking until a condition is met.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.Test;

class CorruptionTest {

    /** Ticks the world until the supplier gives a value; at most a million ticks (a few thousand expected). */
    private static <T> T tickUntil(TestWorld world, Supplier<T> found) {
        // If the bound is reached, found.get() returns null and the caller's assertNotNull fails.
        for (int i = 0; i < 1_000_000 && found.get() == null; i++) {
            world.tick(1);
        }
        return found.get();
    }

    /** Puts a corruption block in a 5x3x5 box of grass and ticks until it tracks one it converted. */
    private static BlockPos trackedNeighbour(TestWorld world, BlockPos origin) {
        List<BlockPos> box = new ArrayList<>();
        // The box holds 5 x 3 x 5 = 75 positions, the origin included; the origin is then
        // overwritten with the corruption block.
        BlockPos.betweenClosed(origin.offset(-2, -1, -2), origin.offset(2, 1, 2)).forEach(box::add);
        box.forEach(p -> world.set(p, Blocks.GRASS_BLOCK));
        world.set(origin, ModBlocks.CORRUPTION_BLOCK.get());
        BlockPos tracked = tickUntil(world, () -> box.stream().filter(InfectionManager::isBlockInfected).findAny().orElse(null));
        assertNotNull(tracked);
        return tracked;
    }

    @Test
    void corruptedBlockSpreadsToGrassOnRandomTicks() {
        TestWorld world = new TestWorld().floor(3, 0, Blocks.GRASS_BLOCK);
        BlockPos centre = new BlockPos(0, 0, 0);
        world.set(centre, ModBlocks.CORRUPTED_GRASS.get());
        List<BlockPos> floor = new ArrayList<>();
        BlockPos.betweenClosed(new BlockPos(-3, 0, -3), new BlockPos(3, 0, 3)).forEach(floor::add);
        // The starting block is removed so that only a newly corrupted neighbour satisfies the
        // search.
        floor.remove(centre);
        assertNotNull(tickUntil(world, () -> floor.stream()
                .filter(p -> world.block(p) == ModBlocks.CORRUPTED_GRASS.get()).findAny().orElse(null)));
    }

    @Test
    void helperMapsGrassBeforeDirtCollapsesTagsKeepsSnowyAndLeavesOthers() {
        TestWorld world = new TestWorld();
        RandomSource random = world.level.getRandom();
        // The expected results are: snowy grass becomes corrupted grass, dirt becomes corrupted
        // dirt, and spruce log becomes the single corrupted log. The ore already is corruption and
        // has no further form.
        BlockState[] from = {Blocks.GRASS_BLOCK.defaultBlockState().setValue(BlockStateProperties.SNOWY, true),
                Blocks.DIRT.defaultBlockState(), Blocks.SPRUCE_LOG.defaultBlockState(),
                ModBlocks.CORRUPTION_CRYSTAL_ORE.get().defaultBlockState()};
        Object[] to = {ModBlocks.CORRUPTED_GRASS.get(), ModBlocks.CORRUPTED_DIRT.get(), ModBlocks.CORRUPTED_LOG.get(),
                ModBlocks.CORRUPTION_CRYSTAL_ORE.get()};
        for (int i = 0; i < from.length; i++) {
            BlockPos pos = new BlockPos(i, 0, 0);
            world.level.setBlockAndUpdate(pos, from[i]);
            // At chance 1.0, the first three conversions succeed (i below 3); the ore returns
            // false and stays in place.
            assertEquals(i < 3, CorruptionHelper.tryConvert(world.level, pos, random, 1.0f));
            assertSame(to[i], world.block(pos));
        }
        assertTrue(world.level.getBlockState(new BlockPos(0, 0, 0)).getValue(BlockStateProperties.SNOWY));
        // The reverse mapping yields oak log, not spruce, so the log's kind is not kept through
        // conversion.
        assertEquals(Blocks.OAK_LOG.defaultBlockState(), CorruptionHelper.originalFor(world.level.getBlockState(new BlockPos(2, 0, 0))));
    }

    @Test
    void corruptionBlockGlowsAndTracksTheBlocksItConverts() {
        TestWorld world = new TestWorld();
        BlockPos tracked = trackedNeighbour(world, new BlockPos(0, 10, 0));
        assertSame(ModBlocks.CORRUPTED_GRASS.get(), world.block(tracked));
        // The corruption block's light emission is 8.
        assertEquals(8, world.level.getBlockState(new BlockPos(0, 10, 0)).getLightEmission());
    }

    @Test
    void mobsSpawnNaturallyOnlyOnInfectedBlocks() {
        TestWorld world = new TestWorld();
        BlockPos origin = new BlockPos(50, 10, 0);
        BlockPos tracked = trackedNeighbour(world, origin);
        // For each mod mob, the spawn rules accept the block above a tracked converted block and
        // reject the block above the corruption block.
        for (var type : MobTest.mobs()) {
            assertTrue(SpawnPlacements.checkSpawnRules(type.get(), world.level, EntitySpawnReason.NATURAL,
                    tracked.above(), world.level.getRandom()), type.getId().toString());
            // The corruption block itself is not tracked.
            assertFalse(SpawnPlacements.checkSpawnRules(type.get(), world.level, EntitySpawnReason.NATURAL,
                    origin.above(), world.level.getRandom()), type.getId().toString());
        }
    }

    @Test
    void seedCorruptsGrassUsingOneAndPassesOnBlocksWithoutCorruptedForm() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(0, 20, 0);
        world.set(pos, Blocks.GRASS_BLOCK);
        ServerPlayer player = world.player(0, 21, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CORRUPTION_SEED.get(), 2));

        // The first use converts the grass and leaves one of the two seeds.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(pos, Direction.UP));
        assertSame(ModBlocks.CORRUPTED_GRASS.get(), world.block(pos));
        assertEquals(1, player.getMainHandItem().getCount());

        // Corrupted grass has no corrupted form of its own.
        assertEquals(InteractionResult.PASS, player.useItemOn(pos, Direction.UP));
        // A second use on the same block changes nothing and uses no seed.
        assertSame(ModBlocks.CORRUPTED_GRASS.get(), world.block(pos));
        assertEquals(1, player.getMainHandItem().getCount());
    }
}
