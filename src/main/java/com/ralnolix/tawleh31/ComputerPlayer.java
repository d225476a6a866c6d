/*
 * Chooses moves automatically for one side on a board of 24 cells indexed 0 to 23, where that
 * side's sprites move toward lower indices. rollDice fills a four-slot move list.
 * enterFirstChecker stores the board list and plans how the sprites at positions 14 and 13 of the
 * side's list use the roll. checkFreeMainCells then picks, for one move distance, a source cell
 * whose top sprite should move. The shared fields moves, cellsSpritesList, availableMoves and
 * AvailableCells carry state between these calls, so the calls must run in that order; a cell
 * counts as open when it is empty or its top sprite has type 0.
 */
package com.ralnolix.tawleh31;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ComputerPlayer {
    /**
     * Maps a cell index to seven slots. Slots 0 to 3 are the four moves entries, slot 4 the first
     * two summed, slot 5 the first three and slot 6 all four; a nonzero slot means the landing
     * cell for that distance is open.
     */
    HashMap<Integer, int[]> availableMoves;
    /**
     * Board cells by index. Only enterFirstChecker stores it, so every later method needs that
     * call first or finds null here.
     */
    ArrayList<CellSprites> cellsSpritesList;
    /**
     * Candidate moves rebuilt on each checkFreeMainCells call; each search step there stops as
     * soon as this list is non-empty.
     */
    ArrayList<BestMoves> AvailableCells;
    private ArrayList<BestMoves> bestMoves;
    /**
     * Four entries from rollDice: two die values, then either that value twice more for a double
     * or two zeros.
     */
    private ArrayList<Integer> moves;
    private final Random random = new Random();
    /**
     * Set by enterFirstChecker; it can only be true after a double, when the chosen plan leaves
     * dice entries unused.
     */
    public boolean hasMoreMoves = false;
    /**
     * Number of dice entries the plan from enterFirstChecker consumes: 0 when no branch fits, up
     * to 4 for a double.
     */
    public int movesPlayed = 0;
    /**
     * Set only in checkAllIn and never cleared in this class, so once true, checkFreeMainCells
     * skips the check and always takes the low-cell path.
     */
    public boolean allIn = false;
    int[] mainCells;
    int mainCellsCount;
    /**
     * highMove/lowMove are the larger and smaller die values, highIndex/lowIndex their slots in
     * moves; for a double both use slot 0 with the same value.
     */
    int highIndex;
    int highMove;
    int lowIndex;
    int lowMove;

    /**
     * type selects the cell order here and, through playerType, the order of checkMove calls in
     * checkFreeMainCells; a type outside 1 to 6 keeps the default array below.
     */
    public ComputerPlayer(int type){

        // Target cells in order of preference; the first mainCellsCount entries are the main ones.
        mainCells = new int[]{11,12,17,18,8,7,6,5,16,15,14,13,20,21,10,9,19,22,4,3,2,1,0,23};
        mainCellsCount = 7;
        playerType = type;

        // Each array has 24 entries, which the loops that run to 24 rely on. The types mostly
        // reorder the middle entries, and type 5 also swaps the first two.
        switch (type){
            case 1:
                mainCells = new int[]{11,12,17,18,8,7,5,6,16,15,14,13,20,21,10,9,19,22,4,3,2,1,0,23};
                break;
            case 2:
                mainCells = new int[]{11,12,17,18,13,5,6,7,16,8,14,15,20,21,10,9,19,22,4,3,2,1,0,23};
                break;
            case 3:
                mainCells = new int[]{11,12,17,18,5,6,8,16,7,15,14,13,20,21,10,9,19,22,4,3,2,1,0,23};
                break;
            case 4:
                mainCells = new int[]{11,12,17,18,13,14,8,7,6,5,16,15,20,21,10,9,19,22,4,3,2,1,0,23};
                break;
            case 5:
                mainCells = new int[]{12,11,17,18,13,14,8,7,6,5,16,15,20,21,10,9,19,22,4,3,2,1,0,23};
                break;
            case 6:
                mainCells = new int[]{11,12,17,18,13,14,8,7,6,5,16,19,22,4,3,2,1,15,20,21,10,9,0,23};
                break;
        }
    }

    /**
     * Example: a roll of 3 and 3 gives [3, 3, 3, 3]; a roll of 2 and 5 gives [2, 5, 0, 0]. Slots 2
     * and 3 are therefore nonzero only on a double.
     */
    public void rollDice() {
        moves = new ArrayList<Integer>();
        moves.add(random.nextInt(6) + 1);
        moves.add(random.nextInt(6) + 1);

        // Compared with intValue, because == on two Integer objects compares references, not
        // values.
        if (moves.get(0).intValue() == moves.get(1).intValue()){
            moves.add(moves.get(0));
            moves.add(moves.get(0));
        }else{
            moves.add(0);
            moves.add(0);
        }
    }

    /**
     * Returns zero, one or two BestMoves entries, built from a distance and a sprite, for sprites
     * 14 and 13, and sets movesPlayed and hasMoreMoves as side results. Requires rollDice to have
     * run, since every branch reads moves.
     */
    public ArrayList<BestMoves> enterFirstChecker(ArrayList<CellSprites> cellSprites, ArrayList<MazziSprite> comSprites) {
        int[] counter;
        int[] counter2;
        if (moves.get(2) > 0){
            hasMoreMoves = true;
        }else{
            hasMoreMoves = false;
        }
        cellsSpritesList = cellSprites;
        bestMoves = new ArrayList<>();
        // Example: moves [2, 5, 0, 0] gives highMove 5 at slot 1 and lowMove 2 at slot 0; a double
        // puts both at slot 0.
        if (moves.get(2) > 0){
            highMove = moves.get(0);
            highIndex = 0;
            lowMove = moves.get(0);
            lowIndex = 0;
        }else{
            if (moves.get(1) > moves.get(0)){
                highMove = moves.get(1);
                highIndex = 1;
                lowMove = moves.get(0);
                lowIndex = 0;
            }else {
                highMove = moves.get(0);
                highIndex = 0;
                lowMove = moves.get(1);
                lowIndex = 1;
            }
        }
        // checkFirstChecker builds a new map holding only sprite 14's cell. counter keeps that
        // array even though checkComAvailableMoves replaces the map next, so counter holds chained
        // checks and counter2 holds the per-sprite counts.
        checkFirstChecker(comSprites.get(14));
        counter = availableMoves.get(comSprites.get(14).getIndex());
        checkComAvailableMoves(comSprites);
        // counter2 slots can exceed 1 when several sprites share sprite 13's cell, so the tests
        // below use > 0 for it.
        counter2 = availableMoves.get(comSprites.get(13).getIndex());
        movesPlayed = 0;
        // A landing index below 6 means cells 0 to 5. Example: sprite 14 on cell 7 with 2 and 5
        // gives 7 - 2 = 5, so this branch runs if the 2 is open. If neither inner test then holds,
        // the list stays empty and no later branch is tried.
        if (comSprites.get(14).getIndex() - lowMove < 6 && counter[lowIndex] == 1){
            if (counter2[highIndex] > 0){
                //If larger # can move a sec checker take it
                bestMoves.add(new BestMoves(lowMove,comSprites.get(14)));
                bestMoves.add(new BestMoves(highMove,comSprites.get(13)));
                movesPlayed = 1;
                if (moves.get(2) > 0){
                    hasMoreMoves = true;
                }
            }else if (counter[highIndex] == 1) {
                //play middle checker
                bestMoves.add(new BestMoves(highMove, comSprites.get(14)));
                movesPlayed = 1;
                if (counter2[lowIndex] > 0){
                    bestMoves.add(new BestMoves(lowMove,comSprites.get(13)));
                    movesPlayed = 1;
                }else if(counter[4]==1){
                    bestMoves.add(new BestMoves(lowMove,comSprites.get(14)));
                    movesPlayed = 1;
                }
                if (moves.get(2) > 0){
                    hasMoreMoves = true;
                }
            }
        }else if ((comSprites.get(14).getIndex() - highMove < 6) && (counter[highIndex] == 1)){
            bestMoves.add(new BestMoves(highMove, comSprites.get(14)));
            movesPlayed = 1;
            if (counter2[lowIndex] > 0){
                bestMoves.add(new BestMoves(lowMove,comSprites.get(13)));
                movesPlayed = 1;
            }else if(counter[4]==1){
                bestMoves.add(new BestMoves(lowMove,comSprites.get(14)));
                movesPlayed = 1;
            }
            if (moves.get(2) > 0){
                hasMoreMoves = true;
            }
        }else if ((comSprites.get(14).getIndex() - (lowMove + highMove) < 6) && (counter[4] == 1) && (counter[0] == 1 || counter[1] == 1)){
            //play big checker
            bestMoves.add(new BestMoves(lowMove + highMove, comSprites.get(14)));
            movesPlayed = 2;
            if (moves.get(2) > 0){
                hasMoreMoves = true;
            }
        }else if (moves.get(2) > 0 && (comSprites.get(14).getIndex() - (lowMove* 3) < 6) && (counter[5]==1) && (counter[0] == 1 && counter[1] == 1 && counter[4] == 1)){
            //play biggest checker
            bestMoves.add(new BestMoves(highMove * 3, comSprites.get(14)));
            movesPlayed = 3;
            hasMoreMoves = true;
        }else if (moves.get(2) > 0 && (comSprites.get(14).getIndex() - (lowMove* 4) < 6) && (counter[6]==1) && (counter[5]==1) && (counter[0] == 1 && counter[1] == 1 && counter[4] == 1)){
            //play biggest checker
            bestMoves.add(new BestMoves(highMove * 4, comSprites.get(14)));
            movesPlayed = 4;
            hasMoreMoves = false;
        }else if ( (counter[6]==1) && (counter[5]==1) && (counter[0] == 1 && counter[1] == 1 && counter[4] == 1)){
            //play biggest checker
            bestMoves.add(new BestMoves(highMove * 4, comSprites.get(14)));
            movesPlayed = 4;
            hasMoreMoves = false;
        }else if ((counter[5]==1) && (counter[0] == 1 && counter[1] == 1 && counter[4] == 1)){
            //play biggest checker
            bestMoves.add(new BestMoves(highMove * 3, comSprites.get(14)));
            movesPlayed = 3;
            hasMoreMoves = false;
        }else if (counter[4] == 1){
            //Bring in biggest checker
            bestMoves.add(new BestMoves(lowMove + highMove,comSprites.get(14)));
            movesPlayed = 2;
            hasMoreMoves = false;
        }else if (counter[highIndex] == 1){
            //If the largets moves able bring in that one
            bestMoves.add(new BestMoves(highMove, comSprites.get(14)));
            hasMoreMoves = false;
            movesPlayed = 1;
        }else if (counter[lowIndex] == 1){
            bestMoves.add(new BestMoves(lowMove, comSprites.get(14)));
            movesPlayed = 1;
            hasMoreMoves = false;
        }
        return bestMoves;
    }

    /**
     * Unlike checkFirstChecker, each slot tests only the landing cell, not stops in between. Slots
     * 5 and 6 are tested even without a double, where the zero entries make them repeat the slot 4
     * distance.
     */
    public void checkComAvailableMoves(ArrayList<MazziSprite> comSprites) {
        availableMoves = new HashMap<>();
        for (MazziSprite comSprite : comSprites) {
            int[] availMoves = new int[7];
            // The first sprite on a cell creates its slots; each further sprite there adds one to
            // slots 0 to 5 that are already set, so those hold how many sprites on that cell can
            // use the distance. Example: three sprites on cell 10 with an open cell 6 and a die of
            // 4 leave slot 0 at 3; slot 6 stays at 1.
            if (!availableMoves.containsKey(comSprite.getIndex())) {
                //check if the move is within the range.
                if (comSprite.getIndex() - moves.get(0) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(0)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(0)).getCellSprite().getType() == 0)) {
                    availMoves[0] = 1;
                }
                if (comSprite.getIndex() - moves.get(1) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(1)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(1)).getCellSprite().getType() == 0)) {
                    availMoves[1] = 1;
                }
                if (moves.get(2) > 0 && comSprite.getIndex() - moves.get(2) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(2)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(2)).getCellSprite().getType() == 0)) {
                    availMoves[2] = 1;
                }
                if (moves.get(3) > 0 && comSprite.getIndex() - moves.get(3) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(3)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(3)).getCellSprite().getType() == 0)) {
                    availMoves[3] = 1;
                }
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1))).getCellSprite().getType() == 0)) {
                    availMoves[4] = 1;
                }
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2))).getCellSprite().getType() == 0)) {
                    availMoves[5] = 1;
                }
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3))).getCellSprite().getType() == 0)) {
                    availMoves[6] = 1;
                }
                availableMoves.put(comSprite.getIndex(), availMoves);
            }else{
                int[] counter  = availableMoves.get(comSprite.getIndex());
                for (int i = 0;i<6;i++){
                    if(counter[i]>0){
                        counter[i] = counter[i]+1;
                    }
                }
            }
        }
    }

    /**
     * Builds slots for one sprite only and leaves slots 2 and 3 at 0; each longer distance is
     * allowed only if the shorter chained stop before it is allowed.
     */
    private void checkFirstChecker(MazziSprite comSprite) {
        availableMoves = new HashMap<>();
        int[] availMoves = new int[7];
                //check if the move is within the range.
                if (comSprite.getIndex() - moves.get(0) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(0)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(0)).getCellSprite().getType() == 0)) {
                    availMoves[0] = 1;
                }
                if (comSprite.getIndex() - moves.get(1) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - moves.get(1)).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - moves.get(1)).getCellSprite().getType() == 0)) {
                    availMoves[1] = 1;
                }
            // The summed move must pass through a single-die stop, so at least one of those
            // landing cells has to be open first.
            if (availMoves[0] == 1 || availMoves[1] == 1) {
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1))).getCellSprite().getType() == 0)) {
                    availMoves[4] = 1;
                }
            }
            // Example: 3 and 3 from cell 14 needs cell 5 open and slot 4 set (cell 8, via 11 or
            // 11) before slot 5 is set.
            if (moves.get(0).intValue()==moves.get(1).intValue()){
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2))).getCellSprite().getType() == 0)) {
                    if (availMoves[4] == 1) {
                        availMoves[5] = 1;
                    }
                }
            }
            if (moves.get(0).intValue()==moves.get(1).intValue()){
                if (comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3)) >= 0
                        && (cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3))).getCount() == 0
                        || cellsSpritesList.get(comSprite.getIndex() - (moves.get(0) + moves.get(1) + moves.get(2) + moves.get(3))).getCellSprite().getType() == 0)) {
                    if (availMoves[4] == 1 && availMoves[5] == 1) {
                        availMoves[6] = 1;
                    }
                }
            }
            availableMoves.put(comSprite.getIndex(), availMoves);
    }

    /**
     * True only when no sprite sits on cells 6 to 23; sprites on 0 to 5 or at 24 and above both
     * count as in.
     */
    private boolean checkAllIn(ArrayList<MazziSprite> comSprites) {
        for (MazziSprite comSprite: comSprites){
            if (comSprite.getIndex() > 5 && comSprite.getIndex()<24){
                return false;
            }
        }
        allIn = true;
        return true;
    }

    /**
     * minMove is the distance to use. Before all sprites are in, it searches target cells in
     * preference order and records the source minMove cells above; once all are in, it picks a
     * sprite on cells 0 to 5 instead. Returns at most one candidate, or an empty list.
     */
    public ArrayList<BestMoves> checkFreeMainCells(int minMove, ArrayList<MazziSprite> comSprites){
        AvailableCells = new ArrayList<BestMoves>();
        if (!allIn) {
            if (!checkAllIn(comSprites)) {
                // Types 1 and 3 and the default share one order; type 2 swaps checkMove1 with
                // checkMove2 and checkMove3 with checkMove4.
                switch (playerType) {
                    case 1:
                        checkMove1(minMove);
                        checkMove2(minMove);
                        checkMove3(minMove);
                        checkMove4(minMove);
                        checkMove5(minMove);
                        checkMove6(minMove);
                        checkMove7(minMove);
                        break;
                    case 2:
                        checkMove2(minMove);
                        checkMove1(minMove);
                        checkMove4(minMove);
                        checkMove3(minMove);
                        checkMove5(minMove);
                        checkMove6(minMove);
                        checkMove7(minMove);
                        break;
                    case 3:
                        checkMove1(minMove);
                        checkMove2(minMove);
                        checkMove3(minMove);
                        checkMove4(minMove);
                        checkMove5(minMove);
                        checkMove6(minMove);
                        checkMove7(minMove);
                        break;
                    default:
                        checkMove1(minMove);
                        checkMove2(minMove);
                        checkMove3(minMove);
                        checkMove4(minMove);
                        checkMove5(minMove);
                        checkMove6(minMove);
                        checkMove7(minMove);
                        break;
                }
                // Last resort: any occupied type-0 cell in preference order may receive a sprite,
                // first from a source that keeps one behind, then from any source.
                if (AvailableCells.size() == 0) {
                    for (int i = 0; i < 24; i++) {
                        if (cellsSpritesList.get(mainCells[i]).getCount() > 0
                                && cellsSpritesList.get(mainCells[i]).getCellSprite().getType() == 0) {
                            checkMainCell(i, mainCells[i], minMove, 1);
                            if (AvailableCells.size() > 0) {
                                break;
                            }
                            checkMainCell(i, mainCells[i], minMove, 0);
                            if (AvailableCells.size() > 0) {
                                break;
                            }
                        }
                    }
                }
            } else {
                // From cell minMove - 1 the distance lands one below cell 0. Example: minMove 3
                // checks cell 2 first. This path indexes minMove - 1, so minMove must be at least
                // 1.
                if (cellsSpritesList.get(minMove-1).getCount()>0 && cellsSpritesList.get(minMove-1).getCellSprite().getType() == 0){
                    AvailableCells.add(new BestMoves(minMove,cellsSpritesList.get(minMove-1).getSpritesList().get(cellsSpritesList.get(minMove-1).getCount()-1),minMove-1));
                }
                if (AvailableCells.size() == 0) {
                    // A checker on cell minMove or higher lands on index 0 or above, which must be
                    // open.
                    for (int i = minMove; i < 6; i++) {
                        if (cellsSpritesList.get(i).getCount() > 0 && cellsSpritesList.get(i).getCellSprite().getType() == 0
                                && (cellsSpritesList.get(i - minMove).getCount() == 0 || cellsSpritesList.get(i - minMove).getCellSprite().getType() == 0)) {
                            AvailableCells.add(new BestMoves(minMove, cellsSpritesList.get(i).getSpritesList().get(cellsSpritesList.get(i).getCount() - 1), i));
                            break;
                        }
                    }
                }
                if (AvailableCells.size() == 0) {
                    // Cells from minMove - 1 down are reached only when no checker on a higher
                    // cell up to 5 can move.
                    for (int i = minMove-1; i >= 0; i--) {
                        if (cellsSpritesList.get(i).getCount() > 0 && cellsSpritesList.get(i).getCellSprite().getType() == 0) {
                            AvailableCells.add(new BestMoves(minMove, cellsSpritesList.get(i).getSpritesList().get(cellsSpritesList.get(i).getCount() - 1), i));
                            break;
                        }
                    }
                }
            }
        }else{
            // Same low-cell search as above, taken directly once allIn was set on an earlier call.
            if (cellsSpritesList.get(minMove-1).getCount()>0 && cellsSpritesList.get(minMove-1).getCellSprite().getType() == 0){
                AvailableCells.add(new BestMoves(minMove,cellsSpritesList.get(minMove-1).getSpritesList().get(cellsSpritesList.get(minMove-1).getCount()-1),minMove-1));
            }
            if (AvailableCells.size() == 0) {
                for (int i = minMove; i < 6; i++) {
                    if (cellsSpritesList.get(i).getCount() > 0 && cellsSpritesList.get(i).getCellSprite().getType() == 0
                            && (cellsSpritesList.get(i - minMove).getCount() == 0 || cellsSpritesList.get(i - minMove).getCellSprite().getType() == 0)) {
                        AvailableCells.add(new BestMoves(minMove, cellsSpritesList.get(i).getSpritesList().get(cellsSpritesList.get(i).getCount() - 1), i));
                        break;
                    }
                }
            }
            if (AvailableCells.size() == 0) {
                for (int i = minMove-1; i >= 0; i--) {
                    if (cellsSpritesList.get(i).getCount() > 0 && cellsSpritesList.get(i).getCellSprite().getType() == 0) {
                        AvailableCells.add(new BestMoves(minMove, cellsSpritesList.get(i).getSpritesList().get(cellsSpritesList.get(i).getCount() - 1), i));
                        break;
                    }
                }
            }
        }
        return AvailableCells;
    }

    /**
     * Fills an empty cell among the first mainCellsCount preference entries, but only from a
     * source holding at least two sprites, so the source is not emptied.
     */
    void checkMove1(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = 0; i < mainCellsCount; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 1);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * checkMove1 to checkMove7 do nothing once a candidate is listed. This one fills an empty main
     * cell from any source with a type-0 top sprite.
     */
    void checkMove2(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = 0; i < mainCellsCount; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 0);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * Covers a cell in the first 18 entries holding exactly one type-0 sprite, taking from a
     * source with at least two.
     */
    void checkMove3(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = 0; i < 18; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 1 && cellsSpritesList.get(mainCells[i]).getCellSprite().getType() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 1);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * Like checkMove1 but for empty cells in preference entries mainCellsCount to 17.
     */
    void checkMove4(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = mainCellsCount; i < 18; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 1);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * Like checkMove4 but accepts a source holding a single sprite.
     */
    void checkMove5(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = mainCellsCount; i < 18; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 0);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * Covers a single type-0 sprite in entries mainCellsCount to 17, from any non-empty type-0
     * source.
     */
    void checkMove6(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = mainCellsCount; i < 18; i++) {
                if (cellsSpritesList.get(mainCells[i]).getCount() == 1 && cellsSpritesList.get(mainCells[i]).getCellSprite().getType() == 0) {
                    checkMainCell(i, mainCells[i], minMove, 0);
                }
                if (AvailableCells.size() > 0) {
                    break;
                }
            }
        }
    }

    /**
     * Scans all 24 entries for an empty cell, trying a source with at least two sprites before any
     * source for the same cell.
     */
    void checkMove7(int minMove) {
        if (AvailableCells.size() == 0) {
            for (int i = 0; i < 24; i++) {
                if(cellsSpritesList.get(mainCells[i]).getCount() == 0){
                    checkMainCell(i, mainCells[i], minMove, 1);
                    if(AvailableCells.size()>0){
                        break;
                    }
                    checkMainCell(i, mainCells[i], minMove, 0);
                    if(AvailableCells.size()>0){
                        break;
                    }
                }
            }
        }
    }

    /**
     * Chooses the checkMove order in checkFreeMainCells; set from the constructor's type.
     */
    int playerType;
    /**
     * The source is CellIndex + minMove, and count is the number of sprites the source must
     * exceed: 1 keeps one behind, 0 allows emptying it. Example: target 11, minMove 3 and count 1
     * need at least two type-0 sprites on cell 14; a source of 24 or more is rejected.
     */
    private void checkMainCell(int mainCellsIndex, int CellIndex, int minMove, int count) {
        if (minMove > 0 && CellIndex + minMove < 24 && cellsSpritesList.get(CellIndex + minMove).getCount() > count && cellsSpritesList.get(CellIndex + minMove).getCellSprite().getType() == 0) {
            AvailableCells.add(new BestMoves(minMove,cellsSpritesList.get(CellIndex + minMove).getSpritesList().get(cellsSpritesList.get(CellIndex + minMove).getCount() - 1),CellIndex + minMove));
        }
    }
    
    /**
     * Returns the list itself, so a caller's changes alter the values the other methods read.
     */
    public ArrayList<Integer> getMoves(){
        return moves;
    }
}
