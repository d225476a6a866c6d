// Part of the stand-in for the e3roid engine, written for tawleh31: the type its easing functions
// share.
package com.e3roid.drawable.modifier.function;

public interface Easing {

    /**
     * @param t the share of the time gone, 0 to 1
     * @return the share of the way gone
     */
    float apply(float t);
}
