// Stand-in for Minecraft's World.
package net.minecraft;

public class class_1937 {
	public Object method_30349() {
		return class_7923.field_41177;
	}
}
