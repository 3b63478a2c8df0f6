// Stand-in for the host (Minecraft): the shared block state properties the mod uses.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final IntegerProperty LEVEL_HONEY = IntegerProperty.create("honey_level", 0, 5);
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    private BlockStateProperties() {
    }
}
