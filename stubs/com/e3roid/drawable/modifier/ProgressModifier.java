// Stand-in for the e3roid engine's ProgressModifier, written for tawleh31 from its calls alone.
package com.e3roid.drawable.modifier;

import com.e3roid.drawable.Shape;
import com.e3roid.drawable.modifier.function.Easing;
import com.e3roid.event.ModifierEventListener;

/**
 * Runs another modifier over durationMs, easing x and y separately.
 */
public class ProgressModifier extends ShapeModifier {
    private final ShapeModifier modifier;
    private final long durationMs;
    private final Easing easingX, easingY;
    private final ModifierEventListener listener;
    private long elapsed = -1;

    public ProgressModifier(ShapeModifier modifier, long durationMs, Easing easingX,
                            Easing easingY, ModifierEventListener listener) {
        this.modifier = modifier;
        this.durationMs = durationMs;
        this.easingX = easingX;
        this.easingY = easingY;
        this.listener = listener;
    }

    /**
     * The first tick reports the start. The last one puts the shape exactly on the target, removes
     * this modifier and then reports the finish, so the listener may add the next modifier.
     */
    @Override
    public void onUpdate(Shape shape, long elapsedMs) {
        if (elapsed < 0) {
            elapsed = 0;
            listener.onModifierStart(this, shape);
        }
        elapsed += elapsedMs;
        if (elapsed < durationMs) {
            float t = (float) elapsed / durationMs;
            modifier.apply(shape, easingX.apply(t), easingY.apply(t));
        } else {
            modifier.apply(shape, 1, 1);
            shape.removeModifier(this);
            listener.onModifierFinished(this, shape);
        }
    }
}
