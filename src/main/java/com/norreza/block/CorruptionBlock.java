package com.norreza.block;

import com.norreza.infection.InfectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The placeable, glowing corruption block. Each random tick infects blocks around it, and the
 * infection manager tracks the ones it converts.
 */
public class CorruptionBlock extends Block {

	public CorruptionBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		super.randomTick(state, level, pos, random);
		InfectionManager.spreadFromBlock(level, pos);
	}
}
