/*
 * Static hooks for two client renderer events. One binds each mod mob type and the spit projectile
 * to a renderer factory. The other adds a corruption skin layer to each player model renderer the
 * event provides. The class keeps no state, and its private constructor keeps it from being
 * instantiated.
 */
package com.norreza.client;

import com.norreza.ModEntities;
import com.norreza.client.render.CorruptedHostRenderer;
import com.norreza.client.render.CorruptionSkinLayer;
import com.norreza.client.render.CorruptorRenderer;
import com.norreza.client.render.InfectedAbominationRenderer;
import com.norreza.client.render.InfectedCrawlerRenderer;
import com.norreza.client.render.InfectedCreeperRenderer;
import com.norreza.client.render.InfectedSkeletonRenderer;
import com.norreza.client.render.InfectedSpiderRenderer;
import com.norreza.client.render.InfectedSpitterRenderer;
import com.norreza.client.render.InfectedZombieRenderer;
import com.norreza.client.render.InfectionSpitRenderer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Client-only renderer and layer registration. */
public final class ClientEvents {

	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each constructor reference acts as a factory that the engine calls with a renderer
		// context. The corruptor, spawned by the hive, gets its own zombie-based renderer like the
		// other infected types.
		event.registerEntityRenderer(ModEntities.CORRUPTOR.get(), CorruptorRenderer::new);

		event.registerEntityRenderer(ModEntities.INFECTED_ZOMBIE.get(), InfectedZombieRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_CREEPER.get(), InfectedCreeperRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_SKELETON.get(), InfectedSkeletonRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_SPIDER.get(), InfectedSpiderRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_CRAWLER.get(), InfectedCrawlerRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_SPITTER.get(), InfectedSpitterRenderer::new);
		event.registerEntityRenderer(ModEntities.INFECTED_ABOMINATION.get(), InfectedAbominationRenderer::new);
		event.registerEntityRenderer(ModEntities.CORRUPTED_HOST.get(), CorruptedHostRenderer::new);

		event.registerEntityRenderer(ModEntities.INFECTION_SPIT.get(), InfectionSpitRenderer::new);
	}

	public static void addLayers(EntityRenderersEvent.AddLayers event) {
		// Each player skin model type the event reports is visited. A type with no player renderer
		// returns null and is skipped, so the layer is added only where a renderer exists.
		for (PlayerModelType type : event.getSkins()) {
			AvatarRenderer<AbstractClientPlayer> renderer = event.getPlayerRenderer(type);
			if (renderer != null) {
				renderer.addLayer(new CorruptionSkinLayer(renderer));
			}
		}
	}

	private ClientEvents() {}
}
