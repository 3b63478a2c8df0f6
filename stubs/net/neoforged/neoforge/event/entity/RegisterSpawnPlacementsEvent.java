// Stand-in for the host (NeoForge): mods set the natural spawn rules of entity types.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {

    /**
     * placementType and heightmap are ignored here, whereas NeoForge stores them for a REPLACE.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType,
                                           Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                           Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.get(type);
        SpawnPlacements.register(type, switch (operation) {
            case REPLACE -> predicate;
            case AND -> (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random)
                    && predicate.test(t, level, reason, pos, random);
            case OR -> (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random)
                    || predicate.test(t, level, reason, pos, random);
        });
    }

    public enum Operation {
        OR, AND, REPLACE
    }
}
