/*
 * Draws the corruptor with the engine's zombie model and animations, swapping only the texture.
 * Every render state resolves to the same fixed image under the mod's namespace.
 */
package com.norreza.client.render;

import com.norreza.NorreZa;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

public class CorruptorRenderer extends ZombieRenderer {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/corruptor.png");

	public CorruptorRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(ZombieRenderState state) {
		return TEXTURE;
	}
}
