/*
 * Checks infection levels on players and mobs through InfectionManager's static calls, advancing
 * time with TestWorld.tick. The tests cover level rise over time with its effects, spread by
 * attacking, catching it near a hive, persistence through save and load, and the rules of infect,
 * cure and the spread cooldown.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PlayerInfectionTest {

    @Test
    void infectionRisesOverTimeWithItsEffectsAndSpreadsByAttacking() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 64, 0);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 1, 64, 0);
        // An attack from a player at level 0 passes nothing on.
        player.attack(zombie);
        assertFalse(InfectionManager.isInfected(zombie));

        InfectionManager.infect(player, 1);
        // Starting at level 1, the level holds through 1199 ticks and rises to 2 on tick 1200;
        // particles appear only from that rise.
        world.tick(1199);
        assertEquals(1, InfectionManager.getInfectionLevel(player));
        assertEquals(0, world.level.getParticlesSent());
        world.tick(1);
        assertEquals(2, InfectionManager.getInfectionLevel(player));
        assertTrue(world.level.getParticlesSent() > 0);
        assertFalse(player.hasEffect(MobEffects.WEAKNESS));
        // Tick 2400 brings level 3, where weakness starts and slowness has not yet begun.
        world.tick(1200);
        assertEquals(3, InfectionManager.getInfectionLevel(player));
        assertTrue(player.hasEffect(MobEffects.WEAKNESS));
        assertFalse(player.hasEffect(MobEffects.SLOWNESS));
        // Two more 1200-tick steps, ending on tick 4800, bring level 5 and slowness.
        world.tick(2400);
        assertEquals(5, InfectionManager.getInfectionLevel(player));
        assertTrue(player.hasEffect(MobEffects.SLOWNESS));

        // At level 5 a blow passes the attacker's level on for certain.
        player.attack(zombie);
        assertEquals(5, InfectionManager.getInfectionLevel(zombie));
    }

    @Test
    void nearAHivePlayersCatchItFromPlayersBlocksAndMobs() {
        TestWorld world = new TestWorld();
        // The setup has a level-5 player, a player 1 block from it, a player standing on the
        // infected dirt, and a player next to an infected zombie.
        ServerPlayer sick = world.player(0, 90, 0);
        ServerPlayer near = world.player(1, 90, 0);
        ServerPlayer onBlock = world.player(10.5, 90, 0.5);
        ServerPlayer toucher = world.player(-10, 90, 0);
        Mob mob = world.spawn(ModEntities.INFECTED_ZOMBIE.get(), -11, 90, 0);
        BlockPos dirt = new BlockPos(10, 89, 0);
        world.set(dirt, Blocks.DIRT);
        // One call may not infect the block, so it is repeated until it takes; the 1000 cap keeps
        // the setup finite.
        for (int i = 0; i < 1000 && !InfectionManager.isBlockInfected(dirt); i++) {
            InfectionManager.infectAnyBlock(world.level, dirt, 5);
        }
        InfectionManager.infect(sick, 5);

        // A thousand ticks and 50 touches with no hive must infect nobody.
        world.tick(1000);
        for (int i = 0; i < 50; i++) {
            toucher.interactOn(mob, InteractionHand.MAIN_HAND);
        }
        assertFalse(InfectionManager.isInfected(near) || InfectionManager.isInfected(onBlock)
                || InfectionManager.isInfected(toucher), "caught with no hive near");

        // The hive is 20 blocks below, out of its own aura's reach.
        world.set(new BlockPos(0, 70, 0), ModBlocks.CORRUPTED_HIVE.get());
        // Each pass gives one touch and one tick, stopping once all three players are infected,
        // with a cap of 40000 ticks.
        for (int i = 0; i < 40000 && !(InfectionManager.isInfected(near) && InfectionManager.isInfected(onBlock)
                && InfectionManager.isInfected(toucher)); i++) {
            toucher.interactOn(mob, InteractionHand.MAIN_HAND);
            world.tick(1);
        }
        // Each message names the route under test, so a failure shows which route broke.
        assertTrue(InfectionManager.isInfected(near), "from a player");
        assertTrue(InfectionManager.isInfected(onBlock), "from the block underfoot");
        assertTrue(InfectionManager.isInfected(toucher), "from touching a mob");
    }

    @Test
    void levelsAreSavedAndRestoredFromDisk() {
        TestWorld world = new TestWorld();
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 0, 64, 40);
        InfectionManager.infect(zombie, 2);
        // The zombie is ticked before save() so the tag holds what the running world wrote.
        world.tick(104);
        CompoundTag tag = zombie.save();
        InfectionManager.cure(zombie); // forgotten, as after a restart
        // Loading the tag restores level 2 from the saved data, not from anything kept in memory.
        assertEquals(2, InfectionManager.getInfectionLevel((LivingEntity) world.level.loadEntity(tag)));
        // A level of 9 written into NeoForge's persistent-data compound loads as 5, so a stored
        // level is clamped to the maximum.
        tag.getCompoundOrEmpty("NeoForgeData").putInt("InfectionLevel", 9);
        assertEquals(5, InfectionManager.getInfectionLevel((LivingEntity) world.level.loadEntity(tag)));

        ServerPlayer player = world.player(0, 64, 50);
        InfectionManager.infect(player, 3);
        // A player's level is saved as the norreza:infection_level data attachment, in an int
        // field named level.
        CompoundTag attachments = player.save().getCompoundOrEmpty("neoforge:attachments");
        assertEquals(3, attachments.getCompoundOrEmpty("norreza:infection_level").getIntOr("level", 0));
    }

    @Test
    void infectNeverLowersAndClampsCureClearsAndSpreadWaits100Ticks() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 64, 80);
        InfectionManager.infect(player, 3);
        // A lower infect leaves the level at 3, and 9 is clamped to 5.
        InfectionManager.infect(player, 1);
        assertEquals(3, InfectionManager.getInfectionLevel(player));
        InfectionManager.infect(player, 9);
        assertEquals(5, InfectionManager.getInfectionLevel(player));
        InfectionManager.cure(player);
        assertEquals(0, InfectionManager.getInfectionLevel(player));
        // Cure also zeroes the stored attachment, not only the value getInfectionLevel reports.
        assertEquals(0, player.getData(ModAttachments.INFECTION_LEVEL.get()));

        // After a reset the player can't spread for 99 ticks and can again on the 100th.
        InfectionManager.resetSpreadCooldown(player);
        world.tick(99);
        assertFalse(InfectionManager.canSpread(player));
        world.tick(1);
        assertTrue(InfectionManager.canSpread(player));
    }
}
