// Stand-in for the host (Minecraft): a translatable text component, kept as its key.
package net.minecraft.network.chat;

public record Component(String key) {

    public static Component translatable(String key) {
        return new Component(key);
    }
}
