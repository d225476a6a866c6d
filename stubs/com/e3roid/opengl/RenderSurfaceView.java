// Stand-in for the e3roid engine's RenderSurfaceView, written for tawleh31 from its calls alone: a
// plain View that draws nothing and hands touches to the scene.
package com.e3roid.opengl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.e3roid.E3Engine;

public class RenderSurfaceView extends View {
    private E3Engine engine;

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(E3Engine engine) {
        this.engine = engine;
    }

    /**
     * Scales the touch from view pixels to the engine's size before the scene gets it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) (event.getX() * engine.getWidth() / getWidth());
        int y = (int) (event.getY() * engine.getHeight() / getHeight());
        return engine.getScene().onTouchEvent(event, x, y);
    }
}
