// Stand-in for the host (Minecraft): what a renderer reads off an entity before drawing it.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x;
    public double y;
    public double z;
}
