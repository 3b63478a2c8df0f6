/*
 * Registers the mod's blocks under the mod id through one deferred register, each with a map
 * colour, a strength, a sound and, for most, random ticks. Each entry pairs a registry name with a
 * block constructor and a lambda that adjusts the properties handed to that constructor. Every
 * corrupted block and the corruption block here is a key in CorruptionHelper's conversion table,
 * which reads them through get() and so depends on this register having run first.
 */
package com.norreza;

import com.norreza.block.CorruptedBlock;
import com.norreza.block.CorruptedHiveBlock;
import com.norreza.block.CorruptedLeavesBlock;
import com.norreza.block.CorruptionBlock;
import com.norreza.block.CorruptionCrystalOreBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block deferred-register for the corrupted block family, the corruption block,
 * the crystal ores and the corrupted hive.
 */
public final class ModBlocks {

    /**
     * Must be registered on the mod event bus before any DeferredBlock.get() is called, since each
     * holder stays unbound until then.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(NorreZa.MODID);

    // --- Corrupted overworld surface family ---
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_GRASS = BLOCKS.registerBlock("corrupted_grass",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.6F).sound(SoundType.GRASS).randomTicks());

    /**
     * strength(x) sets hardness and explosion resistance to the same value, so 0.5 makes this
     * block both quick to break and easy to blast.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_DIRT = BLOCKS.registerBlock("corrupted_dirt",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.5F).sound(SoundType.GRASS).randomTicks());

    /**
     * randomTicks() opts the block into the level's random ticks; the two crystal ores leave it
     * out, so they never receive them.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_STONE = BLOCKS.registerBlock("corrupted_stone",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(1.5F).sound(SoundType.STONE).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_DEEPSLATE = BLOCKS.registerBlock("corrupted_deepslate",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(3.0F).sound(SoundType.DEEPSLATE).randomTicks());

    /**
     * corruptedFor sends any block in the sand tag here.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_SAND = BLOCKS.registerBlock("corrupted_sand",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.5F).sound(SoundType.SAND).randomTicks());

    /**
     * corruptedFor sends every log in the logs tag here, whatever its wood type.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_LOG = BLOCKS.registerBlock("corrupted_log",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(2.0F).sound(SoundType.WOOD).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_PLANKS = BLOCKS.registerBlock("corrupted_planks",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(2.0F).sound(SoundType.WOOD).randomTicks());

    /**
     * Leaves get their own CorruptedLeavesBlock class and noOcclusion(), so faces of neighbouring
     * blocks behind them are not culled and stay visible through the gaps.
     */
    public static final DeferredBlock<CorruptedLeavesBlock> CORRUPTED_LEAVES = BLOCKS.registerBlock("corrupted_leaves",
            CorruptedLeavesBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.2F).sound(SoundType.GRASS).noOcclusion().randomTicks());

    /**
     * corruptedFor sends both cobblestone and cobbled deepslate here, while the conversion table
     * maps back only to cobblestone.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_COBBLESTONE = BLOCKS.registerBlock("corrupted_cobblestone",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(2.0F).sound(SoundType.STONE).randomTicks());

    /**
     * corruptedFor sends vanilla bricks and every stone-bricks tag member here; the table maps
     * back to plain bricks.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_BRICKS = BLOCKS.registerBlock("corrupted_bricks",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(2.0F).sound(SoundType.STONE).randomTicks());

    // --- Other corrupted blocks ---
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_NETHERRACK = BLOCKS.registerBlock("corrupted_netherrack",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.4F).sound(SoundType.NETHERRACK).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_END_STONE = BLOCKS.registerBlock("corrupted_end_stone",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(3.0F).sound(SoundType.STONE).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_GRAVEL = BLOCKS.registerBlock("corrupted_gravel",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.6F).sound(SoundType.GRAVEL).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_CLAY = BLOCKS.registerBlock("corrupted_clay",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.6F).sound(SoundType.SAND).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_TERRACOTTA = BLOCKS.registerBlock("corrupted_terracotta",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(1.25F).sound(SoundType.STONE).randomTicks());

    /**
     * A friction of 0.98 is well above the default 0.6, so entities slide on this block as on the
     * packed ice it maps back to.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_ICE = BLOCKS.registerBlock("corrupted_ice",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.5F).sound(SoundType.GLASS).friction(0.98F).randomTicks());

    /**
     * At strength 50 this is the hardest block in the register, with explosion resistance to
     * match.
     */
    public static final DeferredBlock<CorruptedBlock> CORRUPTED_OBSIDIAN = BLOCKS.registerBlock("corrupted_obsidian",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(50.0F).sound(SoundType.STONE).randomTicks());

    public static final DeferredBlock<CorruptedBlock> CORRUPTED_SNOW = BLOCKS.registerBlock("corrupted_snow",
            CorruptedBlock::new, props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(0.2F).sound(SoundType.SNOW).randomTicks());

    // --- Corruption Block (placeable, glowing) ---
    public static final DeferredBlock<CorruptionBlock> CORRUPTION_BLOCK = BLOCKS.registerBlock(
            "corruption_block", CorruptionBlock::new,
            props -> props.mapColor(MapColor.COLOR_PURPLE)
                    .strength(3.0F).sound(SoundType.STONE)
                    .lightLevel(state -> 8).randomTicks());

    // --- Corruption Crystal Ore ---
    public static final DeferredBlock<CorruptionCrystalOreBlock> CORRUPTION_CRYSTAL_ORE = BLOCKS.registerBlock(
            "corruption_crystal_ore", CorruptionCrystalOreBlock::new,
            props -> props.mapColor(MapColor.STONE)
                    .strength(3.0F).sound(SoundType.STONE));

    /**
     * Uses the same ore class as the stone variant, with deepslate map colour and sound and a
     * higher 4.5 strength; neither ore is a key in the conversion table.
     */
    public static final DeferredBlock<CorruptionCrystalOreBlock> DEEPSLATE_CORRUPTION_CRYSTAL_ORE = BLOCKS.registerBlock(
            "deepslate_corruption_crystal_ore", CorruptionCrystalOreBlock::new,
            props -> props.mapColor(MapColor.DEEPSLATE)
                    .strength(4.5F).sound(SoundType.DEEPSLATE));

    // --- Corrupted Hive ---
    public static final DeferredBlock<CorruptedHiveBlock> CORRUPTED_HIVE = BLOCKS.registerBlock(
            "corrupted_hive", CorruptedHiveBlock::new,
            props -> props.mapColor(MapColor.COLOR_BLACK)
                    .strength(12.0F).sound(SoundType.STONE)
                    .lightLevel(state -> 5).randomTicks());

    /**
     * Private constructor, because the class only holds static registrations.
     */
    private ModBlocks() {
    }
}
