/*
 * Plays the title screen through keys and taps and checks it by its drawn pixels and TitleScreen's
 * static fields. It covers the intro, the menu cursor, settings, help, about, the more-games
 * corner, the exit prompt and the growth of the panel bar. Menu taps at x 495 land in group 10's
 * boxes, which start at x 420 and are spaced 48 pixels apart from y 96.
 */
package app.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;

public class TitleScreenTest extends Player {
    /**
     * This is RectTable.drawItem's highlight fill, fully opaque.
     */
    static final int HIGHLIGHT = 0xffffd040;

    static void assertColor(Bitmap screen, int x, int y, Integer... colors) {
        // Any of the listed colours passes, to allow for pixels that change with the animation
        // frame; the failure message names the point.
        assertTrue(x + "," + y, Arrays.asList(colors).contains(screen.getPixel(x, y)));
    }

    @Test
    public void startShowsTheTitleIntro() {
        frames(40);
        Bitmap screen = screen();
        assertColor(screen, 300, 350, 0xff1a3a5a); // cover
        assertColor(screen, 180, 250, 0xff40aaa0); // hero, slid in to x 120
        assertColor(screen, 30, 100, 0xffe6961e, 0xfff0b43c); // logo animation
        assertColor(screen, 440, 200, 0xff252437, 0xff35345a); // settings button in its slot
        assertColor(screen, 440, 100, HIGHLIGHT); // start, selected
    }

    @Test
    public void keysMoveTheCursorWithWrapAndConfirmActs() {
        frames(40);
        // Up from the first item wraps to the last, index 4, and down then wraps back to 0.
        press(KEYCODE_DPAD_UP);
        assertEquals(4, TitleScreen.selectedIndex);
        press(KEYCODE_DPAD_DOWN);
        assertEquals(0, TitleScreen.selectedIndex);
        press(KEYCODE_DPAD_DOWN);
        press(KEYCODE_DPAD_DOWN);
        // Index 2 is item 5, spanning y 192 to 228.
        assertColor(screen(), 440, 200, HIGHLIGHT);
        press(KEYCODE_DPAD_CENTER);
        assertEquals(3, TitleScreen.menuState);
    }

    @Test
    public void settingsTapsSelectOrConfirmAndBackFlashes() {
        frames(40);
        tap(495, 210);
        assertEquals(3, TitleScreen.menuState);
        // Point 300, 180 is in the sound-off box, and 230, 170 checks its highlight.
        tap(300, 180); // the other option: selected only
        assertEquals(1, TitleScreen.selectedIndex);
        assertColor(screen(), 230, 170, HIGHLIGHT);
        assertEquals(3, TitleScreen.menuState);
        // Point 300, 238 is in settings' back box {250, 220, 100, 36}; the menu returns only after
        // three frames of flashing.
        tap(300, 238); // back flashes, then returns
        assertColor(screen(), 260, 230, HIGHLIGHT);
        assertEquals(3, TitleScreen.menuState);
        frames(3);
        assertEquals(0, TitleScreen.menuState);
        // The cursor comes back on settings.
        assertEquals(2, TitleScreen.selectedIndex);
    }

    @Test
    public void helpShowsItsImageAndReturns() {
        frames(40);
        // Point 495, 258 is main menu item 6, spanning y 240 to 276.
        tap(495, 258);
        assertColor(screen(), 300, 150, 0xff285a32);
        tap(100, 100);
        // Point 510, 320 is in help's back box {500, 310, 90, 40}, even though the tap landed
        // elsewhere.
        assertColor(screen(), 510, 320, HIGHLIGHT);
        frames(3);
        assertEquals(0, TitleScreen.menuState);
        assertNull(TitleScreen.helpImage);
        press(KEYCODE_DPAD_CENTER);
        press(KEYCODE_BACK);
        assertEquals(0, TitleScreen.menuState);
    }

    @Test
    public void aboutShowsOneLinePerPartAndReturns() {
        frames(40);
        // Point 495, 306 is item 7; the later tap at 300, 300 hits about's back box {255, 290, 90,
        // 36}.
        tap(495, 306);
        Bitmap screen = screen();
        assertTrue(hasTextColor(screen, 100) && hasTextColor(screen, 140) && !hasTextColor(screen, 160));
        tap(300, 300);
        frames(4);
        assertEquals(0, TitleScreen.menuState);
    }

    /** Whether the about text's green shows in the line starting at y. */
    private static boolean hasTextColor(Bitmap screen, int y) {
        // Scans x 180 to 459 over 20 rows, the height of one line, for pure green.
        for (int x = 180; x < 460; x++) {
            for (int row = y; row < y + 20; row++) {
                if (screen.getPixel(x, row) == 0xff00ff00) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void moreGamesCornerOpensThePortal() {
        frames(40);
        tap(90, 40);
        tap(95, 40);
        // Two taps near 90, 40 must produce exactly one GameConfig log entry.
        assertEquals(1, ShadowLog.getLogsForTag("GameConfig").size());
    }

    @Test
    public void backOpensTheExitPromptAndConfirmCloses() {
        frames(40);
        press(KEYCODE_BACK);
        // Eight frames let the exit panel finish sliding before the prompt is checked.
        frames(8);
        assertTrue(TitleScreen.inSubMenu);
        assertTrue(TitleScreen.animationDone);
        // A second back closes the prompt.
        press(KEYCODE_BACK);
        assertFalse(TitleScreen.inSubMenu);
        press(KEYCODE_BACK);
        press(KEYCODE_DPAD_CENTER);
        assertTrue(activity.isFinishing());
        // Confirming released the title's background image.
        assertNull(TitleScreen.backgroundImage);
    }

    @Test
    public void panelsGrowByBarWidthUntilDone() {
        Bitmap bitmap = Bitmap.createBitmap(600, 360, Bitmap.Config.ARGB_8888);
        Graphics g = new Graphics(new android.graphics.Canvas(bitmap));
        TitleScreen.barWidth = 8;
        TitleScreen.animationDone = false;
        for (int i = 0; i < 5; i++) {
            TitleScreen.paintAnimation(g, 327680);
        }
        // Starting from 8, each of the five calls adds 8, reaching 48 without finishing.
        assertEquals(48, TitleScreen.barWidth);
        assertFalse(TitleScreen.animationDone);
        bitmap.eraseColor(0);
        TitleScreen.paintAnimation(g, 327680);
        // The sixth call settles the bar at 45 and marks it done.
        assertEquals(45, TitleScreen.barWidth);
        assertTrue(TitleScreen.animationDone);
        // A top edge at 240 fits a strip centred on 285 with a half-height of 45, as
        // EffectRenderer's panel 21 draws it.
        assertEquals(0, bitmap.getPixel(300, 239));
        assertTrue(bitmap.getPixel(300, 241) != 0);
        TitleScreen.paintSlideOut(g);
        // Sliding out takes 6 off the finished width.
        assertEquals(39, TitleScreen.barWidth);
    }
}
