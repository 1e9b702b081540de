// Stand-in for the game's options: the drop key.
package net.minecraft;

public class class_315 {
    public final class_304 field_1869 = new class_304();
}
