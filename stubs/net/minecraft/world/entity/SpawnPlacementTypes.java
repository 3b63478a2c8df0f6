// Stand-in for the host (Minecraft): the placement types the mod names.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType("on_ground");

    private SpawnPlacementTypes() {
    }
}
