// Stand-in for the host (Minecraft): a named tag and the entries it holds.
package net.minecraft.tags;

import java.util.Set;
import java.util.function.Supplier;

public final class TagKey<T> {
    private final String name;
    private final Supplier<Set<T>> members;

    TagKey(String name, Supplier<Set<T>> members) {
        this.name = name;
        this.members = members;
    }

    public boolean contains(T value) {
        return members.get().contains(value);
    }

    @Override
    public String toString() {
        return "#minecraft:" + name;
    }
}
