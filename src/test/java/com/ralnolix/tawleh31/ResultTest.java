/*
 * Checks that Result picks its background from the static IMAGE field and that its button opens
 * MainMenu and finishes Result.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private static int background(int image) {
        // IMAGE is set before the activity is built, so setup already sees the chosen value.
        Result.IMAGE = image;
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        // getCreatedFromResId gives the drawable resource the background was loaded from.
        return shadowOf(result.findViewById(R.id.relative).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheTrophyForImageOneAndTrophy2Otherwise() {
        assertEquals(R.drawable.trophy, background(1));
        assertEquals(R.drawable.trophy2, background(2));
    }

    @Test
    public void itsButtonOpensTheMenu() {
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        result.findViewById(R.id.imageButton1).performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());
        // Result finishes as it opens the menu.
        assertTrue(result.isFinishing());
    }
}
