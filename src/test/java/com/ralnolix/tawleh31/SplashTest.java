/*
 * Checks that Splash opens MainMenu about three seconds after it starts, or sooner on a touch, and
 * finishes itself. The start happens off the test's clock, so waitForMenu polls the started
 * intents in real time and sleeps 50 ms between checks.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Polls for the splash thread's start of MainMenu for up to ms of real time. */
    private static Intent waitForMenu(Splash splash, long ms) throws InterruptedException {
        for (long waited = 0; waited < ms; waited += 50) {
            Intent started = shadowOf(splash).getNextStartedActivity();
            if (started != null)
                return started;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void opensTheMenuAfterThreeSeconds() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing may start within 2 s. The next wait allows up to 3 s more, so the menu must open
        // between about 2 and 5 s.
        assertNull(waitForMenu(splash, 2000));
        Intent started = waitForMenu(splash, 3000);
        assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTouchOpensTheMenuSooner() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // A single down event is enough; no up event is sent.
        splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 300, 0));
        // The one-second limit is well under the three-second delay, so the touch must be what
        // opened the menu.
        Intent started = waitForMenu(splash, 1000);
        assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
