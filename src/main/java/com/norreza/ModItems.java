/*
 * Declares the mod's items in one NeoForge item register: two plain crystals, custom-class items,
 * a diamond-tier sword, one spawn egg for each of the nine monster types in the entity register,
 * and block items for the block holders it references. Each factory lambda receives the
 * Item.Properties supplied by the register and runs only when the register fires, which lets spawn
 * eggs resolve their entity types late. The sword uses the same damage and speed arguments as a
 * vanilla diamond sword, giving an attack speed of 4 − 2.4 = 1.6. Its durability call comes after
 * sword(), so 1600 replaces the diamond material's 1561. Spawn eggs depend on the entity holders
 * and block items on the block holders, so those entries must exist by the time items are built.
 */
package com.norreza;

import com.norreza.item.CorruptionSeedItem;
import com.norreza.item.CureItem;
import com.norreza.item.PurifierItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Item registrations. */
public final class ModItems {

    /**
     * Must stay above every register call below, because their static initializers reference it by
     * name.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(NorreZa.MODID);

    /**
     * registerSimpleItem builds a plain Item with default properties, which has no custom behavior
     * and stacks to 64.
     */
    public static final DeferredItem<Item> CORRUPTION_CRYSTAL =
            ITEMS.registerSimpleItem("corruption_crystal");

    public static final DeferredItem<Item> PURIFICATION_CRYSTAL =
            ITEMS.registerSimpleItem("purification_crystal");

    /**
     * registerItem hands the register's properties straight to the constructor reference, so
     * CorruptionSeedItem receives them unchanged.
     */
    public static final DeferredItem<CorruptionSeedItem> CORRUPTION_SEED =
            ITEMS.registerItem("corruption_seed", CorruptionSeedItem::new);

    /** Diamond-tier sword with custom durability. */
    public static final DeferredItem<Item> CORRUPTION_SWORD = ITEMS.registerItem("corruption_sword",
            props -> new Item(props.sword(ToolMaterial.DIAMOND, 3, -2.4f)
                    .durability(1600)
                    .rarity(Rarity.UNCOMMON)));

    /**
     * durability sets the maximum damage to 256 and also caps the stack at one, since damageable
     * items cannot stack; UNCOMMON rarity shows the name in yellow.
     */
    public static final DeferredItem<PurifierItem> PURIFIER =
            ITEMS.registerItem("purifier", props -> new PurifierItem(props
                    .durability(256)
                    .rarity(Rarity.UNCOMMON)));

    /**
     * The stack cap drops from 64 to 16, and RARE shows the name in aqua.
     */
    public static final DeferredItem<CureItem> CURE =
            ITEMS.registerItem("cure", props -> new CureItem(props
                    .stacksTo(16)
                    .rarity(Rarity.RARE)));

    /**
     * get() is called inside the lambda and not in the field initializer, because the entity
     * holder is bound only after entity registration, and calling it at class load would throw.
     * spawnEgg ties the properties to that entity type, which decides what the generic
     * SpawnEggItem spawns.
     */
    public static final DeferredItem<SpawnEggItem> CORRUPTOR_SPAWN_EGG =
            ITEMS.registerItem("corruptor_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.CORRUPTOR.get())));

    /**
     * The holder passed, not the egg's registry name, decides what hatches, so each egg name must
     * be paired with the matching entity holder by hand.
     */
    public static final DeferredItem<SpawnEggItem> INFECTED_ZOMBIE_SPAWN_EGG =
            ITEMS.registerItem("infected_zombie_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_ZOMBIE.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_CREEPER_SPAWN_EGG =
            ITEMS.registerItem("infected_creeper_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_CREEPER.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_SKELETON_SPAWN_EGG =
            ITEMS.registerItem("infected_skeleton_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_SKELETON.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_SPIDER_SPAWN_EGG =
            ITEMS.registerItem("infected_spider_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_SPIDER.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_CRAWLER_SPAWN_EGG =
            ITEMS.registerItem("infected_crawler_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_CRAWLER.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_SPITTER_SPAWN_EGG =
            ITEMS.registerItem("infected_spitter_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_SPITTER.get())));

    public static final DeferredItem<SpawnEggItem> INFECTED_ABOMINATION_SPAWN_EGG =
            ITEMS.registerItem("infected_abomination_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.INFECTED_ABOMINATION.get())));

    public static final DeferredItem<SpawnEggItem> CORRUPTED_HOST_SPAWN_EGG =
            ITEMS.registerItem("corrupted_host_spawn_egg",
                    props -> new SpawnEggItem(props.spawnEgg(ModEntities.CORRUPTED_HOST.get())));

    /** Block items for the mod's blocks. */
    public static final DeferredItem<BlockItem> CORRUPTED_GRASS_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_GRASS);
    /**
     * registerSimpleBlockItem names each item after its block holder's path and builds a plain
     * BlockItem that places that block. The block holder is resolved when the item is built, so
     * block registration has to come before item registration.
     */
    public static final DeferredItem<BlockItem> CORRUPTED_DIRT_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_DIRT);
    public static final DeferredItem<BlockItem> CORRUPTED_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_STONE);
    public static final DeferredItem<BlockItem> CORRUPTED_DEEPSLATE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_DEEPSLATE);
    public static final DeferredItem<BlockItem> CORRUPTED_SAND_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_SAND);
    public static final DeferredItem<BlockItem> CORRUPTED_LOG_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_LOG);
    public static final DeferredItem<BlockItem> CORRUPTED_PLANKS_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_PLANKS);
    public static final DeferredItem<BlockItem> CORRUPTED_LEAVES_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_LEAVES);
    public static final DeferredItem<BlockItem> CORRUPTED_COBBLESTONE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_COBBLESTONE);
    public static final DeferredItem<BlockItem> CORRUPTED_BRICKS_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_BRICKS);
    public static final DeferredItem<BlockItem> CORRUPTED_NETHERRACK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_NETHERRACK);
    public static final DeferredItem<BlockItem> CORRUPTED_END_STONE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_END_STONE);
    public static final DeferredItem<BlockItem> CORRUPTED_GRAVEL_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_GRAVEL);
    public static final DeferredItem<BlockItem> CORRUPTED_CLAY_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_CLAY);
    public static final DeferredItem<BlockItem> CORRUPTED_TERRACOTTA_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_TERRACOTTA);
    public static final DeferredItem<BlockItem> CORRUPTED_ICE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_ICE);
    public static final DeferredItem<BlockItem> CORRUPTED_OBSIDIAN_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_OBSIDIAN);
    public static final DeferredItem<BlockItem> CORRUPTED_SNOW_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_SNOW);

    /**
     * A second group that uses the same one-to-one naming, so each item id equals its block id.
     */
    public static final DeferredItem<BlockItem> CORRUPTION_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTION_BLOCK);
    public static final DeferredItem<BlockItem> CORRUPTION_CRYSTAL_ORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTION_CRYSTAL_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_CORRUPTION_CRYSTAL_ORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.DEEPSLATE_CORRUPTION_CRYSTAL_ORE);
    public static final DeferredItem<BlockItem> CORRUPTED_HIVE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.CORRUPTED_HIVE);

    /**
     * The private constructor keeps this class a static holder of registrations.
     */
    private ModItems() { }
}
