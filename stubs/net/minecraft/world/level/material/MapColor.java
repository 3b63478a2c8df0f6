// Stand-in for the host (Minecraft): the map colours the mod names.
package net.minecraft.world.level.material;

public record MapColor(int id) {
    public static final MapColor STONE = new MapColor(11);
    public static final MapColor COLOR_PURPLE = new MapColor(24);
    public static final MapColor COLOR_BLACK = new MapColor(29);
    public static final MapColor DEEPSLATE = new MapColor(59);
}
