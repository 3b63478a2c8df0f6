/*
 * Runs the server-side infection loop and its player interactions. Each server tick, for every
 * loaded level, it advances hive spawning and hive spreading in InfectionManager and occasionally
 * spawns infected mobs on infected overworld blocks. Every MOB_PASS_INTERVAL ticks it also
 * processes mobs: infected ones spread, level up, convert and save, while uninfected ones catch
 * infection from the ground. Player handlers cover melee spread, catching infection by touching
 * infected mobs near a hive, and a per-tick player pass. Infection data is reloaded when entities
 * are read back from disk.
 */
package com.norreza.event;

import com.norreza.ModEntities;
import com.norreza.infection.InfectionManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class InfectionEvents {
    /** processInfectedMobs runs once every this many ticks; its age checks use windows this wide. */
    private static final int MOB_PASS_INTERVAL = 8;

    private InfectionEvents() {
    }

    public static void onServerTick(ServerTickEvent.Post event) {
        for (ServerLevel level : event.getServer().getAllLevels()) {
            InfectionManager.tickHiveSpawner(level);
            InfectionManager.tickHiveSpreading(level);
            spawnInfectedMobsOnBlocks(level);

            // Game times 0, 8, 16 and so on run the mob pass; the other seven ticks of every eight
            // skip it.
            if (level.getGameTime() % MOB_PASS_INTERVAL == 0L) {
                processInfectedMobs(level);
            }
        }
    }

    /**
     * At most once per 100 game ticks, and only in the overworld with at least one player present,
     * tries to spawn up to 3 infected mobs on randomly picked infected blocks.
     */
    private static void spawnInfectedMobsOnBlocks(ServerLevel level) {
        if (level.dimension() != Level.OVERWORLD) {
            return;
        }
        if (level.players().isEmpty()) {
            return;
        }
        if (level.getGameTime() % 100L != 0L) {
            return;
        }

        // Copied into a list so that blocks can be picked by random index.
        List<BlockPos> infected = new ArrayList<>(InfectionManager.getInfectedBlocks());
        if (infected.isEmpty()) {
            return;
        }

        // One attempt per infected block, capped at 48: 10 blocks give 10 attempts and 500 give
        // 48. Picks are made with replacement, so the same block can be tried twice.
        int attempts = Math.min(48, infected.size());
        int spawned = 0;

        for (int attempt = 0; attempt < attempts; attempt++) {
            BlockPos surface = infected.get(level.getRandom().nextInt(infected.size()));
            // A candidate must be a non-air block with a solid block under it and air above it.
            if (level.getBlockState(surface).isAir()) {
                continue;
            }
            if (!level.getBlockState(surface.below()).isSolid()) {
                continue;
            }
            if (!level.getBlockState(surface.above()).isAir()) {
                continue;
            }

            // The box reaches 16 blocks each way horizontally and 12 vertically from the block's
            // centre. Six or more infected mobs inside it block the spawn.
            AABB box = AABB.ofSize(Vec3.atCenterOf(surface), 32.0, 24.0, 32.0);
            int existing = level.getEntitiesOfClass(Mob.class, box, InfectionManager::isInfected).size();
            if (existing >= 6) {
                continue;
            }

            // Only 40 percent of the remaining candidates spawn; any roll above 0.4 skips.
            if (level.getRandom().nextFloat() > 0.4F) {
                continue;
            }

            EntityType<? extends Mob> type = infectedMobType(level);
            Mob mob = type.create(level, EntitySpawnReason.NATURAL);
            if (mob != null) {
                // Centred on the block in X and Z and raised one block, so the mob stands on the
                // block's top face.
                mob.setPos(surface.getX() + 0.5D, surface.getY() + 1.0D, surface.getZ() + 0.5D);
                level.addFreshEntity(mob);
                spawned++;
                if (spawned >= 3) {
                    return;
                }
            }
        }
    }

    /**
     * Weighted pick from a single roll: below 0.40 gives a zombie (40 percent), below 0.60 a
     * creeper, below 0.80 a skeleton, and anything else a spider (20 percent each for the last
     * three).
     */
    private static EntityType<? extends Mob> infectedMobType(ServerLevel level) {
        float roll = level.getRandom().nextFloat();
        if (roll < 0.40F) {
            return ModEntities.INFECTED_ZOMBIE.get();
        }
        if (roll < 0.60F) {
            return ModEntities.INFECTED_CREEPER.get();
        }
        if (roll < 0.80F) {
            return ModEntities.INFECTED_SKELETON.get();
        }
        return ModEntities.INFECTED_SPIDER.get();
    }

    /**
     * Players are skipped because onPlayerTick handles them. Already infected mobs spread, level
     * up and may convert, then skip the ground check. Uninfected mobs catch level 1 by standing on
     * infected blocks. Each MOB_PASS_INTERVAL-tick window of a mob's age is seen exactly once.
     */
    private static void processInfectedMobs(ServerLevel level) {
        for (Entity entity : level.getAllEntities()) {
            if (!(entity instanceof LivingEntity living)) {
                continue;
            }
            if (living instanceof Player) {
                continue;
            }

            if (InfectionManager.isInfected(living)) {
                InfectionManager.spreadFromEntity(living);

                // A mob at tickCount 203 gives 203 % 200 = 3, which is under 8, so it gains a
                // level on this pass. At tickCount 211 the result is 11, so it does not.
                if (living.tickCount % 200 < MOB_PASS_INTERVAL) {
                    InfectionManager.increaseInfection(living);
                }

                InfectionManager.tryConvertInfectedMob(living);

                // Uses the same windowing to save data, at twice the rate of the level-up check.
                if (living.tickCount % 100 < MOB_PASS_INTERVAL) {
                    InfectionManager.saveData(living, living.getPersistentData());
                }
                // Skipping the ground check stops infected mobs from being infected again by the
                // block under them.
                continue;
            }

            if (onInfectedBlock(living)) {
                InfectionManager.infect(living, 1);
            }
        }
    }

    /**
     * Counts the block the entity stands on, or failing that the block directly below it.
     */
    private static boolean onInfectedBlock(LivingEntity living) {
        BlockPos pos = living.getOnPos();
        if (InfectionManager.isBlockInfected(pos)) {
            return true;
        }
        return InfectionManager.isBlockInfected(pos.below());
    }


    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Only entities read back from saved chunks restore infection data; newly created entities
        // skip loadData.
        if (!event.loadedFromDisk()) {
            return;
        }

        Entity entity = event.getEntity();
        if (entity instanceof LivingEntity living) {
            InfectionManager.loadData(living, living.getPersistentData());
        }
    }

    public static void onAttackEntity(AttackEntityEvent event) {
        // Melee attacks can spread infection, but only when the attacker is actually infected.
        Entity target = event.getTarget();
        Player attacker = event.getEntity();
        if (!(attacker.level() instanceof ServerLevel level)) {
            return;
        }
        if (!InfectionManager.isInfected(attacker)) {
            return;
        }
        if (!(target instanceof LivingEntity livingTarget)) {
            return;
        }
        if (!livingTarget.isAlive()) {
            return;
        }

        int attackerLevel = InfectionManager.getInfectionLevel(attacker);
        // The chance rises by 0.08 per level. Level 2 gives 0.76, and any level of 5 or more
        // reaches at least 1.0, so the roll always passes.
        float spreadChance = 0.6F + (attackerLevel * 0.08F);
        if (level.getRandom().nextFloat() < spreadChance) {
            // Passes on the attacker's level, clamped to between 1 and MAX_INFECTION_LEVEL.
            InfectionManager.infect(livingTarget, Math.max(1, Math.min(attackerLevel, InfectionManager.MAX_INFECTION_LEVEL)));
        }
    }

    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        // Touching corrupted entities is a way to *catch* corruption, rolled once per click.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        Entity target = event.getTarget();
        Player player = event.getEntity();
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        if (!(target instanceof LivingEntity livingTarget)) {
            return;
        }
        if (!InfectionManager.isInfected(livingTarget)) {
            return;
        }
        // Returning here means this path never calls infect on a player who is already infected.
        if (InfectionManager.isInfected(player)) {
            return;
        }

        // Only "catch" if there's an active hive nearby.
        if (!InfectionManager.hasActiveHiveNearby(level, player.blockPosition())) {
            return;
        }

        int targetLevel = InfectionManager.getInfectionLevel(livingTarget);
        // Level 2 gives 0.10 + 0.10 = 0.20. Unlike onAttackEntity, the level passed on has no
        // lower clamp of 1.
        float spreadChance = 0.10F + (targetLevel * 0.05F);
        if (level.getRandom().nextFloat() < spreadChance) {
            InfectionManager.infect(player, Math.min(targetLevel, InfectionManager.MAX_INFECTION_LEVEL));
        }
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        InfectionManager.updateCorruptionProgress(player);

        // Infected players spread infection to nearby players while an active hive is nearby.
        if (InfectionManager.isInfected(player) && InfectionManager.canSpread(player)) {
            if (InfectionManager.hasActiveHiveNearby(player.level(), player.blockPosition())) {
                spreadToNearbyPlayers(player, InfectionManager.getInfectionLevel(player));
            }
            // The cooldown is reset whenever canSpread passed, even with no hive nearby, so the
            // next attempt waits out a full cooldown.
            InfectionManager.resetSpreadCooldown(player);
        }

        applyPlayerInfectionEffects(player);

        // Keep data reasonably up-to-date without spamming NBT writes.
        if (InfectionManager.isInfected(player) && player.tickCount % 100 == 0) {
            InfectionManager.saveData(player, player.getPersistentData());
        }

        checkInfectedBlockContact(player);
    }

    /**
     * Level 2 and up gets a particle every 10 ticks. From level 3 up to just below the max,
     * weakness is applied for 100 of every 200 ticks. At MAX_INFECTION_LEVEL or above, slowness
     * stays on and nausea is added every 200 ticks, in place of weakness.
     */
    private static void applyPlayerInfectionEffects(ServerPlayer player) {
        int level = InfectionManager.getInfectionLevel(player);
        if (level <= 0) {
            return;
        }

        ServerLevel serverLevel = player.level();

        // Mild visuals (server-side particles)
        if (level >= 2 && (player.tickCount % 10 == 0)) {
            // Spawns one particle 0.6 above the feet, with random X and Z spread values in [-0.25,
            // 0.25).
            serverLevel.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 0.6D, player.getZ(),
                    1,
                    (serverLevel.getRandom().nextDouble() - 0.5D) * 0.5D,
                    0.1D,
                    (serverLevel.getRandom().nextDouble() - 0.5D) * 0.5D,
                    0.01D);
        }

        // Gameplay effects (server-side)
        if (level >= InfectionManager.MAX_INFECTION_LEVEL) {
            // Reapplied every tick with a 60-tick duration, so slowness never lapses while the
            // level holds. The flags hide the effect's particles but keep its icon.
            player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 0, false, false, true));
            if (player.tickCount % 200 == 0) {
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 100, 0, false, false, true));
            }
        } else if (level >= 3) {
            if (player.tickCount % 200 == 0) {
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, false, true));
            }
        }
    }

    /**
     * Applies only near an active hive and only to uninfected players. Standing on an infected
     * block gives a 2 percent roll each tick. Every other infected block in the 3x3x3 cube around
     * the player's block position adds its own 1 percent roll.
     */
    private static void checkInfectedBlockContact(ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos playerPos = player.blockPosition();
        BlockPos feetPos = playerPos.below();
        
        if (!InfectionManager.hasActiveHiveNearby(level, playerPos)) {
            return;
        }
        
        if (InfectionManager.isBlockInfected(feetPos)) {
            if (!InfectionManager.isInfected(player)) {
                float spreadChance = 0.02f;
                if (level.getRandom().nextFloat() < spreadChance) {
                    InfectionManager.infect(player, 1);
                }
            }
        }
        
        for (BlockPos pos : BlockPos.betweenClosed(
                playerPos.offset(-1, -1, -1),
                playerPos.offset(1, 1, 1))) {
            // Excluding feetPos stops the block being stood on from being rolled twice. A player
            // on an infected block with four infected neighbours gets one 2 percent roll and four
            // 1 percent rolls each tick.
            if (InfectionManager.isBlockInfected(pos) && !pos.equals(feetPos)) {
                if (!InfectionManager.isInfected(player)) {
                    float spreadChance = 0.01f;
                    if (level.getRandom().nextFloat() < spreadChance) {
                        InfectionManager.infect(player, 1);
                    }
                }
            }
        }
    }

    /**
     * Searches the infected player's bounding box, grown by 2 + level * 0.5 on each side. It rolls
     * 0.05 + level * 0.02 for every other uninfected player found there. For example, level 2
     * gives a 3-block reach and a 0.09 chance.
     */
    private static void spreadToNearbyPlayers(ServerPlayer infectedPlayer, int infectionLevel) {
        ServerLevel level = infectedPlayer.level();
        double range = 2.0 + (infectionLevel * 0.5); // Increases with level
        
        for (ServerPlayer nearbyPlayer : level.getEntitiesOfClass(ServerPlayer.class,
                infectedPlayer.getBoundingBox().inflate(range, range, range))) {
            if (nearbyPlayer == infectedPlayer) {
                continue;
            }
            if (InfectionManager.isInfected(nearbyPlayer)) {
                continue;
            }
            float spreadChance = 0.05f + (infectionLevel * 0.02f);
            if (level.getRandom().nextFloat() < spreadChance) {
                InfectionManager.infect(nearbyPlayer, Math.min(infectionLevel, InfectionManager.MAX_INFECTION_LEVEL));
            }
        }
    }
}
