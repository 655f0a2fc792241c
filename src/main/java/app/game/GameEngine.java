/*
 * Drives the game from a Handler on the main looper: run updates the current state, clears the
 * keys and reposts itself every 50 ms until the activity finishes. keyPressed turns key codes into
 * KeyInput bits for the next run to read. paint draws the title or the story, plus the exit prompt
 * and the menu highlight. Static fields hold the state, the sprite tables and the gameVars that
 * other screens share.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's screen and frame loop. State 0 is the title screen, 1 the story. Each frame updates
 * the state, clears the keys and repaints, on the main thread.
 */
public final class GameEngine extends Canvas implements Runnable {
    private static final int FRAME_MS = 50;
    /** KeyInput bits of key codes 1-7: up, down, left, right, centre, left soft, back. */
    private static final int[] KEY_BITS = {0, 1, 2, 4, 8, 16 | 0x40000, 0x10000, 0x20000};
    public static SpriteAnimation[] animations = new SpriteAnimation[20];
    public static Image[] animationData = new Image[20];
    public static int[] gameVars = new int[64];
    public static Image dialogCover;
    public static Image storyImage;
    public static Object activeDialog;
    public static boolean titleLoaded;
    public static int state;
    public static int nextState;
    private static int shakeAmount;
    private static long shakeEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GameEngine(Context context) {
        super(context);
    }

    /** Enters the state; the title screen is entered once, until exitScreen releases it. */
    public static void setState(int s) {
        state = s;
        // titleLoaded stops a return to state 0 from entering the title a second time.
        if (s == 0 && !titleLoaded) {
            titleLoaded = true;
            TitleScreen.enterScreen();
        }
    }

    public static void loadAnimations(int[][] data, int[] sets, SpriteAnimation[] animations, Image[] sheets) {
        for (int set : sets) {
            animations[set] = new SpriteAnimation(set, data[set]);
            // Each set's sheet is the image named "sprite" plus its id, such as "sprite19".
            sheets[set] = DrawUtil.loadImage("sprite" + set);
        }
    }

    public static void releaseAnimations(int[] sets, SpriteAnimation[] animations, Image[] sheets) {
        for (int set : sets) {
            animations[set] = null;
            sheets[set] = null;
        }
    }

    /** Fills the screen with the colour id. */
    public static void drawBackground(Graphics g, int id) {
        // The id is used directly as the RGB colour.
        g.setColor(id);
        g.fillRect(0, 0, WIDTH, HEIGHT);
    }

    public static void startShake(int amount, int ms) {
        shakeAmount = amount;
        // The end is measured in uptime, so a shake lasts ms milliseconds however many frames fall
        // within it.
        shakeEnd = SystemClock.uptimeMillis() + ms;
    }

    public static void resetGame() {
        Arrays.fill(gameVars, 0);
    }

    public void start() {
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    /** One frame. It stops once the activity is finishing. */
    @Override
    public void run() {
        // The story in state 1 skips the title's back handling.
        if (state == 1) {
            TitleScreen.updateStory();
        } else {
            // Back on the main menu opens the exit prompt, whose panel then slides out.
            if (TitleScreen.menuState == 0 && !TitleScreen.inSubMenu && KeyInput.isPressed(0x20000)) {
                // Clearing here keeps TitleScreen.update from also seeing this back press.
                KeyInput.clear();
                TitleScreen.inSubMenu = true;
                TitleScreen.barWidth = 0;
                TitleScreen.animationDone = false;
            }
            TitleScreen.update();
        }
        // Keys live for one frame: a press acts on the run after it arrives and is then gone.
        KeyInput.clear();
        // Not reposting once the activity is finishing ends the loop.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        repaint();
        handler.postDelayed(this, FRAME_MS);
    }

    @Override
    protected void paint(Graphics g) {
        if (SystemClock.uptimeMillis() < shakeEnd) {
            // The sign flips on each paint, so the picture jitters between +amount and −amount.
            shakeAmount = -shakeAmount;
            g.translate(shakeAmount, shakeAmount);
        }
        if (state == 1) {
            TitleScreen.paintStory(g);
            return;
        }
        TitleScreen.paint(g);
        if (TitleScreen.inSubMenu) {
            TitleScreen.paintSlideOut(g);
            if (TitleScreen.animationDone) {
                g.setColor(TitleScreen.textColor);
                g.drawString("退出游戏？ 确定 / 返回", WIDTH / 2, 145, Graphics.HCENTER);
            }
        } else if (TitleScreen.menuState == 0 && TitleScreen.introStep == 5) {
            // Group 10's items start at 3, so index 0 is item 3.
            RectTable.drawItem(g, 10, TitleScreen.selectedIndex + 3);
        }
    }

    @Override
    public void keyPressed(int code) {
        // Codes outside 1–7 are ignored.
        if (code > 0 && code < KEY_BITS.length) {
            // Code 5 sets both the centre bit and the fire bit.
            KeyInput.keys |= KEY_BITS[code];
        }
    }

    @Override
    protected void pointerPressed(int x, int y) {
        // Taps during the story are dropped.
        if (state == 0) {
            TitleScreen.handlePointer(this, x, y);
        }
    }
}
