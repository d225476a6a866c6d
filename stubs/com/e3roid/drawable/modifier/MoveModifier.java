// Stand-in for the e3roid engine's MoveModifier, written for tawleh31 from its calls alone.
package com.e3roid.drawable.modifier;

import com.e3roid.drawable.Shape;

/**
 * A straight move from (fromX, fromY) to (toX, toY), driven by a ProgressModifier.
 */
public class MoveModifier extends ShapeModifier {
    private final int fromX, toX, fromY, toY;

    /**
     * tawleh31 passes 0 as the first and fourth arguments; this stand-in does not use them.
     */
    public MoveModifier(int unusedX, int fromX, int toX, int unusedY, int fromY, int toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public void apply(Shape shape, float progressX, float progressY) {
        shape.move(fromX + Math.round((toX - fromX) * progressX),
                fromY + Math.round((toY - fromY) * progressY));
    }
}
