// Stand-in for Minecraft's MinecraftClient: the world it has joined, its entity renderers and its tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final class_898 entityRenderDispatcher = new class_898();
	public class_1937 field_1687;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_898 method_1561() {
		return entityRenderDispatcher;
	}

	/**
	 * Fires only the tick-start event.
	 */
	public void tick() {
		ClientTickEvents.START_CLIENT_TICK.fire(this);
	}
}
