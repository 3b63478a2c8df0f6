// Stand-in for the host (Minecraft): an entity model; the stand-in draws no geometry.
package net.minecraft.client.model;

public class EntityModel<S> {
}
