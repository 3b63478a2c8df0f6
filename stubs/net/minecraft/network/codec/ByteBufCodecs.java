// Stand-in for the host (Minecraft): the network codecs the mod names.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
    public static final StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() { };

    private ByteBufCodecs() {
    }
}
