/*
 * Runs a small world around one corrupted hive and prints what the corruption did. It loads the
 * mod, builds a flat 33 by 33 patch of stone, dirt and grass, and adds a player and a hive above
 * the grass. It ticks the server the given number of times. It then counts the corrupted blocks in
 * the patch and the infected mobs in the level, and prints those counts with the manager's
 * tracked-block count, the player's infection level and the hive's tier.
 */
package example;

import com.norreza.CorruptionHelper;
import com.norreza.ModBlocks;
import com.norreza.NorreZa;
import com.norreza.block.CorruptedHiveBlock;
import com.norreza.infection.InfectionManager;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;

/**
 * The start: loads the mod into the host stand-in, runs a small world with a corrupted hive for
 * the given number of ticks and prints what the corruption did.
 */
public final class CorruptionExample {
    /**
     * Half-width of the patch: x and z run from -16 to 16 inclusive, giving 33 by 33 = 1089
     * columns.
     */
    private static final int RADIUS = 16;
    /**
     * Height of the grass layer; stone fills y 60 to 62 and dirt y 63, so the player and hive sit
     * at 65.
     */
    private static final int SURFACE_Y = 64;

    private CorruptionExample() {
    }

    public static void main(String[] args) {
        // The tick count defaults to 6000. A non-numeric argument makes parseInt throw, and a
        // negative one skips the tick loop entirely.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 6000;
        // The mod loads first so the ModBlocks holders read further down are registered.
        ModLoader.load(NorreZa.class, Dist.CLIENT);

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
        // The client's level points at this same world, so client code that reads
        // Minecraft.getInstance().level sees it.
        Minecraft.getInstance().level = overworld;
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                // Runs y = 60, 61 and 62, giving three stone layers under the dirt.
                for (int y = SURFACE_Y - 4; y < SURFACE_Y - 1; y++) {
                    overworld.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
                }
                overworld.setBlockAndUpdate(new BlockPos(x, SURFACE_Y - 1, z), Blocks.DIRT.defaultBlockState());
                overworld.setBlockAndUpdate(new BlockPos(x, SURFACE_Y, z), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        ServerPlayer player = new ServerPlayer(overworld);
        player.setPos(0.5, SURFACE_Y + 1, 0.5);
        overworld.addFreshEntity(player);
        // The hive sits in the layer above the grass, three blocks from the player on both x and
        // z.
        BlockPos hive = new BlockPos(3, SURFACE_Y + 1, 3);
        overworld.setBlockAndUpdate(hive, ModBlocks.CORRUPTED_HIVE.get().defaultBlockState());

        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }

        int corrupted = 0;
        // Scans 33 x 33 x 6 = 6534 positions, from the lowest stone layer up to the hive's layer.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-RADIUS, SURFACE_Y - 4, -RADIUS),
                new BlockPos(RADIUS, SURFACE_Y + 1, RADIUS))) {
            if (CorruptionHelper.isCorrupted(overworld.getBlockState(pos))) {
                corrupted++;
            }
        }
        int infectedMobs = 0;
        for (Entity entity : overworld.getAllEntities()) {
            if (entity instanceof Mob mob && InfectionManager.isInfected((LivingEntity) mob)) {
                infectedMobs++;
            }
        }
        System.out.println("Ran " + ticks + " ticks around a corrupted hive at " + hive);
        System.out.println("Blocks corrupted: " + corrupted);
        // This is the manager's whole tracked set, not limited to the scanned box.
        System.out.println("Infected blocks tracked: " + InfectionManager.getInfectedBlocks().size());
        System.out.println("Infected mobs: " + infectedMobs);
        System.out.println("Player infection level: " + InfectionManager.getInfectionLevel(player));
        // Reports tier 0 when the hive block has been replaced by something else.
        System.out.println("Hive tier: " + (overworld.getBlockState(hive).is(ModBlocks.CORRUPTED_HIVE.get())
                ? overworld.getBlockState(hive).getValue(CorruptedHiveBlock.LEVEL) : 0));
    }
}
