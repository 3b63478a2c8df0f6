package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.level.Level;

/** An infected skeleton. */
public class InfectedSkeleton extends Skeleton {
    public InfectedSkeleton(EntityType<? extends InfectedSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla skeleton attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Skeleton.createAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D);
    }
}
