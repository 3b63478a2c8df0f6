package com.norreza;

import com.norreza.client.ClientEvents;
import com.norreza.event.InfectionEvents;
import com.norreza.event.ServerEvents;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Mod entry point. Registers all deferred registers and wires up event buses.
 */
@Mod(NorreZa.MODID)
public class NorreZa {

    public static final String MODID = "norreza";

    /**
     * NeoForge passes the mod event bus to this constructor. Registries and registration-time
     * events go on it.
     */
    public NorreZa(IEventBus modEventBus) {
        // Registries
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        // Mod-bus entity events (attributes + spawn placements fired on the mod event bus)
        modEventBus.addListener(ServerEvents::registerAttributes);
        modEventBus.addListener(ServerEvents::registerSpawnPlacements);

        // Game events
        NeoForge.EVENT_BUS.addListener(InfectionEvents::onAttackEntity);
        // A listener added to the wrong bus is never called, so gameplay events stay on
        // NeoForge.EVENT_BUS.
        NeoForge.EVENT_BUS.addListener(InfectionEvents::onPlayerInteractEntity);
        NeoForge.EVENT_BUS.addListener(InfectionEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(InfectionEvents::onServerTick);
        NeoForge.EVENT_BUS.addListener(InfectionEvents::onEntityJoinLevel);
        NeoForge.EVENT_BUS.addListener(ServerEvents::onLivingDeath);

        // Client-only listeners, registered only on the client dist
        if (FMLEnvironment.getDist().isClient()) {
            modEventBus.addListener(ClientEvents::registerRenderers);
            modEventBus.addListener(ClientEvents::addLayers);
        }
    }
}
