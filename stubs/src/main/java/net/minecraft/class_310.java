// Stand-in for the game's client: plays typed commands from standard input, one a line.
package net.minecraft;

import java.util.*;

public class class_310 {
    static final class_310 instance = new class_310();
    public Object field_1755;
    public final class_315 field_1690 = new class_315();

    public static class_310 method_1551() { return instance; }

    /**
     * The game's client class has no such main method; here it reads test commands instead of
     * opening a window and running the game loop.
     */
    public static void main(String[] args) throws InterruptedException {
        var keyboard = new class_309();
        var items = new HashMap<String, class_1792>();
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            var line = new Scanner(in.nextLine());
            var word = line.hasNext() ? line.next() : "";
            var screen = (class_465<?>) instance.field_1755;
            switch (word) {
                case "open" -> {
                    var menu = new class_1703();
                    for (int i = 0, n = line.nextInt(); i < n; i++) menu.field_7761.add(new class_1735(i));
                    instance.field_1755 = new class_465<>(menu);
                }
                case "put" -> screen.menu.field_7761.get(line.nextInt()).stack = new class_1799(
                        items.computeIfAbsent(line.next(), class_1792::new), line.nextInt(), line.hasNextInt() ? line.nextInt() : 64,
                        line.hasNextInt() ? line.nextInt() : 0, line.hasNext() ? line.nextLine().trim() : null);
                case "hover" -> screen.field_2787 = screen.menu.field_7761.get(line.nextInt());
                case "press" -> keyboard.method_1466(0, line.next().toUpperCase().charAt(0), 0, 1, line.hasNext() ? 1 : 0);
                case "bind" -> instance.field_1690.field_1869.field_1655 =
                        class_3675.class_307.field_1668.method_1447(line.next().toUpperCase().charAt(0));
                case "wait" -> Thread.sleep(line.nextLong());
                case "show" -> {
                    for (var slot : screen.menu.field_7761)
                        System.out.println("slot " + slot.field_7874 + ": " + (slot.method_7681()
                                ? slot.stack.count() + " " + slot.stack.method_7964().getString() : "empty"));
                }
                default -> System.out.println("unknown command: " + word);
            }
        }
    }
}
