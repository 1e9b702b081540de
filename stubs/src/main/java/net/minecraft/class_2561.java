// Stand-in for the game's text type.
package net.minecraft;

public interface class_2561 {
    String getString();
}
