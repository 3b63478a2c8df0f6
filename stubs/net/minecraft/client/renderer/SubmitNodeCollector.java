// Stand-in for the host (Minecraft): collects what renderers submit; the stand-in records it instead of drawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    private final List<Submission> submissions = new ArrayList<>();

    public <S> void submitModel(EntityModel<? super S> model, S state, Identifier texture, int packedLight, int color) {
        submissions.add(new Submission(texture, color));
    }

    public List<Submission> submissions() {
        return submissions;
    }

    /** One model drawn with a texture, tinted by an ARGB colour. */
    public record Submission(Identifier texture, int color) {
    }
}
