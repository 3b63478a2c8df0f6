// Stand-in for the host (Minecraft): why an entity is being created.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, SPAWNER, CONVERSION, SPAWN_ITEM_USE, LOAD
}
