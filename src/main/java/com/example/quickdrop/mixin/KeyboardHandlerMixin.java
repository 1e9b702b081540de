/*
 * Intercepts key presses while a class_465 screen is open. When shift is held with the bound drop
 * key, it throws the whole stack in the slot read through the accessor. If a second such press
 * comes within 500 ms, it throws every stack matching the first stack's item and display name. The
 * four unique fields carry the last single drop from one press to the next. Stacks that
 * isToolOrArmor accepts are skipped in both paths.
 */
package com.example.quickdrop.mixin;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardHandlerMixin {

    /**
     * A value of 0 keeps the bulk window shut, since any current time minus 0 is far above 500.
     */
    @Unique
    private long lastDropTime = 0;
    @Unique
    private class_1792 lastDropItem = null;
    @Unique
    private String lastDropItemName = null;
    /**
     * Set back to -1 whenever a bulk drop clears the remembered drop.
     */
    @Unique
    private int lastDropSlotId = -1;

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void onKeyPress(long windowPointer, int key, int scanCode, int action, int modifiers,
            CallbackInfo ci) {
        // GLFW action 1 is a press, so key repeats (2) and releases (0) pass through untouched.
        if (action == 1) { // GLFW_PRESS
            class_310 client = class_310.method_1551();
            if (client.field_1755 instanceof class_465) {
                class_465<?> containerScreen = (class_465<?>) client.field_1755;

                class_3675.class_306 pressedKey = class_3675.class_307.field_1668.method_1447(key);
                // Reads the live binding, so a rebound drop key is honoured.
                class_3675.class_306 dropKey = ((KeyMappingAccessor) client.field_1690.field_1869).getKey();

                if (pressedKey.equals(dropKey)) {
                    if ((modifiers & 1) != 0) { // GLFW_MOD_SHIFT
                        // Cancelled before the slot checks, so the vanilla drop handling never
                        // runs for shift plus drop, even when no slot qualifies.
                        ci.cancel();

                        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) containerScreen;
                        class_1735 hoveredSlot = accessor.getHoveredSlot();

                        if (hoveredSlot != null) {
                            boolean hasStack = hoveredSlot.method_7681();
                            class_1799 stack = hasStack ? hoveredSlot.method_7677() : class_1799.field_8037;

                            // Returning here swallows the press, so nothing is dropped.
                            if (hasStack && isToolOrArmor(stack)) {
                                return;
                            }

                            long currentTime = System.currentTimeMillis();

                            // 1. Повторное нажатие в течение 500 мс (Bulk Drop)
                            if (currentTime - lastDropTime < 500 && lastDropItem != null && lastDropItemName != null) {
                                boolean isSameItem = hasStack && stack.method_7909() == lastDropItem;
                                boolean isSameName = hasStack && stack.method_7964().getString().equals(lastDropItemName);
                                boolean isSameSlot = hoveredSlot.field_7874 == lastDropSlotId;

                                // The same-slot test lets the second press work even though the
                                // first press usually emptied that slot. The bulk drop uses the
                                // remembered item and name, not the hovered stack.
                                if ((isSameItem && isSameName) || isSameSlot) {
                                    bulkDrop(accessor, containerScreen, lastDropItem, lastDropItemName);
                                    // Clearing the state makes a third quick press start a new
                                    // single drop rather than another bulk drop.
                                    lastDropTime = 0;
                                    lastDropItem = null;
                                    lastDropItemName = null;
                                    lastDropSlotId = -1;
                                    return;
                                }
                            }

                            // 2. Обычный дроп
                            if (hasStack) {
                                class_1792 itemToDrop = stack.method_7909();
                                String nameToDrop = stack.method_7964().getString();

                                // Выбрасываем весь стак из слота
                                accessor.invokeSlotClicked(hoveredSlot, hoveredSlot.field_7874, 1,
                                        class_1713.field_7795);

                                // Recorded only after a real drop, so pressing over an empty slot
                                // does not open a bulk window.
                                lastDropTime = currentTime;
                                lastDropItem = itemToDrop;
                                lastDropItemName = nameToDrop;
                                lastDropSlotId = hoveredSlot.field_7874;
                            }
                        }
                    }
                }
            }
        }
    }

    @Unique
    private void bulkDrop(AbstractContainerScreenAccessor accessor, class_465<?> containerScreen,
            class_1792 targetItem, String targetName) {
        // Without a menu, nothing is dropped.
        if (containerScreen.method_17577() == null)
            return;

        // Scans every slot in the menu's list, not only the one that was pressed over.
        for (class_1735 slot : containerScreen.method_17577().field_7761) {
            if (slot.method_7681()) {
                class_1799 stack = slot.method_7677();
                boolean isSameItem = stack.method_7909() == targetItem;
                boolean isSameName = stack.method_7964().getString().equals(targetName);

                // Both the item and the display name must match, so a renamed stack of the same
                // item stays put.
                if (isSameItem && isSameName) {
                    if (!isToolOrArmor(stack)) {
                        accessor.invokeSlotClicked(slot, slot.field_7874, 1, class_1713.field_7795);
                    }
                }
            }
        }
    }

    @Unique
    private boolean isToolOrArmor(class_1799 stack) {
        // An empty stack is not protected and returns false.
        if (stack.method_7960())
            return false;
        // A method_7914 value of 1 or less counts as a tool or armor, even with no method_7936
        // value.
        if (stack.method_7914() <= 1)
            return true;
        if (stack.method_7936() > 0)
            return true;
        return false;
    }
}
