// Stand-in for the e3roid engine's E3Scene, written for tawleh31 from its calls alone; it renders
// nothing.
package com.e3roid;

import android.view.MotionEvent;

import com.e3roid.drawable.Background;
import com.e3roid.drawable.Shape;
import com.e3roid.event.ShapeEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of shapes in drawing order. A touch goes to the topmost visible shape under it that is
 * registered with addEventListener.
 */
public class E3Scene {
    private final Layer topLayer = new Layer();
    private final List<ShapeEventListener> listeners = new ArrayList<>();

    public Layer getTopLayer() {
        return topLayer;
    }

    public void addEventListener(ShapeEventListener listener) {
        listeners.add(listener);
    }

    /**
     * @param x scene x of the touch
     * @param y scene y of the touch
     */
    public boolean onTouchEvent(MotionEvent event, int x, int y) {
        for (int i = topLayer.shapes.size() - 1; i >= 0; i--) {
            Shape shape = topLayer.shapes.get(i);
            if (shape.isVisible() && shape.contains(x, y) && listeners.contains(shape)) {
                return shape.onTouchEvent(this, shape, event, x - shape.getRealX(),
                        y - shape.getRealY());
            }
        }
        return false;
    }

    /**
     * Advances every shape's modifiers and animation by elapsedMs.
     */
    void onUpdate(long elapsedMs) {
        for (Shape shape : new ArrayList<>(topLayer.shapes)) {
            shape.onUpdate(elapsedMs);
        }
    }

    public static class Layer {
        private final List<Shape> shapes = new ArrayList<>();

        public void add(Shape shape) {
            shapes.add(shape);
        }

        /**
         * Nothing is drawn here, so the background is not kept.
         */
        public void setBackground(Background background) {
        }
    }
}
