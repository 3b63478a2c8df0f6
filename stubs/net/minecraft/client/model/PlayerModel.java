// Stand-in for the host (Minecraft): the player model.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
}
