/*
 * Each test sets up a board with Board.place, plays a fixed roll, then calls the game's private
 * rules by reflection and compares the rows stored per point in availableMoves.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ThirtyOne's move rules, checkAvailableMoves and hasAvailableMoves, in each phase. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static int[] moves(Board board, int point) {
        // availableMoves is filled by checkAvailableMoves, so the rule is run again before each
        // read and the result reflects any placements since.
        board.call("checkAvailableMoves");
        return board.game.availableMoves.get(point);
    }

    private static boolean anyMove(Board board) {
        return (Boolean) board.call("hasAvailableMoves");
    }

    @Test
    public void beforeEntryOnlyTheLeadCheckerMovesToEmptyPoints() {
        Board board = new Board();
        board.place(23, 3);
        board.start(true);
        board.roll(3, 5);
        // With 3 and 5 and a computer checker on 3, only the 5 and the sum 8 stay open, and only
        // point 0 gets a row.
        assertArrayEquals(new int[]{0, 1, 0, 0, 1, 0, 0}, moves(board, 0));
        assertEquals(1, board.game.availableMoves.size());
        assertTrue(anyMove(board));
        // Blocking 5 and 8 as well leaves the lead checker no move, so hasAvailableMoves turns
        // false.
        board.place(23, 5);
        board.place(23, 8);
        assertFalse(anyMove(board));

        Board doubles = new Board();
        doubles.place(23, 6);
        doubles.start(true);
        doubles.roll(2, 2);
        // A double 2 with a computer checker on 6 gives a row whose first five entries are 1.
        assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 0}, moves(doubles, 0));
    }

    @Test
    public void afterEntryEveryCheckerMovesToEmptyOrOwnPoints() {
        Board board = new Board();
        board.place(0, 20);
        board.place(0, 10);
        board.place(0, 12);
        // Player checkers on 20, 10 and 12 and a computer checker on 13. From 10, the 2 reaches
        // the player's own 12 and the 3 reaches the computer's 13.
        board.place(23, 13);
        board.game.checkerEntered = true;
        board.start(true);
        board.roll(2, 3);
        assertArrayEquals(new int[]{1, 0, 0, 0, 1, 0, 0}, moves(board, 10));
        assertEquals(12, moves(board, 0)[0]);
        assertArrayEquals(new int[]{1, 0, 0, 0, 0, 0, 0}, moves(board, 20));

        // Changing the dice to a double 4 and asking again gives point 12 a row whose first five
        // entries are 1.
        board.dice(4, 4);
        assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 0}, moves(board, 12));
    }

    @Test
    public void homeCheckersBearOffFarthestFirst() {
        Board board = new Board();
        for (int i = 0; i < 15; i++)
            board.place(0, 20 + i % 3);
        board.game.checkerEntered = true;
        board.start(true);
        board.roll(6, 1);
        // Home checkers on 20, 21 and 22 with 6 and 1. The rows for 20 and 21 and a cellsCount of
        // 25 show the bear-off phase.
        assertEquals(5, moves(board, 20)[0]);
        assertEquals(25, board.game.cellsCount);
        assertArrayEquals(new int[]{0, 5, 0, 0, 0, 0, 0}, moves(board, 21));
        assertTrue(anyMove(board));
    }
}
