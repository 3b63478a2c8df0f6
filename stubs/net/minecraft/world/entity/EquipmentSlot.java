// Stand-in for the host (Minecraft): the hand slots the mod reads.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
