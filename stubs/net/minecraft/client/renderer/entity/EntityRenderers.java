// Stand-in for the host (Minecraft): the renderer providers kept per entity type, and the player renderers.
package net.minecraft.client.renderer.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;

import org.jspecify.annotations.Nullable;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> PLAYER_RENDERERS =
            new EnumMap<>(PlayerModelType.class);

    static {
        for (PlayerModelType type : PlayerModelType.values()) {
            PLAYER_RENDERERS.put(type, new AvatarRenderer<>(new EntityRendererProvider.Context()));
        }
    }

    private EntityRenderers() {
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Makes the renderer of an entity type, or null when none was registered. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> @Nullable EntityRenderer<T, ?> create(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) PROVIDERS.get(type);
        // A new renderer with an empty context is made on each call; Minecraft builds its
        // renderers once, on resource reload, from a context holding models and atlases.
        return provider == null ? null : provider.create(new EntityRendererProvider.Context());
    }

    public static Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> getPlayerRenderers() {
        return PLAYER_RENDERERS;
    }
}
