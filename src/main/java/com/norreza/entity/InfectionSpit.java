/*
 * Defines a thrown projectile, drawn as the corruption crystal item, that flies under light
 * gravity and is removed on its first hit. Living targets it strikes take magic damage, poison and
 * nausea, and receive an infection of level 1.
 */
package com.norreza.entity;

import com.norreza.ModItems;
import com.norreza.infection.InfectionManager;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class InfectionSpit extends ThrowableItemProjectile {
    public InfectionSpit(EntityType<? extends InfectionSpit> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.CORRUPTION_CRYSTAL.get();
    }

    @Override
    protected double getDefaultGravity() {
        // Downward pull applied to the velocity on each tick of flight.
        return 0.03D;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        Entity target = hitResult.getEntity();
        // Non-living entities get no effects but still end the projectile. Poison lasts 120 ticks
        // and nausea lasts 80, both at amplifier 0.
        if (target instanceof LivingEntity living) {
            living.hurt(this.damageSources().magic(), 2.0F);
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 120, 0));
            living.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 80, 0));
            InfectionManager.infect(living, 1);
        }
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // Hitting a block only removes the spit.
        super.onHitBlock(hitResult);
        this.discard();
    }
}
