// Stand-in for the host (Minecraft): remembers where a mob was sent; the stand-in does no path finding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

import org.jspecify.annotations.Nullable;

public class PathNavigation {
    private @Nullable BlockPos targetPos;

    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = BlockPos.containing(x, y, z);
        return true;
    }

    public @Nullable BlockPos getTargetPos() {
        return targetPos;
    }
}
