// Stand-in for Minecraft's EntityType: a few vanilla mobs with their real sizes.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_1299<T extends class_1297> {
	public static final Map<String, class_1299<?>> TYPES = Stream.of(
			new class_1299<>("minecraft:pig", 0.9f, 0.9f),
			new class_1299<>("minecraft:ghast", 4.0f, 4.0f),
			new class_1299<>("minecraft:zombie", 0.6f, 1.95f),
			new class_1299<>("minecraft:cod", 0.5f, 0.3f))
		.collect(Collectors.toMap(type -> type.id, type -> type));
	public final String id;
	public final float width;
	public final float height;

	private class_1299(String id, float width, float height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}

	@SuppressWarnings("unchecked")
	public T method_5883(class_1937 world, class_3730 reason) {
		// Never null here; Minecraft's create returns null for a type disabled in the world.
		return (T) new class_1297(this, new class_2487());
	}

	public static Optional<class_1297> method_5892(class_11352 data, class_1937 world, class_3730 reason) {
		return Optional.ofNullable(TYPES.get(data.nbt().values.get("id"))).map(type -> new class_1297(type, data.nbt().method_10553()));
	}
}
