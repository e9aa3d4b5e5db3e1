// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_310;

public final class ClientTickEvents {
	public static final Event START_CLIENT_TICK = new Event();

	public static final class Event {
		private final List<Consumer<class_310>> callbacks = new ArrayList<>();

		public void register(Consumer<class_310> callback) {
			callbacks.add(callback);
		}

		/**
		 * Fabric's events expose invoker() rather than a fire method.
		 */
		public void fire(class_310 client) {
			callbacks.forEach(callback -> callback.accept(client));
		}
	}
}
