// Stand-in for the e3roid engine's ShapeEventListener, written for tawleh31 from its calls alone.
package com.e3roid.event;

import android.view.MotionEvent;

import com.e3roid.E3Scene;
import com.e3roid.drawable.Shape;

public interface ShapeEventListener {

    /**
     * @param localX x of the touch from the shape's left edge
     * @param localY y of the touch from the shape's top edge
     */
    boolean onTouchEvent(E3Scene scene, Shape shape, MotionEvent event, int localX, int localY);
}
