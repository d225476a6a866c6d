// Stand-in for the e3roid engine's E3Engine, written for tawleh31 from its calls alone; it renders
// nothing and only ticks the scene.
package com.e3roid;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

/**
 * Holds the scene's logical size and, while started, ticks the scene about every 16 ms on the
 * main looper.
 */
public class E3Engine {
    private static final long TICK_MS = 16;

    private final Activity activity;
    private final int width, height;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private E3Scene scene;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            scene.onUpdate(now - lastTick);
            lastTick = now;
            handler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * @param mode how the real engine scales its surface; this stand-in draws nothing and ignores it
     */
    public E3Engine(Context context, int width, int height, int mode) {
        this.activity = (Activity) context;
        this.width = width;
        this.height = height;
    }

    public void requestLandscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void requestFullScreen() {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public E3Scene getScene() {
        return scene;
    }

    public void setScene(E3Scene scene) {
        this.scene = scene;
    }

    void start() {
        handler.removeCallbacks(tick);
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    void stop() {
        handler.removeCallbacks(tick);
    }
}
