package com.norreza.block;

import com.norreza.CorruptionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A corrupted block of the overworld family. Every random tick may spread the corruption to
 * convertible blocks nearby.
 */
public class CorruptedBlock extends Block {

	/** Chance that one random tick tries to spread at all. */
	private static final float SPREAD_CHANCE = 0.25f;

	public CorruptedBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Carries snowy so CorruptionHelper.tryConvert can keep a snowy grass block snowy.
	 */
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(BlockStateProperties.SNOWY);
	}

	@Override
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		super.randomTick(state, level, pos, random);
		CorruptionHelper.trySpread(level, pos, random, SPREAD_CHANCE);
	}
}
