/*
 * Mixin accessor interface for class_465 that exposes its field_2787 slot and its slot-click
 * method, so KeyboardHandlerMixin can cast a container screen to it and click the slot it reads.
 */
package com.example.quickdrop.mixin;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("field_2787")
    class_1735 getHoveredSlot();

    @Invoker("method_2383") // slotClicked
    void invokeSlotClicked(class_1735 slot, int slotId, int button, class_1713 clickType);
}
