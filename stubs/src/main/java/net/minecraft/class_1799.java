// Stand-in for the game's item stack.
package net.minecraft;

public record class_1799(class_1792 item, int count, int maxStack, int maxDamage, String name) {
    public static final class_1799 field_8037 = new class_1799(null, 0, 64, 0, null);

    /**
     * Only the count is checked here, while the game's stack is also empty when its item is air.
     */
    public boolean method_7960() { return count <= 0; }
    public class_1792 method_7909() { return item; }
    public class_2561 method_7964() { return () -> name != null ? name : item.name(); }
    public int method_7914() { return maxStack; }
    public int method_7936() { return maxDamage; }
}
