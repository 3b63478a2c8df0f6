// Stand-in for the host (Minecraft): the render state of a player; id names the entity it was read from.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends LivingEntityRenderState {
    public int id;
}
