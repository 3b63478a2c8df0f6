// Stand-in for the host (Minecraft): where a mob may be placed when it spawns naturally.
package net.minecraft.world.entity;

public record SpawnPlacementType(String name) {
}
