// Stand-in for Minecraft's NbtCompound: string values by key, compared by content.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
	public final Map<String, String> values = new TreeMap<>();

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 nbt && nbt.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		// Prints map form, like {id=minecraft:pig}, not Minecraft's SNBT text.
		return values.toString();
	}
}
