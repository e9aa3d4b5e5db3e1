/*
 * Gives class_10444 render states, through ItemRenderStateMixin, a setter for the stack they draw
 * next.
 */
package jallavo.threedspawneggs.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public interface ItemRenderStateWithStack {
    void _3DSpawnEggs$setStack(class_1799 stack);
}
