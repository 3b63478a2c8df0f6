/*
 * Checks three behaviours of infected mobs, each test in a fresh TestWorld. A zombie killed with
 * the corruption sword leaves an infected zombie where it died, and a bare-handed kill leaves
 * none. An infected spider saves its level every 40 ticks and infects a nearby zombie only once a
 * corrupted hive exists. Spitters fire spit at their targets; the spit either damages, poisons and
 * infects the target or is stopped by a wall.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.norreza.entity.InfectedSpider;
import com.norreza.entity.InfectedSpitter;
import com.norreza.entity.InfectedZombie;
import com.norreza.entity.InfectionSpit;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class InfectedMobsTest {
    /**
     * Spans ±500 in x and z and the full build height, so queries with it count every matching
     * entity these tests place or spawn.
     */
    private static final AABB EVERYWHERE = new AABB(-500, -64, -500, 500, 320, 500);

    @Test
    void aZombieKilledWithTheSwordLeavesAnInfectedZombie() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 64, 0);
        Zombie bare = world.spawn(EntityType.ZOMBIE, 10, 64, 0);
        Zombie sword = world.spawn(EntityType.ZOMBIE, 20, 64, 0);
        // At 1 health a single blow kills each zombie, so the only difference between the two
        // kills is the weapon.
        bare.setHealth(1);
        sword.setHealth(1);
        // The bare-handed kill comes before the sword is put in hand, making it the control case.
        player.attack(bare);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CORRUPTION_SWORD.get()));
        player.attack(sword);

        assertTrue(bare.isRemoved() && sword.isRemoved());
        List<InfectedZombie> infected = world.level.getEntitiesOfClass(InfectedZombie.class, EVERYWHERE);
        // Exactly one infected zombie, standing where the sword-killed zombie died, shows that the
        // bare-handed kill produced nothing.
        assertEquals(1, infected.size());
        assertEquals(sword.blockPosition(), infected.get(0).blockPosition());
    }

    @Test
    void infectedSpiderSpreadsNearAHiveAndSavesItsLevelEvery40Ticks() {
        TestWorld world = new TestWorld();
        InfectedSpider spider = world.spawn(ModEntities.INFECTED_SPIDER.get(), 0, 64, 100);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 2, 64, 100);
        // Only the spider ticks, so no server sweep spreads for it.
        for (int i = 0; i < 39; i++) {
            spider.tick();
        }
        // After 39 ticks nothing is saved yet, because the first save falls on the 40th tick.
        assertFalse(spider.getPersistentData().contains("InfectionLevel"));
        for (int i = 0; i < 801; i++) {
            spider.tick();
        }
        // 39 + 801 = 840 ticks, which is 21 saves; the saved level must have reached 3 by then.
        assertEquals(3, spider.getPersistentData().getIntOr("InfectionLevel", 0));
        // The zombie is only 2 blocks away, so distance alone does not start the spread.
        assertFalse(InfectionManager.isInfected(zombie), "spread with no hive near");

        // The hive sits 24 blocks below the spider, at y 40 against its y 64.
        world.set(new BlockPos(0, 40, 100), ModBlocks.CORRUPTED_HIVE.get());
        // The loop ends at the first infection; the 20000 cap keeps a run that never spreads
        // finite.
        for (int i = 0; i < 20000 && !InfectionManager.isInfected(zombie); i++) {
            spider.tick();
        }
        // The zombie receives the spider's own level of 3.
        assertEquals(3, InfectionManager.getInfectionLevel(zombie));
    }

    @Test
    void spitterSpitsAtItsTargetAndTheSpitHitsOrStopsAtABlock() {
        TestWorld world = new TestWorld();
        InfectedSpitter spitter = world.spawn(ModEntities.INFECTED_SPITTER.get(), 0, 64, 200);
        Zombie target = world.spawn(EntityType.ZOMBIE, 5, 64, 200);
        InfectedSpitter walled = world.spawn(ModEntities.INFECTED_SPITTER.get(), 0, 64, 220);
        Zombie shielded = world.spawn(EntityType.ZOMBIE, 5, 64, 220);
        // A five-high stone column at x 3 stands between the walled spitter at x 0 and its target
        // at x 5.
        for (int y = 63; y <= 67; y++) {
            world.set(new BlockPos(3, y, 220), Blocks.STONE);
        }
        spitter.setTarget(target);
        walled.setTarget(shielded);

        world.tick(40);
        List<InfectionSpit> spits = world.level.getEntitiesOfClass(InfectionSpit.class, EVERYWHERE);
        assertEquals(2, spits.size());
        // Comparing owners as a set shows that each spitter fired exactly one of the two spits.
        assertEquals(Set.of(spitter, walled), spits.stream().map(InfectionSpit::getOwner).collect(Collectors.toSet()));
        world.tick(10);
        // Ten ticks later no spit is left, whether it struck its target or hit the wall.
        assertTrue(world.level.getEntitiesOfClass(InfectionSpit.class, EVERYWHERE).isEmpty());
        // The open target lost 2 health, was poisoned and nauseated, and was infected at level 1;
        // the shielded target kept full health.
        assertEquals(target.getMaxHealth() - 2, target.getHealth());
        assertTrue(target.hasEffect(MobEffects.POISON) && target.hasEffect(MobEffects.NAUSEA));
        assertEquals(1, InfectionManager.getInfectionLevel(target));
        assertEquals(shielded.getMaxHealth(), shielded.getHealth());
    }
}
