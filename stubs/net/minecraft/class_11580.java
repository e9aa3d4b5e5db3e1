// Stand-in for Minecraft's TypedEntityData.
package net.minecraft;

public record class_11580<T>(T method_72530, class_2487 nbt) {
	public class_2487 method_72540() {
		class_2487 copy = nbt.method_10553();
		copy.values.remove("id");
		return copy;
	}
}
