// Stand-in for the game's inventory slot.
package net.minecraft;

public class class_1735 {
    public final int field_7874;
    /**
     * The stack lives in the slot itself here, while the game's slot reads it from its backing
     * container.
     */
    class_1799 stack = class_1799.field_8037;

    class_1735(int id) { field_7874 = id; }

    public boolean method_7681() { return !stack.method_7960(); }
    public class_1799 method_7677() { return stack; }
}
