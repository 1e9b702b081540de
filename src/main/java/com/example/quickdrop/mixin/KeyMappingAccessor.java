/*
 * Mixin accessor for class_304 that exposes its bound key, so KeyboardHandlerMixin can compare the
 * pressed key against the current drop binding.
 */
package com.example.quickdrop.mixin;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class)
public interface KeyMappingAccessor {
    @Accessor("field_1655")
    class_3675.class_306 getKey();
}
