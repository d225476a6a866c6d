// Stand-in for the e3roid engine's Linear easing, written for tawleh31 from its calls alone.
package com.e3roid.drawable.modifier.function;

public class Linear implements Easing {
    private static final Linear INSTANCE = new Linear();

    public static Linear getInstance() {
        return INSTANCE;
    }

    @Override
    public float apply(float t) {
        return t;
    }
}
