// Stand-in for Minecraft's MatrixStack, on JOML's Matrix4f.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	/**
	 * Keeps pose matrices only, without the normal matrix Minecraft's entries carry.
	 */
	private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

	public Matrix4f pose() {
		return stack.peek();
	}

	public void method_22903() {
		stack.push(new Matrix4f(pose()));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		pose().translate(x, y, z);
	}

	public void method_22904(double x, double y, double z) {
		method_46416((float) x, (float) y, (float) z);
	}

	public void method_22905(float x, float y, float z) {
		pose().scale(x, y, z);
	}

	public void method_22907(Quaternionf rotation) {
		pose().rotate(rotation);
	}
}
