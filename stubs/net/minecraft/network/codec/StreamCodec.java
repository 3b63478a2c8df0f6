// Stand-in for the host (Minecraft): a network codec; the stand-in has no network, so it only names the value type.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
