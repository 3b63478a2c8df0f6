package com.norreza.entity;

import com.norreza.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/** An infected mob that keeps its distance and spits corruption at its target. */
public class InfectedSpitter extends Zombie {

    private static final int SPIT_INTERVAL_TICKS = 40;
    private static final double SPIT_RANGE = 10.0D;
    private static final float SPIT_SPEED = 1.5F;

    public InfectedSpitter(EntityType<? extends InfectedSpitter> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla zombie attribute set; weaker in melee than an infected zombie.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Server only, once every SPIT_INTERVAL_TICKS of this spitter's age.
        if (this.level().isClientSide() || this.tickCount % SPIT_INTERVAL_TICKS != 0) {
            return;
        }
        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive() || this.distanceToSqr(target) > SPIT_RANGE * SPIT_RANGE) {
            return;
        }

        InfectionSpit spit = new InfectionSpit(ModEntities.INFECTION_SPIT.get(), this.level());
        spit.setOwner(this);
        spit.setPos(this.getX(), this.getEyeY() - 0.1D, this.getZ());
        // Aimed at the middle of the target, raised a little with distance against the spit's
        // gravity.
        double dx = target.getX() - this.getX();
        double dy = target.getY() + target.getType().getHeight() / 2.0D - spit.getY();
        double dz = target.getZ() - this.getZ();
        spit.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.1D, dz, SPIT_SPEED, 1.0F);
        this.level().addFreshEntity(spit);
    }
}
