package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/** The corruption's own walker, drawn with the zombie model. */
public class Corruptor extends Zombie {
    public Corruptor(EntityType<? extends Corruptor> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla zombie attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }
}
