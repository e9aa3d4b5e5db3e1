/*
 * Replaces the item renderer's drawing of spawn eggs with a small live model of the entity the egg
 * would spawn. At the head of renderItem, each stack whose item is a class_1826 gets an entity
 * from ThreeDSpawnEggsClient.getOrCreate, which is sized, offset, scaled and rotated per render
 * mode on the matrix stack and drawn through the entity renderer. The vanilla render is then
 * cancelled. Other items pass through unchanged.
 */
package jallavo.threedspawneggs.client.mixin;

import jallavo.threedspawneggs.client.ThreeDSpawnEggsClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    /**
     * Injected at HEAD with cancellable set, so this runs before the vanilla body and can skip it
     * entirely.
     */
    @Inject(
            at = @At("HEAD"),
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            cancellable = true
    )
    private void renderItem(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model, CallbackInfo ci) {
        if (stack.method_7909() instanceof class_1826 spawnEgg) {
            class_310 client = class_310.method_1551();
            class_1297 entity = ThreeDSpawnEggsClient.getOrCreate(spawnEgg.method_8015(stack));
            class_9279 entityData = (class_9279) stack.method_57353().method_57829(class_9334.field_49609);
            if (entityData != null) {
                class_1297 rawEntity = ThreeDSpawnEggsClient.getOrCreate(entityData.method_57461());
                if (rawEntity != null) {
                    entity = rawEntity;
                }
            }
            matrices.method_22903();
            float reference = 1.8f;
            float entityHeight = entity.method_17682();
            float entityWidth = entity.method_17681();
            // Fits the larger of height and width to 1.8. For a 0.6 wide, 2.0 tall entity:
            // min(0.9, 3.0) = 0.9, ratio 3.33 > 1.6, so scale = 1.8 × 0.9 / 3.5 ≈ 0.463. For a 0.9
            // cube: multiplier 2.0, ratio 1, scale = 3.6 / 6 = 0.6.
            float scalemultiplier = Math.min(reference / entityHeight, reference / entityWidth);
            // elongated entities are shrunk less than compact ones
            float scale = reference * scalemultiplier / (entityHeight / entityWidth > 1.6 || entityWidth / entityHeight > 1.6? 3.5f : 6f);
            // Lowers the model by half its scaled height plus a small lift, e.g. −0.9 × 0.6 / 2 +
            // 0.03 = −0.24 for the cube.
            float translateY = (-entityHeight * scale) / 2 + 0.03f;
            // field_4323 and field_4320 use a fixed offset that ignores translateY; other modes
            // add a mode-specific lift to it.
            switch (renderMode) {
                case field_4318:
                    matrices.method_22904(0.0, translateY + 0.3, 0.0);
                    break;
                case field_4316:
                    matrices.method_22904(0.0, translateY + 0.8, 0.0);
                    break;
                case field_4323:
                case field_4320:
                    matrices.method_22904(0.0, 0.15625, 0.0);
                    break;
                default:
                    matrices.method_46416(0.0f, translateY, 0.0f);
            }
            switch (renderMode) {
                case field_4318:
                    matrices.method_22905(scale / 2.5f, scale / 2.5f, scale / 2.5f);
                    break;
                case field_4323:
                case field_4320:
                    matrices.method_22905(scale / 1.5f, scale / 1.5f, scale / 1.5f);
                    break;
                default:
                    matrices.method_22905(scale, scale, scale);
            }
            switch (renderMode) {
                case field_4323:
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(75.0F));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(-225.0F));
                    break;
                case field_4320:
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(75.0F));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(-135.0F));
                    break;
                case field_4317:
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(30.0F));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(-30.0F));
                    break;
                default:
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
            }
            client.method_1561().method_3953(entity).method_3936(entity, 0, 0, matrices, vertexConsumers, light);
            matrices.method_22909();
            ci.cancel();
        }
    }

}
