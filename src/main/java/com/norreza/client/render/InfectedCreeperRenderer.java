/*
 * Draws the infected creeper with the engine's creeper model and animations. The returned texture
 * ignores the render state, so every creeper of this type looks the same.
 */
package com.norreza.client.render;

import com.norreza.NorreZa;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class InfectedCreeperRenderer extends CreeperRenderer {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/infected_creeper.png");

	public InfectedCreeperRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(CreeperRenderState state) {
		return TEXTURE;
	}
}
