/*
 * Checks the ways a ThirtyOne game ends or is left. A player or computer win opens Result with
 * image 1 or 2. The back key asks before leaving. The wake lock is held only while the activity is
 * resumed. Each test builds its own Board. Board.run pauses, stops and destroys the activity once
 * it is finishing, so assertLeft reads the state after that teardown.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** How a game ends or is left: Result, the wake lock and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

    /** The wake lock is released, the loaded interstitial shown, and ThirtyOne finishes. */
    private static void assertLeft(Board board) {
        // The interstitial no longer reports itself loaded once it has been shown.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(board.<InterstitialAd>field("interstitial").isLoaded());
        assertTrue(board.game.isFinishing());
    }

    private static void assertResult(Board board, int image) {
        assertLeft(board);
        // getNextStartedActivity returns the oldest intent that has not yet been read, so this
        // must be the first activity the game started.
        Intent started = shadowOf(board.game).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        // IMAGE is a static field of Result, so it is read straight from the class and not from
        // the intent.
        assertEquals(image, Result.IMAGE);
    }

    @Test
    public void theInterstitialLoadsForTheExits() {
        Board board = new Board();
        // adLoaded is already true right after setup, before any play.
        assertTrue(board.game.adLoaded);
    }

    @Test
    public void thePlayerWinsWithTheLastCheckerOff() {
        Board board = new Board();
        // Fourteen player checkers are moved straight to the bear-off cell 24 and the last one to
        // 22. checkerEntered is set so the entry rule is already met.
        for (int i = 0; i < 14; i++)
            board.place(0, 24);
        board.place(0, 22);
        board.game.checkerEntered = true;
        board.start(true);
        board.roll(2, 5);
        // With die 2, 22 + 2 = 24 bears the last checker off. run(600) gives the move time to
        // finish before the result is checked.
        board.tapPoint(22);
        board.tapPoint(24);
        board.run(600);
        assertResult(board, 1);
    }

    @Test
    public void theComputerWinsWithItsLastCheckerOff() {
        Board board = new Board();
        for (int i = 0; i < 14; i++)
            board.place(23, 25);
        board.place(23, 2);
        // The computer is given the game's cell list before its turn, as the computer bear-off
        // tests also do.
        board.game.computerPlayer.cellsSpritesList = board.game.cellsSpritesList;
        board.start(false);
        board.dice(3, 4);
        // 2100 ms covers the computer's roll and its moves. With 14 checkers already on 25, one
        // move from point 2 ends the game.
        board.run(2100);
        assertResult(board, 2);
    }

    @Test
    public void theScreenStaysOnOnlyWhileTheGameIsInFront() {
        Board board = new Board();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The lock follows the lifecycle: released on pause and stop, taken again on start and
        // resume.
        board.controller.pause().stop();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        board.controller.start().resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        back(board).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        board.run(0);
        assertLeft(board);
    }

    private static AlertDialog back(Board board) {
        // Both the down and the up event are sent, and the dialog is then read as the latest
        // AlertDialog shown.
        board.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        board.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message and button labels are compared exactly, so any change to the dialog's text
        // breaks these checks.
        assertEquals("هل تود الخروج؟", shadowOf(dialog).getMessage().toString());
        assertEquals("نعم", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("لا", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        Board board = new Board();
        board.start(true);
        // The neutral button closes the dialog and leaves the game running: it is not finishing,
        // the lock is held and the roll button still shows.
        back(board).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        board.run(0);
        assertFalse(board.game.isFinishing());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(board.sprite("rollDiceSprite").isVisible());

        back(board).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        board.run(0);
        assertLeft(board);
    }
}
