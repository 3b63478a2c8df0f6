/*
 * Declares every custom entity type as a deferred entry in one NeoForge entity-type register under
 * the mod's namespace. Each entry pairs a registry name with a supplier that builds the EntityType
 * only when the register fires, and that supplier uses the helper key whose path repeats the same
 * name. Nine entries are monsters and the projectile is MISC, which tracks at 4 chunks and sends
 * position updates every 10 ticks, half a second at 20 ticks per second. Other code reads the
 * types through the returned holders, whose get() only works once registration has run.
 */
package com.norreza;

import com.norreza.entity.CorruptedHost;
import com.norreza.entity.Corruptor;
import com.norreza.entity.InfectedAbomination;
import com.norreza.entity.InfectedCrawler;
import com.norreza.entity.InfectedCreeper;
import com.norreza.entity.InfectedSkeleton;
import com.norreza.entity.InfectedSpider;
import com.norreza.entity.InfectedSpitter;
import com.norreza.entity.InfectedZombie;
import com.norreza.entity.InfectionSpit;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Entity type registrations. */
public final class ModEntities {

    /**
     * Static fields initialize top to bottom, so this register must stay above every register call
     * below; moved lower, those initializers would become illegal forward references and the class
     * would not compile.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.createEntities(NorreZa.MODID);

    /**
     * Builds the ResourceKey that EntityType.Builder.build requires, in the entity-type registry
     * under the mod namespace; each call below passes the same path as its register name, so
     * "corruptor" yields a key matching the id it is registered under.
     */
    private static ResourceKey<EntityType<?>> entityKey(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath(NorreZa.MODID, name));
    }

    /**
     * sized takes width then height in blocks, giving a 0.6 by 1.9 hitbox; with no eyeHeight call
     * the vanilla default of 0.85 times height applies, about 1.615. clientTrackingRange counts
     * chunks, so 8 lets clients track it up to 128 blocks away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Corruptor>> CORRUPTOR =
            ENTITIES.register("corruptor", () -> EntityType.Builder
                    .of(Corruptor::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.9f)
                    .clientTrackingRange(8)
                    .build(entityKey("corruptor")));

    public static final DeferredHolder<EntityType<?>, EntityType<InfectedZombie>> INFECTED_ZOMBIE =
            ENTITIES.register("infected_zombie", () -> EntityType.Builder
                    .of(InfectedZombie::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_zombie")));

    public static final DeferredHolder<EntityType<?>, EntityType<InfectedCreeper>> INFECTED_CREEPER =
            ENTITIES.register("infected_creeper", () -> EntityType.Builder
                    .of(InfectedCreeper::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.7f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_creeper")));

    /**
     * The explicit eye height of 1.74 replaces the default of 0.85 × 1.99 ≈ 1.69.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedSkeleton>> INFECTED_SKELETON =
            ENTITIES.register("infected_skeleton", () -> EntityType.Builder
                    .of(InfectedSkeleton::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f)
                    .eyeHeight(1.74f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_skeleton")));

    /**
     * Wider than tall at 1.4 by 0.9 blocks, with eyes at 0.7 rather than the default 0.765.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedSpider>> INFECTED_SPIDER =
            ENTITIES.register("infected_spider", () -> EntityType.Builder
                    .of(InfectedSpider::new, MobCategory.MONSTER)
                    .sized(1.4f, 0.9f)
                    .eyeHeight(0.7f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_spider")));

    /** Projectile entity. */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectionSpit>> INFECTION_SPIT =
            ENTITIES.register("infection_spit", () -> EntityType.Builder
                    .<InfectionSpit>of(InfectionSpit::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build(entityKey("infection_spit")));

    /**
     * Low hitbox of 0.55 by 1.2 blocks, with eyes at 0.8 instead of the default 1.02.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedCrawler>> INFECTED_CRAWLER =
            ENTITIES.register("infected_crawler", () -> EntityType.Builder
                    .of(InfectedCrawler::new, MobCategory.MONSTER)
                    .sized(0.55f, 1.2f)
                    .eyeHeight(0.8f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_crawler")));

    /**
     * Same hitbox as the infected zombie but with the skeleton's eye height of 1.74 rather than
     * the default of about 1.66.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedSpitter>> INFECTED_SPITTER =
            ENTITIES.register("infected_spitter", () -> EntityType.Builder
                    .of(InfectedSpitter::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f)
                    .eyeHeight(1.74f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_spitter")));

    /**
     * Largest hitbox here at 1.2 by 3.4 blocks; eyes at 3.1 sit above the default of 2.89.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedAbomination>> INFECTED_ABOMINATION =
            ENTITIES.register("infected_abomination", () -> EntityType.Builder
                    .of(InfectedAbomination::new, MobCategory.MONSTER)
                    .sized(1.2f, 3.4f)
                    .eyeHeight(3.1f)
                    .clientTrackingRange(8)
                    .build(entityKey("infected_abomination")));

    /**
     * Slightly smaller than the abomination, with eyes at 2.7 instead of the default 2.55.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CorruptedHost>> CORRUPTED_HOST =
            ENTITIES.register("corrupted_host", () -> EntityType.Builder
                    .of(CorruptedHost::new, MobCategory.MONSTER)
                    .sized(1.1f, 3.0f)
                    .eyeHeight(2.7f)
                    .clientTrackingRange(8)
                    .build(entityKey("corrupted_host")));

    /**
     * The private constructor keeps this class a static holder of registrations.
     */
    private ModEntities() { }
}
