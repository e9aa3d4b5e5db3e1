// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(class_1792 method_7909, class_9323 method_57353) {
	public class_1799(class_1792 item) {
		this(item, new class_9323());
	}
}
