// Stand-in for the game's container screen.
package net.minecraft;

public class class_465<T extends class_1703> {
    public class_1735 field_2787;
    final T menu;

    class_465(T menu) { this.menu = menu; }

    public T method_17577() { return menu; }

    /**
     * Changes the slot and prints directly, where the game's screen sends the click through its
     * interaction manager.
     */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 type) {
        class_1799 s = slot.stack;
        if (type == class_1713.field_7795 && slot.method_7681()) {
            int n = button == 1 ? s.count() : 1;
            slot.stack = new class_1799(s.item(), s.count() - n, s.maxStack(), s.maxDamage(), s.name());
            System.out.println("dropped " + n + " " + s.method_7964().getString() + " from slot " + slotId);
        }
    }
}
