// Stand-in for Minecraft's EntityRenderState.
package net.minecraft;

public record class_10017(class_1297 entity) {
}
