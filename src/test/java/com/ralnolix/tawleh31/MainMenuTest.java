/*
 * Builds MainMenu and checks that its grid shows six opponent pictures in a fixed order, and that
 * a tap chooses one and starts ThirtyOne. Each cell comes from the adapter's getView with no view
 * to reuse, so each is inflated fresh and holds the image set from its entry.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void showsSixOpponentsAndStartsTheChosenOne() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        GridView grid = menu.findViewById(R.id.gridMainMenu);
        int[] pictures = {R.drawable.character1, R.drawable.character2, R.drawable.character3,
                R.drawable.character4, R.drawable.character7, R.drawable.character8};
        assertEquals(6, grid.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertEquals(pictures[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
        }

        // Position 3 shows character4 and sets PLAYER_ID to 4, one more than the position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(4, ThirtyOne.PLAYER_ID);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ThirtyOne.class.getName(), started.getComponent().getClassName());
    }
}
