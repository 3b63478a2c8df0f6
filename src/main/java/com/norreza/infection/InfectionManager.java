/*
 * Keeps infection state for living entities, players, blocks and hive positions in static
 * in-memory collections shared by every level on the server. Entity levels run from 0 to 5 and
 * rise through infect, increaseInfection and updateCorruptionProgress, and fall only through cure
 * or loadData. Registered hives gate entity-to-entity spread, and on a timer they infect nearby
 * blocks, while tickHiveSpawner places new hive blocks in the overworld. Entity levels persist
 * through saveData and loadData, but nothing here writes the block or hive sets to disk, so they
 * fill again only through registerHive and the block infection methods.
 */
package com.norreza.infection;

import com.norreza.CorruptionHelper;
import com.norreza.ModAttachments;
import com.norreza.ModBlocks;
import com.norreza.ModEntities;
import com.norreza.block.CorruptedHiveBlock;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public final class InfectionManager {
    public static final int MAX_INFECTION_LEVEL = 5;
    public static final int CORRUPTED_HIVE_ATTRACTION_RANGE = 8;
    public static final int CORRUPTED_LEVELLED_HIVE_ATTRACTION_RANGE = 32;

    public static final int HIVE_SPAWN_INTERVAL_TICKS = 18000; // 15 minutes
    private static final int SPREAD_COOLDOWN_TICKS = 100;
    private static final int INFECTED_VARIANT_BASE_LEVEL = 3;

    /**
     * Keyed by UUID alone, so the entry outlives dimension changes, and players are kept apart
     * from other entities so each is looked up in its own map.
     */
    private static final Map<UUID, Integer> infectedEntities = new HashMap<>();
    private static final Map<UUID, Integer> infectedPlayers = new HashMap<>();
    private static final Set<BlockPos> infectedBlocks = new HashSet<>();
    private static final Set<BlockPos> corruptedHives = new HashSet<>();
    /**
     * Holds, per UUID, the game time at which spreading is allowed again.
     */
    private static final Map<UUID, Long> spreadCooldowns = new HashMap<>();

    private InfectionManager() {
    }

    public static boolean isInfected(LivingEntity entity) {
        return getInfectionLevel(entity) > 0;
    }

    public static int getInfectionLevel(LivingEntity entity) {
        UUID id = entity.getUUID();
        Integer stored = entity instanceof Player ? infectedPlayers.get(id) : infectedEntities.get(id);
        if (stored != null) return stored;
        // A variant with no stored entry reads as 3, and a stored entry, even 0, overrides that
        // default.
        if (isInfectedVariant(entity)) return INFECTED_VARIANT_BASE_LEVEL;
        return 0;
    }

    private static void setInfectionLevel(LivingEntity entity, int level) {
        UUID id = entity.getUUID();
        // A level of 0 or less clears the UUID from both maps, except for an infected variant,
        // which keeps a stored 0 so its default of 3 does not return. Players still get the
        // attachment written below, so it reads 0 after a cure.
        if (level <= 0 && !isInfectedVariant(entity)) {
            infectedPlayers.remove(id);
            infectedEntities.remove(id);
        } else if (level <= 0) {
            infectedEntities.put(id, 0);
        } else if (entity instanceof Player) {
            infectedPlayers.put(id, level);
        } else {
            infectedEntities.put(id, level);
        }
        if (entity instanceof Player player) {
            player.setData(ModAttachments.INFECTION_LEVEL.get(), level);
        }
    }

    private static boolean isInfectedVariant(Entity entity) {
        EntityType<?> t = entity.getType();
        return t == ModEntities.INFECTED_ZOMBIE.get()
                || t == ModEntities.INFECTED_CREEPER.get()
                || t == ModEntities.INFECTED_SKELETON.get()
                || t == ModEntities.INFECTED_SPIDER.get()
                || t == ModEntities.INFECTED_CRAWLER.get()
                || t == ModEntities.INFECTED_SPITTER.get()
                || t == ModEntities.INFECTED_ABOMINATION.get()
                || t == ModEntities.CORRUPTED_HOST.get()
                || t == ModEntities.CORRUPTOR.get();
    }

    public static void infect(LivingEntity entity, int amount) {
        if (entity.level().isClientSide()) return;
        int current = getInfectionLevel(entity);
        // Raises the level to amount but never lowers it, capped at 5: current 2 with amount 4
        // gives 4, current 4 with amount 2 returns early, and amount 9 gives 5.
        int target = Math.min(MAX_INFECTION_LEVEL, Math.max(current, amount));
        if (target <= current) return;
        setInfectionLevel(entity, target);
    }

    public static void increaseInfection(LivingEntity entity) {
        if (entity.level().isClientSide()) return;
        int current = getInfectionLevel(entity);
        if (current >= MAX_INFECTION_LEVEL) return;
        setInfectionLevel(entity, current + 1);
    }

    public static void cure(LivingEntity entity) {
        if (entity.level().isClientSide()) return;
        if (!isInfected(entity)) return;
        setInfectionLevel(entity, 0);
    }

    public static void updateCorruptionProgress(LivingEntity entity) {
        if (entity.level().isClientSide()) return;
        if (!isInfected(entity)) return;
        if (getInfectionLevel(entity) >= MAX_INFECTION_LEVEL) return;
        // The level rises once per 1200 ticks of the entity's own age, so this only fires if it is
        // called on every tick; it stops adding at 5.
        if (entity.tickCount % 1200 == 0) {
            increaseInfection(entity);
        }
    }

    public static boolean canSpread(LivingEntity entity) {
        // True until resetSpreadCooldown is first called for this UUID, then true again 100 game
        // ticks later; spreadFromEntity does not check this itself.
        Long next = spreadCooldowns.get(entity.getUUID());
        if (next == null) return true;
        return entity.level().getGameTime() >= next;
    }

    public static void resetSpreadCooldown(LivingEntity entity) {
        spreadCooldowns.put(entity.getUUID(), entity.level().getGameTime() + SPREAD_COOLDOWN_TICKS);
    }

    public static void spreadFromEntity(LivingEntity entity) {
        if (!(entity.level() instanceof ServerLevel level)) return;
        int infectionLevel = getInfectionLevel(entity);
        if (infectionLevel <= 0) return;
        // Spread only happens within 32 blocks of a registered position that still holds a hive
        // block.
        if (!hasActiveHiveNearby(level, entity.blockPosition())) return;

        // Level 1 gives a 3.5 block box inflation and a 10% chance per target, and level 5 gives
        // 9.5 blocks and 30%; players are never picked, and each target is infected at the
        // source's level.
        double range = 2.0 + infectionLevel * 1.5;
        float infectChance = 0.05f + infectionLevel * 0.05f;

        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class,
                entity.getBoundingBox().inflate(range),
                e -> e != entity && e.isAlive() && !(e instanceof Player))) {
            if (isInfected(target)) continue;
            if (level.getRandom().nextFloat() < infectChance) {
                infect(target, infectionLevel);
            }
        }
    }

    public static void tryConvertInfectedMob(LivingEntity entity) {
        if (!(entity.level() instanceof ServerLevel level)) return;
        if (!isInfected(entity)) return;
        if (getInfectionLevel(entity) < MAX_INFECTION_LEVEL) return;
        if (isInfectedVariant(entity)) return;
        // Passes on about one call in ten, only for non-variant mobs already at level 5.
        if (level.getRandom().nextFloat() > 0.1f) return;

        EntityType<? extends Mob> replacementType = infectedTypeFor(entity);
        Mob replacement = replacementType.create(level, EntitySpawnReason.CONVERSION);
        if (replacement == null) return;

        replacement.setPos(entity.getX(), entity.getY(), entity.getZ());
        replacement.setYRot(entity.getYRot());
        replacement.setXRot(entity.getXRot());
        // The replacement has a new UUID with no stored entry, and because each type
        // infectedTypeFor returns is an infected variant, it reads as level 3.
        entity.discard();
        level.addFreshEntity(replacement);
    }

    private static EntityType<? extends Mob> infectedTypeFor(LivingEntity entity) {
        EntityType<?> type = entity.getType();
        if (type == EntityType.CREEPER) return ModEntities.INFECTED_CREEPER.get();
        if (type == EntityType.SKELETON) return ModEntities.INFECTED_SKELETON.get();
        if (type == EntityType.SPIDER) return ModEntities.INFECTED_SPIDER.get();
        // Any type other than creeper, skeleton or spider becomes an infected zombie.
        return ModEntities.INFECTED_ZOMBIE.get();
    }

    public static void infectAnyBlock(ServerLevel level, BlockPos pos, int amount) {
        if (level.getBlockState(pos).isAir()) return;
        if (isBlockInfected(pos)) return;
        // With amount being the hive level from tickHiveSpreading, level 1 gives 15% and level 4
        // gives 30%; the block is recorded only if the conversion reports success.
        final float chance = 0.1f + amount * 0.05f;
        if (level.getRandom().nextFloat() < chance) {
            if (CorruptionHelper.tryConvert(level, pos, level.getRandom(), 1.0f)) {
                // Positions from BlockPos.betweenClosed are a reused mutable cursor, so an
                // immutable copy is stored to keep the set entry from changing.
                infectedBlocks.add(pos.immutable());
            }
        }
    }

    public static boolean isBlockInfected(BlockPos pos) {
        return infectedBlocks.contains(pos);
    }

    /**
     * A read-only view that reflects later changes to the set.
     */
    public static Set<BlockPos> getInfectedBlocks() {
        return Collections.unmodifiableSet(infectedBlocks);
    }

    public static void spreadFromBlock(ServerLevel level, BlockPos pos) {
        final int attempts = 3;
        for (int i = 0; i < attempts; i++) {
            // Picks a random offset of -2 to 2 on X and Z and -1 to 1 on Y, so each of the three
            // attempts lands in a 5x3x5 box, and the centre is skipped.
            BlockPos neighbor = pos.offset(
                    level.getRandom().nextInt(5) - 2,
                    level.getRandom().nextInt(3) - 1,
                    level.getRandom().nextInt(5) - 2
            );
            if (neighbor.equals(pos)) continue;
            if (isBlockInfected(neighbor)) continue;
            if (level.getRandom().nextFloat() < 0.15f) {
                if (CorruptionHelper.tryConvert(level, neighbor, level.getRandom(), 1.0f)) {
                    infectedBlocks.add(neighbor.immutable());
                }
            }
        }
    }

    public static void cureBlock(ServerLevel level, BlockPos pos) {
        // The position leaves the set even when no original block state is known and the block
        // stays as it is.
        infectedBlocks.remove(pos);
        BlockState state = level.getBlockState(pos);
        BlockState original = CorruptionHelper.originalFor(state);
        if (original != null) {
            level.setBlockAndUpdate(pos, original);
        }
    }

    public static void registerHive(BlockPos pos) {
        // Stores an immutable copy so a mutable caller position cannot change the entry later.
        corruptedHives.add(pos.immutable());
    }

    public static void unregisterHive(BlockPos pos) {
        corruptedHives.remove(pos);
    }

    /**
     * Each registered hive tries to infect blocks around it. Both the range and the
     * per-block chance grow with the hive's level.
     */
    public static void tickHiveSpreading(ServerLevel level) {
        if (level.getGameTime() % 80L != 0) return; // throttle block sweeps
        if (corruptedHives.isEmpty()) return;
        for (BlockPos hivePos : corruptedHives) {
            // A registered position whose block is no longer a hive is skipped but stays
            // registered.
            if (level.getBlockState(hivePos).getBlock() != ModBlocks.CORRUPTED_HIVE.get()) continue;
            // A stored level of 0 is treated as 1.
            int hiveLevel = Math.max(1, level.getBlockState(hivePos).getValue(CorruptedHiveBlock.LEVEL));

            // Level 1 gives radius 6, a 13x5x13 box of 845 blocks; each block first passes this
            // chance and then infectAnyBlock's own roll, so at level 1 a block is hit with about
            // 0.08 times 0.15, or 1.2%, per sweep.
            int range = 4 + hiveLevel * 2; // horizontal radius, +/-2 Y
            float chance = 0.06f + hiveLevel * 0.02f; // chance per block

            for (BlockPos p : BlockPos.betweenClosed(
                    hivePos.offset(-range, -2, -range),
                    hivePos.offset(range, 2, range))) {
                if (level.getRandom().nextFloat() < chance) {
                    infectAnyBlock(level, p, hiveLevel);
                }
            }
        }
    }

    public static boolean hasActiveHiveNearby(ServerLevel level, BlockPos pos) {
        if (corruptedHives.isEmpty()) return false;
        for (BlockPos hivePos : corruptedHives) {
            // Squared distance against 32 squared, a 32 block sphere around each hive.
            if (hivePos.distSqr(pos) <= 32 * 32
                    && level.getBlockState(hivePos).getBlock() == ModBlocks.CORRUPTED_HIVE.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Periodically tries to place a corrupted hive on the overworld surface, at least
     * 100 blocks from a randomly chosen player and away from existing hives.
     */
    public static void tickHiveSpawner(ServerLevel level) {
        if (level.dimension() != Level.OVERWORLD) return;
        if (level.getGameTime() % HIVE_SPAWN_INTERVAL_TICKS != 0) return;
        if (level.players().isEmpty()) return;

        var players = level.players();
        Player player = players.get(level.getRandom().nextInt(players.size()));
        BlockPos around = player.blockPosition();

        // Up to 24 tries, stopping after the first placed hive.
        for (int attempt = 0; attempt < 24; attempt++) {
            int dx = level.getRandom().nextInt(385) - 192;
            int dz = level.getRandom().nextInt(385) - 192;
            // Rejects offsets closer than 100 blocks: dx 80 with dz 50 gives 8900, under 10000, so
            // it is skipped, while offsets out to the 192 square corners are allowed.
            if (dx * dx + dz * dz < 100 * 100) continue;
            BlockPos pos = around.offset(dx, 0, dz);

            // The 48 block check uses registered positions only, whether or not a hive still
            // stands there.
            if (anyHiveNearby(level, pos, 48)) continue;

            // The heightmap position is the first free position above the highest motion-blocking
            // non-leaf block, so the hive goes on top of the ground; this method does not call
            // registerHive itself.
            BlockPos surface = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
            if (level.getBlockState(surface).is(ModBlocks.CORRUPTED_HIVE.get())) continue;

            level.setBlockAndUpdate(surface, ModBlocks.CORRUPTED_HIVE.get().defaultBlockState());
            return;
        }
    }

    private static boolean anyHiveNearby(ServerLevel level, BlockPos pos, double range) {
        // Unlike hasActiveHiveNearby, this does not check that the block is still a hive.
        for (BlockPos hivePos : corruptedHives) {
            if (hivePos.distSqr(pos) <= range * range) return true;
        }
        return false;
    }

    public static void saveData(LivingEntity entity, CompoundTag tag) {
        // Variants with no stored entry save 3, and on load they get an explicit stored 3. A cured
        // variant saves 0, so it stays cured when loaded.
        int level = getInfectionLevel(entity);
        if (level > 0 || isInfectedVariant(entity)) {
            tag.putInt("InfectionLevel", level);
        } else {
            tag.remove("InfectionLevel");
        }
    }

    public static void loadData(LivingEntity entity, CompoundTag tag) {
        if (tag.contains("InfectionLevel")) {
            // Stored values above 5 are capped at 5, and 0 or less goes through
            // setInfectionLevel's clearing rule.
            setInfectionLevel(entity, Math.min(tag.getIntOr("InfectionLevel", 0), MAX_INFECTION_LEVEL));
        }
    }
}
