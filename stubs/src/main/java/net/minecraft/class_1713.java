// Stand-in for the game's slot click type; field_7795 is THROW.
package net.minecraft;

public enum class_1713 {
    field_7795
}
