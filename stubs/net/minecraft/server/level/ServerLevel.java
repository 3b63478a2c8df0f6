// Stand-in for the host (Minecraft): a server world that ticks its blocks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** The game's rate: 3 random ticks per 16x16x16 section a tick. */
    private static final float RANDOM_TICK_CHANCE = 3.0F / 4096.0F;

    private final MinecraftServer server;
    private long dayTime;
    private int particlesSent;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public long getOverworldClockTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    /** A copy, so callers may add and discard entities while looping. */
    public Iterable<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        // Sends nothing and returns count; Minecraft sends to nearby players and returns how many
        // players received the particles.
        particlesSent += count;
        return count;
    }

    public int getParticlesSent() {
        return particlesSent;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false));
        // Always true; Minecraft returns false when the entity was not added, for instance when
        // its join event is cancelled.
        return true;
    }

    /** Adds an entity saved by {@link Entity#save()}, as when its chunk loads from disk. */
    public Entity loadEntity(CompoundTag tag) {
        EntityType<?> type = Registry.of(Registries.ENTITY_TYPE).getValue(Identifier.parse(tag.getStringOr("id", "")));
        Entity entity = type.create(this, EntitySpawnReason.LOAD);
        entity.load(tag);
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, true));
        return entity;
    }

    /** One tick: time advances, random ticks reach randomly-ticking blocks, every entity ticks. */
    public void tick() {
        gameTime++;
        dayTime++;
        // Rolled first and ticked after, as a random tick may change blocks.
        List<BlockPos> ticked = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            // Each randomly ticking block rolls its own chance; Minecraft instead picks 3 random
            // positions per section, so one block may be ticked twice in a tick.
            if (state.isRandomlyTicking() && getRandom().nextFloat() < RANDOM_TICK_CHANCE) {
                ticked.add(pos);
            }
        });
        for (BlockPos pos : ticked) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking()) {
                state.randomTick(this, pos, getRandom());
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
