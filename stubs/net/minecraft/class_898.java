// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft;

public class class_898 {
	private final class_897 renderer = new class_897();

	/**
	 * One renderer for every entity; Minecraft picks one per entity type.
	 */
	public class_897 method_3953(class_1297 entity) {
		return renderer;
	}
}
