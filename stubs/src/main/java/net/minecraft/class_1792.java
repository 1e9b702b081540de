// Stand-in for the game's item: one instance an item word.
package net.minecraft;

public record class_1792(String name) {}
