// Stand-in for the e3roid engine's AcceleroIn easing, written for tawleh31 from its calls alone.
package com.e3roid.drawable.modifier.function;

/**
 * Starts slowly and speeds up.
 */
public class AcceleroIn implements Easing {
    private static final AcceleroIn CUBIC = new AcceleroIn();

    public static AcceleroIn getCubicInstance() {
        return CUBIC;
    }

    @Override
    public float apply(float t) {
        return t * t * t;
    }
}
