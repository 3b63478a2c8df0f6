/*
 * Checks that loading the mod registers every entry under the norreza namespace. It also checks
 * that a saved level comes back when NeoForge.EVENT_BUS posts a join event, and that each entity
 * type has a renderer.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import com.norreza.infection.InfectionManager;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void loaderRegistersEveryEntryAndWiresTheBuses() {
        TestWorld world = new TestWorld();

        List<DeferredHolder<?, ?>> holders = new ArrayList<>();
        holders.addAll(ModBlocks.BLOCKS.getEntries());
        holders.addAll(ModItems.ITEMS.getEntries());
        holders.addAll(ModEntities.ENTITIES.getEntries());
        holders.addAll(ModCreativeTabs.TABS.getEntries());
        holders.addAll(ModAttachments.ATTACHMENT_TYPES.getEntries());
        // The count is 22 blocks, 37 items, 10 entity types, 1 creative tab and 1 attachment type,
        // 71 in all. Adding or removing an entry means updating these figures.
        assertEquals(22 + 37 + 10 + 1 + 1, holders.size());
        for (DeferredHolder<?, ?> holder : holders) {
            // A null value means the entry never resolved; the id is passed as the message so a
            // failure names the entry.
            assertNotNull(holder.get(), holder.getId().toString());
            assertEquals("norreza", holder.getId().getNamespace());
        }

        // Game events reach the mod through NeoForge.EVENT_BUS: a zombie loaded from disk gets its
        // saved level back.
        Zombie zombie = EntityType.ZOMBIE.create(world.level, null);
        // This is the same persistent-data key the other tests read the saved level from.
        zombie.getPersistentData().putInt("InfectionLevel", 2);
        // The final true is NeoForge's loaded-from-disk flag, which marks the zombie as coming
        // back from a save rather than spawning fresh.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie, world.level, true));
        assertEquals(2, InfectionManager.getInfectionLevel(zombie));

        // Renderers were registered on the client dist.
        for (DeferredHolder<EntityType<?>, ?> type : ModEntities.ENTITIES.getEntries()) {
            // This loop covers all 10 entity types, the spit included.
            assertNotNull(EntityRenderers.create(type.get()), type.getId().toString());
        }
    }
}
