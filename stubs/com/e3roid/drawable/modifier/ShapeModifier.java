// Stand-in for the e3roid engine's ShapeModifier, written for tawleh31 from its calls alone.
package com.e3roid.drawable.modifier;

import com.e3roid.drawable.Shape;

/**
 * Changes a shape over engine ticks.
 */
public abstract class ShapeModifier {

    /**
     * One engine tick of elapsedMs on the shape this modifier was added to.
     */
    public void onUpdate(Shape shape, long elapsedMs) {
    }

    /**
     * Puts the shape where this modifier stands at the given progress on each axis, 0 to 1.
     */
    public void apply(Shape shape, float progressX, float progressY) {
    }
}
