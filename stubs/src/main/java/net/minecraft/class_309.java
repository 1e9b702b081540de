// Stand-in for the game's keyboard handler.
package net.minecraft;

public class class_309 {
    // The game's own drop: a press of the drop key throws one item of the hovered stack.
    public void method_1466(long window, int key, int scanCode, int action, int modifiers) {
        class_310 client = class_310.method_1551();
        if (action == 1 && client.field_1755 instanceof class_465<?> screen && screen.field_2787 != null
                && class_3675.class_307.field_1668.method_1447(key).equals(client.field_1690.field_1869.field_1655))
            screen.method_2383(screen.field_2787, screen.field_2787.field_7874, 0, class_1713.field_7795);
    }
}
