// Stand-in for Minecraft's ComponentMap.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9323 {
	/**
	 * Writable directly; Minecraft sets components through the stack.
	 */
	public final Map<class_9331<?>, Object> components = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<T> type) {
		return (T) components.get(type);
	}
}
