/*
 * A plain block whose behaviour comes entirely from the properties passed to its constructor.
 */
package com.norreza.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CorruptionCrystalOreBlock extends Block {

	public CorruptionCrystalOreBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
