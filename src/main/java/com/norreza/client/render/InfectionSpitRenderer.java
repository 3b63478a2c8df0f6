package com.norreza.client.render;

import com.norreza.entity.InfectionSpit;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/** Reuses the engine's thrown-item renderer for the spit projectile. */
public class InfectionSpitRenderer extends ThrownItemRenderer<InfectionSpit> {

	/**
	 * Draws whatever item InfectionSpit supplies, as ThrownItemRenderer's type bound requires.
	 */
	public InfectionSpitRenderer(EntityRendererProvider.Context context) {
		super(context);
	}
}
