/*
 * Checks the nine mob types, meaning every entity type except the spit. Each one must be creatable
 * as a living entity with positive health. Each matching spawn egg, used on a block, must spawn
 * exactly its own mob on top of that block.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class MobTest {

    /** The 9 mob types: every mod entity type but the spit. */
    static List<DeferredHolder<EntityType<?>, ? extends EntityType<?>>> mobs() {
        // The spit is filtered out by identity against its holder, so any new entity type joins
        // this list on its own.
        return ModEntities.ENTITIES.getEntries().stream().filter(h -> h != ModEntities.INFECTION_SPIT).toList();
    }

    @Test
    void everyMobTypeCanBeCreatedWithItsAttributes() {
        TestWorld world = new TestWorld();
        // Ten entity types minus the spit leaves nine, matching the entity count in LoadTest.
        assertEquals(9, mobs().size());
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : mobs()) {
            Entity mob = type.get().create(world.level, EntitySpawnReason.NATURAL);
            // Positive health is how this test tells that the type was created with its
            // attributes.
            assertTrue(mob instanceof LivingEntity living && living.getHealth() > 0, type.getId().toString());
        }
    }

    @Test
    void eachSpawnEggSpawnsItsOwnMobWhereUsed() {
        TestWorld world = new TestWorld();
        // The player stands at y 1, the height every egg's mob spawns at; x stays 0, off every egg
        // column.
        ServerPlayer player = world.player(0, 1, 0);
        int x = 0;
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : mobs()) {
            // Columns run 4, 8, … 36, so each egg gets its own stone block and one egg's spawn
            // can't be mistaken for another's.
            BlockPos pos = new BlockPos(x += 4, 0, 0);
            world.set(pos, Blocks.STONE);
            // The egg id is derived from the entity path: an entity with path p maps to
            // norreza:p_spawn_egg.
            Identifier egg = Identifier.fromNamespaceAndPath("norreza", type.getId().getPath() + "_spawn_egg");
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Registry.of(Registries.ITEM).getValue(egg)));
            assertEquals(InteractionResult.SUCCESS, player.useItemOn(pos, Direction.UP), egg.toString());
            List<EntityType<?>> spawned = new ArrayList<>();
            // Collects every entity whose block position is directly above the stone; the player
            // at x 0 never qualifies.
            world.level.getAllEntities().forEach(e -> {
                if (e.blockPosition().equals(pos.above())) {
                    spawned.add(e.getType());
                }
            });
            // Comparing against a one-element list fails on a missing spawn, a wrong type or any
            // extra entity.
            assertEquals(List.of(type.get()), spawned, egg.toString());
        }
    }
}
