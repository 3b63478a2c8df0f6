// Stand-in for the host (Minecraft): draws one kind of entity from its render state.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
    }

    public abstract void submit(S state, SubmitNodeCollector collector, int packedLight);

    /** Draws the entity once and returns what was submitted. */
    public SubmitNodeCollector render(T entity) {
        S state = createRenderState();
        extractRenderState(entity, state, 0.0F);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        submit(state, collector, 0xF000F0);
        return collector;
    }
}
