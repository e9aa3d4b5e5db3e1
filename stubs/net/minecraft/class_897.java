// Stand-in for Minecraft's EntityRenderer: submits the entity's draw to the queue.
package net.minecraft;

public class class_897 {
	public class_10017 method_62425(class_1297 entity, float tickDelta) {
		return new class_10017(entity);
	}

	public void method_3936(class_10017 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		queue.submit(state.entity(), matrices);
	}
}
