/*
 * A corruption hive block whose tier, stored in its block state, scales how hard it spreads
 * infection. Placing and removing it registers and unregisters its position with InfectionManager.
 * Stepping on it or hitting it infects the entity at the hive's tier, and hits can raise the tier.
 * Each random tick spreads infection to nearby living entities and blocks, pulls infected mobs
 * toward the hive, may raise the tier, and then tries to spawn infected mobs. Every tier change
 * goes through increaseHiveLevel, which stops at 5.
 */
package com.norreza.block;

import java.util.List;

import com.norreza.ModEntities;
import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CorruptedHiveBlock extends Block {

	/**
	 * The tier reuses the engine's honey-level property, which runs from 0 to 5. New hives start
	 * at 1.
	 */
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_HONEY;

	public CorruptedHiveBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(LEVEL, 1));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL);
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	private int getHiveLevel(BlockState state) {
		// The tier is floored at 1, so a state holding 0 still acts as tier 1. With a stored 0,
		// range and chances are computed as for 1.
		return Math.max(1, state.getValue(LEVEL));
	}

	/** Register the hive with the infection manager whenever it appears. */
	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.onPlace(state, level, pos, oldState, isMoving);
		// Registration happens only on the server side, so the manager never records positions
		// from client copies of the world.
		if (!level.isClientSide()) InfectionManager.registerHive(pos);
	}

	/** ...and unregister it when it's removed. */
	@Override
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
		super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
		// This hook receives a ServerLevel, so no client-side check is needed before
		// unregistering.
		InfectionManager.unregisterHive(pos);
	}

	@Override
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		super.stepOn(level, pos, state, entity);
		if (level.isClientSide()) return;
		// Only living entities are infected; items, projectiles and other entities that step on
		// the hive are ignored.
		if (entity instanceof LivingEntity living) {
			InfectionManager.infect(living, getHiveLevel(state));
		}
	}

	@Override
	public void attack(BlockState state, Level level, BlockPos pos, Player player) {
		super.attack(state, level, pos, player);
		if (level.isClientSide()) return;
		// The infect call runs before the test below, so the 15% tier roll can apply on the very
		// hit that infects the player.
		InfectionManager.infect(player, getHiveLevel(state));

		// Exposed: hitting the hive occasionally nudges it up a tier.
		if (InfectionManager.isInfected(player) && level.getRandom().nextFloat() < 0.15f) {
			increaseHiveLevel(level, pos, state);
		}
	}

	/**
	 * The caller must pass the state currently at pos, because the new state is built from it. At
	 * tier 5 nothing is written. UPDATE_CLIENTS sends the change to clients.
	 */
	public void increaseHiveLevel(Level level, BlockPos pos, BlockState state) {
		int current = state.getValue(LEVEL);
		if (current < 5) {
			level.setBlock(pos, state.setValue(LEVEL, current + 1), Block.UPDATE_CLIENTS);
		}
	}

	@Override
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		super.randomTick(state, level, pos, random);
		if (level.isClientSide()) return;

		int hiveLevel = getHiveLevel(state);
		// Spread range and infection chance scale with hive strength.
		int range = 4 + hiveLevel * 2;
		float spreadChance = 0.04f + hiveLevel * 0.02f;

		// The box is anchored on the block's minimum corner, not its middle. It spans range blocks
		// each way horizontally and 4 blocks vertically.
		Vec3 center = new Vec3(pos.getX(), pos.getY(), pos.getZ());
		AABB spreadBox = new AABB(
				center.add(-range, -4, -range),
				center.add(range, 4, range));

		// The aura: take hold on nearby mobs and players. Infected mobs are pulled toward it.
		List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, spreadBox);
		for (LivingEntity entity : nearby) {
			if (InfectionManager.isInfected(entity)) {
				// Already corrupted: creep toward full infection over time.
				int currentLevel = InfectionManager.getInfectionLevel(entity);
				// An infected entity below the maximum level has a 20% chance per tick to rise one
				// level. An uninfected one is infected at the hive's tier with spreadChance.
				if (currentLevel < InfectionManager.MAX_INFECTION_LEVEL && random.nextFloat() < 0.2f) {
					InfectionManager.increaseInfection(entity);
				}
			} else if (random.nextFloat() < spreadChance) {
				InfectionManager.infect(entity, hiveLevel);
			}
			// Infected mobs are drawn back to the hive.
			if (InfectionManager.isInfected(entity) && entity instanceof Mob mob) {
				mob.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 1.5);
			}
		}

		// Transform blocks around the hive.
		BlockPos.betweenClosed(pos.offset(-range, -2, -range), pos.offset(range, 2, range)).forEach(blockPos -> {
			if (random.nextFloat() < spreadChance) {
				InfectionManager.infectAnyBlock(level, blockPos, hiveLevel);
			}
		});

		// Mutation: the hive itself occasionally evolves a tier.
		if (random.nextFloat() < 0.01f) {
			increaseHiveLevel(level, pos, state);
		}

		// Corrupted creatures spawn in line with how strongly the hive has grown.
		spawnInfectedMobs(level, pos, random, hiveLevel);
	}

	private void spawnInfectedMobs(ServerLevel level, BlockPos pos, RandomSource random, int hiveLevel) {
		// The clock modulo 24000 gives the position in the day cycle. At 13000 or later the method
		// returns, so spawns happen only in ticks 0 to 12999.
		long timeOfDay = level.getOverworldClockTime() % 24000L;
		if (timeOfDay >= 13000L) return;

		// Tier 1 gives range 8, so mobs are counted within 8 blocks horizontally and 4 vertically.
		double range = 6.0 + hiveLevel * 2.0;
		AABB box = new AABB(pos).inflate(range, 4.0, range);
		// Only the nine mod mob types listed count toward the cap. Vanilla mobs in the box are
		// ignored.
		int count = level.getEntitiesOfClass(Mob.class, box, e ->
				e.getType() == ModEntities.INFECTED_ZOMBIE.get()
						|| e.getType() == ModEntities.INFECTED_CREEPER.get()
						|| e.getType() == ModEntities.INFECTED_SKELETON.get()
						|| e.getType() == ModEntities.INFECTED_SPIDER.get()
						|| e.getType() == ModEntities.INFECTED_CRAWLER.get()
						|| e.getType() == ModEntities.INFECTED_SPITTER.get()
						|| e.getType() == ModEntities.INFECTED_ABOMINATION.get()
						|| e.getType() == ModEntities.CORRUPTED_HOST.get()
						|| e.getType() == ModEntities.CORRUPTOR.get()
		).size();
		// The cap is checked once, before the loop. At tier 3 with 3 mobs present, up to 4
		// attempts can still run, so the count can pass the cap.
		int maxMobs = 1 + hiveLevel;
		if (count >= maxMobs) return;

		int attempts = 1 + hiveLevel;
		for (int i = 0; i < attempts; i++) {
			// Each attempt goes ahead about 60% of the time.
			if (random.nextFloat() > 0.6f) continue;
			// nextInt(2r) - r gives offsets from -r to r-1. With range 8, that is -8 to 7. The
			// height comes from the heightmap below.
			BlockPos offset = pos.offset(
					random.nextInt((int) range * 2) - (int) range,
					0,
					random.nextInt((int) range * 2) - (int) range);
			// The heightmap gives the free cell above the column's top block; the ground is the
			// block under it.
			BlockPos ground = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, offset).below();
			BlockState groundState = level.getBlockState(ground);
			BlockState aboveState = level.getBlockState(ground.above());
			// The ground must be solid with air directly above it, so the mob has room to stand.
			if (!groundState.isSolid() || !aboveState.isAir()) continue;
			// The attempt is skipped unless the ground block or the block beneath it is marked
			// infected.
			if (!InfectionManager.isBlockInfected(ground) && !InfectionManager.isBlockInfected(ground.below())) continue;

			EntityType<? extends Mob> type;
			float roll = random.nextFloat();
			// The odds are 28% zombie, 14% creeper, 12% skeleton, 12% spider, 10% crawler and 10%
			// spitter. The last 14% depends on tier: corruptor below tier 4; at tier 4, 10%
			// abomination and 4% corruptor; at tier 5, 10% abomination and 4% host.
			if (roll < 0.28f) {
				type = ModEntities.INFECTED_ZOMBIE.get();
			} else if (roll < 0.42f) {
				type = ModEntities.INFECTED_CREEPER.get();
			} else if (roll < 0.54f) {
				type = ModEntities.INFECTED_SKELETON.get();
			} else if (roll < 0.66f) {
				type = ModEntities.INFECTED_SPIDER.get();
			} else if (roll < 0.76f) {
				type = ModEntities.INFECTED_CRAWLER.get();
			} else if (roll < 0.86f) {
				type = ModEntities.INFECTED_SPITTER.get();
			} else if (hiveLevel >= 4 && roll < 0.96f) {
				type = ModEntities.INFECTED_ABOMINATION.get();
			} else if (hiveLevel >= 5) {
				type = ModEntities.CORRUPTED_HOST.get();
			} else {
				type = ModEntities.CORRUPTOR.get();
			}

			// create may return null, so the mob is spawned only if it was built. It is placed at
			// the middle of the block's top face, one block above the ground.
			Mob mob = type.create(level, EntitySpawnReason.SPAWNER);
			if (mob != null) {
				mob.teleportTo(ground.getX() + 0.5, ground.getY() + 1, ground.getZ() + 0.5);
				level.addFreshEntity(mob);
			}
		}
	}
}
