// Stand-in for Minecraft's ItemRenderState: draws the flat item model.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10444 {
	public final List<Object> modelIdentity = new ArrayList<>();
	private class_811 field_55337;
	private class_1792 model;

	void prepare(class_811 displayContext, class_1792 model) {
		this.field_55337 = displayContext;
		this.model = model;
	}

	public void method_70946(Object element) {
		modelIdentity.add(element);
	}

	public void render(class_4587 matrices, class_11659 queue, int light, int overlay, int unused) {
		// Queues a placeholder string, where Minecraft draws the model's layers.
		queue.submit("flat model of " + model, matrices);
	}
}
