package com.norreza.client.render;

import com.norreza.ModAttachments;
import com.norreza.NorreZa;
import com.norreza.infection.InfectionManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Draws the corruption overlay over an infected player's model. It reads the synced infection
 * level attachment, and the overlay grows more opaque with each level; at 0 nothing is drawn.
 */
public class CorruptionSkinLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NorreZa.MODID, "textures/entity/corruption_skin.png");

	public CorruptionSkinLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer) {
		super(renderer);
	}

	@Override
	public void submit(SubmitNodeCollector collector, int packedLight, AvatarRenderState state, float yRot, float xRot) {
		Level level = Minecraft.getInstance().level;
		Entity player = level == null ? null : level.getEntity(state.id);
		int infection = player == null ? 0 : player.getData(ModAttachments.INFECTION_LEVEL.get());
		if (infection <= 0) {
			return;
		}
		// Level 5 draws the overlay fully opaque; lower levels let the skin show through.
		int alpha = Math.min(infection, InfectionManager.MAX_INFECTION_LEVEL) * 255 / InfectionManager.MAX_INFECTION_LEVEL;
		collector.submitModel(getParentModel(), state, TEXTURE, packedLight, alpha << 24 | 0xFFFFFF);
	}
}
