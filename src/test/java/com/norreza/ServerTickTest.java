/*
 * Drives the whole server tick through TestWorld.tick. A level-5 hive's block sweep adds tracked
 * infected blocks, infected mobs spawn on them, and infection spreads between mobs. A zombie at
 * level 5 turns into an infected zombie, and on game time 18000 a new hive is placed far from the
 * player. A second test checks that infected mobs level up and save whatever tick they join on.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.norreza.block.CorruptedHiveBlock;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ServerTickTest {

    @Test
    void serverTickSweepsSpawnsSpreadsConvertsAndPlacesHives() {
        // Two stone layers at y 62 and 63 over a 29×29 square give the hive blocks to infect and
        // mobs ground to spawn on.
        TestWorld world = new TestWorld().floor(14, 62, Blocks.STONE).floor(14, 63, Blocks.STONE);
        world.level.setBlockAndUpdate(new BlockPos(0, 64, 0),
                ModBlocks.CORRUPTED_HIVE.get().defaultBlockState().setValue(CorruptedHiveBlock.LEVEL, 5));
        world.level.setDayTime(14000); // night: the hive itself spawns nothing
        world.player(0.5, 80, 0.5);
        // The source and target zombies stand 2 blocks apart, 28 blocks from the hive, outside the
        // stone floor.
        Zombie source = world.spawn(ModEntities.INFECTED_ZOMBIE.get(), 0.5, 64, 28.5);
        Zombie target = world.spawn(EntityType.ZOMBIE, 2.5, 64, 28.5);
        Zombie doomed = world.spawn(EntityType.ZOMBIE, -28.5, 64, 0.5);
        InfectionManager.infect(doomed, 5);

        // The hive's block sweep runs on tick 80.
        world.tick(79);
        // The infected-block count is taken just before the sweep tick, so growth on that tick
        // shows the sweep ran.
        int tracked = InfectionManager.getInfectedBlocks().size();
        world.tick(1);
        assertTrue(InfectionManager.getInfectedBlocks().size() > tracked);

        // Infected mobs spawn on the tracked blocks; infected mobs spread, level and convert.
        world.tick(920);
        // The query box encloses the stone floor and a few blocks above it.
        AABB floor = new AABB(-15, 60, -15, 15, 70, 15);
        assertFalse(world.level.getEntitiesOfClass(Mob.class, floor, InfectionManager::isInfected).isEmpty());
        assertTrue(InfectionManager.isInfected(target));
        assertTrue(InfectionManager.getInfectionLevel(source) > 3);
        assertTrue(doomed.isRemoved());
        // The tiny box holds the doomed zombie's spot, which must now hold exactly one infected
        // zombie.
        assertEquals(1, world.level.getEntitiesOfClass(Mob.class, new AABB(-29, 64, 0, -28, 65, 1),
                e -> e.getType() == ModEntities.INFECTED_ZOMBIE.get()).size());

        // On game time 18000 the spawner places a hive 100+ blocks from the player.
        world.tick(17000);
        List<BlockPos> hives = new ArrayList<>();
        // The scan covers the y -64 plane within 192 blocks on x and z, 385 × 385 positions.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-192, -64, -192), new BlockPos(192, -64, 192))) {
            if (world.block(pos) == ModBlocks.CORRUPTED_HIVE.get()) {
                hives.add(pos.immutable());
            }
        }
        assertEquals(1, hives.size());
        // A squared distance of at least 10000 means at least 100 blocks from the player's column
        // at the same height.
        assertTrue(hives.get(0).distSqr(new BlockPos(0, -64, 0)) >= 100 * 100);
    }

    @Test
    void infectedMobsLevelAndSaveWhateverTickTheyJoinOn() {
        TestWorld world = new TestWorld();
        // One tick runs first so the zombie joins on a tick other than 0.
        world.tick(1);
        Zombie zombie = world.spawn(ModEntities.INFECTED_ZOMBIE.get(), 0.5, 64, 0.5);

        world.tick(220);
        // After 220 ticks the level is 5, and the same value is saved in persistent data.
        assertEquals(5, InfectionManager.getInfectionLevel(zombie));
        assertEquals(5, zombie.getPersistentData().getIntOr("InfectionLevel", 0));
    }
}
