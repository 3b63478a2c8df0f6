// Stand-in for the host (FML): loads a mod once per game, constructs it with its bus and posts the loading events.
package net.neoforged.fml.loading;

import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.jspecify.annotations.Nullable;

public final class ModLoader {
    private static @Nullable IEventBus modBus;

    private ModLoader() {
    }

    /** Returns the mod's bus; a second call returns the first load's, as a game loads its mods once. */
    public static synchronized IEventBus load(Class<?> modClass, Dist dist) {
        if (modBus != null) {
            return modBus;
        }
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        }
        FMLEnvironment.setDist(dist);
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        try {
            modClass.getConstructor(IEventBus.class).newInstance(bus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass, e);
        }
        // Spawn eggs read entity types and block items read blocks, so this order holds.
        bus.post(new RegisterEvent(Registries.BLOCK));
        bus.post(new RegisterEvent(Registries.ENTITY_TYPE));
        bus.post(new RegisterEvent(Registries.ITEM));
        bus.post(new RegisterEvent(NeoForgeRegistries.Keys.ATTACHMENT_TYPES));
        bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        if (dist.isClient()) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new EntityRenderersEvent.AddLayers());
        }
        modBus = bus;
        return bus;
    }
}
