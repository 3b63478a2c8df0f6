/*
 * Registers one creative tab that lists the mod's items in a fixed order: core items, corrupted
 * block items, the corruption block with the ores and hive, then spawn eggs. The tab sits in the
 * top row at column 0 and shows the corruption crystal as its icon. Its contents are built from
 * ModItems entries when the game fills the tab, so every item referenced there must already be
 * registered by then.
 */
package com.norreza;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Creative mode tab registry. A single tab groups all mod items
 * (tools, seeds, spawn eggs, and the corrupted block items).
 */
public final class ModCreativeTabs {

    /**
     * Registered on the mod bus in the NorreZa constructor.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, NorreZa.MODID);

    /**
     * The title is a translation key, so a language file needs an itemGroup.norreza entry or the
     * raw key is shown; the icon is a supplier, so the crystal item is only looked up when the
     * icon is first needed.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CORRUPTION_TAB =
            TABS.register("corruption_tab", () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.norreza"))
                    .icon(() -> new ItemStack(ModItems.CORRUPTION_CRYSTAL.get()))
                    .displayItems((parameters, output) -> {
                        // Core items
                        output.accept(ModItems.CORRUPTION_CRYSTAL.get());
                        // Items show in the tab in the order they are accepted, so moving a line
                        // here reorders the tab.
                        output.accept(ModItems.PURIFICATION_CRYSTAL.get());
                        output.accept(ModItems.CORRUPTION_SEED.get());
                        output.accept(ModItems.CORRUPTION_SWORD.get());
                        output.accept(ModItems.PURIFIER.get());
                        output.accept(ModItems.CURE.get());

                        // Corrupted blocks
                        output.accept(ModItems.CORRUPTED_GRASS_ITEM.get());
                        // There is one block item per corrupted block, in the same order the
                        // blocks are declared in ModBlocks.
                        output.accept(ModItems.CORRUPTED_DIRT_ITEM.get());
                        output.accept(ModItems.CORRUPTED_STONE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_DEEPSLATE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_SAND_ITEM.get());
                        output.accept(ModItems.CORRUPTED_LOG_ITEM.get());
                        output.accept(ModItems.CORRUPTED_PLANKS_ITEM.get());
                        output.accept(ModItems.CORRUPTED_LEAVES_ITEM.get());
                        output.accept(ModItems.CORRUPTED_COBBLESTONE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_BRICKS_ITEM.get());
                        output.accept(ModItems.CORRUPTED_NETHERRACK_ITEM.get());
                        output.accept(ModItems.CORRUPTED_END_STONE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_GRAVEL_ITEM.get());
                        output.accept(ModItems.CORRUPTED_CLAY_ITEM.get());
                        output.accept(ModItems.CORRUPTED_TERRACOTTA_ITEM.get());
                        output.accept(ModItems.CORRUPTED_ICE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_OBSIDIAN_ITEM.get());
                        output.accept(ModItems.CORRUPTED_SNOW_ITEM.get());

                        // Corruption block, crystal ores and corrupted hive
                        output.accept(ModItems.CORRUPTION_BLOCK_ITEM.get());
                        // The ores are listed like any other block item, even though they have no
                        // random ticks and no entry in the conversion table.
                        output.accept(ModItems.CORRUPTION_CRYSTAL_ORE_ITEM.get());
                        output.accept(ModItems.DEEPSLATE_CORRUPTION_CRYSTAL_ORE_ITEM.get());
                        output.accept(ModItems.CORRUPTED_HIVE_ITEM.get());

                        // Spawn eggs
                        output.accept(ModItems.CORRUPTOR_SPAWN_EGG.get());
                        // Nine spawn eggs close the list, one for each mob listed.
                        output.accept(ModItems.INFECTED_ZOMBIE_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_CREEPER_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_SKELETON_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_SPIDER_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_CRAWLER_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_SPITTER_SPAWN_EGG.get());
                        output.accept(ModItems.INFECTED_ABOMINATION_SPAWN_EGG.get());
                        output.accept(ModItems.CORRUPTED_HOST_SPAWN_EGG.get());
                    })
                    .build());

    /**
     * Private constructor, since only the static tab registration is used.
     */
    private ModCreativeTabs() {
    }
}
