// Stand-in for the host (Minecraft): makes a renderer for an entity type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /** What renderers are made with; the stand-in has no models or atlases to hand on. */
    class Context {
    }
}
