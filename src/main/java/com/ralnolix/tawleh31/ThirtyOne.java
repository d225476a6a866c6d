/*
 * Runs a backgammon-style game on the E3roid engine between a touch player and a computer
 * opponent. The player's checkers start on cell 0 and climb toward bear-off cell 24, and the
 * computer's start on cell 23 and descend toward cell 25. After a dice roll, tapping a cell runs
 * checkAvailableMoves and tints the legal targets green; a second tap animates the checker and
 * zeroes the dice it spent. Each finished move animation calls onModifierFinished, which checks
 * for a win, passes the turn once every die is spent, and plays the computer's next planned move
 * from ComputerPlayer. The callbacks share the turn, comDice, moveShape and dice-slot flags, which
 * decide the branch each one takes, and every move must update a cell's checker list, its type and
 * its count label together. A screen wake lock is held during play, and ads are loaded at start
 * and shown on exit.
 */
package com.ralnolix.tawleh31;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Toast;

import com.e3roid.E3Activity;
import com.e3roid.E3Engine;
import com.e3roid.E3Scene;
import com.e3roid.drawable.Background;
import com.e3roid.drawable.Shape;
import com.e3roid.drawable.modifier.MoveModifier;
import com.e3roid.drawable.modifier.ProgressModifier;
import com.e3roid.drawable.modifier.ShapeModifier;
import com.e3roid.drawable.modifier.function.AcceleroIn;
import com.e3roid.drawable.modifier.function.Linear;
import com.e3roid.drawable.sprite.AnimatedSprite;
import com.e3roid.drawable.sprite.TextSprite;
import com.e3roid.drawable.texture.TiledTexture;
import com.e3roid.event.AnimationEventListener;
import com.e3roid.event.ModifierEventListener;
import com.e3roid.event.ShapeEventListener;
import com.e3roid.opengl.RenderSurfaceView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ThirtyOne extends E3Activity implements
        ModifierEventListener, AnimationEventListener, ShapeEventListener {
    private TiledTexture rockwTexture, rockrTexture, borderTexture,
            frameTexture;
    /**
     * Entries are picked by position: 0 and 1 alternate on the plain points, 2 is the tint layer
     * under the points, and 3 is the selection marker. onLoadResources must fill them in this
     * order, or every cell changes its look.
     */
    ArrayList<TiledTexture> cellsTexture = new ArrayList<TiledTexture>();
    /**
     * Holds the cell sprites tinted as targets for the current selection, as plain and colored
     * copies in pairs. Ending a selection resets each one's color and makes it visible again, and
     * the next selection replaces the list with a new one.
     */
    ArrayList<MazziSprite> optionsSprite = new ArrayList<MazziSprite>();

    /**
     * Indexed by cell number: 0 to 23 are the points, 24 is the player's bear-off cell and 25 the
     * computer's. A checker's getIndex() is used directly as an index into this list, so a
     * checker's index and the cell list that holds it must always be changed together.
     */
    ArrayList<CellSprites> cellsSpritesList = new ArrayList<CellSprites>();
    /**
     * Shadow copy of every cell at the same position, all using the tinted texture. Hiding a plain
     * target cell lets this copy show through, and both copies get the same green tint so either
     * can be recognised as a target.
     */
    ArrayList<CellSprites> cellsSpritesListColored = new ArrayList<CellSprites>();
    /**
     * One count label per cell index, 26 in all. During play a label is shown once its cell holds
     * more than three checkers and hidden below four, because the stacking formula only gives
     * three distinct positions.
     */
    ArrayList<TextSprite> labels = new ArrayList<TextSprite>();
    /**
     * The 14 frames of the rolling-dice animation, played by rollDiceAnimatedSprite for both the
     * player's and the computer's rolls.
     */
    ArrayList<AnimatedSprite.Frame> frames;
    /**
     * Overlay moved onto the selected cell and rotated to match its row. It is not in any cell
     * list, so moving it never changes counts.
     */
    CellSprites selectionMarker;

    private TiledTexture rollDiceTexture, turnSpriteTexture,
            rollDiceAnimatedTexture;
    /**
     * The dice face sprites are named diceSF, where S is the slot from 1 to 4 and F the face from
     * 1 to 6. setItemShapeByIndex shows a face in a slot, and hideAllSprites hides a whole slot
     * and sets that slot's invisible flag.
     */
    private MazziSprite border, selectedShape, frame, dice11Sprite,
            dice21Sprite, dice31Sprite, dice41Sprite, dice12Sprite,
            dice22Sprite, dice32Sprite, dice42Sprite, dice13Sprite,
            dice23Sprite, dice33Sprite, dice43Sprite, dice14Sprite,
            dice24Sprite, dice34Sprite, dice44Sprite, dice15Sprite,
            dice25Sprite, dice35Sprite, dice45Sprite, dice16Sprite,
            dice26Sprite, dice36Sprite, dice46Sprite;
    private TiledTexture dice1Texture, dice2Texture, dice3Texture,
            dice4Texture, dice5Texture, dice6Texture;

    /**
     * Cell index of the checker the player picked. onTouchEvent later compares the target index
     * against selectedIndex plus each die to find out which dice were used.
     */
    int selectedIndex = 0;
    /**
     * True while the player's checker is animating. Touches and both roll buttons ignore input
     * until onModifierFinished clears it, so cell lists cannot change mid-animation.
     */
    boolean moveShape = false;
    /**
     * Latched true once the player drops a checker on index 18 or higher, or when
     * checkAvailableMoves sees that the lead checker's four-step target past 17 is open. Nothing
     * here resets it.
     */
    boolean checkerEntered = false;
    /**
     * Latched true when checkAvailableMoves finds that the lead checker could reach past index 17,
     * even before it moves there. Together with checkerEntered it switches move checks from the
     * lead checker alone to every checker.
     */
    boolean checkerEnteredOnCheck = false;
    boolean checkerEnteredComputer = false;
    PowerManager pm;
    PowerManager.WakeLock wl;

    /**
     * Used only for the player's dice; the computer's values come from computerPlayer.rollDice().
     */
    private final Random random = new Random();
    /**
     * move1 to move4 hold the dice still to be played, with 0 meaning spent or absent; on a player
     * roll move3 and move4 are non-zero only for doubles. movesPlayed and movesAvailable count the
     * computer's moves within one roll. destinationX and destinationY are the pixel target of the
     * player's move.
     */
    int move1, move2, move3, move4, movesPlayed, movesAvailable, destinationX,
            destinationY;

    /**
     * All three are placed at the same spot. Only one is meant to show at a time: the turn chooser
     * at start, then the roll button or its animation.
     */
    private MazziSprite rollDiceSprite, rollDiceAnimatedSprite, turnSprite;
    MazziSprite movedSprite;
    /**
     * turn is true on the player's turn, comDice is true while the computer plays, and
     * setDiceAnimate is true from a computer roll until its dice animation ends. The four slot
     * flags track which die slots are hidden, and allInvisible becomes true once all four are,
     * which signals that the dice are used up. allIn latches when every player checker is home.
     */
    boolean turn = false, comDice = false, setDiceAnimate = false,
            oneInvisible, twoInvisible, threeInvisible, fourInvisible,
            allInvisible, allIn = false;

    /**
     * Built with PLAYER_ID's value at construction time; the int is passed by value, so later
     * writes to the static field do not reach this instance.
     */
    ComputerPlayer computerPlayer = new ComputerPlayer(PLAYER_ID);
    /**
     * The computer's planned moves. Entry 0 is played and then removed, and each entry supplies
     * the checker and the distance to move it down the board.
     */
    ArrayList<BestMoves> bestMoves;
    /**
     * True when the computer may need to replan after a move finishes. onModifierFinished then
     * asks ComputerPlayer again using the next die.
     */
    boolean hasMore = false;
    /**
     * Maps a cell index to seven move flags: slots 0 to 3 for the single dice, 4 for move1 plus
     * move2, 5 for three steps, and 6 for four steps. A non-zero slot means that target is
     * offered.
     */
    HashMap<Integer, int[]> availableMoves;
    public static int PLAYER_ID;
    /**
     * Element 14 in each list is the last checker pushed onto its start stack, so it is the top
     * one and the first to be selected. The lead-checker rules treat it as the checker that must
     * reach the opposite side first.
     */
    private ArrayList<MazziSprite> playerSprites;
    private ArrayList<MazziSprite> comSprites;
    /**
     * Exclusive upper bound for the player's target index. It is 24 during play, so cell 24 cannot
     * be reached, and checkAllEntered raises it to 25 once every checker is home, which makes
     * bearing off possible.
     */
    int cellsCount = 24;

    AdView adView;
    private InterstitialAd interstitial;
    /**
     * Set by markInterstitialLoaded and never cleared; the three exit paths show the interstitial
     * only when this is true.
     */
    boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two separate requests are built, one for the banner inflated from the layout and one for
        // the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(adRequest);
        // The listener is attached after loadAd, so the loaded state is caught through onAdLoaded,
        // which is what sets adLoaded.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                markInterstitialLoaded();
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public void markInterstitialLoaded() {
        // Remember that the interstitial is ready so it can be shown on exit.
        if (interstitial != null && interstitial.isLoaded()) {
            adLoaded = true;
        }
    }

    /**
     * Calls show directly with no thread hop. It is only used from the exit dialog's click
     * handler, which Android runs on the UI thread.
     */
    public void showInterstitial() {
        interstitial.show();
    }

    /**
     * Posts the show call to the UI thread. The win path and the computer-finished path reach this
     * from engine callbacks, which also post their toasts through runOnUiThread.
     */
    public void showInterstitialOnUiThread() {
        if (interstitial != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitial.show();
                }
            });
        }
    }

    @Override
    protected void onSetContentView() {
        // The layout supplies the render surface that the engine draws into, and the banner ad
        // view that onCreate loads.
        setContentView(R.layout.activity_thirty_one);
        surfaceView = (RenderSurfaceView) findViewById(R.id.xmllayout_view2);
        surfaceView.setRenderer(engine);
    }

    @Override
    public E3Engine onLoadEngine() {
        System.out.println("Load Engine!!");
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on during play; released on each exit path (game end, computer
        // finished, back-button confirm) and while paused, and taken again on resume.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        wl.acquire();
        int width = 0, height = 0;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        if (height < 600)
            width = width * 600 / height;
        // The engine works in a fixed 800 by 500 space. Every hard-coded position in this class,
        // from cells at x 115 to 710 and y 25 to 407 to the 700 by 470 board, assumes it.
        E3Engine engine = new E3Engine(this, 800, 500, 2);
        engine.requestLandscape();
        engine.requestFullScreen();
        return engine;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!wl.isHeld())
            wl.acquire();
    }

    @Override
    protected void onPause() {
        if (wl.isHeld())
            wl.release();
        super.onPause();
    }

    @Override
    public E3Scene onLoadScene() {
        System.out.println("Load scene!!");
        // region 1st Scene
        E3Scene scene = new E3Scene();

        scene.addEventListener(this);

        Background background = new Background(new TiledTexture(
                "background.png", getWidth(), getHeight(), this));
        scene.getTopLayer().setBackground(background);

        MazziSprite virtual1 = new MazziSprite(cellsTexture.get(3), 705, 20, 0,
                -1);
        MazziSprite virtual2 = new MazziSprite(cellsTexture.get(2), 705, 20, 0,
                -1);

        scene.getTopLayer().add(virtual1);
        scene.getTopLayer().add(virtual2);

        // The board image sits at x 75, and the frame is 5 pixels further left and 15 pixels
        // higher so that it surrounds it.
        border = new MazziSprite(borderTexture, 75, 20, -1, -1);
        scene.getTopLayer().add(border);

        frame = new MazziSprite(frameTexture, 70, 5, -1, -1);
        scene.getTopLayer().add(frame);

        // The tinted copies are added to the layer before the plain cells, so the plain cells
        // added next cover them until a target cell is hidden.
        createCellsSpritesListColored(scene);
        createCellsSpritesList(scene);

        // Starts at cell 0's position with the plain dark texture and stays hidden. onTouchEvent
        // moves it onto each selected cell.
        selectionMarker = new CellSprites(634, 25, new MazziSprite(cellsTexture.get(3),
                634, 25, 0, -1), new ArrayList<>());
        scene.getTopLayer().add(selectionMarker.getCellSprite());
        selectionMarker.getCellSprite().setVisible(false);

        playerSprites = new ArrayList<MazziSprite>();

        // Stacks the 15 player checkers on cell 0 in three repeating rows, at y 25, 65 and 105, so
        // five checkers share each position. The count label shows the real total. Each checker is
        // also added to cell 0's list, and that list's last element ends up as playerSprites
        // element 14.
        for (int i = 0; i < 15; i++) {
            MazziSprite rockw = new MazziSprite(rockwTexture, cellsSpritesList
                    .get(0).getX(), cellsSpritesList.get(0).getY() + ((i % 3)
                    * 40), 0, 1);
            cellsSpritesList.get(0).getSpritesList().add(rockw);
            scene.getTopLayer().add(rockw);
            playerSprites.add(rockw);
        }

        comSprites = new ArrayList<MazziSprite>();
        for (int i = 0; i < 15; i++) {
            // The computer's checkers stack upward from cell 23 on the bottom row: 407 plus 19
            // gives 426, then 386 and 346, repeating every three. The +19 matches the offset used
            // whenever a checker lands on a bottom-row cell.
            MazziSprite rockr = new MazziSprite(rockrTexture, cellsSpritesList
                    .get(23).getX(), cellsSpritesList.get(23).getY()
                    - ((i % 3) * 40) + 19, 23, 0);
            cellsSpritesList.get(23).getSpritesList().add(rockr);
            scene.getTopLayer().add(rockr);
            comSprites.add(rockr);
        }
        // endregion

        // region dice sprites
        rollDiceSprite = new MazziSprite(rollDiceTexture,
                (getWidth() - 50) / 2 + 20, (getHeight() - 50) / 2, -1, -1) {
            // Player's roll button. It works only on finger-down, and only when no checker is
            // animating and no dice animation is already running.
            @Override
            public boolean onTouchEvent(E3Scene scene, Shape shape,
                                        MotionEvent event, int localX, int localY) {

                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && !moveShape && !rollDiceAnimatedSprite.isAnimated()) {
                    // Hides the button before the animation starts. animationFinished then shows
                    // the rolled faces and checks whether any move exists.
                    shape.setVisible(false);

                    rollDiceAnimatedSprite.setVisible(true);
                    rollDiceAnimatedSprite.animate(100, 1, frames);

                    // Each die is uniform from 1 to 6.
                    move1 = random.nextInt(6) + 1;

                    // Clears the previous roll's faces and sets all four slot flags. On a
                    // non-double roll, slots 3 and 4 stay flagged as hidden, so spending dice 1
                    // and 2 is enough to make allInvisible true.
                    hideAllSprites(5);

                    move2 = random.nextInt(6) + 1;

                    // Doubles give four moves of the same value. For example, rolling 4 and 4 sets
                    // move1 to move4 all to 4, while 5 and 2 leave move3 and move4 at 0.
                    if (move1 == move2) {
                        move3 = move1;
                        move4 = move1;
                    } else {
                        move3 = 0;
                        move4 = 0;
                    }
                    shape.setVisible(false);
                    // Returns true to mark the touch as handled.
                    return true;
                } else
                    return false;
            }
        };

        rollDiceAnimatedSprite = new MazziSprite(rollDiceAnimatedTexture,
                (getWidth() - 50) / 2 + 20, (getHeight() - 50) / 2, -1, -1);

        // Dice slots sit left to right as 4, 3, 2, 1 on the centre line. With an 800 by 500 scene,
        // (800 − 50) / 2 = 375 gives x 465, 395, 255 and 185 at y 225, and slot 2 shares its spot
        // with the roll button.
        dice11Sprite = new MazziSprite(dice1Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice21Sprite = new MazziSprite(dice1Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice31Sprite = new MazziSprite(dice1Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice41Sprite = new MazziSprite(dice1Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice11Sprite.setVisible(false);
        dice21Sprite.setVisible(false);
        dice31Sprite.setVisible(false);
        dice41Sprite.setVisible(false);
        scene.getTopLayer().add(dice11Sprite);
        scene.getTopLayer().add(dice21Sprite);
        scene.getTopLayer().add(dice31Sprite);
        scene.getTopLayer().add(dice41Sprite);

        dice12Sprite = new MazziSprite(dice2Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice22Sprite = new MazziSprite(dice2Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice32Sprite = new MazziSprite(dice2Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice42Sprite = new MazziSprite(dice2Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice12Sprite.setVisible(false);
        dice22Sprite.setVisible(false);
        dice32Sprite.setVisible(false);
        dice42Sprite.setVisible(false);
        scene.getTopLayer().add(dice12Sprite);
        scene.getTopLayer().add(dice22Sprite);
        scene.getTopLayer().add(dice32Sprite);
        scene.getTopLayer().add(dice42Sprite);

        dice13Sprite = new MazziSprite(dice3Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice23Sprite = new MazziSprite(dice3Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice33Sprite = new MazziSprite(dice3Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice43Sprite = new MazziSprite(dice3Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice13Sprite.setVisible(false);
        dice23Sprite.setVisible(false);
        dice33Sprite.setVisible(false);
        dice43Sprite.setVisible(false);
        scene.getTopLayer().add(dice13Sprite);
        scene.getTopLayer().add(dice23Sprite);
        scene.getTopLayer().add(dice33Sprite);
        scene.getTopLayer().add(dice43Sprite);

        dice14Sprite = new MazziSprite(dice4Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice24Sprite = new MazziSprite(dice4Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice34Sprite = new MazziSprite(dice4Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice44Sprite = new MazziSprite(dice4Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice14Sprite.setVisible(false);
        dice24Sprite.setVisible(false);
        dice34Sprite.setVisible(false);
        dice44Sprite.setVisible(false);
        scene.getTopLayer().add(dice14Sprite);
        scene.getTopLayer().add(dice24Sprite);
        scene.getTopLayer().add(dice34Sprite);
        scene.getTopLayer().add(dice44Sprite);

        dice15Sprite = new MazziSprite(dice5Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice25Sprite = new MazziSprite(dice5Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice35Sprite = new MazziSprite(dice5Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice45Sprite = new MazziSprite(dice5Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice15Sprite.setVisible(false);
        dice25Sprite.setVisible(false);
        dice35Sprite.setVisible(false);
        dice45Sprite.setVisible(false);
        scene.getTopLayer().add(dice15Sprite);
        scene.getTopLayer().add(dice25Sprite);
        scene.getTopLayer().add(dice35Sprite);
        scene.getTopLayer().add(dice45Sprite);

        dice16Sprite = new MazziSprite(dice6Texture, (getWidth() - 50) / 2 + 90,
                (getHeight() - 50) / 2, -1, -1);
        dice26Sprite = new MazziSprite(dice6Texture, (getWidth() - 50) / 2 + 20,
                (getHeight() - 50) / 2, -1, -1);
        dice36Sprite = new MazziSprite(dice6Texture,
                (getWidth() - 50) / 2 - 120, (getHeight() - 50) / 2, -1, -1);
        dice46Sprite = new MazziSprite(dice6Texture,
                (getWidth() - 50) / 2 - 190, (getHeight() - 50) / 2, -1, -1);
        dice16Sprite.setVisible(false);
        dice26Sprite.setVisible(false);
        dice36Sprite.setVisible(false);
        dice46Sprite.setVisible(false);
        scene.getTopLayer().add(dice16Sprite);
        scene.getTopLayer().add(dice26Sprite);
        scene.getTopLayer().add(dice36Sprite);
        scene.getTopLayer().add(dice46Sprite);
        // endregion

        // region dice manage
        rollDiceSprite.setEventListener(this);
        // Both roll sprites report animation events to this activity, which is how
        // animationFinished learns that a roll ended.
        rollDiceAnimatedSprite.setEventListener(this);
        scene.addEventListener(rollDiceAnimatedSprite);
        scene.addEventListener(rollDiceSprite);
        scene.getTopLayer().add(rollDiceSprite);
        scene.getTopLayer().add(rollDiceAnimatedSprite);
        // endregion

        // region Sprite's Labels
        for (int i = 0; i < 26; i++) {
            if (i > 11) {
                labels.get(i).move(cellsSpritesList.get(i).getX(),
                        cellsSpritesList.get(i).getY() + 19);
            } else {
                labels.get(i).move(cellsSpritesList.get(i).getX(),
                        cellsSpritesList.get(i).getY());
            }
            labels.get(i).setText(
                    Integer.toString(cellsSpritesList.get(i).getCount()));
            if (cellsSpritesList.get(i).getCount() == 0)
                labels.get(i).setVisible(false);
            scene.getTopLayer().add(labels.get(i));
        }
        // endregion

        // region turnSprite manage
        turnSprite = new MazziSprite(turnSpriteTexture,
                (getWidth() - 50) / 2 + 20, (getHeight() - 50) / 2, -1, -1) {
            @Override
            public boolean onTouchEvent(E3Scene scene, Shape shape,
                                        MotionEvent event, int localX, int localY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !moveShape) {
                    turnSprite.setVisible(false);
                    // The parity of the current millisecond picks the starter. If it is even, the
                    // player gets the roll button; if it is odd, the computer rolls at once and
                    // animationFinished later plans its moves, since turn is false.
                    if (System.currentTimeMillis() % 2 == 0) {
                        rollDiceSprite.setVisible(true);
                        turn = true;
                    } else {
                        comDice = true;
                        setDiceAnimate = true;
                        turn = false;
                        // The computer's four values are copied into move1 to move4, and
                        // movesPlayed restarts at 0 for the new roll.
                        computerPlayer.rollDice();
                        movesPlayed = 0;
                        move1 = computerPlayer.getMoves().get(0);
                        move2 = computerPlayer.getMoves().get(1);
                        move3 = computerPlayer.getMoves().get(2);
                        move4 = computerPlayer.getMoves().get(3);

                        rollDiceSprite.setVisible(false);
                        rollDiceAnimatedSprite.setVisible(true);
                        rollDiceAnimatedSprite
                                .animate(100, 1, frames);

                    }
                }
                // Returns false in both cases, so the touch is not marked as handled.
                return false;
            }
        };
        turnSprite.setEventListener(this);
        scene.addEventListener(turnSprite);
        scene.getTopLayer().add(turnSprite);
        // endregion

        hideAllSprites(5);
        rollDiceSprite.setVisible(false);
        return scene;
    }

    @Override
    public void onLoadResources() {
        System.out.println("Load resources!!");
        cellsTexture = new ArrayList<TiledTexture>();
        cellsTexture.add(new TiledTexture("slot_light_sel.png", 40, 169, this));
        cellsTexture.add(new TiledTexture("slot_light.png", 40, 169, this));
        cellsTexture.add(new TiledTexture("slot_dark_sel.png", 40, 169, this));
        cellsTexture.add(new TiledTexture("slot_dark.png", 40, 169, this));
        cellsTexture.add(new TiledTexture("out.png", 51, 179, this));
        cellsTexture.add(new TiledTexture("outsel.png", 51, 179, this));

        // Frame indices 0 to 13 step through the dice-set texture for the roll animation.
        frames = new ArrayList<AnimatedSprite.Frame>();
        frames.add(new AnimatedSprite.Frame(0, 0));
        frames.add(new AnimatedSprite.Frame(0, 1));
        frames.add(new AnimatedSprite.Frame(0, 2));
        frames.add(new AnimatedSprite.Frame(0, 3));
        frames.add(new AnimatedSprite.Frame(0, 4));
        frames.add(new AnimatedSprite.Frame(0, 5));
        frames.add(new AnimatedSprite.Frame(0, 6));
        frames.add(new AnimatedSprite.Frame(0, 7));
        frames.add(new AnimatedSprite.Frame(0, 8));
        frames.add(new AnimatedSprite.Frame(0, 9));
        frames.add(new AnimatedSprite.Frame(0, 10));
        frames.add(new AnimatedSprite.Frame(0, 11));
        frames.add(new AnimatedSprite.Frame(0, 12));
        frames.add(new AnimatedSprite.Frame(0, 13));

        rollDiceAnimatedTexture = new TiledTexture("diceset.png", 120, 50, 0,
                0, 0, 2, this);

        rollDiceTexture = new TiledTexture("rolldice.png", 120, 100, 0, 0, 0,
                2, this);
        turnSpriteTexture = new TiledTexture("turn.png", 120, 100, 0, 0, 0, 2,
                this);

        rockwTexture = new TiledTexture("white_in.png", 40, 40, this);
        rockrTexture = new TiledTexture("black_in.png", 40, 40, this);
        borderTexture = new TiledTexture("background_backgammon.png", 700,
                470, this);
        frameTexture = new TiledTexture("backgammon_frame.png", 711, 489, this);

        dice1Texture = new TiledTexture("dice1.png", 50, 50, this);
        dice2Texture = new TiledTexture("dice2.png", 50, 50, this);
        dice3Texture = new TiledTexture("dice3.png", 50, 50, this);
        dice4Texture = new TiledTexture("dice4.png", 50, 50, this);
        dice5Texture = new TiledTexture("dice5.png", 50, 50, this);
        dice6Texture = new TiledTexture("dice6.png", 50, 50, this);

        // One label per cell index from 0 to 25, each starting with the text 0.
        for (int i = 0; i < 26; i++)
            labels.add(new TextSprite("0", 30, Color.BLUE,
                    Color.TRANSPARENT, Typeface.SANS_SERIF, this));

    }

    @Override
    public void onModifierStart(ShapeModifier modifier, Shape shape) {
        if (!setDiceAnimate) {
            if (!turn && comDice) {
                rollDiceSprite.setVisible(false);
                rollDiceAnimatedSprite.setVisible(false);
            }
        }
    }

    @Override
    public void onModifierFinished(ShapeModifier modifier, Shape shape) {
        // Clearing this re-enables touches and the roll button for the player.
        moveShape = false;
        // Runs after every animation, including the computer's moves, so a player win is caught as
        // soon as the last checker lands on 24.
        checkGameEnded();
        if (turn && !comDice) {
            // Only when the player still has a die left. If none opens a move, a toast says (in
            // Arabic) that no moves are available and every die is hidden. That sets allInvisible,
            // so the block just below passes the turn to the computer within the same call.
            if (move1 > 0 || move2 > 0 || move3 > 0 || move4 > 0) {
                if (!hasAvailableMoves()) {
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast
                                    .makeText(
                                            getContext(),
                                            "لا يوجد حركات متاحة",
                                            Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });
                    hideAllSprites(5);
                }
            }
        }
        if (turn && !comDice) {
            // Every slot is hidden once the dice are spent, so the computer rolls.
            // animationFinished, with turn false, plans and starts the first computer move, and
            // each later one comes from this method's computer branch.
            if (allInvisible) {
                comDice = true;
                setDiceAnimate = true;
                turn = false;
                computerPlayer.rollDice();
                movesPlayed = 0;
                move1 = computerPlayer.getMoves().get(0);
                move2 = computerPlayer.getMoves().get(1);
                move3 = computerPlayer.getMoves().get(2);
                move4 = computerPlayer.getMoves().get(3);

                rollDiceSprite.setVisible(false);
                rollDiceAnimatedSprite.setVisible(true);
                rollDiceAnimatedSprite
                        .animate(100, 1, frames);
            }
        } else if (!turn && comDice) {
            // Computer branch: one call per finished computer move. It continues while moves are
            // planned, or while replanning is allowed.
            if (bestMoves.size() > 0 || hasMore) {

                // Counts the move that just finished. Combined with movesAvailable, which is 2 or
                // 4, this picks the die to plan with next.
                movesPlayed++;
                boolean end = true;
                // The computer is treated as finished when no checker has an index below 23.
                // finish() does not stop this method, so the code below still runs once.
                for (int i = 0; i < 15; i++) {
                    if (comSprites.get(i).getIndex() < 23) {
                        end = false;
                        break;
                    }
                }
                if (end) {
                    // The interstitial is posted to the UI thread, and Result opens with IMAGE set
                    // to 2 rather than the 1 used for a player win.
                    wl.release();
                    if (adLoaded) {
                        this.showInterstitialOnUiThread();
                    }
                    Result.IMAGE = 2;
                    startActivity(new Intent(getApplicationContext(), Result.class));
                    this.finish();
                }

                // Replans after each finished move using the next die: move2 after the first,
                // move3 after the second and move4 after the third. Replanning replaces bestMoves
                // entirely. Without replanning, the next entry left in bestMoves is played, and an
                // empty list returns the turn to the player.
                if (hasMore)
                    if (movesPlayed < movesAvailable) {
                        if (movesPlayed == 1) {
                            computerPlayer.checkComAvailableMoves(comSprites);
                            bestMoves = computerPlayer.checkFreeMainCells(move2,
                                    comSprites);

                        } else if (movesPlayed == 2) {
                            computerPlayer.checkComAvailableMoves(comSprites);
                            bestMoves = computerPlayer.checkFreeMainCells(move3,
                                    comSprites);
                        } else if (movesPlayed == 3) {
                            computerPlayer.checkComAvailableMoves(comSprites);
                            bestMoves = computerPlayer.checkFreeMainCells(move4,
                                    comSprites);

                        }
                    }

                if (bestMoves.size() > 0) {
                    int destinationX;
                    int destinationY;
                    // Computer checkers move down the board. A destination below 0 means bearing
                    // off, so the checker goes to cell 25 at the top right. For example, a checker
                    // on 3 moving 5 gives 3 − 5 = −2, which becomes 25.
                    int des = bestMoves.get(0).getSprite().getIndex()
                            - bestMoves.get(0).moveValue;
                    if (des < 0) {
                        des = 25;
                        destinationX = cellsSpritesList.get(des).getX();
                        // Cell 25 stacks downward like the top row. The count is read before the
                        // checker is added, so it gives the next free stacking slot.
                        destinationY = cellsSpritesList.get(des).getY()
                                + ((cellsSpritesList.get(des).getCount() % 3) * 40);
                    } else {
                        destinationX = cellsSpritesList.get(des).getX();
                        destinationY = cellsSpritesList.get(des).getY();

                        // Bottom-row cells stack upward from their base plus 19, while top-row
                        // cells stack downward. For example, cell 15 at y 407 with 2 checkers
                        // already there gives 407 − 80 + 19 = 346, and cell 4 at y 25 with 1
                        // checker gives 25 + 40 = 65.
                        if (des > 11)
                            destinationY = cellsSpritesList.get(des).getY()
                                    - ((cellsSpritesList.get(des).getCount() % 3) * 40) + 19;
                        else
                            destinationY = cellsSpritesList.get(des).getY()
                                    + ((cellsSpritesList.get(des).getCount() % 3) * 40);
                    }

                    // The 500-unit move animation reports back to this activity, so its end
                    // re-enters this method and plays the next computer move.
                    bestMoves
                            .get(0)
                            .getSprite()
                            .addModifier(
                                    new ProgressModifier(new MoveModifier(0, bestMoves
                                            .get(0).getSprite().getRealX(),
                                            destinationX, 0, bestMoves.get(0)
                                            .getSprite().getRealY(), destinationY), 500,
                                            Linear.getInstance(), AcceleroIn
                                            .getCubicInstance(), this));

                    // The source index must be read before setIndex overwrites it, because it is
                    // needed to remove the checker from its old cell list.
                    int currentIndex = bestMoves.get(0).getSprite().getIndex();

                    bestMoves.get(0).getSprite().setIndex(des);

                    // Removes by object, because the moving checker is not necessarily the last
                    // element of its source list.
                    cellsSpritesList.get(currentIndex).getSpritesList()
                            .remove(bestMoves.get(0).getSprite());
                    cellsSpritesList.get(des).getSpritesList()
                            .add(bestMoves.get(0).getSprite());

                    // Type 0 marks the destination as held by the computer, which the player's
                    // move checks treat as blocked unless the cell is empty. A source cell left
                    // empty goes back to type -1.
                    cellsSpritesList.get(des).getCellSprite().setType(0);
                    if (cellsSpritesList.get(currentIndex).getCount() == 0)
                        cellsSpritesList.get(currentIndex).getCellSprite()
                                .setType(-1);

                    // Both labels get their new counts. The destination label appears once it
                    // passes three checkers, and the source label hides once it drops below four,
                    // matching the three stacking positions.
                    labels.get(currentIndex).setText(
                            Integer.toString(cellsSpritesList.get(
                                    currentIndex).getCount()));
                    labels.get(des).setText(
                            Integer.toString(cellsSpritesList.get(des)
                                    .getCount()));
                    if (cellsSpritesList.get(des).getCount() > 3) {
                        labels.get(des).setVisible(true);
                        labels.get(des).reload(true);
                    }

                    labels.get(currentIndex).reload(true);
                    if (cellsSpritesList.get(currentIndex).getCount() < 4)
                        labels.get(currentIndex).setVisible(false);

                    // Removes the move just started, so the next finished animation takes the
                    // following entry.
                    bestMoves.remove(0);

                } else {
                    // Nothing left to play for this roll, so the player gets the dice back.
                    hasMore = false;
                    setPlayerTrue();
                }
            } else {
                setPlayerTrue();
            }

        } else {
            // Fallback for any other flag combination: the turn goes to the player, the dice are
            // cleared and the roll button is shown.
            turn = true;
            hideAllSprites(5);
            rollDiceSprite.setVisible(true);
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The player has won once every checker is on index 24, the player's bear-off cell. The wake
     * lock is released and the interstitial is shown only if it finished loading before Result
     * opens with the trophy and the activity closes.
     */
    private void checkGameEnded() {
        boolean gameEnded = true;
        for (MazziSprite sp : playerSprites) {
            if (sp.getIndex() != 24) {
                gameEnded = false;
            }
        }
        if (gameEnded) {
            wl.release();
            if (adLoaded) {
                this.showInterstitialOnUiThread();
            }
            Result.IMAGE = 1;
            startActivity(new Intent(getApplicationContext(), Result.class));
            this.finish();
        }
    }

    /**
     * Hands the turn back to the player. comDice and turn switch, all dice are zeroed so no
     * leftover computer value counts as a player move, the faces are hidden, and the roll button
     * is shown.
     */
    private void setPlayerTrue() {
        comDice = false;
        turn = true;
        move1 = 0;
        move2 = 0;
        move3 = 0;
        move4 = 0;
        hideAllSprites(5);
        rollDiceSprite.setVisible(true);
    }

    /**
     * Hides every face of one die slot (1 to 4) and flags it, or hides all four slots when given
     * 5. Any other value changes nothing but still re-evaluates allInvisible.
     */
    private void hideAllSprites(int move) {

        switch (move) {
            case 1:
                dice11Sprite.setVisible(false);
                dice12Sprite.setVisible(false);
                dice13Sprite.setVisible(false);
                dice14Sprite.setVisible(false);
                dice15Sprite.setVisible(false);
                dice16Sprite.setVisible(false);
                oneInvisible = true;
                break;
            case 2:
                dice21Sprite.setVisible(false);
                dice22Sprite.setVisible(false);
                dice23Sprite.setVisible(false);
                dice24Sprite.setVisible(false);
                dice25Sprite.setVisible(false);
                dice26Sprite.setVisible(false);

                twoInvisible = true;
                break;
            case 3:
                dice31Sprite.setVisible(false);
                dice32Sprite.setVisible(false);
                dice33Sprite.setVisible(false);
                dice34Sprite.setVisible(false);
                dice35Sprite.setVisible(false);
                dice36Sprite.setVisible(false);

                threeInvisible = true;
                break;
            case 4:
                dice41Sprite.setVisible(false);
                dice42Sprite.setVisible(false);
                dice43Sprite.setVisible(false);
                dice44Sprite.setVisible(false);
                dice45Sprite.setVisible(false);
                dice46Sprite.setVisible(false);
                fourInvisible = true;
                break;
            case 5:
                dice11Sprite.setVisible(false);
                dice12Sprite.setVisible(false);
                dice13Sprite.setVisible(false);
                dice14Sprite.setVisible(false);
                dice15Sprite.setVisible(false);
                dice16Sprite.setVisible(false);
                dice21Sprite.setVisible(false);
                dice22Sprite.setVisible(false);
                dice23Sprite.setVisible(false);
                dice24Sprite.setVisible(false);
                dice25Sprite.setVisible(false);
                dice26Sprite.setVisible(false);
                dice31Sprite.setVisible(false);
                dice32Sprite.setVisible(false);
                dice33Sprite.setVisible(false);
                dice34Sprite.setVisible(false);
                dice35Sprite.setVisible(false);
                dice36Sprite.setVisible(false);
                dice41Sprite.setVisible(false);
                dice42Sprite.setVisible(false);
                dice43Sprite.setVisible(false);
                dice44Sprite.setVisible(false);
                dice45Sprite.setVisible(false);
                dice46Sprite.setVisible(false);
                allInvisible = true;
                oneInvisible = true;
                twoInvisible = true;
                threeInvisible = true;
                fourInvisible = true;
                break;
        }
        // allInvisible is set here only when all four flags are true, and it is cleared only by
        // setItemShapeByIndex. For example, after a 5 and 2 roll, hiding slots 1 and 2 completes
        // the set, because slots 3 and 4 were flagged by the last full clear.
        if (oneInvisible && twoInvisible && threeInvisible && fourInvisible)
            allInvisible = true;
    }

    /**
     * Shows face move (1 to 6) in die slot index (1 to 4) without hiding other faces, and marks
     * that slot and allInvisible as not hidden. A face value outside 1 to 6 shows nothing but
     * still clears the slot's flag.
     */
    private void setItemShapeByIndex(int index, int move) {
        switch (index) {
            case 1:
                switch (move) {
                    case 1:
                        dice11Sprite.setVisible(true);
                        break;
                    case 2:
                        dice12Sprite.setVisible(true);
                        break;
                    case 3:
                        dice13Sprite.setVisible(true);
                        break;
                    case 4:
                        dice14Sprite.setVisible(true);
                        break;
                    case 5:
                        dice15Sprite.setVisible(true);
                        break;
                    case 6:
                        dice16Sprite.setVisible(true);
                        break;
                }
                oneInvisible = false;
                break;
            case 2:
                switch (move) {
                    case 1:
                        dice21Sprite.setVisible(true);
                        break;
                    case 2:
                        dice22Sprite.setVisible(true);
                        break;
                    case 3:
                        dice23Sprite.setVisible(true);
                        break;
                    case 4:
                        dice24Sprite.setVisible(true);

                        break;
                    case 5:
                        dice25Sprite.setVisible(true);
                        break;
                    case 6:
                        dice26Sprite.setVisible(true);
                        break;
                }
                twoInvisible = false;
                break;

            case 3:
                switch (move) {
                    case 1:
                        dice31Sprite.setVisible(true);
                        break;
                    case 2:
                        dice32Sprite.setVisible(true);
                        break;
                    case 3:
                        dice33Sprite.setVisible(true);
                        break;
                    case 4:
                        dice34Sprite.setVisible(true);

                        break;
                    case 5:
                        dice35Sprite.setVisible(true);
                        break;
                    case 6:
                        dice36Sprite.setVisible(true);
                        break;
                }
                threeInvisible = false;
                break;
            case 4:
                switch (move) {
                    case 1:
                        dice41Sprite.setVisible(true);
                        break;
                    case 2:
                        dice42Sprite.setVisible(true);
                        break;
                    case 3:
                        dice43Sprite.setVisible(true);
                        break;
                    case 4:
                        dice44Sprite.setVisible(true);
                        break;
                    case 5:
                        dice45Sprite.setVisible(true);
                        break;
                    case 6:
                        dice46Sprite.setVisible(true);
                        break;
                }
                fourInvisible = false;
                break;

        }
        allInvisible = false;
    }

    /**
     * Fills availableMoves for the cells a tap may use. Before any checker has entered, only the
     * lead checker, playerSprites element 14, is examined; afterwards every checker is examined,
     * and once all are home the bear-off rule from checkHasHigher applies. onTouchEvent reads the
     * result for the tapped cell.
     */
    private void checkAvailableMoves() {
        // Each call, recursive ones included, replaces the map. After a recursive call returns,
        // the map holds what the last recursive call built, and the lead entry put below in the
        // calling frame is discarded.
        availableMoves = new HashMap<Integer, int[]>();
        if (!checkerEntered && !checkerEnteredOnCheck) {
            MazziSprite child = playerSprites.get(14);
            int[] value = new int[7];
            boolean allow2 = false;
            boolean allow3 = false;

            // Before entry, only empty cells count as targets. A spent die of 0 points at the
            // lead's own cell, which is never empty, so it is never marked.
            if (child.getIndex() + move1 < cellsCount
                    && cellsSpritesList.get(child.getIndex() + move1).getCount() == 0)
                value[0] = 1;
            if (child.getIndex() + move2 < cellsCount
                    && cellsSpritesList.get(child.getIndex() + move2).getCount() == 0)
                value[1] = 1;
            if (move3 > 0
                    && child.getIndex() + move3 < cellsCount
                    && cellsSpritesList.get(child.getIndex() + move3).getCount() == 0)
                value[2] = 1;
            if (move4 > 0
                    && child.getIndex() + move4 < cellsCount
                    && cellsSpritesList.get(child.getIndex() + move4).getCount() == 0)
                value[3] = 1;
            // The combined move1+move2 step is offered only while at least one of the first two
            // dice is still showing and open on its own.
            if ((!oneInvisible || !twoInvisible) && (value[0] == 1 || value[1] == 1)) {
                if (child.getIndex() + move1 + move2 < cellsCount
                        && cellsSpritesList.get(
                        child.getIndex() + move1 + move2).getCount() == 0) {
                    value[4] = 1;
                    allow2 = true;
                }
            }
            // Three and four steps are offered only for doubles, and each needs the shorter chain
            // before it to be open.
            if (allow2)
                if (move1 == move2 && child.getIndex() + move1 + move2 + move3 < cellsCount
                        && cellsSpritesList.get(child.getIndex() + move1 + move2
                        + move3).getCount() == 0) {
                    value[5] = 1;
                    allow3 = true;
                }
            if (allow3) {
                if (move1 == move2 && child.getIndex() + move1 + move2 + move3
                        + move4 < cellsCount
                        && cellsSpritesList.get(child.getIndex() + move1 + move2
                        + move3 + move4).getCount() == 0) {
                    value[6] = 1;
                }
            }
            // With move1 = 3, move2 = 5 and the lead on 16, cell 19 is checked for move1, cell 21
            // for move2 and cell 24 for the pair. The pair lies outside the bound of 24, so only
            // the single steps can be marked.
            availableMoves.put(child.getIndex(), value);

            // If the lead could land past 17, the entry flag is latched and the method runs again
            // through the else branch, so all checkers become movable. Several of these conditions
            // can hold, and each one recomputes the map again.
            if (child.getIndex() + move1 > 17 && value[0] == 1) {
                checkerEnteredOnCheck = true;
                checkAvailableMoves();
            }
            if (child.getIndex() + move2 > 17 && value[1] == 1) {
                checkerEnteredOnCheck = true;
                checkAvailableMoves();
            }
            if (child.getIndex() + move1 + move2 > 17 && value[4] == 1) {
                checkerEnteredOnCheck = true;
                checkAvailableMoves();
            }
            if (child.getIndex() + move1 + move2 + move3 > 17 && value[5] == 1) {
                checkerEnteredOnCheck = true;
                checkAvailableMoves();
            }
            if (child.getIndex() + move1 + move2 + move3 + move4 > 17
                    && value[6] == 1) {
                checkerEntered = true;
                checkAvailableMoves();
            }
        } else {
            // Both allIn checks are needed: the first call may set allIn, and the second test
            // reads the new value to choose between the normal rule and the bear-off rule.
            if (!allIn)
                checkAllEntered();
            if (!allIn)
                for (MazziSprite child : playerSprites) {
                    int[] value = new int[7];
                    boolean allow2 = false;
                    boolean allow3 = false;
                    // Only the first checker found on a cell computes its flags. Checkers on the
                    // same cell give the same answer.
                    if (!availableMoves.containsKey(child.getIndex())) {
                        // After entry, a target is open when it is inside cellsCount and either
                        // empty or already holding the player's checkers (type 1). Every step is
                        // guarded by its die being non-zero.
                        if (move1 > 0
                                && child.getIndex() + move1 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move1)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move1).getCellSprite()
                                .getType() == 1))
                            value[0] = 1;
                        if (move2 > 0
                                && child.getIndex() + move2 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move2)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move2).getCellSprite()
                                .getType() == 1))
                            value[1] = 1;
                        if (move3 > 0
                                && child.getIndex() + move3 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move3)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move3).getCellSprite()
                                .getType() == 1))
                            value[2] = 1;
                        if (move4 > 0
                                && child.getIndex() + move4 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move4)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move4).getCellSprite()
                                .getType() == 1))
                            value[3] = 1;
                        if ((value[0] == 1 || value[1] == 1)) {
                            if (child.getIndex() + move1 + move2 < cellsCount
                                    && (cellsSpritesList.get(
                                    child.getIndex() + move1 + move2).getCount() == 0 || cellsSpritesList
                                    .get(child.getIndex() + move1 + move2)
                                    .getCellSprite().getType() == 1)) {
                                value[4] = 1;
                                allow2 = true;
                            }
                        }

                        if (move3 > 0)
                            if (allow2)
                                if (child.getIndex() + move1 + move2 + move3 < cellsCount
                                        && (cellsSpritesList.get(
                                        child.getIndex() + move1 + move2
                                                + move3).getCount() == 0 || cellsSpritesList
                                        .get(child.getIndex() + move1 + move2
                                                + move3).getCellSprite()
                                        .getType() == 1)) {
                                    value[5] = 1;
                                    allow3 = true;
                                }
                        if (move4 > 0)
                            if (allow3)
                                if (child.getIndex() + move1 + move2 + move3
                                        + move4 < cellsCount
                                        && (cellsSpritesList.get(
                                        child.getIndex() + move1 + move2
                                                + move3 + move4).getCount() == 0 || cellsSpritesList
                                        .get(child.getIndex() + move1 + move2
                                                + move3 + move4)
                                        .getCellSprite().getType() == 1)) {
                                    value[6] = 1;
                                }

                        availableMoves.put(child.getIndex(), value);
                    } else {
                        // A second checker on an already-computed cell bumps every non-zero slot
                        // from 0 to 5. A slot therefore ends up counting the checkers on that
                        // cell: for example, three checkers on 5 with move1 open give value[0] =
                        // 3. Slot 6 is not bumped, and readers test only for a value above zero.
                        int[] values = availableMoves.get(child.getIndex());
                        for (int i = 0; i < 6; i++) {
                            if (values[i] > 0)
                                values[i]++;
                        }

                    }
                }
            else {
                // Bear-off rules apply once every checker is home.
                for (MazziSprite child : playerSprites) {
                    int[] value = new int[7];
                    boolean allow2 = false;
                    boolean allow3 = false;
                    if (!availableMoves.containsKey(child.getIndex())) {
                        // && binds tighter than ||, so each condition reads "(in range and open)
                        // or the checker is the rearmost home checker". The rearmost checker gets
                        // every slot marked regardless of range, which lets a larger die bear it
                        // off. move1 and move2 have no non-zero guard here.
                        if (child.getIndex() + move1 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move1)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move1).getCellSprite()
                                .getType() == 1)
                                || !checkHasHigher(child))
                            value[0] = 1;
                        if (child.getIndex() + move2 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move2)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move2).getCellSprite()
                                .getType() == 1)
                                || !checkHasHigher(child))
                            value[1] = 1;
                        if (move3 > 0
                                && child.getIndex() + move3 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move3)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move3).getCellSprite()
                                .getType() == 1)
                                || !checkHasHigher(child))
                            value[2] = 1;
                        if (move4 > 0
                                && child.getIndex() + move4 < cellsCount
                                && (cellsSpritesList.get(child.getIndex() + move4)
                                .getCount() == 0 || cellsSpritesList.get(
                                child.getIndex() + move4).getCellSprite()
                                .getType() == 1)
                                || !checkHasHigher(child))
                            value[3] = 1;
                        if ((value[0] == 1 || value[1] == 1))
                            if (child.getIndex() + move1 + move2 < cellsCount
                                    && (cellsSpritesList.get(
                                    child.getIndex() + move1 + move2).getCount() == 0 || cellsSpritesList
                                    .get(child.getIndex() + move1 + move2)
                                    .getCellSprite().getType() == 1)
                                    || !checkHasHigher(child)) {
                                value[4] = 1;
                                allow2 = true;
                            }
                        if (move3 > 0 && allow2
                                && child.getIndex() + move1 + move2 + move3 < cellsCount
                                && (cellsSpritesList.get(
                                child.getIndex() + move1 + move2
                                        + move3).getCount() == 0 || cellsSpritesList
                                .get(child.getIndex() + move1 + move2
                                        + move3).getCellSprite()
                                .getType() == 1)
                                || !checkHasHigher(child)) {
                            value[5] = 1;
                            allow3 = true;
                        }
                        if (move4 > 0 && allow3
                                && child.getIndex() + move1 + move2 + move3
                                + move4 < cellsCount
                                && (cellsSpritesList.get(
                                child.getIndex() + move1 + move2
                                        + move3 + move4).getCount() == 0 || cellsSpritesList
                                .get(child.getIndex() + move1 + move2
                                        + move3 + move4)
                                .getCellSprite().getType() == 1)
                                || !checkHasHigher(child)) {
                            value[6] = 1;
                        }
                        availableMoves.put(child.getIndex(), value);
                    } else {
                        int[] values = availableMoves.get(child.getIndex());
                        for (int i = 0; i < 6; i++) {
                            if (values[i] > 0)
                                values[i]++;
                        }

                    }
                }
            }

        }
    }

    private boolean hasAvailableMoves() {

        if (checkerEntered || checkerEnteredOnCheck) {
            if (!allIn)
                checkAllEntered();
            for (MazziSprite child : playerSprites) {

                // Checkers already borne off on 24 have no single-step moves.
                if (child.getIndex() != 24) {

                    if (move1 > 0 && child.getIndex() + move1 < cellsCount
                            && (cellsSpritesList.get(child.getIndex() + move1).getCount() == 0 || cellsSpritesList
                            .get(child.getIndex() + move1).getCellSprite().getType() == 1)) {
                        return true;
                    }
                    if (move2 > 0 && child.getIndex() + move2 < cellsCount
                            && (cellsSpritesList.get(child.getIndex() + move2).getCount() == 0 || cellsSpritesList
                            .get(child.getIndex() + move2).getCellSprite().getType() == 1)) {
                        return true;
                    }
                    if (move3 > 0 && child.getIndex() + move3 < cellsCount
                            && (cellsSpritesList.get(child.getIndex() + move3).getCount() == 0 || cellsSpritesList
                            .get(child.getIndex() + move3).getCellSprite().getType() == 1)) {
                        return true;
                    }
                    if (move4 > 0 && child.getIndex() + move4 < cellsCount
                            && (cellsSpritesList.get(child.getIndex() + move4).getCount() == 0 || cellsSpritesList
                            .get(child.getIndex() + move4).getCellSprite().getType() == 1)) {
                        return true;
                    }
                }
                // Once all checkers are home, the farthest-back one may also bear off with a die
                // larger than it needs, as in checkAvailableMoves.
                if (allIn && !checkHasHigher(child) && child.getIndex()
                        + Math.max(Math.max(move1, move2), Math.max(move3, move4)) > 24) {
                    return true;
                }
            }
            return false;

        } else {
            // Before entry the same lead checker as in checkAvailableMoves is tested, with a fixed
            // bound of 24, and only empty targets count. A combined step needs an open single
            // step, so the single steps decide.
            MazziSprite child = playerSprites.get(14);
            // The bound here is a fixed 24 rather than cellsCount, but before entry allIn cannot
            // hold, so cellsCount is still 24 and the two agree.
            if (move1 > 0 && child.getIndex() + move1 < 24
                    && cellsSpritesList.get(child.getIndex() + move1).getCount() == 0)
                return true;
            if (move2 > 0 && child.getIndex() + move2 < 24
                    && cellsSpritesList.get(child.getIndex() + move2).getCount() == 0)
                return true;
            if (move3 > 0 && child.getIndex() + move3 < 24
                    && cellsSpritesList.get(child.getIndex() + move3).getCount() == 0)
                return true;
            if (move4 > 0 && child.getIndex() + move4 < 24
                    && cellsSpritesList.get(child.getIndex() + move4).getCount() == 0)
                return true;
            return false;
        }

    }

    /**
     * Returns true when some point from 18 up to just below the checker's own index holds a player
     * checker (a non-empty cell of type 1). For a checker on 22 with another on 19 it is true; for
     * the one on 19 it is false, which marks 19 as the rearmost home checker. Points below 18 are
     * not scanned, and the method is only called in paths where allIn holds.
     */
    private boolean checkHasHigher(MazziSprite child) {
        boolean has = false;

        for (int i = 18; i < child.getIndex(); i++) {
            if (cellsSpritesList.get(i).getCount() > 0) {

                if (cellsSpritesList.get(i).getCellSprite().getType() == 1) {
                    has = true;
                    break;
                }
            }
        }

        return has;
    }

    /**
     * Latches allIn once every player checker is on point 18 or higher. Nothing here clears it
     * again. Once every checker is home, the bear-off cell becomes reachable.
     */
    private void checkAllEntered() {
        boolean all = true;

        for (MazziSprite child : playerSprites) {
            if (child.getIndex() < 18) {
                all = false;
                break;
            }
        }
        if (all) {
            allIn = true;
            cellsCount = 25;
        }

    }

    /**
     * Builds all 26 cells in index order, which the rest of the class relies on: list position i
     * is the cell whose sprite was given index i. The top row, 0 to 11, runs right to left from x
     * 634 to 115 at y 25, with a 99-pixel bar gap between 5 (x 424) and 6 (x 325). The bottom row,
     * 12 to 23, runs back left to right.
     */
    private void createCellsSpritesList(E3Scene scene) {

        cellsSpritesList.add(new CellSprites(634, 25, new MazziSprite(
                cellsTexture.get(0), 634, 25, 0, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(592, 25, new MazziSprite(
                cellsTexture.get(1), 592, 25, 1, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(550, 25, new MazziSprite(
                cellsTexture.get(0), 550, 25, 2, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(508, 25, new MazziSprite(
                cellsTexture.get(1), 508, 25, 3, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(466, 25, new MazziSprite(
                cellsTexture.get(0), 466, 25, 4, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(424, 25, new MazziSprite(
                cellsTexture.get(1), 424, 25, 5, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(325, 25, new MazziSprite(
                cellsTexture.get(0), 325, 25, 6, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(283, 25, new MazziSprite(
                cellsTexture.get(1), 283, 25, 7, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(241, 25, new MazziSprite(
                cellsTexture.get(0), 241, 25, 8, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(199, 25, new MazziSprite(
                cellsTexture.get(1), 199, 25, 9, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(157, 25, new MazziSprite(
                cellsTexture.get(0), 157, 25, 10, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(115, 25, new MazziSprite(
                cellsTexture.get(1), 115, 25, 11, -1), new ArrayList<>()));

        // Bottom-row cells keep two y values: 407 in CellSprites, which anchors checker stacking,
        // and 300 for the slot image. The image is then rotated 180 degrees, so its point faces up
        // from the bottom edge.
        cellsSpritesList.add(new CellSprites(115, 407, new MazziSprite(
                cellsTexture.get(0), 115, 300, 12, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(157, 407, new MazziSprite(
                cellsTexture.get(1), 157, 300, 13, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(199, 407, new MazziSprite(
                cellsTexture.get(0), 199, 300, 14, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(241, 407, new MazziSprite(
                cellsTexture.get(1), 241, 300, 15, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(283, 407, new MazziSprite(
                cellsTexture.get(0), 283, 300, 16, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(325, 407, new MazziSprite(
                cellsTexture.get(1), 325, 300, 17, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(424, 407, new MazziSprite(
                cellsTexture.get(0), 424, 300, 18, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(466, 407, new MazziSprite(
                cellsTexture.get(1), 466, 300, 19, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(508, 407, new MazziSprite(
                cellsTexture.get(0), 508, 300, 20, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(550, 407, new MazziSprite(
                cellsTexture.get(1), 550, 300, 21, -1), new ArrayList<>()));
        cellsSpritesList.add(new CellSprites(592, 407, new MazziSprite(
                cellsTexture.get(0), 592, 300, 22, -1), new ArrayList<>()));
        // Cell 23 starts with type 0 because the computer's 15 checkers begin there. Every other
        // point starts at -1.
        cellsSpritesList.add(new CellSprites(634, 407, new MazziSprite(
                cellsTexture.get(1), 634, 300, 23, 0), new ArrayList<>()));

        // Each point reports touches to this activity's onTouchEvent. Rotation is decided by
        // index: above 11 means the bottom row.
        for (int i = 0; i < 24; i++) {
            cellsSpritesList.get(i).getCellSprite().addListener(this);
            if (i > 11)
                cellsSpritesList.get(i).getCellSprite().rotate(180f);
            scene.addEventListener(cellsSpritesList.get(i).getCellSprite());
            scene.getTopLayer().add(cellsSpritesList.get(i).getCellSprite());
        }

        // The bear-off cells are added after the loop, so the rotation rule is applied by hand:
        // cell 24, the player's target, is rotated like the bottom row, and cell 25, the
        // computer's, is not.
        cellsSpritesList.add(new CellSprites(710, 407, new MazziSprite(
                cellsTexture.get(1), 710, 300, 24, -1), new ArrayList<>()));

        cellsSpritesList.add(new CellSprites(710, 25, new MazziSprite(
                cellsTexture.get(1), 710, 25, 25, -1), new ArrayList<>()));

        cellsSpritesList.get(24).getCellSprite().addListener(this);
        cellsSpritesList.get(24).getCellSprite().rotate(180f);
        scene.addEventListener(cellsSpritesList.get(24).getCellSprite());
        scene.getTopLayer().add(cellsSpritesList.get(24).getCellSprite());
        cellsSpritesList.get(25).getCellSprite().addListener(this);
        scene.addEventListener(cellsSpritesList.get(25).getCellSprite());
        scene.getTopLayer().add(cellsSpritesList.get(25).getCellSprite());

    }

    /**
     * Same layout and indices as createCellsSpritesList, but every cell uses the tinted texture.
     * These copies only become visible where a plain cell is hidden as a move target.
     */
    private void createCellsSpritesListColored(E3Scene scene) {

        cellsSpritesListColored.add(new CellSprites(634, 25, new MazziSprite(
                cellsTexture.get(2), 634, 25, 0, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(592, 25, new MazziSprite(
                cellsTexture.get(2), 592, 25, 1, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(550, 25, new MazziSprite(
                cellsTexture.get(2), 550, 25, 2, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(508, 25, new MazziSprite(
                cellsTexture.get(2), 508, 25, 3, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(466, 25, new MazziSprite(
                cellsTexture.get(2), 466, 25, 4, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(424, 25, new MazziSprite(
                cellsTexture.get(2), 424, 25, 5, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(325, 25, new MazziSprite(
                cellsTexture.get(2), 325, 25, 6, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(283, 25, new MazziSprite(
                cellsTexture.get(2), 283, 25, 7, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(241, 25, new MazziSprite(
                cellsTexture.get(2), 241, 25, 8, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(199, 25, new MazziSprite(
                cellsTexture.get(2), 199, 25, 9, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(157, 25, new MazziSprite(
                cellsTexture.get(2), 157, 25, 10, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(115, 25, new MazziSprite(
                cellsTexture.get(2), 115, 25, 11, -1), new ArrayList<>()));

        cellsSpritesListColored.add(new CellSprites(115, 407, new MazziSprite(
                cellsTexture.get(2), 115, 300, 12, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(157, 407, new MazziSprite(
                cellsTexture.get(2), 157, 300, 13, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(199, 407, new MazziSprite(
                cellsTexture.get(2), 199, 300, 14, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(241, 407, new MazziSprite(
                cellsTexture.get(2), 241, 300, 15, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(283, 407, new MazziSprite(
                cellsTexture.get(2), 283, 300, 16, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(325, 407, new MazziSprite(
                cellsTexture.get(2), 325, 300, 17, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(424, 407, new MazziSprite(
                cellsTexture.get(2), 424, 300, 18, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(466, 407, new MazziSprite(
                cellsTexture.get(2), 466, 300, 19, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(508, 407, new MazziSprite(
                cellsTexture.get(2), 508, 300, 20, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(550, 407, new MazziSprite(
                cellsTexture.get(2), 550, 300, 21, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(592, 407, new MazziSprite(
                cellsTexture.get(2), 592, 300, 22, -1), new ArrayList<>()));
        cellsSpritesListColored.add(new CellSprites(634, 407, new MazziSprite(
                cellsTexture.get(2), 634, 300, 23, 0), new ArrayList<>()));

        for (int i = 0; i < 24; i++) {
            cellsSpritesListColored.get(i).getCellSprite().addListener(this);
            if (i > 11)
                cellsSpritesListColored.get(i).getCellSprite().rotate(180f);
            scene.addEventListener(cellsSpritesListColored.get(i)
                    .getCellSprite());
            scene.getTopLayer().add(
                    cellsSpritesListColored.get(i).getCellSprite());
        }

        cellsSpritesListColored.add(new CellSprites(710, 407, new MazziSprite(
                cellsTexture.get(2), 710, 300, 24, -1), new ArrayList<>()));

        cellsSpritesListColored.add(new CellSprites(710, 25, new MazziSprite(
                cellsTexture.get(2), 710, 25, 25, -1), new ArrayList<>()));

        cellsSpritesListColored.get(24).getCellSprite().addListener(this);
        cellsSpritesListColored.get(24).getCellSprite().rotate(180f);
        scene.addEventListener(cellsSpritesListColored.get(24).getCellSprite());
        scene.getTopLayer().add(cellsSpritesListColored.get(24).getCellSprite());
        cellsSpritesListColored.get(25).getCellSprite().addListener(this);
        scene.addEventListener(cellsSpritesListColored.get(25).getCellSprite());
        scene.getTopLayer().add(cellsSpritesListColored.get(25).getCellSprite());

    }

    @Override
    public boolean onTouchEvent(E3Scene scene, Shape shape, MotionEvent event,
                                int localX, int localY) {
        // Taps are accepted only on finger-down, on the player's turn, with no checker animating,
        // after the dice have been rolled (roll button hidden) and once the dice animation has
        // stopped.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !moveShape && turn
                && !rollDiceSprite.isVisible()
                && !rollDiceAnimatedSprite.isAnimated()) {
            // A tap on a shape not tinted as a target, with green and blue both 1, while something
            // is selected cancels the selection and restores every tinted cell. selectedShape then
            // becomes null, so the same tap goes on to try selecting the newly tapped cell.
            if (selectedShape != null && shape.getBlue() == 1
                    && shape.getGreen() == 1) {
                cellsSpritesList.get(selectedIndex).getCellSprite()
                        .resetColor();
                cellsSpritesListColored.get(selectedIndex).getCellSprite()
                        .resetColor();
                cellsSpritesList.get(selectedIndex).getCellSprite()
                        .setVisible(true);
                selectedShape.resetColor();
                selectedShape = null;
                shape.setVisible(true);
                selectionMarker.getCellSprite().setVisible(false);
                for (int iclear = 0; iclear < optionsSprite.size(); iclear++) {
                    optionsSprite.get(iclear).resetColor();
                    optionsSprite.get(iclear).setVisible(true);
                }

            }
            if (selectedShape == null) {
                MazziSprite childShape = (MazziSprite) shape;
                optionsSprite = new ArrayList<MazziSprite>();
                // Before any checker has entered, any cell holding exactly 14 checkers is refused
                // with a toast saying (in Arabic) that a checker must first be moved into the
                // opponent's home. After the lead checker leaves the 15-checker start stack, this
                // blocks the rest of that stack.
                if (!checkerEntered && !checkerEnteredOnCheck
                        && cellsSpritesList.get(childShape.getIndex()).getCount() == 14) {
                    Toast toast = Toast
                            .makeText(
                                    getContext(),
                                    "عليك ادخال حجر الى بيت الخصم",
                                    Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // Recomputes the flags for the current dice before reading this cell's entry.
                    checkAvailableMoves();
                    int[] value = availableMoves
                            .get(childShape.getIndex());

                    // Selection needs the top checker of the tapped cell, the last element of its
                    // list, to be the player's (type 1). Otherwise nothing is selected.
                    if (cellsSpritesList.get(childShape.getIndex()).getCount() > 0
                            && cellsSpritesList
                            .get(childShape.getIndex()).getSpritesList()
                            .get(cellsSpritesList
                                    .get(childShape.getIndex())
                                    .getCount() - 1).getType() == 1) {
                        selectedIndex = childShape.getIndex();
                        // The top checker is selected. The move branch later removes the last list
                        // element on the assumption that it is this same checker.
                        selectedShape = cellsSpritesList
                                .get(childShape.getIndex()).getSpritesList()
                                .get(cellsSpritesList
                                        .get(childShape.getIndex()).getCount() - 1);
                        selectionMarker.getCellSprite().moveTo(childShape.getRealX(),
                                childShape.getRealY());
                        if (childShape.getIndex() > 11)
                            selectionMarker.getCellSprite().rotate(180f);
                        else
                            selectionMarker.getCellSprite().rotate(0f);
                        selectionMarker.getCellSprite().setVisible(true);
                        // Each target is re-checked for range and for being empty or the player's
                        // own, because the bear-off rule can mark a flag without its target being
                        // in range. An accepted target is tinted green (2) in both copies, its
                        // plain copy is hidden, and both copies go into optionsSprite.
                        if (childShape.getIndex() + move1 < cellsCount && value[0] > 0
                                && (cellsSpritesList.get(childShape.getIndex() + move1)
                                .getCount() == 0 || cellsSpritesList.get(childShape.getIndex() + move1)
                                .getCellSprite().getType() == 1)) {
                            cellsSpritesList.get(childShape.getIndex() + move1)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move1)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList.get(childShape.getIndex() + move1)
                                    .getCellSprite().setVisible(false);
                            optionsSprite.add(cellsSpritesList
                                    .get(childShape.getIndex() + move1)
                                    .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored
                                            .get(childShape.getIndex() + move1)
                                            .getCellSprite());

                        }
                        // With every checker home, an overshoot also tints cell 24. For example, a
                        // checker on 21 with die 5 gives 26 ≥ 24, and the cell is tinted when
                        // value[0] is set, which for an overshoot comes from the rearmost rule.
                        if (allIn && childShape.getIndex() + move1 >= 24 && value[0] > 0) {
                            cellsSpritesList.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesListColored.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesList.get(24).getCellSprite()
                                    .setVisible(false);
                            optionsSprite.add(cellsSpritesList.get(24)
                                    .getCellSprite());
                            optionsSprite.add(cellsSpritesListColored
                                    .get(24).getCellSprite());
                        }
                        if (childShape.getIndex() + move2 < cellsCount && value[1] > 0
                                && (cellsSpritesList.get(childShape.getIndex() + move2)
                                .getCount() == 0 || cellsSpritesList.get(childShape.getIndex() + move2)
                                .getCellSprite().getType() == 1)) {
                            cellsSpritesList.get(childShape.getIndex() + move2)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move2)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList.get(childShape.getIndex() + move2)
                                    .getCellSprite().setVisible(false);
                            optionsSprite.add(cellsSpritesList
                                    .get(childShape.getIndex() + move2)
                                    .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored
                                            .get(childShape.getIndex() + move2)
                                            .getCellSprite());
                        }
                        if (allIn && childShape.getIndex() + move2 >= 24 && value[1] > 0) {
                            cellsSpritesList.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesListColored.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesList.get(24).getCellSprite()
                                    .setVisible(false);
                            optionsSprite.add(cellsSpritesList.get(24)
                                    .getCellSprite());
                            optionsSprite.add(cellsSpritesListColored
                                    .get(24).getCellSprite());
                        }
                        if (childShape.getIndex() + move3 < cellsCount && value[2] > 0
                                && (cellsSpritesList.get(childShape.getIndex() + move3)
                                .getCount() == 0 || cellsSpritesList.get(childShape.getIndex() + move3)
                                .getCellSprite().getType() == 1)) {
                            cellsSpritesList.get(childShape.getIndex() + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList.get(childShape.getIndex() + move3)
                                    .getCellSprite().setVisible(false);
                            optionsSprite.add(cellsSpritesList
                                    .get(childShape.getIndex() + move3)
                                    .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored
                                            .get(childShape.getIndex() + move3)
                                            .getCellSprite());
                        }
                        if (allIn && childShape.getIndex() + move3 >= 24 && value[2] > 0) {
                            cellsSpritesList.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesListColored.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesList.get(24).getCellSprite()
                                    .setVisible(false);
                            optionsSprite.add(cellsSpritesList.get(24)
                                    .getCellSprite());
                            optionsSprite.add(cellsSpritesListColored
                                    .get(24).getCellSprite());
                        }
                        if (childShape.getIndex() + move4 < cellsCount && value[3] > 0
                                && (cellsSpritesList.get(childShape.getIndex() + move4)
                                .getCount() == 0 || cellsSpritesList.get(childShape.getIndex() + move4)
                                .getCellSprite().getType() == 1)) {
                            cellsSpritesList.get(childShape.getIndex() + move4)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move4)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList.get(childShape.getIndex() + move4)
                                    .getCellSprite().setVisible(false);
                            optionsSprite.add(cellsSpritesList
                                    .get(childShape.getIndex() + move4)
                                    .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored
                                            .get(childShape.getIndex() + move4)
                                            .getCellSprite());
                        }
                        if (allIn && childShape.getIndex() + move4 >= 24 && value[3] > 0) {
                            cellsSpritesList.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesListColored.get(24).getCellSprite()
                                    .setGreen(2f);
                            cellsSpritesList.get(24).getCellSprite()
                                    .setVisible(false);
                            optionsSprite.add(cellsSpritesList.get(24)
                                    .getCellSprite());
                            optionsSprite.add(cellsSpritesListColored
                                    .get(24).getCellSprite());
                        }
                        // The move1 plus move2 pair. value[4] is set only when one of the single
                        // steps is open, so the pair is never reached by jumping over two blocked
                        // cells.
                        if (value[4] > 0
                                && childShape.getIndex() + move1 + move2 < cellsCount
                                && (cellsSpritesList.get(
                                childShape.getIndex() + move1 + move2).getCount() == 0 || cellsSpritesList
                                .get(childShape.getIndex() + move1 + move2)
                                .getCellSprite().getType() == 1)) {

                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move1 + move2)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2)
                                    .getCellSprite().setVisible(false);
                            optionsSprite
                                    .add(cellsSpritesList.get(
                                            childShape.getIndex() + move1 + move2)
                                            .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored.get(
                                            childShape.getIndex() + move1 + move2)
                                            .getCellSprite());
                        }
                        // Offered only after move1 and move2 are both spent, which with doubles
                        // leaves move3 + move4 as the remaining pair. Its first step is move3.
                        if (value[2] > 0
                                && childShape.getIndex() + move3 + move4 < cellsCount
                                && move1 == 0
                                && move2 == 0
                                && (cellsSpritesList.get(
                                childShape.getIndex() + move3 + move4).getCount() == 0 || cellsSpritesList
                                .get(childShape.getIndex() + move3 + move4)
                                .getCellSprite().getType() == 1)) {

                            cellsSpritesList
                                    .get(childShape.getIndex() + move3 + move4)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move3 + move4)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList
                                    .get(childShape.getIndex() + move3 + move4)
                                    .getCellSprite().setVisible(false);
                            optionsSprite
                                    .add(cellsSpritesList.get(
                                            childShape.getIndex() + move3 + move4)
                                            .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored.get(
                                            childShape.getIndex() + move3 + move4)
                                            .getCellSprite());
                        }
                        if (value[5] > 0
                                && childShape.getIndex() + move1 + move2 + move3 < cellsCount
                                && (cellsSpritesList.get(
                                childShape.getIndex() + move1 + move2 + move3).getCount() == 0 || cellsSpritesList
                                .get(childShape.getIndex() + move1 + move2
                                        + move3).getCellSprite().getType() == 1)) {

                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2 + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move1 + move2 + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2 + move3)
                                    .getCellSprite().setVisible(false);
                            optionsSprite
                                    .add(cellsSpritesList.get(
                                            childShape.getIndex() + move1 + move2 + move3)
                                            .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored.get(
                                            childShape.getIndex() + move1 + move2
                                                    + move3).getCellSprite());
                        }
                        // Offered once move1 is spent, when value[5] is set, using the three
                        // remaining dice as a chain.
                        if (value[5] > 0
                                && move1 == 0
                                && childShape.getIndex() + move2 + move3 + move4 < cellsCount
                                && (cellsSpritesList.get(
                                childShape.getIndex() + move4 + move2 + move3).getCount() == 0 || cellsSpritesList
                                .get(childShape.getIndex() + move4 + move2
                                        + move3).getCellSprite().getType() == 1)) {

                            cellsSpritesList
                                    .get(childShape.getIndex() + move4 + move2 + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move4 + move2 + move3)
                                    .getCellSprite().setGreen(2f);
                            cellsSpritesList
                                    .get(childShape.getIndex() + move2 + move3 + move4)
                                    .getCellSprite().setVisible(false);
                            optionsSprite
                                    .add(cellsSpritesList.get(
                                            childShape.getIndex() + move4 + move2 + move3)
                                            .getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored.get(
                                            childShape.getIndex() + move4 + move2
                                                    + move3).getCellSprite());
                        }
                        // All four dice in one move. value[6] can only be set for doubles, through
                        // the three-step chain.
                        if (value[6] > 0
                                && childShape.getIndex() + move1 + move2 + move3 + move4 < cellsCount
                                && (cellsSpritesList.get(
                                childShape.getIndex() + move1 + move2 + move3 + move4)
                                .getCount() == 0 || cellsSpritesList.get(
                                childShape.getIndex() + move1 + move2 + move3
                                        + move4).getCellSprite().getType() == 1)) {

                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2 + move3
                                            + move4).getCellSprite().setGreen(2f);
                            cellsSpritesListColored
                                    .get(childShape.getIndex() + move1 + move2 + move3
                                            + move4).getCellSprite().setGreen(2f);
                            cellsSpritesList
                                    .get(childShape.getIndex() + move1 + move2 + move3
                                            + move4).getCellSprite()
                                    .setVisible(false);
                            optionsSprite
                                    .add(cellsSpritesList.get(
                                            childShape.getIndex() + move1 + move2 + move3
                                                    + move4).getCellSprite());
                            optionsSprite
                                    .add(cellsSpritesListColored.get(
                                            childShape.getIndex() + move1 + move2 + move3
                                                    + move4).getCellSprite());
                        }

                    }
                }
            } else {

                // Second phase. Only a tap on a shape tinted green as a target (green 2) moves the
                // selected checker; any other tap here does nothing.
                int x = shape.getRealX();
                int y = shape.getRealY();
                if (shape.getGreen() == 2) {
                    selectionMarker.getCellSprite().setVisible(false);
                    MazziSprite childShape = (MazziSprite) shape;
                    destinationX = x;

                    // Target pixel y from the tapped cell's own position, using the count before
                    // this checker is added. Bottom-row cells stack up from y + 129: for a real y
                    // of 300 with two checkers there, 300 + 129 − 80 = 349. Top-row cells stack
                    // down: y 25 with one checker gives 65.
                    if (childShape.getIndex() > 11)
                        destinationY = (y + 129)
                                - ((cellsSpritesList.get(childShape.getIndex())
                                .getCount() % 3) * 40);
                    else
                        destinationY = (cellsSpritesList
                                .get(childShape.getIndex()).getCount() % 3)
                                * 40 + y;

                    // The checker's index must be updated before its animation ends, because
                    // checkGameEnded in onModifierFinished reads it.
                    movedSprite = selectedShape;
                    movedSprite.setIndex(childShape.getIndex());
                    movedSprite.addModifier(new ProgressModifier(
                            new MoveModifier(0, movedSprite.getRealX(),
                                    destinationX, 0, movedSprite.getRealY(),
                                    destinationY), 500, Linear.getInstance(),
                            AcceleroIn.getCubicInstance(), this));

                    if (childShape.getIndex() >= 18)
                        checkerEntered = true;
                    // Blocks further taps and the roll button until onModifierFinished runs for
                    // this animation.
                    moveShape = true;
                    // The target becomes a player cell (type 1), which lets the player's next
                    // moves land there.
                    cellsSpritesList.get(childShape.getIndex()).getCellSprite()
                            .setType(1);
                    cellsSpritesList.get(childShape.getIndex()).getSpritesList()
                            .add(selectedShape);
                    // Removes by position. The selected checker was the source's last element when
                    // it was picked, and moveShape-free taps in between cannot change that list.
                    cellsSpritesList.get(selectedIndex).getSpritesList()
                            .remove(cellsSpritesList.get(selectedIndex).getCount() - 1);
                    if (cellsSpritesList.get(selectedIndex).getCount() == 0)
                        cellsSpritesList.get(selectedIndex).getCellSprite()
                                .setType(-1);

                    // Labels follow the three-stack rule: the target label shows above three
                    // checkers, and the source label hides below four.
                    labels.get(childShape.getIndex()).setText(
                            Integer.toString(cellsSpritesList.get(
                                    childShape.getIndex()).getCount()));
                    if (cellsSpritesList.get(childShape.getIndex()).getCount() > 3) {

                        labels.get(childShape.getIndex()).setVisible(true);
                        labels.get(childShape.getIndex()).reload(true);
                    }

                    labels.get(selectedIndex).setText(
                            Integer.toString(cellsSpritesList.get(
                                    selectedIndex).getCount()));
                    if (cellsSpritesList.get(selectedIndex).getCount() < 4)
                        labels.get(selectedIndex).setVisible(false);
                    cellsSpritesList.get(selectedIndex).getCellSprite()
                            .resetColor();
                    cellsSpritesListColored.get(selectedIndex).getCellSprite()
                            .resetColor();
                    cellsSpritesList.get(selectedIndex).getCellSprite()
                            .setVisible(true);

                    // Clears every tinted target, so the next selection starts from a clean board.
                    for (int iclear = 0; iclear < optionsSprite.size(); iclear++) {
                        optionsSprite.get(iclear).resetColor();
                        optionsSprite.get(iclear).setVisible(true);
                    }
                    boolean hasClose = false;
                    // Works out which dice were used by comparing the distance moved in a fixed
                    // order: single dice, then move1+move2, move1+move2+move3, move3+move4, and
                    // all four. Spent dice are 0, so a match only happens on live values. For
                    // example, with doubles 4 a move of 8 matches move1+move2 before move3+move4.
                    if (childShape.getIndex() == (selectedIndex + move1)) {

                        hideAllSprites(1);
                        move1 = 0;
                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move2)) {

                        hideAllSprites(2);
                        move2 = 0;
                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move3)) {

                        hideAllSprites(3);
                        move3 = 0;
                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move4)) {

                        hideAllSprites(4);
                        move4 = 0;
                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move1 + move2)) {

                        hideAllSprites(1);
                        hideAllSprites(2);
                        move1 = 0;
                        move2 = 0;
                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move1 + move2 + move3)) {

                        hideAllSprites(1);
                        hideAllSprites(2);
                        hideAllSprites(3);
                        move1 = 0;
                        move2 = 0;
                        move3 = 0;

                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move3 + move4)) {

                        hideAllSprites(3);
                        hideAllSprites(4);
                        move3 = 0;
                        move4 = 0;

                        hasClose = true;
                    } else if (childShape.getIndex() == (selectedIndex + move1 + move2 + move3 + move4)) {

                        hideAllSprites(5);
                        move1 = 0;
                        move2 = 0;
                        move3 = 0;
                        move4 = 0;

                        hasClose = true;
                    }
                    // Fallback when no die sum matches, which happens when bearing off with an
                    // oversized die. The larger of move1 and move2 is spent, and on a tie the
                    // first non-zero die is used. For example, a checker on 21 borne off with a 5
                    // and 2 roll matches nothing, so die 5 is spent.
                    if (!hasClose) {
                        if (move1 > move2) {

                            hideAllSprites(1);
                            move1 = 0;
                        } else if (move2 > move1) {
                            hideAllSprites(2);
                            move2 = 0;
                        } else {

                            if (move1 > 0) {

                                hideAllSprites(1);
                                move1 = 0;
                            } else if (move2 > 0) {

                                hideAllSprites(2);
                                move2 = 0;
                            } else if (move3 > 0) {

                                hideAllSprites(3);
                                move3 = 0;
                            } else if (move4 > 0) {

                                hideAllSprites(4);
                                move4 = 0;
                            }
                        }
                    }
                    // The roll button is shown here, but when the animation ends
                    // onModifierFinished sees allInvisible and gives the turn to the computer,
                    // hiding it again.
                    if (allInvisible) {

                        rollDiceSprite.setVisible(true);
                    }
                    selectedShape = null;
                    return false;
                }

            }
        }
        return false;
    }

    @Override
    public void animationStarted(AnimatedSprite animatedSprite) {
    }

    @Override
    public void animationFinished(AnimatedSprite animatedSprite) {
        // The animation sprite is hidden so the rolled faces underneath can show.
        rollDiceAnimatedSprite.setVisible(false);
        if (!turn) {
            setDiceAnimate = false;
            setItemShapeByIndex(1, move1);
            // movesAvailable sets how many times onModifierFinished replans: 2 normally, or 4 for
            // doubles.
            movesAvailable = 2;
            setItemShapeByIndex(2, move2);
            if (move1 == move2) {
                setItemShapeByIndex(3, move1);
                setItemShapeByIndex(4, move1);
                movesAvailable = 4;
            }
            // While the computer's lead checker, element 14, is above index 5, ComputerPlayer
            // plans its entry moves. The hasMore and movesPlayed values are taken from the
            // planner.
            if (comSprites.get(14).getIndex() > 5
                    && comSprites.get(14).getIndex() < cellsCount) {
                bestMoves = computerPlayer.enterFirstChecker(
                        cellsSpritesList, comSprites);
                hasMore = computerPlayer.hasMoreMoves;
                if (hasMore)
                    movesPlayed += computerPlayer.movesPlayed - 1;
            } else {

                // Normal planning uses move1 first, and onModifierFinished replans with the later
                // dice.
                computerPlayer.checkComAvailableMoves(comSprites);
                bestMoves = computerPlayer.checkFreeMainCells(move1,
                        comSprites);
                hasMore = true;
                // If move1 gives no move, the two dice are swapped and planning is tried again.
                // The die that works then sits in move1, and the other in move2, which the next
                // replan uses. For example, a 6 and 2 roll with 6 blocked plans with 2 and leaves
                // 6 for the second move.
                if (bestMoves.size() == 0) {
                    int move = move2;
                    move2 = move1;
                    move1 = move;
                    bestMoves = computerPlayer.checkFreeMainCells(move1,
                            comSprites);
                    if (bestMoves.size() == 0) {
                        hasMore = false;

                    }
                }
            }

            // Starts the first planned computer move with the same destination, list and label
            // updates as the computer branch of onModifierFinished. Its end triggers that branch
            // for the next move.
            if (bestMoves.size() > 0) {
                int destinationX;
                int destinationY;

                int des = bestMoves.get(0).getSprite().getIndex()
                        - bestMoves.get(0).moveValue;
                if (des < 0) {
                    des = 25;
                    destinationX = cellsSpritesList.get(des).getX();
                    destinationY = cellsSpritesList.get(des).getY()
                            + ((cellsSpritesList.get(des).getCount() % 3) * 40);
                } else {
                    destinationX = cellsSpritesList.get(des).getX();

                    if (des > 11)
                        destinationY = cellsSpritesList.get(des).getY()
                                - ((cellsSpritesList.get(des).getCount() % 3) * 40) + 19;
                    else
                        destinationY = cellsSpritesList.get(des).getY()
                                + ((cellsSpritesList.get(des).getCount() % 3) * 40);
                }

                bestMoves
                        .get(0)
                        .getSprite()
                        .addModifier(
                                new ProgressModifier(new MoveModifier(0, bestMoves
                                        .get(0).getSprite().getRealX(),
                                        destinationX, 0, bestMoves.get(0)
                                        .getSprite().getRealY(), destinationY), 500,
                                        Linear.getInstance(), AcceleroIn
                                        .getCubicInstance(), this));

                int currentIndex = bestMoves.get(0).getSprite().getIndex();

                bestMoves.get(0).getSprite().setIndex(des);

                cellsSpritesList.get(currentIndex).getSpritesList()
                        .remove(bestMoves.get(0).getSprite());
                cellsSpritesList.get(des).getSpritesList()
                        .add(bestMoves.get(0).getSprite());

                cellsSpritesList.get(des).getCellSprite().setType(0);
                if (cellsSpritesList.get(currentIndex).getCount() == 0)
                    cellsSpritesList.get(currentIndex).getCellSprite()
                            .setType(-1);

                labels.get(currentIndex).setText(
                        Integer.toString(cellsSpritesList.get(
                                currentIndex).getCount()));
                labels.get(des).setText(
                        Integer.toString(cellsSpritesList.get(des)
                                .getCount()));
                if (cellsSpritesList.get(des).getCount() > 3) {

                    labels.get(des).setVisible(true);
                    labels.get(des).reload(true);
                }

                labels.get(currentIndex).reload(true);
                if (cellsSpritesList.get(currentIndex).getCount() < 4)
                    labels.get(currentIndex).setVisible(false);

                bestMoves.remove(0);

            } else {
                // No computer move exists, so the turn goes straight back to the player: the dice
                // are zeroed, the faces hidden and the roll button shown.
                comDice = false;
                turn = true;
                move1 = 0;
                move2 = 0;
                move3 = 0;
                move4 = 0;
                hideAllSprites(5);
                rollDiceSprite.setVisible(true);
            }

        } else {
            // Player's roll: slots 1 and 2 show the two dice, and for doubles slots 3 and 4 repeat
            // the same faces.
            setItemShapeByIndex(1, move1);
            setItemShapeByIndex(2, move2);
            if (move3 > 0) {
                setItemShapeByIndex(3, move1);
                setItemShapeByIndex(4, move2);
            }

            // With no legal move the roll is lost. Because no checker animation will run to call
            // onModifierFinished, the handover to the computer has to happen here.
            if (!hasAvailableMoves()) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast
                                .makeText(
                                        getContext(),
                                        "لا يوجد حركات متاحة",
                                        Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                hideAllSprites(5);
                // hideAllSprites(5) always sets allInvisible, so this test always passes and the
                // computer rolls right after the toast.
                if (allInvisible) {
                    comDice = true;
                    setDiceAnimate = true;
                    turn = false;
                    computerPlayer.rollDice();
                    movesPlayed = 0;
                    move1 = computerPlayer.getMoves().get(0);
                    move2 = computerPlayer.getMoves().get(1);
                    move3 = computerPlayer.getMoves().get(2);
                    move4 = computerPlayer.getMoves().get(3);

                    rollDiceSprite.setVisible(false);
                    rollDiceAnimatedSprite.setVisible(true);
                    rollDiceAnimatedSprite
                            .animate(100, 1, frames);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {// confirm
        // Asks, in Arabic, whether the user wants to exit. setCancelable(false) means the dialog
        // can only be closed with one of its two buttons.
        new AlertDialog.Builder(this)
                .setMessage(
                        "هل تود الخروج؟")
                .setTitle("تنبيه").setCancelable(false)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The dialog's click handler runs on the UI thread, so the interstitial is
                        // shown directly, and only if it finished loading.
                        wl.release();
                        if (adLoaded) {
                            showInterstitial();
                        }
                        ThirtyOne.this.finish();
                    }
                })
                .setNeutralButton("لا", new DialogInterface.OnClickListener() {
                    // The No button only closes the dialog, and play continues unchanged.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }
}
