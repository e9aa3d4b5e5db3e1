// Stand-in for Minecraft's ItemModelManager.
package net.minecraft;

public class class_10442 {
	/**
	 * Ignores world, holder and seed; Minecraft looks up the item's model.
	 */
	public void update(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world, class_11566 holder, int seed) {
		state.prepare(displayContext, stack.method_7909());
	}
}
