/*
 * Checks the purifier and cure items. The world field is rebuilt for every test, since JUnit 5 by
 * default makes a new test instance per test method. infectBlock prepares stone that
 * InfectionManager tracks as infected.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PurifierCureTest {

    private final TestWorld world = new TestWorld();

    private void infectBlock(BlockPos pos) {
        world.set(pos, Blocks.STONE);
        // There is no cap here: if the block never becomes infected, the test hangs.
        while (!InfectionManager.isBlockInfected(pos)) {
            InfectionManager.infectAnyBlock(world.level, pos, 5);
        }
    }

    @Test
    void purifierCleansWithinThreeBlocksAndWearsByOne() {
        BlockPos hive = new BlockPos(0, 64, 0);
        // The near block is 3 blocks off the hive on every axis, the edge of the cleaning range,
        // and is cleaned. The far block is 4 blocks off on one axis and is not.
        BlockPos near = new BlockPos(3, 61, -3);
        BlockPos far = new BlockPos(0, 64, 4);
        world.set(hive, ModBlocks.CORRUPTED_HIVE.get());
        world.set(new BlockPos(2, 64, 0), ModBlocks.CORRUPTED_DIRT.get());
        infectBlock(near);
        infectBlock(far);
        // The player stands on the hive, since 65 is the hive's y plus 1.
        ServerPlayer player = world.player(0.5, 65, 2.5);
        ItemStack purifier = new ItemStack(ModItems.PURIFIER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, purifier);

        // Using the purifier on the hive removes it and clears the hive state around it.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(hive, Direction.UP));
        assertEquals(Blocks.AIR, world.block(hive));
        assertFalse(InfectionManager.hasActiveHiveNearby(world.level, hive));
        // Corrupted dirt 2 blocks away turns back into dirt, and the infected stone in range is
        // restored and no longer tracked.
        assertEquals(Blocks.DIRT, world.block(new BlockPos(2, 64, 0)));
        assertEquals(Blocks.STONE, world.block(near));
        assertFalse(InfectionManager.isBlockInfected(near));
        // Infected stone beyond range stays corrupted stone and still tracked.
        assertEquals(ModBlocks.CORRUPTED_STONE.get(), world.block(far));
        assertTrue(InfectionManager.isBlockInfected(far));
        // Cleaning the whole area costs the purifier 1 point of damage.
        assertEquals(1, purifier.getDamageValue());
    }

    @Test
    void cureHealsAnInfectedUserOnly() {
        ServerPlayer infected = world.player(0.5, 64, 0.5);
        ServerPlayer healthy = world.player(5.5, 64, 0.5);
        InfectionManager.infect(infected, 3);
        ItemStack cures = new ItemStack(ModItems.CURE.get(), 2);
        ItemStack kept = new ItemStack(ModItems.CURE.get(), 2);
        infected.setItemInHand(InteractionHand.MAIN_HAND, cures);
        healthy.setItemInHand(InteractionHand.MAIN_HAND, kept);

        // An infected user is cured and uses up one cure item.
        assertEquals(InteractionResult.SUCCESS, infected.useItem(InteractionHand.MAIN_HAND));
        assertFalse(InfectionManager.isInfected(infected));
        assertEquals(1, cures.getCount());
        // A healthy user gets PASS and keeps both items.
        assertEquals(InteractionResult.PASS, healthy.useItem(InteractionHand.MAIN_HAND));
        assertEquals(2, kept.getCount());
    }

    @Test
    void curedInfectedVariantStaysCured() {
        // An infected zombie counts as infected by its type alone, with no level set, yet cure
        // still makes it report as not infected.
        Zombie zombie = world.spawn(ModEntities.INFECTED_ZOMBIE.get(), 0.5, 64, 0.5);

        InfectionManager.cure(zombie);
        assertFalse(InfectionManager.isInfected(zombie));
    }
}
