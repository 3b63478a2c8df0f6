// Stand-in for the host (Minecraft): a thrown projectile drawn as an item.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected abstract Item getDefaultItem();

    /**
     * Always a new default-item stack, where the game keeps the stack given to setItem.
     */
    public ItemStack getItem() {
        return new ItemStack(getDefaultItem());
    }
}
