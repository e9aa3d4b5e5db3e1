// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {
	private final class_1299<?> type;

	public class_1826(class_1299<?> type) {
		super(type.id + "_spawn_egg");
		this.type = type;
	}

	/**
	 * Ignores the stack; Minecraft prefers the type in its entity data component.
	 */
	public class_1299<?> method_8015(class_1799 stack) {
		return type;
	}
}
