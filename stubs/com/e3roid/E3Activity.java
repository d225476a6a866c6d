// Stand-in for the e3roid engine's E3Activity, written for tawleh31 from its calls alone; it
// renders nothing.
package com.e3roid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.e3roid.opengl.RenderSurfaceView;

/**
 * Builds the engine, the content view, the resources and the scene, in that order, and ticks the
 * engine while the activity is resumed.
 */
public abstract class E3Activity extends Activity {
    protected E3Engine engine;
    protected RenderSurfaceView surfaceView;

    public abstract E3Engine onLoadEngine();

    public abstract E3Scene onLoadScene();

    public abstract void onLoadResources();

    protected abstract void onSetContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = onLoadEngine();
        onSetContentView();
        onLoadResources();
        engine.setScene(onLoadScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        engine.start();
    }

    @Override
    protected void onPause() {
        engine.stop();
        super.onPause();
    }

    public int getWidth() {
        return engine.getWidth();
    }

    public int getHeight() {
        return engine.getHeight();
    }

    public Context getContext() {
        return this;
    }
}
