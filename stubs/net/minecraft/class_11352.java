// Stand-in for Minecraft's NbtReadView.
package net.minecraft;

public record class_11352(class_2487 nbt) {
	/**
	 * Ignores the error reporter and registries.
	 */
	public static class_11352 method_71417(class_8942 errorReporter, Object registries, class_2487 nbt) {
		return new class_11352(nbt);
	}
}
