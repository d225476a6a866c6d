// Stand-in for the e3roid engine's Shape, written for tawleh31 from its calls alone; it renders
// nothing.
package com.e3roid.drawable;

import android.view.MotionEvent;

import com.e3roid.E3Scene;
import com.e3roid.drawable.modifier.ShapeModifier;
import com.e3roid.event.ShapeEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A rectangle in scene coordinates with visibility, colour, rotation, touch listeners and
 * modifiers.
 */
public class Shape implements ShapeEventListener {
    protected int x, y;
    private final int width, height;
    private boolean visible = true;
    private float green = 1, blue = 1;
    private final List<ShapeEventListener> listeners = new ArrayList<>();
    private final List<ShapeModifier> modifiers = new ArrayList<>();

    public Shape(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void move(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getRealX() {
        return x;
    }

    public int getRealY() {
        return y;
    }

    public boolean contains(int sceneX, int sceneY) {
        return sceneX >= x && sceneX < x + width && sceneY >= y && sceneY < y + height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public void resetColor() {
        green = 1;
        blue = 1;
    }

    /**
     * Nothing is drawn here; a half turn leaves the rectangle that hit tests use as it is.
     */
    public void rotate(float angle) {
    }

    public void addListener(ShapeEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Passes the touch on to every listener added with addListener.
     */
    @Override
    public boolean onTouchEvent(E3Scene scene, Shape shape, MotionEvent event, int localX,
                                int localY) {
        boolean handled = false;
        for (ShapeEventListener listener : listeners) {
            handled |= listener.onTouchEvent(scene, shape, event, localX, localY);
        }
        return handled;
    }

    public void addModifier(ShapeModifier modifier) {
        modifiers.add(modifier);
    }

    public void removeModifier(ShapeModifier modifier) {
        modifiers.remove(modifier);
    }

    /**
     * One engine tick of elapsedMs; a modifier added during it starts on the next tick.
     */
    public void onUpdate(long elapsedMs) {
        for (ShapeModifier modifier : new ArrayList<>(modifiers)) {
            modifier.onUpdate(this, elapsedMs);
        }
    }
}
