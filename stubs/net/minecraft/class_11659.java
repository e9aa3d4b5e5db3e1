// Stand-in for Minecraft's OrderedRenderCommandQueue: keeps each draw submitted, with the pose it was submitted at.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
	public final List<Draw> draws = new ArrayList<>();

	public record Draw(Object what, Matrix4f pose) {
	}

	public void submit(Object what, class_4587 matrices) {
		draws.add(new Draw(what, new Matrix4f(matrices.pose())));
	}
}
