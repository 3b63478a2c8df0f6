/*
 * Checks client rendering in two passes. The first creates one instance of each registered mod
 * entity type, renders it, and asserts that each texture it submits exists as a classpath
 * resource. The second looks at every player renderer: with the player cured, then infected at 1
 * and at 5, it collects the colours of the corruption-skin submissions and compares their alpha
 * bytes.
 */
package com.norreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.norreza.infection.InfectionManager;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Used by skin() to pick out the overlay submissions by texture equality.
     */
    private static final Identifier SKIN = Identifier.fromNamespaceAndPath("norreza", "textures/entity/corruption_skin.png");

    @Test
    void everyEntityIsDrawnWithExistingTexturesAndPlayersShowTheirCorruption() {
        TestWorld world = new TestWorld();
        for (DeferredHolder<EntityType<?>, ?> type : ModEntities.ENTITIES.getEntries()) {
            draw(world, type.get());
        }
        assertExists(SKIN);

        AbstractClientPlayer player = new AbstractClientPlayer(world.level);
        world.level.addFreshEntity(player);
        for (AvatarRenderer<AbstractClientPlayer> renderer : EntityRenderers.getPlayerRenderers().values()) {
            // Curing first gives each renderer a clean start, so the skin overlay must produce no
            // submission at all.
            InfectionManager.cure(player);
            assertEquals(List.of(), skin(renderer, player));
            InfectionManager.infect(player, 1);
            // The unsigned shift takes the alpha byte. With a signed shift, an alpha of 255 would
            // read as -1 and fail the comparison. get(0) throws if no overlay was submitted.
            int faint = skin(renderer, player).get(0) >>> 24;
            InfectionManager.infect(player, 5);
            int strong = skin(renderer, player).get(0) >>> 24;
            assertTrue(0 < faint && faint < strong, faint + " < " + strong);
        }
    }

    private static <T extends Entity> void draw(TestWorld world, EntityType<T> type) {
        T entity = type.create(world.level, EntitySpawnReason.NATURAL);
        List<Submission> drawn = EntityRenderers.create(type).render(entity).submissions();
        // Only living entities must draw something; a non-living entity may submit nothing.
        assertTrue(!drawn.isEmpty() || !(entity instanceof LivingEntity), type.toString());
        drawn.forEach(submission -> assertExists(submission.texture()));
    }

    private static void assertExists(Identifier texture) {
        // For example, SKIN maps to /assets/norreza/textures/entity/corruption_skin.png on the
        // test classpath.
        String path = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
        assertNotNull(ClientTest.class.getResource(path), path);
    }

    private static List<Integer> skin(AvatarRenderer<AbstractClientPlayer> renderer, AbstractClientPlayer player) {
        // Keeps only the overlay submissions' packed colours, in submission order.
        return renderer.render(player).submissions().stream()
                .filter(submission -> submission.texture().equals(SKIN)).map(Submission::color).toList();
    }
}
