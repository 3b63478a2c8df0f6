// Stand-in for the host (Minecraft): the client, reduced to the world it shows.
package net.minecraft.client;

import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The world the client shows; the stand-in has no network, so it is the server's own level. */
    public @Nullable Level level;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
