/*
 * Tests ComputerPlayer's rules against the live board of a fresh ThirtyOne game. Each test moves
 * checkers with Board.place, builds a computer that shares the game's cellsSpritesList, fixes its
 * dice, then calls one rule and checks the plan it returns or the fields it sets. comSprites is
 * the game's own list, read by reflection, so the sprites in a plan can be compared by identity
 * with the board's checkers.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ComputerPlayer's rules on the board that ThirtyOne builds. */
@RunWith(RobolectricTestRunner.class)
public class ComputerPlayerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Board and
     * activity, and its placements never reach another test.
     */
    private final Board board = new Board();
    private final ArrayList<MazziSprite> comSprites = board.field("comSprites");

    /** A computer of the given type that has rolled the given dice. */
    private ComputerPlayer computer(int type, int die1, int die2) {
        // rollDice runs before the dice are replaced, so any state it sets is in place. Board.dice
        // then clears the moves list and refills it: 3 and 5 give [3, 5, 0, 0], and 1 and 1 give
        // [1, 1, 1, 1].
        ComputerPlayer computer = new ComputerPlayer(type);
        computer.cellsSpritesList = board.game.cellsSpritesList;
        computer.rollDice();
        Board.dice(computer, die1, die2);
        return computer;
    }

    private MazziSprite top(int point) {
        // The last entry of a point's list is its top checker, the one Board.place takes. The call
        // throws on an empty point.
        List<MazziSprite> checkers = board.game.cellsSpritesList.get(point).getSpritesList();
        return checkers.get(checkers.size() - 1);
    }

    @Test
    public void rollDiceGivesFourEntriesRepeatedOnADouble() {
        boolean doubles = false, singles = false;
        int[] faces = new int[7];
        ComputerPlayer computer = new ComputerPlayer(1);
        // Between rolls, board.run(1) advances the looper clock by one millisecond, so no two
        // rolls share a clock reading.
        for (int ms = 0; ms < 1500; ms++) {
            computer.rollDice();
            List<Integer> moves = computer.getMoves();
            assertEquals(4, moves.size());
            // Only the first two entries are counted, since entries 2 and 3 are either copies of a
            // double or zeros.
            faces[moves.get(0)]++;
            faces[moves.get(1)]++;
            if (moves.get(0).equals(moves.get(1))) {
                doubles = true;
                assertEquals(Collections.nCopies(4, moves.get(0)), moves);
            } else {
                singles = true;
                assertEquals(List.of(0, 0), moves.subList(2, 4));
            }
            board.run(1);
        }
        assertTrue(doubles && singles);
        // 1500 rolls count 3000 faces, so each face needs at least 360.
        Board.assertFair(faces);
    }

    @Test
    public void checkComAvailableMovesFlagsOpenStepsPerPoint() {
        // One player checker is moved from point 0 to point 21 before the computer's options are
        // worked out.
        board.place(0, 21);
        ComputerPlayer computer = computer(1, 2, 3);
        computer.checkComAvailableMoves(comSprites);
        // The whole seven-entry row for point 23 is compared, so a change to any entry fails.
        assertArrayEquals(new int[]{0, 15, 0, 0, 15, 15, 1}, computer.availableMoves.get(23));
    }

    @Test
    public void enterFirstCheckerBringsTheLeadCheckerIn() {
        ComputerPlayer computer = computer(1, 3, 5);
        ArrayList<BestMoves> plan = computer.enterFirstChecker(board.game.cellsSpritesList, comSprites);
        assertEquals(1, plan.size());
        // With 3 and 5, both dice join in one entry: 3 + 5 = 8, for comSprites.get(14). That one
        // entry uses both dice, so movesPlayed is 2.
        assertEquals(8, plan.get(0).getMoveValue());
        assertSame(comSprites.get(14), plan.get(0).getSprite());
        assertEquals(2, computer.movesPlayed);
        assertFalse(computer.hasMoreMoves);

        // A computer checker now stands on point 7. With 3 and 2, the plan splits into a 2 for
        // sprite 14 and a 3 for sprite 13.
        board.place(23, 7);
        computer = computer(1, 3, 2);
        plan = computer.enterFirstChecker(board.game.cellsSpritesList, comSprites);
        assertEquals(2, plan.get(0).getMoveValue());
        assertSame(comSprites.get(14), plan.get(0).getSprite());
        assertEquals(3, plan.get(1).getMoveValue());
        assertSame(comSprites.get(13), plan.get(1).getSprite());
        assertFalse(computer.hasMoreMoves);

        // A double of 1 gives four steps, and here entering leaves hasMoreMoves true.
        computer = computer(1, 1, 1);
        computer.enterFirstChecker(board.game.cellsSpritesList, comSprites);
        assertTrue(computer.hasMoreMoves);
    }

    @Test
    public void enterFirstCheckerNeverLandsOnThePlayer() {
        // Player checkers stand on 22 and 3 and a computer checker on 8. With 4 and 1, the plan
        // keeps a single entry of 4 and neither the 5 nor the 1.
        board.place(23, 8);
        board.place(0, 22);
        board.place(0, 3);
        ComputerPlayer computer = computer(1, 4, 1);
        ArrayList<BestMoves> plan = computer.enterFirstChecker(board.game.cellsSpritesList, comSprites);
        assertEquals(1, plan.size());
        assertEquals(4, plan.get(0).getMoveValue());
    }

    @Test
    public void checkFreeMainCellsFollowsThePlayerTypesRuleOrder() {
        // Point 14 gets one computer checker and point 20 gets two. For die 3, type 1 picks source
        // 20 and type 2 picks source 14.
        board.place(23, 14);
        board.place(23, 20);
        board.place(23, 20);
        ArrayList<BestMoves> first = computer(1, 3, 4).checkFreeMainCells(3, comSprites);
        assertEquals(1, first.size());
        assertEquals(20, first.get(0).getSourceIndex());
        ArrayList<BestMoves> second = computer(2, 3, 4).checkFreeMainCells(3, comSprites);
        assertEquals(1, second.size());
        assertEquals(14, second.get(0).getSourceIndex());

        // Type 2 runs checkMove1 second; it must not list the checker that checkMove2 found again.
        board.place(23, 14);
        second = computer(2, 3, 4).checkFreeMainCells(3, comSprites);
        assertEquals(1, second.size());
    }

    @Test
    public void checkFreeMainCellsFallsBackToAnOwnPoint() {
        // Two computer checkers go to 17 and a player checker to 11. For die 6, the move comes
        // from point 23, and the sprite is checked by identity against that point's top checker.
        board.place(23, 17);
        board.place(23, 17);
        board.place(0, 11);
        ArrayList<BestMoves> moves = computer(1, 6, 1).checkFreeMainCells(6, comSprites);
        assertEquals(1, moves.size());
        assertEquals(23, moves.get(0).getSourceIndex());
        assertSame(top(23), moves.get(0).getSprite());
    }

    @Test
    public void checkFreeMainCellsBearsOffOnceAllAreHome() {
        // All 15 player checkers go to point 12. The computer's 15 split between points 0 and 1, 8
        // and 7, so every computer checker is home.
        for (int i = 0; i < 15; i++)
            board.place(0, 12);
        for (int i = 0; i < 15; i++)
            board.place(23, i % 2);
        ComputerPlayer computer = computer(1, 3, 5);
        ArrayList<BestMoves> moves = computer.checkFreeMainCells(3, comSprites);
        assertEquals(1, moves.get(0).getSourceIndex());
        assertTrue(computer.allIn);
        // The same computer is asked again after each place, so its answer follows the board: the
        // move comes first from 1, then from 4, then from 2.
        board.place(1, 4);
        assertEquals(4, computer.checkFreeMainCells(3, comSprites).get(0).getSourceIndex());
        board.place(4, 2);
        assertEquals(2, computer.checkFreeMainCells(3, comSprites).get(0).getSourceIndex());
    }
}
