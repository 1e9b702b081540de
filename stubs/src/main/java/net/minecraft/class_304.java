// Stand-in for the game's key mapping.
package net.minecraft;

public class class_304 {
    class_3675.class_306 field_1655 = class_3675.class_307.field_1668.method_1447(81); // Q
}
