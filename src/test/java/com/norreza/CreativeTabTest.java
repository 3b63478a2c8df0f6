/*
 * Checks that the mod's creative tab, once built, shows exactly the registered items, with the
 * crystal as its icon and first entry. It also checks that plain items, block items and spawn eggs
 * appear in that group order, and that the tab's title key has an entry in the English language
 * file.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import org.junit.jupiter.api.Test;

class CreativeTabTest {

    @Test
    void tabHoldsEveryItemOnceGroupedWithCrystalIconAndLangTitle() throws Exception {
        // The world is built only for its setup, before the tab is read; the instance itself is
        // unused.
        new TestWorld();
        CreativeModeTab tab = ModCreativeTabs.CORRUPTION_TAB.get();
        // Contents must be built before getDisplayItems returns them.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));

        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        List<Item> registered = ModItems.ITEMS.getEntries().stream().map(h -> (Item) h.get()).toList();
        // With 37 entries and equal sets, the tab holds no duplicates whenever the registered
        // items are 37 distinct ones.
        assertEquals(37, shown.size());
        assertEquals(Set.copyOf(registered), Set.copyOf(shown));
        // Crystal first, then the other plain items, the block items and last the spawn eggs.
        assertSame(ModItems.CORRUPTION_CRYSTAL.get(), shown.get(0));
        // Codes are 0 for plain items, 1 for block items and 2 for spawn eggs. The list must
        // already be sorted: [0,0,1,2] passes, [0,2,1] fails.
        List<Integer> groups = shown.stream()
                .map(i -> i instanceof SpawnEggItem ? 2 : i instanceof BlockItem ? 1 : 0).toList();
        assertEquals(groups.stream().sorted().toList(), groups);

        assertSame(ModItems.CORRUPTION_CRYSTAL.get(), tab.getIconItem().getItem());
        assertEquals("itemGroup.norreza", tab.getDisplayName().key());
        String lang = new String(getClass().getResourceAsStream("/assets/norreza/lang/en_us.json").readAllBytes(),
                StandardCharsets.UTF_8);
        // The (?s) flag lets .* cross line breaks in the JSON file, and the value must be a
        // non-empty string.
        assertTrue(lang.matches("(?s).*\"itemGroup\\.norreza\"\\s*:\\s*\"[^\"]+\".*"), lang);
    }
}
