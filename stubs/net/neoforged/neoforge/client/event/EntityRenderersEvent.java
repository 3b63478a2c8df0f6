// Stand-in for the host (NeoForge): the client's renderer and layer registration events.
package net.neoforged.neoforge.client.event;

import java.util.Set;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import org.jspecify.annotations.Nullable;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {

    /** Mods name the renderer of each of their entity types. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderers.register(type, provider);
        }
    }

    /** Mods add layers to existing renderers; one player renderer is handed per player model type. */
    public static class AddLayers extends EntityRenderersEvent {
        public Set<PlayerModelType> getSkins() {
            return EntityRenderers.getPlayerRenderers().keySet();
        }

        public @Nullable AvatarRenderer<AbstractClientPlayer> getPlayerRenderer(PlayerModelType type) {
            return EntityRenderers.getPlayerRenderers().get(type);
        }
    }
}
