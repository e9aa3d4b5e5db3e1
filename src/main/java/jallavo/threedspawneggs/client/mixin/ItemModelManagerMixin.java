/*
 * Runs at the start of each update call on the item model manager. When the stack's item is a
 * class_1826, it hands that stack to the render state before the original update body fills it in;
 * other items pass through untouched.
 */
package jallavo.threedspawneggs.client.mixin;

import jallavo.threedspawneggs.client.ItemRenderStateWithStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10442.class)
@Environment(EnvType.CLIENT)
public class ItemModelManagerMixin {
    // Spawn egg render states keep their stack so the renderer can draw the entity
    @Inject(at = @At("HEAD"), method = "update")
    private void capture(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world, class_11566 owner, int seed, CallbackInfo ci) {
        // Any other item skips both calls.
        if (stack.method_7909() instanceof class_1826) {
            ((ItemRenderStateWithStack)state)._3DSpawnEggs$setStack(stack);
            // The cast above throws a ClassCastException unless the state implements
            // ItemRenderStateWithStack.
            state.method_70946(stack);
        }
    }
}
