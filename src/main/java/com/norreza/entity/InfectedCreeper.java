package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

/** An infected creeper. */
public class InfectedCreeper extends Creeper {
    public InfectedCreeper(EntityType<? extends InfectedCreeper> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla creeper attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Creeper.createAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D);
    }
}
