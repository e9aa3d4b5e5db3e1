// Stand-in for Minecraft's client main: launches the loader stand-in, joins a world and draws the named items in every display context.
package net.minecraft.client.main;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Main {
	/**
	 * Takes item names, such as stick, pig_spawn_egg or pig_spawn_egg[CustomName=Bob] for entity
	 * data, where Minecraft's main reads launch options.
	 */
	public static void main(String[] args) throws Exception {
		Loader.launch();
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_1937();
		List<class_1799> stacks = new ArrayList<>();
		for (String arg : args) {
			String[] item = arg.split("[\\[=\\]]");
			class_1299<?> type = item[0].endsWith("_spawn_egg") ? class_1299.TYPES.get("minecraft:" + item[0].replace("_spawn_egg", "")) : null;
			if (type == null && !arg.equals("stick")) {
				System.out.println("unknown item: " + arg);
				continue;
			}
			class_1799 stack = new class_1799(type == null ? new class_1792("minecraft:stick") : new class_1826(type));
			if (item.length > 2) {
				class_2487 nbt = new class_2487();
				nbt.method_10582(item[1], item[2]);
				stack.method_57353().components.put(class_9334.field_49609, new class_11580<>(type, nbt));
			}
			stacks.add(stack);
		}
		DecimalFormat format = new DecimalFormat("0.###");
		class_10442 itemModelManager = new class_10442();
		for (int tick = 1; tick <= 9; tick++) {
			client.tick();
			// Draws only after ticks 1, 2 and 9, where Minecraft draws frames continuously.
			if (tick > 2 && tick < 9) {
				continue;
			}
			System.out.println("frame at tick " + tick);
			for (class_1799 stack : stacks) {
				for (class_811 context : class_811.values()) {
					class_10444 state = new class_10444();
					class_11659 queue = new class_11659();
					itemModelManager.update(state, stack, context, client.field_1687, null, 0);
					state.render(new class_4587(), queue, 0, 0, 0);
					for (class_11659.Draw draw : queue.draws) {
						System.out.println(context + " " + draw.what() + " translation " + draw.pose().getTranslation(new Vector3f()).toString(format)
								+ " scale " + draw.pose().getScale(new Vector3f()).toString(format)
								+ " rotation " + new Matrix4f(draw.pose()).normalize3x3().getUnnormalizedRotation(new Quaternionf()).toString(format));
					}
				}
			}
		}
	}
}
