package com.norreza.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/** A small, fast, frail infected mob, 1.2 blocks tall. */
public class InfectedCrawler extends Zombie {
    public InfectedCrawler(EntityType<? extends InfectedCrawler> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the vanilla zombie attribute set and overrides what sets this mob apart.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
                .add(Attributes.MAX_HEALTH, 14.0D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.32D);
    }
}
