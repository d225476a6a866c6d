package com.ralnolix.tawleh31;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** A ThirtyOne game as the app builds it, played through touches on its surface view. */
class Board {
    final ActivityController<ThirtyOne> controller;
    final ThirtyOne game;

    Board() {
        controller = Robolectric.buildActivity(ThirtyOne.class).setup();
        game = controller.get();
        run(0);
    }

    /** Advances the main looper's clock, and with it the engine's ticks. */
    void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap at scene coordinates, made on the view in its own pixels. */
    void tap(int sceneX, int sceneY) {
        View view = game.findViewById(R.id.xmllayout_view2);
        float x = (sceneX + 0.5f) * view.getWidth() / 800;
        float y = (sceneY + 0.5f) * view.getHeight() / 500;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A private sprite of the game, by field name. */
    MazziSprite sprite(String name) {
        try {
            Field field = ThirtyOne.class.getDeclaredField(name);
            field.setAccessible(true);
            return (MazziSprite) field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
