// Stand-in for the host (Minecraft): the particle types the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions SCULK_SOUL = new ParticleOptions("sculk_soul");

    private ParticleTypes() {
    }
}
