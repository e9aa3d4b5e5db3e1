/*
 * Injects at the start of class_10444's render. When the stack stored via _3DSpawnEggs$setStack is
 * a class_1826 item, it calls renderSpawnEgg with the shadowed display context and cancels the
 * original render. The stored stack is cleared on every call, so one set covers one render.
 */
package jallavo.threedspawneggs.client.mixin;

import jallavo.threedspawneggs.client.ItemRenderStateWithStack;
import jallavo.threedspawneggs.client.ThreeDSpawnEggsClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_10444.class)
public abstract class ItemRenderStateMixin implements ItemRenderStateWithStack {
	@Shadow
	private class_811 field_55337;

	@Unique
	@Nullable
	private class_1799 stack;

	@Inject(at = @At("HEAD"), method = "render", cancellable = true)
	private void render(class_4587 matrices, class_11659 orderedRenderCommandQueue, int light, int overlay, int unused, CallbackInfo ci) {
		// A missing or non-egg stack is cleared without cancelling, so the original render
		// proceeds.
		if (stack == null || !(stack.method_7909() instanceof class_1826)) {
			stack = null;
			return;
		}
		ThreeDSpawnEggsClient.renderSpawnEgg(
			stack,
			field_55337,
			light,
			matrices,
			orderedRenderCommandQueue,
			class_310.method_1551().field_1687);
		// Skips the original render body; clearing afterwards stops a stale stack from affecting
		// the next render.
		ci.cancel();
		stack = null;
	}

	@Override
	public void _3DSpawnEggs$setStack(class_1799 stack) {
		this.stack = stack;
	}
}
