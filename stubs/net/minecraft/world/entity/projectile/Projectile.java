// Stand-in for the host (Minecraft): a projectile that flies, falls by its gravity and reports what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class Projectile extends Entity {
    private @Nullable Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    public @Nullable Entity getOwner() {
        return owner;
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    /** Sets the motion along (x, y, z) at the given speed; the stand-in ignores the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        setDeltaMovement(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    /** Moves in small steps; the first living entity (not the owner) or solid block touched is hit. */
    @Override
    public void tick() {
        tickCount++;
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25));
        for (int i = 0; i < steps; i++) {
            setPos(getX() + motion.x / steps, getY() + motion.y / steps, getZ() + motion.z / steps);
            for (LivingEntity hit : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                    e -> e != owner && e.isAlive())) {
                onHitEntity(new EntityHitResult(hit));
                return;
            }
            BlockPos pos = blockPosition();
            if (!level().getBlockState(pos).isAir()) {
                onHitBlock(new BlockHitResult(pos, Direction.UP));
                return;
            }
        }
        setDeltaMovement(motion.x, motion.y - getDefaultGravity(), motion.z);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
