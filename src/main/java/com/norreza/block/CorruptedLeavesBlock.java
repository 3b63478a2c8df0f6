package com.norreza.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Corrupted leaves. They spread like every corrupted block; what leaves need (noOcclusion) comes
 * with the properties given in ModBlocks.
 */
public class CorruptedLeavesBlock extends CorruptedBlock {

	public CorruptedLeavesBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
