/*
 * Checks under Robolectric that a new Board's game has 26 cell sprites, with a count of 15 on
 * cells 0 and 23, shows turnSprite, hides rollDiceSprite and holds a wake lock.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ThirtyOneTest {

    @Test
    public void opensWithBothStacksAndTheStartButton() {
        Board board = new Board();
        ThirtyOne game = board.game;
        assertEquals(26, game.cellsSpritesList.size());
        assertEquals(15, game.cellsSpritesList.get(0).getCount());
        assertEquals(15, game.cellsSpritesList.get(23).getCount());
        assertTrue(board.sprite("turnSprite").isVisible());
        assertFalse(board.sprite("rollDiceSprite").isVisible());
        // ShadowPowerManager returns the most recently created wake lock, so only that one is
        // checked for being held.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
