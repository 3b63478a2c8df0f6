// Stand-in for the host (DataFixerUpper): a codec reduced to reading and writing one tag key.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

public interface Codec<T> {

    Codec<Integer> INT = new Codec<>() {
        @Override
        public void write(CompoundTag tag, String key, Integer value) {
            tag.putInt(key, value);
        }

        @Override
        public Integer read(CompoundTag tag, String key) {
            return tag.getIntOr(key, 0);
        }
    };

    void write(CompoundTag tag, String key, T value);

    T read(CompoundTag tag, String key);

    default MapCodec<T> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
