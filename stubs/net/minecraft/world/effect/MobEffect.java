// Stand-in for the host (Minecraft): a status effect, named.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
