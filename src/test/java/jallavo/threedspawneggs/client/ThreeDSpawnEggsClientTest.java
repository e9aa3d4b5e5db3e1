/*
 * Checks with JUnit that, after the loader runs the mod, a spawn egg is drawn as its mob, posed
 * per display context and scaled by mob size, while other items keep their flat model. Each test
 * goes through draw, which runs update and render on a fresh state and queue, checks the recorded
 * model identity and returns the queued draws. All tests share one client whose world launch sets,
 * and noWorldBuildsNoMob clears it and then restores it.
 */
package jallavo.threedspawneggs.client;

import static org.junit.jupiter.api.Assertions.*;

import jallavo.threedspawneggs.ThreeDSpawnEggs;
import java.util.List;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ThreeDSpawnEggsClientTest {
	private static final class_310 CLIENT = class_310.method_1551();
	private static final class_811 GUI = class_811.field_4317;
	private static final class_811 FIXED = class_811.field_4319;

	@BeforeAll
	static void launch() throws Exception {
		Loader.launch();
		CLIENT.field_1687 = new class_1937();
	}

	private static class_1799 egg(String type) {
		return new class_1799(new class_1826(class_1299.TYPES.get("minecraft:" + type)));
	}

	private static List<class_11659.Draw> draw(class_1799 stack, class_811 context) {
		var state = new class_10444();
		var queue = new class_11659();
		new class_10442().update(state, stack, context, CLIENT.field_1687, null, 0);
		state.render(new class_4587(), queue, 0, 0, 0);
		// A spawn egg must record exactly its own stack as model identity, and any other item must
		// record nothing.
		assertEquals(stack.method_7909() instanceof class_1826 ? List.of(stack) : List.of(), state.modelIdentity);
		return queue.draws;
	}

	private static Object mob(class_1799 stack) {
		return draw(stack, GUI).get(0).what();
	}

	private static void assertPose(String type, class_811 context, float y, float scale, float degreesX, float degreesY) {
		Matrix4f expected = new Matrix4f().translate(0, y, 0).scale(scale).rotateX((float) Math.toRadians(degreesX)).rotateY((float) Math.toRadians(degreesY));
		Matrix4f pose = draw(egg(type), context).get(0).pose();
		// Compares element by element within 1e-5 against a translate, then a uniform scale, then
		// the X and then the Y rotation.
		assertTrue(expected.equals(pose, 1e-5f), context + ": " + pose);
	}

	@Test
	void modLoads() {
		assertEquals(List.of(ThreeDSpawnEggs.class, ThreeDSpawnEggsClient.class), Loader.ENTRYPOINTS.stream().map(Object::getClass).toList());
		assertInstanceOf(class_1297.class, mob(egg("pig")));
	}

	@Test
	void spawnEggIsDrawnAsItsMob() {
		assertSame(class_1299.TYPES.get("minecraft:pig"), ((class_1297) mob(egg("pig"))).method_5864());
		assertPose("pig", FIXED, -0.24f, 0.6f, 0, 180);
		assertEquals("flat model of minecraft:stick", mob(new class_1799(new class_1792("minecraft:stick"))));
	}

	@Test
	void spawnEggWithEntityDataIsDrawnAsTheMobOfThatData() {
		class_2487 nbt = new class_2487();
		nbt.method_10582("CustomName", "Bob");
		class_1799 egg = egg("pig");
		// Entity data naming a ghast is put on a pig egg, so the drawn mob must follow the data
		// rather than the egg.
		egg.method_57353().components.put(class_9334.field_49609, new class_11580<>(class_1299.TYPES.get("minecraft:ghast"), nbt));
		class_1297 ghast = (class_1297) mob(egg);
		assertEquals("{CustomName=Bob, id=minecraft:ghast}", ghast.data.toString());
		assertSame(ghast, mob(egg));
	}

	@Test
	void mobsAreKeptUntilFiveTicksPassWithoutDrawing() {
		class_1799 egg = egg("zombie");
		Object zombie = mob(egg);
		// The zombie is drawn before tick 1 and again at tick 4, so it survives; ticks 5 to 9 pass
		// undrawn, so the next draw builds a new one.
		for (int tick = 1; tick <= 9; tick++) {
			CLIENT.tick();
			if (tick == 4) {
				assertSame(zombie, mob(egg));
			}
		}
		assertNotSame(zombie, mob(egg));
	}

	@Test
	void eachDisplayContextHasItsPose() {
		assertPose("pig", class_811.field_4318, 0.06f, 0.24f, 0, 180);
		assertPose("pig", class_811.field_4316, 0.56f, 0.6f, 0, 180);
		assertPose("pig", class_811.field_4323, 0.15625f, 0.4f, 75, -225);
		assertPose("pig", class_811.field_4320, 0.15625f, 0.4f, 75, -135);
		assertPose("pig", GUI, -0.24f, 0.6f, 30, -30);
	}

	@Test
	void longMobsAreShrunkLess() {
		// Zombie scale is 1.8·(1.8/1.95)/3.5 ≈ 0.4747 and y is −1.95·0.4747/2 + 0.03 ≈ −0.4329;
		// the cod's 0.5 width gives scale ≈ 1.8514, and its 0.3 height gives y ≈ −0.2477.
		float zombie = 1.8f * (1.8f / 1.95f) / 3.5f;
		assertPose("zombie", FIXED, -1.95f * zombie / 2 + 0.03f, zombie, 0, 180);
		float cod = 1.8f * (1.8f / 0.5f) / 3.5f;
		assertPose("cod", FIXED, -0.3f * cod / 2 + 0.03f, cod, 0, 180);
	}

	@Test
	void noWorldBuildsNoMob() {
		CLIENT.field_1687 = null;
		try {
			// Without a world, not even the flat model is queued.
			assertEquals(List.of(), draw(egg("ghast"), GUI));
		} finally {
			CLIENT.field_1687 = new class_1937();
		}
	}
}
