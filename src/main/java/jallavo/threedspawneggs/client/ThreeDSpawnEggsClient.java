/*
 * Renders class_1826 items as a posed entity instead of a flat item. The two getOrCreate overloads
 * build entities on demand, keyed by entity type or by an NBT compound, and keep them in a shared
 * map. Each hit resets an entry's counter to 5, and each client tick lowers every counter by one,
 * so an entity unused for five ticks is dropped. renderSpawnEgg picks the entity and sizes it from
 * its height and width. It then offsets, scales and rotates it per display context before handing
 * it to the entity's renderer.
 */
package jallavo.threedspawneggs.client;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_11352;
import net.minecraft.class_11580;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_8942;
import net.minecraft.class_897;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ThreeDSpawnEggsClient implements ClientModInitializer {
	public static final Logger LOGGER = Logger.getLogger("3dspawneggs");

	/**
	 * Cache key: an entity plus the NBT it was built from, or a null nbt when it was built from a
	 * type alone.
	 */
	@Environment(EnvType.CLIENT)
	private record CachedEntity(class_1297 entity, class_2487 nbt) {
	}

	/**
	 * Maps each cached entity to its remaining lifetime in client ticks, set to 5 on creation or
	 * reuse.
	 */
	private static final Map<CachedEntity, Integer> ENTITY_CACHE = new HashMap<>();

	@Override
	public void onInitializeClient() {
		ClientTickEvents.START_CLIENT_TICK.register((client) -> {
			// All counters are lowered before removal. An entry set to 5 goes 4, 3, 2, 1 and is
			// removed at the start of the fifth tick.
			ENTITY_CACHE.replaceAll((key, value) -> value - 1);

			ENTITY_CACHE.values().removeIf(v -> v <= 0);
		});
	}

	/**
	 * Reuses a cached entity of this type that was built without NBT, or creates and caches one.
	 * Returns null when field_1687 is null or creation yields null.
	 */
	public static class_1297 getOrCreate(class_1299<?> type) {
		class_1937 world = class_310.method_1551().field_1687;
		if (world == null) {
			return null;
		}

		for (Map.Entry<CachedEntity, Integer> entry : ENTITY_CACHE.entrySet()) {
			CachedEntity cached = entry.getKey();
			// Entries with NBT never match here, even when their type is equal, so customized
			// entities are not reused for plain lookups. The first match wins.
			if (cached.nbt == null && cached.entity.method_5864() == type) {
				entry.setValue(5);
				return cached.entity;
			}
		}

		// A null result is returned as is and is not cached.
		class_1297 entity = type.method_5883(world, class_3730.field_52444);
		if (entity != null) {
			ENTITY_CACHE.put(new CachedEntity(entity, null), 5);
		}

		return entity;
	}

	/**
	 * Reuses an entity whose stored NBT equals nbt, or builds one through class_1299.method_5892
	 * and caches it. Returns null without a world or when nothing can be built.
	 */
	public static class_1297 getOrCreate(class_2487 nbt) {
		class_1937 world = class_310.method_1551().field_1687;
		if (world == null) {
			return null;
		}

		for (Map.Entry<CachedEntity, Integer> entry : ENTITY_CACHE.entrySet()) {
			CachedEntity cached = entry.getKey();
			// equals is called on the argument, so entries with a null nbt never match; nbt itself
			// must not be null.
			if (nbt.equals(cached.nbt)) {
				entry.setValue(5);
				return cached.entity;
			}
		}

		return class_1299.method_5892(
				class_11352.method_71417(class_8942.field_60348,
						world.method_30349(),
						nbt),
				world,
				class_3730.field_52444).map((entity) -> {
					ENTITY_CACHE.put(new CachedEntity(entity, nbt.method_10553()), 5);
					return entity;
				}).orElse(null);
	}

	/**
	 * Renders a spawn egg item as a 3D mob.
	 *
	 * @param stack           The spawn egg item stack.
	 * @param displayContext  The display context for rendering.
	 * @param light           The light coordinates for rendering.
	 * @param matrices        The matrix stack for transformations.
	 * @param renderQueue     The ordered render command queue.
	 * @param world           The client world (may be null).
	 */
	public static void renderSpawnEgg(
		class_1799 stack,
		class_811 displayContext,
		int light,
		class_4587 matrices,
		class_11659 renderQueue,
		class_1937 world
	) {
		if (!(stack.method_7909() instanceof class_1826 spawnEgg)) {
			return;
		}

		class_310 client = class_310.method_1551();

		class_1297 entity = ThreeDSpawnEggsClient.getOrCreate(spawnEgg.method_8015(stack));

		// With field_49609 data present, an "id" holding its type's registry id is added. The NBT
		// lookup then builds that type and keys the cache by type and data together. If that build
		// fails, the base entity is kept.
		class_11580<class_1299<?>> typedData = stack.method_57353().method_58694(class_9334.field_49609);
		if (typedData != null) {
			class_2487 entityData = typedData.method_72540();
			entityData.method_10582("id", class_7923.field_41177.method_10221(typedData.method_72530()).toString());
			class_1297 customEntity = ThreeDSpawnEggsClient.getOrCreate(entityData);
			if (customEntity != null) {
				entity = customEntity;
			}
		}

		if (entity == null) {
			return;
		}

		// Paired with method_22909 at the end, bracketing every transform below.
		matrices.method_22903();

		float reference = 1.8F;

		float entityHeight = entity.method_17682();
		float entityWidth = entity.method_17681();

		// A 0.9 by 0.9 entity gives min(2, 2) = 2, so smaller mobs are enlarged toward the 1.8
		// reference.
		float scaleMul = Math.min(reference / entityHeight, reference / entityWidth);

		// Elongated shapes, with a ratio over 1.6 either way, divide by 3.5 instead of 6. For
		// h=1.8 and w=0.6: scaleMul=1, ratio 3, so scale = 1.8/3.5 ≈ 0.514.
		float scale = reference * scaleMul / ((entityHeight / entityWidth > 1.6) || (entityWidth / entityHeight > 1.6) ? 3.5f : 6f);
		// For the example above: -(1.8·0.514)/2 + 0.03 ≈ -0.433.
		float translateY = -(entityHeight * scale) / 2.0f + 0.03f;

		// field_4323 and field_4320 ignore translateY and use a fixed 0.15625.
		switch (displayContext) {
		case field_4318:
			matrices.method_46416(0f, translateY + 0.3f, 0f);
			break;
		case field_4316:
			matrices.method_46416(0f, translateY + 0.8f, 0f);
			break;
		case field_4323:
		case field_4320:
			matrices.method_22904(0.0, 0.15625, 0.0);
			break;
		default:
			matrices.method_46416(0f, translateY, 0f);
			break;
		}

		switch (displayContext) {
		case field_4318:
			matrices.method_22905(scale / 2.5F, scale / 2.5F, scale / 2.5F);
			break;
		case field_4323:
		case field_4320:
			matrices.method_22905(scale / 1.5F, scale / 1.5F, scale / 1.5F);
			break;
		default:
			matrices.method_22905(scale, scale, scale);
			break;
		}

		// field_4323 and field_4320 share the 75° turn about field_40714 and differ only in the
		// field_40716 angle (-225° vs -135°). Unlisted contexts turn 180° about field_40716.
		switch (displayContext) {
		case field_4323:
			matrices.method_22907(class_7833.field_40714.rotationDegrees(75f));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(-225f));
			break;
		case field_4320:
			matrices.method_22907(class_7833.field_40714.rotationDegrees(75f));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(-135f));
			break;
		case field_4317:
			matrices.method_22907(class_7833.field_40714.rotationDegrees(30f));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(-30f));
			break;
		default:
			matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));
			break;
		}

		class_897 renderer = client.method_1561().method_3953(entity);
		// A new class_12075 is made on every call; method_22909 then closes the bracket from
		// method_22903.
		renderer.method_3936(renderer.method_62425(entity, 0.0f), matrices, renderQueue, new class_12075());
		matrices.method_22909();
	}
}
