// Stand-in for the host (DataFixerUpper): a codec for one named field of a compound tag.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

public final class MapCodec<T> {
    private final String name;
    private final Codec<T> codec;

    MapCodec(String name, Codec<T> codec) {
        this.name = name;
        this.codec = codec;
    }

    public String name() {
        return name;
    }

    public CompoundTag encode(T value) {
        CompoundTag tag = new CompoundTag();
        codec.write(tag, name, value);
        return tag;
    }

    public T decode(CompoundTag tag) {
        return codec.read(tag, name);
    }
}
