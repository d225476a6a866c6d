package com.ralnolix.tawleh31;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** A ThirtyOne game as the app builds it, played through touches on its surface view. */
class Board {
    final ActivityController<ThirtyOne> controller;
    final ThirtyOne game;

    Board() {
        controller = Robolectric.buildActivity(ThirtyOne.class).setup();
        game = controller.get();
        run(0);
    }

    /**
     * Advances the main looper's clock, and with it the engine's ticks. Once the game finishes,
     * the clock stops and the activity is paused and destroyed, as the system does.
     */
    void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        for (long step = 0; step < ms && !game.isFinishing(); step += 16)
            looper.idleFor(Duration.ofMillis(Math.min(16, ms - step)));
        if (game.isFinishing() && !game.isDestroyed())
            controller.pause().stop().destroy();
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

    /** A tap in the middle of a point or bear-off cell. */
    void tapPoint(int point) {
        MazziSprite cell = game.cellsSpritesList.get(point).getCellSprite();
        tap(cell.getRealX() + 20, cell.getRealY() + 84);
    }

    /** A tap on the start button, at a clock reading that lets the player or the computer roll. */
    void start(boolean player) {
        if ((ShadowSystem.currentTimeMillis() % 2 == 0) != player)
            run(1);
        tap(455, 275);
    }

    /** The player's roll, with the given dice in place of the rolled ones, played to its end. */
    void roll(int die1, int die2) {
        tap(455, 300);
        dice(die1, die2);
        run(1500);
    }

    /** Sets the dice of the roll under way, for the player or the computer. */
    void dice(int die1, int die2) {
        int more = die1 == die2 ? die1 : 0;
        game.move1 = die1;
        game.move2 = die2;
        game.move3 = more;
        game.move4 = more;
        if (game.comDice)
            dice(game.computerPlayer, die1, die2);
    }

    /** Puts the given dice in place of a computer's rolled ones, repeated on a double. */
    static void dice(ComputerPlayer computer, int die1, int die2) {
        int more = die1 == die2 ? die1 : 0;
        List<Integer> moves = computer.getMoves();
        moves.clear();
        Collections.addAll(moves, die1, die2, more, more);
    }

    /**
     * Fails unless each face 1 to 6 makes up at least 12% of the counted throws. A fair die does,
     * all but surely, over a few thousand throws; one that favours some faces does not.
     */
    static void assertFair(int[] faces) {
        int thrown = 0;
        for (int face = 1; face <= 6; face++)
            thrown += faces[face];
        for (int face = 1; face <= 6; face++)
            assertTrue("face " + face, faces[face] >= thrown * 0.12);
    }

    /** Moves the top checker of one point to another, as the game's own moves do. */
    void place(int from, int to) {
        CellSprites source = game.cellsSpritesList.get(from);
        MazziSprite checker = source.getSpritesList().remove(source.getCount() - 1);
        if (source.getCount() == 0)
            source.getCellSprite().setType(-1);
        game.cellsSpritesList.get(to).getSpritesList().add(checker);
        game.cellsSpritesList.get(to).getCellSprite().setType(checker.getType());
        checker.setIndex(to);
    }

    boolean lit(int point) {
        return !game.cellsSpritesList.get(point).getCellSprite().isVisible()
                && game.cellsSpritesListColored.get(point).getCellSprite().getGreen() == 2;
    }

    int count(int point) {
        return game.cellsSpritesList.get(point).getCount();
    }

    /** A private field of the game, by name. */
    @SuppressWarnings("unchecked")
    <T> T field(String name) {
        try {
            Field field = ThirtyOne.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    MazziSprite sprite(String name) {
        return field(name);
    }

    /** Calls one of the game's private rules. */
    Object call(String rule) {
        try {
            Method method = ThirtyOne.class.getDeclaredMethod(rule);
            method.setAccessible(true);
            return method.invoke(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
