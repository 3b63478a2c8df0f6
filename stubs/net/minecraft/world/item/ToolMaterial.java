// Stand-in for the host (Minecraft): a tool tier's durability and damage bonus.
package net.minecraft.world.item;

public record ToolMaterial(int durability, float attackDamageBonus) {
    public static final ToolMaterial DIAMOND = new ToolMaterial(1561, 3.0F);
}
