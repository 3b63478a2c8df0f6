/*
 * Registers attributes and spawn placement rules for nine infected entity types, and converts
 * vanilla mobs killed by a player holding the corruption sword. Every type gets the same placement
 * rule: it spawns on the ground, its height comes from the motion-blocking-no-leaves heightmap,
 * and it is allowed only where the block below the spawn position is infected. When a zombie,
 * creeper, skeleton or spider dies this way, a matching infected mob is created at its position
 * with its facing. Other victims produce nothing.
 */
package com.norreza.event;

import com.norreza.ModEntities;
import com.norreza.ModItems;
import com.norreza.entity.CorruptedHost;
import com.norreza.entity.Corruptor;
import com.norreza.entity.InfectedAbomination;
import com.norreza.entity.InfectedCrawler;
import com.norreza.entity.InfectedCreeper;
import com.norreza.entity.InfectedSkeleton;
import com.norreza.entity.InfectedSpider;
import com.norreza.entity.InfectedSpitter;
import com.norreza.entity.InfectedZombie;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public final class ServerEvents {
    private ServerEvents() {
    }

    /**
     * Each of the nine types is paired with the attribute map built by its own class's
     * createAttributes method, so changing a class's attributes means changing only that method.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CORRUPTOR.get(), Corruptor.createAttributes().build());
        event.put(ModEntities.INFECTED_ZOMBIE.get(), InfectedZombie.createAttributes().build());
        event.put(ModEntities.INFECTED_CREEPER.get(), InfectedCreeper.createAttributes().build());
        event.put(ModEntities.INFECTED_SKELETON.get(), InfectedSkeleton.createAttributes().build());
        event.put(ModEntities.INFECTED_SPIDER.get(), InfectedSpider.createAttributes().build());
        event.put(ModEntities.INFECTED_CRAWLER.get(), InfectedCrawler.createAttributes().build());
        event.put(ModEntities.INFECTED_SPITTER.get(), InfectedSpitter.createAttributes().build());
        event.put(ModEntities.INFECTED_ABOMINATION.get(), InfectedAbomination.createAttributes().build());
        event.put(ModEntities.CORRUPTED_HOST.get(), CorruptedHost.createAttributes().build());
    }

    /**
     * REPLACE throws away any existing placement predicate for the type instead of combining it
     * with AND or OR. As a result, canSpawnOnInfectedBlock alone decides whether a spawn position
     * passes for all nine types.
     */
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        event.register(
                ModEntities.CORRUPTOR.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_ZOMBIE.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_CREEPER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_SKELETON.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_SPIDER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_CRAWLER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_SPITTER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.INFECTED_ABOMINATION.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        event.register(
                ModEntities.CORRUPTED_HOST.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ServerEvents::canSpawnOnInfectedBlock,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    /**
     * Ignores the type, spawn reason and random source. Since pos is the spawn position, the test
     * is whether the block the mob would stand on is infected.
     */
    private static boolean canSpawnOnInfectedBlock(
            EntityType<? extends Mob> type,
            ServerLevelAccessor level,
            EntitySpawnReason spawnReason,
            BlockPos pos,
            RandomSource random
    ) {
        BlockPos below = pos.below();
        return InfectionManager.isBlockInfected(below);
    }

    public static void onLivingDeath(LivingDeathEvent event) {
        DamageSource source = event.getSource();
        // getEntity returns the entity credited with the damage, so a projectile shot by a player
        // also counts as a player kill.
        Entity killer = source.getEntity();
        if (!(killer instanceof Player player)) {
            return;
        }

        // The sword counts in either hand. The main hand is checked first, and the off hand is
        // checked only when the main hand holds something else.
        ItemStack stack = player.getMainHandItem();
        if (stack.getItem() != ModItems.CORRUPTION_SWORD.get()) {
            stack = player.getOffhandItem();
            if (stack.getItem() != ModItems.CORRUPTION_SWORD.get()) {
                return;
            }
        }

        Entity victim = event.getEntity();
        // Deaths outside a ServerLevel are ignored, because replacements are only added to a
        // server level.
        if (!(victim.level() instanceof ServerLevel level)) {
            return;
        }

        // Matches exact types only, so any other type, including the infected variants themselves,
        // spawns nothing.
        if (victim.getType() == EntityType.ZOMBIE) {
            spawnReplacement(victim, level, ModEntities.INFECTED_ZOMBIE.get());
        } else if (victim.getType() == EntityType.CREEPER) {
            spawnReplacement(victim, level, ModEntities.INFECTED_CREEPER.get());
        } else if (victim.getType() == EntityType.SKELETON) {
            spawnReplacement(victim, level, ModEntities.INFECTED_SKELETON.get());
        } else if (victim.getType() == EntityType.SPIDER) {
            spawnReplacement(victim, level, ModEntities.INFECTED_SPIDER.get());
        }
    }

    /**
     * Creates the replacement with the CONVERSION spawn reason and copies the victim's position,
     * yaw and pitch. If create returns null, nothing is added. The victim itself is not removed
     * here and dies as usual.
     */
    private static void spawnReplacement(Entity original, ServerLevel level, EntityType<? extends Mob> replacementType) {
        Mob replacement = replacementType.create(level, EntitySpawnReason.CONVERSION);
        if (replacement != null) {
            replacement.setPos(original.getX(), original.getY(), original.getZ());
            replacement.setYRot(original.getYRot());
            replacement.setXRot(original.getXRot());
            level.addFreshEntity(replacement);
        }
    }
}
