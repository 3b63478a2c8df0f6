// Stand-in for the host (Minecraft): an entity's identity, position, saved data and attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        return y + type.getEyeHeight();
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        this.deltaMovement = new Vec3(dx, dy, dz);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    /** The block the entity stands on. */
    public BlockPos getOnPos() {
        // Always straight below; Minecraft first uses the block actually supporting the entity,
        // which differs at block edges.
        return BlockPos.containing(x, y - 0.2, z);
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue());
    }

    public <T> void setData(AttachmentType<T> type, T value) {
        attachments.put(type, value);
    }

    /** One server tick: the host calls the block's stepOn for whatever the entity stands on. */
    public void tick() {
        tickCount++;
        BlockPos on = getOnPos();
        BlockState state = level.getBlockState(on);
        if (!state.isAir()) {
            // Called on every tick here; Minecraft calls stepOn from the entity's movement while
            // it is on the ground, not from tick itself.
            state.getBlock().stepOn(level, on, state, this);
        }
    }

    /** Writes the entity as the host saves it to disk. */
    public CompoundTag save() {
        // Minecraft stores the position as a Pos list and the UUID as an int array; the X, Y and Z
        // keys and the string UUID are this stub's own layout.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", type.toString());
        tag.putString("UUID", uuid.toString());
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.put("NeoForgeData", persistentData);
        CompoundTag saved = new CompoundTag();
        Registry<AttachmentType<?>> registry = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        attachments.forEach((attachment, value) -> {
            if (attachment.codec() != null) {
                saved.put(registry.getKey(attachment).toString(), encode(attachment, value));
            }
        });
        tag.put("neoforge:attachments", saved);
        return tag;
    }

    /** Reads back what {@link #save()} wrote. */
    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.getStringOr("UUID", uuid.toString()));
        setPos(tag.getDoubleOr("X", 0), tag.getDoubleOr("Y", 0), tag.getDoubleOr("Z", 0));
        CompoundTag data = tag.getCompoundOrEmpty("NeoForgeData");
        for (String key : data.keySet()) {
            // Only int values survive; strings, doubles and nested compounds read back as 0 here,
            // where NeoForge keeps the whole saved compound.
            persistentData.putInt(key, data.getIntOr(key, 0));
        }
        CompoundTag saved = tag.getCompoundOrEmpty("neoforge:attachments");
        Registry<AttachmentType<?>> registry = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        for (String key : saved.keySet()) {
            AttachmentType<?> attachment = registry.getValue(Identifier.parse(key));
            attachments.put(attachment, attachment.codec().decode(saved.getCompoundOrEmpty(key)));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> CompoundTag encode(AttachmentType<T> attachment, Object value) {
        return attachment.codec().encode((T) value);
    }
}
