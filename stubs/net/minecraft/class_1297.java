// Stand-in for Minecraft's Entity: its type, its size and the data it was read from, numbered to tell instances apart.
package net.minecraft;

public class class_1297 {
	private static int created;
	private final int number = ++created;
	private final class_1299<?> type;
	public final class_2487 data;

	public class_1297(class_1299<?> type, class_2487 data) {
		this.type = type;
		this.data = data;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public float method_17682() {
		return type.height;
	}

	public float method_17681() {
		return type.width;
	}

	@Override
	public String toString() {
		return type.id + "#" + number + " " + data;
	}
}
