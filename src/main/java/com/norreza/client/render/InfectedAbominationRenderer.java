/*
 * Gives the abomination its renderer: ZombieRenderer does the model and animation work, and
 * getTextureLocation ignores the render state and returns one fixed image every time.
 */
package com.norreza.client.render;

import com.norreza.NorreZa;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

/**
 * The abomination uses the vanilla zombie model and animations; only the texture is replaced.
 */
public class InfectedAbominationRenderer extends ZombieRenderer {

	/**
	 * Resolves to the resource path textures/entity/infected_abomination.png under the mod's
	 * assets namespace.
	 */
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/infected_abomination.png");

	public InfectedAbominationRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(ZombieRenderState state) {
		return TEXTURE;
	}
}
