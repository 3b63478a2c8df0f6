// Stand-in for the host (Minecraft): the two player model shapes.
package net.minecraft.world.entity.player;

public enum PlayerModelType {
    WIDE, SLIM
}
