// Stand-in for the host (Minecraft): the render state of this kind of entity.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends LivingEntityRenderState {
}
