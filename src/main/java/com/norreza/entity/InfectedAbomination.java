package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/** A huge infected brute, 3.4 blocks tall: slow, very tough and hard-hitting. */
public class InfectedAbomination extends Zombie {
    public InfectedAbomination(EntityType<? extends InfectedAbomination> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla zombie attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 80.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.18D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D);
    }
}
