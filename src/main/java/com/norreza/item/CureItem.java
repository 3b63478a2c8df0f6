package com.norreza.item;

import com.norreza.infection.InfectionManager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Cures the user's corruption. Used by an uninfected player it does nothing and is kept.
 */
public class CureItem extends Item {

    public CureItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!InfectionManager.isInfected(player)) {
            return InteractionResult.PASS;
        }
        // cure() changes nothing on the client, so one cure is used up on the server only.
        if (!level.isClientSide()) {
            InfectionManager.cure(player);
            player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
