/*
 * Defines a faster spider variant that spreads infection from itself: on the server, once every 40
 * ticks of its life, it calls InfectionManager to spread and then saves its infection state into
 * its persistent data.
 */
package com.norreza.entity;

import com.norreza.infection.InfectionManager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

public class InfectedSpider extends Spider {
    public InfectedSpider(EntityType<? extends InfectedSpider> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the vanilla spider attribute set and overrides movement speed with 0.34.
        return Spider.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.34D);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        if (!this.level().isClientSide() && this.tickCount % 40 == 0) {
            InfectionManager.spreadFromEntity(this);
            InfectionManager.saveData(this, this.getPersistentData());
        }
    }
}
