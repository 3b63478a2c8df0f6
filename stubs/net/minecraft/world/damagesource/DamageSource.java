// Stand-in for the host (Minecraft): the kind and cause of damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public record DamageSource(String type, @Nullable Entity getEntity) {
}
