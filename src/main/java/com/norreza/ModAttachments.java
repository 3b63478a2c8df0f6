package com.norreza;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data attachment type registry.
 */
public final class ModAttachments {

    /**
     * Registered on the mod bus in the NorreZa constructor. Saved data is read by the
     * "level" field name below, so renaming it drops stored infection levels.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NorreZa.MODID);

    /**
     * Corruption infection level, defaulting to 0.
     * Saved under the "level" field and synced to the client.
     */
    public static final Supplier<AttachmentType<Integer>> INFECTION_LEVEL =
            ATTACHMENT_TYPES.register("infection_level",
                    () -> AttachmentType.builder(() -> 0)
                            .serialize(Codec.INT.fieldOf("level"))
                            .sync(ByteBufCodecs.VAR_INT)
                            .build());

    private ModAttachments() {
    }
}
