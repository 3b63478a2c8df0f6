// Stand-in for the host (Minecraft): the block sound sets the mod names.
package net.minecraft.world.level.block;

/**
 * Only a name is kept, unlike Minecraft's volume, pitch and sound events.
 */
public record SoundType(String name) {
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType NETHERRACK = new SoundType("netherrack");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType SNOW = new SoundType("snow");
}
