/*
 * Draws the infected spider with the engine's spider model, typed to InfectedSpider, and swaps
 * only the texture. Every render state resolves to the same single image under the mod's
 * namespace.
 */
package com.norreza.client.render;

import com.norreza.NorreZa;
import com.norreza.entity.InfectedSpider;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class InfectedSpiderRenderer extends SpiderRenderer<InfectedSpider> {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/infected_spider.png");

	public InfectedSpiderRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		return TEXTURE;
	}
}
