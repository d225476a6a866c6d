/*
 * Plays ThirtyOne through the same touches a player makes, with Board as the driver. start picks
 * who rolls by the parity of the clock. roll taps the roll button and puts chosen dice in place of
 * the rolled ones. tapPoint selects a checker and then a target. run advances time so that moves
 * and the computer's turn can finish. Each test checks checker counts, lit targets, dice sprites,
 * toasts and the turn fields.
 */
package com.ralnolix.tawleh31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A game played through touches on ThirtyOne's view, as a player plays it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void theClockAtTheStartTapChoosesWhoRolls() {
        Board player = new Board();
        player.start(true);
        assertFalse(player.sprite("turnSprite").isVisible());
        assertTrue(player.sprite("rollDiceSprite").isVisible());
        assertTrue(player.game.turn);

        Board computer = new Board();
        computer.start(false);
        assertFalse(computer.sprite("turnSprite").isVisible());
        assertFalse(computer.game.turn);
        assertTrue(computer.sprite("rollDiceAnimatedSprite").isAnimated());
        // The computer's rolled first die is copied into move1, so both show the same value.
        assertEquals((int) computer.game.computerPlayer.getMoves().get(0), computer.game.move1);
    }

    @Test
    public void theRollShowsTheDiceFaces() {
        Board board = new Board();
        board.start(true);
        // The dice are replaced after the tap and before run, so the faces shown come from 3 and
        // 5. No third-die sprite shows on a non-double.
        board.tap(455, 300);
        assertTrue(board.sprite("rollDiceAnimatedSprite").isAnimated());
        board.dice(3, 5);
        board.run(1500);
        assertTrue(board.sprite("dice13Sprite").isVisible());
        assertTrue(board.sprite("dice25Sprite").isVisible());
        assertFalse(board.sprite("dice35Sprite").isVisible());

        Board doubles = new Board();
        doubles.start(true);
        doubles.roll(4, 4);
        for (String face : new String[]{"dice14Sprite", "dice24Sprite", "dice34Sprite", "dice44Sprite"})
            assertTrue(face, doubles.sprite(face).isVisible());

        int[] faces = new int[7];
        for (int i = 0; i < 1500; i++) {
            // The roll button is made visible again each time, so every tap starts a new roll.
            board.sprite("rollDiceSprite").setVisible(true);
            board.tap(455, 300);
            // The values are read right after the tap, before run, so they are the game's own roll
            // and not replaced ones.
            faces[board.game.move1]++;
            faces[board.game.move2]++;
            // Between rolls, 1401 ms passes, so consecutive taps fall at different clock readings.
            board.run(1401);
        }
        Board.assertFair(faces);
    }

    @Test
    public void aRollWithNoMovePassesToTheComputer() {
        Board board = new Board();
        // Computer checkers on 1, 2 and 3 block every landing of the lead checker for 1 and 2:
        // 0+1, 0+2 and 0+3.
        for (int point = 1; point <= 3; point++)
            board.place(23, point);
        board.start(true);
        board.roll(1, 2);
        // The toast text is compared exactly. comDice true and the animated dice show that the
        // turn has gone to the computer.
        assertEquals("لا يوجد حركات متاحة", ShadowToast.getTextOfLatestToast());
        assertTrue(board.game.comDice);
        assertTrue(board.sprite("rollDiceAnimatedSprite").isAnimated());
    }

    @Test
    public void aDoubleBlockedAtItsFirstStepPasses() {
        Board board = new Board();
        // The lead checker's first step 0+3=3 and the other checker's 16+3=19 both land on
        // computer checkers, so the double passes at once.
        board.place(0, 16);
        board.place(23, 3);
        board.place(23, 19);
        board.start(true);
        board.roll(3, 3);
        assertTrue(board.game.comDice);
    }

    @Test
    public void homeCheckersWithNoStepPass() {
        Board board = new Board();
        // With all 15 on 22, a double 1 reaches only 23, where the computer's checkers stand, and
        // no checker can bear off with 1.
        for (int i = 0; i < 15; i++)
            board.place(0, 22);
        board.game.checkerEntered = true;
        board.start(true);
        board.roll(1, 1);
        assertTrue(board.game.comDice);

        // The last checker to come home leaves an exact bear-off for one that isn't farthest back.
        Board exact = new Board();
        for (int i = 0; i < 15; i++)
            exact.place(0, i == 0 ? 17 : 20);
        exact.place(23, 22);
        exact.game.checkerEntered = true;
        exact.start(true);
        exact.roll(1, 4);
        exact.tapPoint(17);
        exact.tapPoint(18);
        exact.run(600);
        // Die 4 is still unplayed after the first move, so the turn stays with the player.
        assertFalse(exact.game.comDice);
        exact.tapPoint(20);
        assertTrue(exact.lit(24));
    }

    @Test
    public void onlyTheLeadCheckerEntersFirst() {
        Board board = new Board();
        board.start(true);
        board.roll(3, 5);
        board.tapPoint(0);
        // With 3 and 5, the lead checker can reach 3, 5 or 8.
        assertTrue(board.lit(3) && board.lit(5) && board.lit(8));
        board.tapPoint(5);
        board.run(600);
        assertEquals(14, board.count(0));
        assertEquals(1, board.count(5));

        board.tapPoint(0);
        // Once one checker has entered with the 5, the lead checker can't move again. The tap
        // shows the toast and leaves no selection or options.
        assertEquals("عليك ادخال حجر الى بيت الخصم", ShadowToast.getTextOfLatestToast());
        assertFalse(board.game.selectionMarker.getCellSprite().isVisible());
        assertTrue(board.game.optionsSprite.isEmpty());
    }

    @Test
    public void aBlockedLeadCheckerLetsTheOthersEnter() {
        Board board = new Board();
        // A player checker on 14 and a computer checker on 20. After 14 to 15 with the 1, the 5
        // would land on 20, so 15 offers nothing, but the lead checker at 0 can still reach 5.
        board.place(0, 14);
        board.place(23, 20);
        board.start(true);
        board.roll(5, 1);
        board.tapPoint(14);
        board.tapPoint(15);
        board.run(600);
        board.tapPoint(15);
        assertTrue(board.game.optionsSprite.isEmpty());
        board.tapPoint(0);
        assertTrue(board.lit(5));
    }

    @Test
    public void selectingAndMovingSpendsTheDice() {
        Board board = new Board();
        board.start(true);
        board.roll(2, 2);
        board.tapPoint(0);
        // A double 2 lights each of its four steps from point 0.
        assertTrue(board.lit(2) && board.lit(4) && board.lit(6) && board.lit(8));
        assertTrue(board.game.selectionMarker.getCellSprite().isVisible());

        // Point 10 is not a target, so tapping it drops the selection and all lit points.
        board.tapPoint(10);
        assertFalse(board.lit(2) || board.lit(4) || board.lit(6) || board.lit(8));
        assertFalse(board.game.selectionMarker.getCellSprite().isVisible());

        board.tapPoint(0);
        // The first tap on 6 only picks the target, and the second makes the move. 0 to 6 uses
        // three of the four steps, so only the fourth die's sprite still shows.
        board.tapPoint(6);
        board.tapPoint(6);
        assertFalse(board.game.selectionMarker.getCellSprite().isVisible());
        board.run(600);
        assertEquals(1, board.count(6));
        assertEquals(14, board.count(0));
        assertFalse(board.sprite("dice12Sprite").isVisible() || board.sprite("dice22Sprite").isVisible()
                || board.sprite("dice32Sprite").isVisible());
        assertTrue(board.sprite("dice42Sprite").isVisible());

        board.tapPoint(6);
        assertTrue(board.lit(8));
        // The last step, 6 to 8, ends the turn and the computer starts rolling.
        board.tapPoint(8);
        board.run(600);
        assertEquals(1, board.count(8));
        assertTrue(board.game.comDice);
        assertTrue(board.sprite("rollDiceAnimatedSprite").isAnimated());
    }

    @Test
    public void theComputerPlaysItsRollAndHandsBack() {
        Board board = new Board();
        board.start(false);
        board.dice(3, 5);
        board.run(2100);
        // With 3 and 5, the computer moves one checker 23 - 8 = 15 in a single move.
        assertEquals(1, board.count(15));
        assertEquals(14, board.count(23));
        assertTrue(board.game.turn);
        assertTrue(board.sprite("rollDiceSprite").isVisible());
        // Both dice are zeroed once the turn is handed back.
        assertEquals(0, board.game.move1 + board.game.move2);
    }

    @Test
    public void theComputerPlaysBothDiceOfItsPlan() {
        Board board = new Board();
        // A computer checker on 7 lets the plan split: 7 - 2 = 5 and 23 - 3 = 20. Each run(600)
        // lets one move finish.
        board.place(23, 7);
        board.start(false);
        board.dice(3, 2);
        board.run(1500);
        board.run(600);
        assertEquals(1, board.count(5));
        board.run(600);
        assertEquals(1, board.count(20));
        assertEquals(13, board.count(23));
        assertTrue(board.game.turn);
    }

    @Test
    public void aComputerWithNoMoveHandsBackAtOnce() {
        Board board = new Board();
        // Player checkers on 18, 20 and 15 block 23-5, 23-3 and 23-8, so the computer makes no
        // move.
        for (int point : new int[]{18, 20, 15})
            board.place(0, point);
        board.start(false);
        board.dice(3, 5);
        board.run(1500);
        assertTrue(board.game.turn);
        assertTrue(board.sprite("rollDiceSprite").isVisible());
        assertEquals(15, board.count(23));
    }

    @Test
    public void homeCheckersBearOff() {
        Board board = new Board();
        // Five player checkers each on 19, 20 and 22, all home, with the entry rule already met.
        for (int i = 0; i < 15; i++)
            board.place(0, new int[]{19, 20, 22}[i % 3]);
        board.game.checkerEntered = true;
        board.start(true);
        board.roll(4, 6);
        board.tapPoint(19);
        // From 19, the 6 passes the board and bears off on 24. The 4 reaches 23, which the
        // computer holds, so 23 is not lit.
        assertTrue(board.lit(24));
        assertFalse(board.lit(23));
        board.tapPoint(24);
        board.run(600);
        assertEquals(1, board.count(24));
        // Bearing off spent the 6 and left the 4.
        assertEquals(4, board.game.move1);
        assertEquals(0, board.game.move2);

        Board computer = new Board();
        // Three computer checkers each on 1 to 5, so all are home. 1500 ms covers the roll and
        // 1200 more covers two moves, which bear two checkers off to 25.
        for (int i = 0; i < 15; i++)
            computer.place(23, 1 + i % 5);
        computer.game.computerPlayer.cellsSpritesList = computer.game.cellsSpritesList;
        computer.start(false);
        computer.dice(3, 4);
        computer.run(1500);
        computer.run(1200);
        assertEquals(2, computer.count(25));
    }

    @Test
    public void theComputerBearsOffOnlyOntoOpenPoints() {
        Board board = new Board();
        // One player checker leaves 0 for 20, and the computer's 15 sit on 4 and 5. After the 4
        // and 2 are played, the player's 14 on 0 are unchanged and the turn comes back.
        board.place(0, 20);
        for (int i = 0; i < 15; i++)
            board.place(23, 4 + i % 2);
        board.game.computerPlayer.cellsSpritesList = board.game.cellsSpritesList;
        board.start(false);
        board.dice(4, 2);
        board.run(1500);
        board.run(1200);
        assertEquals(14, board.count(0));
        assertTrue(board.game.turn);
    }
}
