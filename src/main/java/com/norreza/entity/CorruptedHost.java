package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/** The hive's largest servant, 3 blocks tall; it appears only around tier-5 hives. */
public class CorruptedHost extends Zombie {
    public CorruptedHost(EntityType<? extends CorruptedHost> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla zombie attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6D);
    }
}
