/*
 * Draws the infected skeleton with the engine's skeleton model and animations. The returned
 * texture ignores the render state and always points at one image under the mod's namespace.
 */
package com.norreza.client.render;

import com.norreza.NorreZa;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;

public class InfectedSkeletonRenderer extends SkeletonRenderer {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/infected_skeleton.png");

	public InfectedSkeletonRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public Identifier getTextureLocation(SkeletonRenderState state) {
		return TEXTURE;
	}
}
