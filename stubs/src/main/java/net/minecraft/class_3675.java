// Stand-in for the game's input keys: keys of one code are equal.
package net.minecraft;

public class class_3675 {
    public record class_306(int code) {}

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) { return new class_306(code); }
    }
}
