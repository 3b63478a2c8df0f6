/*
 * Loads the mod through ModLoader on the client dist and builds a server with an overworld
 * ServerLevel. The client's Minecraft instance is pointed at that same level, so client-side code
 * sees the server's world. The helper methods place blocks, add players and mobs at a position,
 * and advance time one server tick at a time.
 */
package com.norreza;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;

/** Loads the mod as the host does (client dist) and gives a fresh overworld to act in. */
final class TestWorld {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level;

    TestWorld() {
        // Loading comes before the level is built, and on Dist.CLIENT, so client-only
        // registrations such as renderers are also wired.
        ModLoader.load(NorreZa.class, Dist.CLIENT);
        level = new ServerLevel(server, Level.OVERWORLD);
        // Each new TestWorld replaces the level the client sees.
        Minecraft.getInstance().level = level;
    }

    /** Fills the square of the given radius around (0, y, 0) with the block. */
    TestWorld floor(int radius, int y, Block block) {
        // betweenClosed includes both corners, so a radius of 14 fills 29 × 29 = 841 positions.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-radius, y, -radius), new BlockPos(radius, y, radius))) {
            level.setBlockAndUpdate(pos, block.defaultBlockState());
        }
        return this;
    }

    void set(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    Block block(BlockPos pos) {
        return level.getBlockState(pos).getBlock();
    }

    ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        // The position is set before the entity is added, so it joins the level where the caller
        // asked.
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.NATURAL);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each tick is one tickServer call; a count of zero or less does nothing.
            server.tickServer();
        }
    }
}
