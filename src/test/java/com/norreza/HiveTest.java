/*
 * Tests the hive block by calling its randomTick directly through randomTicks. Placing a hive
 * registers it as active. Its ticks raise a nearby zombie to infection level 5, draw the zombie
 * toward the hive and corrupt stone below it. Standing on or punching a hive infects at its tier.
 * It spawns only infected mobs, and only by day.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import com.norreza.block.CorruptedHiveBlock;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class HiveTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh world.
     */
    private final TestWorld world = new TestWorld();

    /** Gives the block at pos the host's random tick until done holds, at most bound times. */
    private boolean randomTicks(BlockPos pos, int bound, BooleanSupplier done) {
        // Ticks the block directly instead of waiting for the world's random ticks, and returns
        // the final state of the condition.
        for (int i = 0; i < bound && !done.getAsBoolean(); i++) {
            world.level.getBlockState(pos).randomTick(world.level, pos, world.level.getRandom());
        }
        return done.getAsBoolean();
    }

    @Test
    void placedHiveRegistersInfectsRaisesPullsCorruptsAndBreakingDropsIt() {
        BlockPos hive = new BlockPos(0, 64, 0);
        world.floor(6, 63, Blocks.STONE);
        world.set(hive, ModBlocks.CORRUPTED_HIVE.get());
        // Placing the hive alone is enough to register it as active.
        assertTrue(InfectionManager.hasActiveHiveNearby(world.level, hive));

        Zombie zombie = world.spawn(EntityType.ZOMBIE, 3.5, 64, 3.5);
        assertTrue(randomTicks(hive, 2000, () -> InfectionManager.getInfectionLevel(zombie) == 5
                && !InfectionManager.getInfectedBlocks().isEmpty()));
        // The zombie ends up pathing to the hive itself.
        assertEquals(hive, zombie.getNavigation().getTargetPos());
        BlockPos tracked = InfectionManager.getInfectedBlocks().iterator().next();
        assertEquals(ModBlocks.CORRUPTED_STONE.get(), world.block(tracked));

        world.set(hive, Blocks.AIR);
        // Replacing the hive with air unregisters it.
        assertFalse(InfectionManager.hasActiveHiveNearby(world.level, hive));
    }

    @Test
    void steppingOnOrPunchingInfectsAtTheTierWhichStopsAtFive() {
        BlockPos hive = new BlockPos(100, 64, 0);
        world.level.setBlockAndUpdate(hive,
                ModBlocks.CORRUPTED_HIVE.get().defaultBlockState().setValue(CorruptedHiveBlock.LEVEL, 4));
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 100.5, 65, 0.5);
        // The zombie stands on the tier-4 hive, and one tick is enough to infect it at level 4.
        world.tick(1);
        assertEquals(4, InfectionManager.getInfectionLevel(zombie));

        ServerPlayer player = world.player(101.5, 64, 0.5);
        player.punchBlock(hive);
        // The punching player is also infected at the tier, 4.
        assertEquals(4, InfectionManager.getInfectionLevel(player));
        // Punching an infected player's hive raises its tier now and then, never past 5.
        for (int i = 0; i < 200; i++) {
            player.punchBlock(hive);
        }
        assertEquals(5, world.level.getBlockState(hive).getValue(CorruptedHiveBlock.LEVEL));
    }

    @Test
    void hiveSpawnsInfectedMobsOnInfectedGroundByDayOnly() {
        BlockPos hive = new BlockPos(0, 64, 200);
        // Covers a 19 by 19 patch one layer below the hive. Each block is infected again until the
        // manager tracks it.
        for (BlockPos pos : BlockPos.betweenClosed(hive.offset(-9, -1, -9), hive.offset(9, -1, 9))) {
            world.set(pos, Blocks.STONE);
            while (!InfectionManager.isBlockInfected(pos)) {
                InfectionManager.infectAnyBlock(world.level, pos, 5);
            }
        }
        world.set(hive, ModBlocks.CORRUPTED_HIVE.get());
        AABB box = new AABB(hive).inflate(20);

        // Day time 14000 counts as night here: 300 full ticks must spawn nothing within 20 blocks.
        world.level.setDayTime(14000);
        randomTicks(hive, 300, () -> false);
        assertTrue(world.level.getEntitiesOfClass(Mob.class, box).isEmpty());

        world.level.setDayTime(1000);
        // At day time 1000, spawning must start within 300 ticks, and every mob it spawns must be
        // infected.
        assertTrue(randomTicks(hive, 300, () -> !world.level.getEntitiesOfClass(Mob.class, box).isEmpty()));
        assertTrue(world.level.getEntitiesOfClass(Mob.class, box).stream().allMatch(InfectionManager::isInfected));
    }
}
