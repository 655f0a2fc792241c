/*
 * The base of every game test: it builds CMIDlet under GameRunner with fresh static state, then
 * steps the frame loop on the main looper's clock and sends keys and taps as Android events. Tests
 * use only these helpers, then read the game's static fields and the drawn screen.
 */
package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.audio.MusicManager;

/** Starts CMIDlet as a player does, and feeds it keys, taps and frames. */
@RunWith(GameRunner.class)
public abstract class Player {
    protected ActivityController<CMIDlet> controller;
    protected CMIDlet activity;

    @Before
    public void start() {
        // The host's audio: Robolectric decodes none, so every source gets a length (an hour: a
        // short looping one makes Robolectric's player reschedule without end).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Static state outlives a test in Robolectric's sandbox; start as a new process does.
        TitleScreen.menuState = 0;
        TitleScreen.inSubMenu = false;
        GameEngine.titleLoaded = false;
        GameEngine.state = 0;
        MusicManager.enabled = true;
        // setup runs onCreate, which calls setState(0), so the resets above must come first; a
        // titleLoaded left true would skip entering the title.
        controller = Robolectric.buildActivity(CMIDlet.class).setup();
        activity = controller.get();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) {
            // 50 ms matches GameEngine's frame delay, so each step runs exactly one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** An Android key (KeyEvent.KEYCODE_...), then one frame. */
    protected void press(int keyCode) {
        // Down and up are sent together; the frame that follows runs with the bits set and then
        // clears them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    /** A tap at x, y of the game's 600 x 360 screen, then one frame. */
    protected void tap(int x, int y) {
        View view = CMIDlet.display;
        // Game coordinates are scaled by the view's width over 600, so in a 1200-wide view 300
        // becomes 600; y uses the same factor.
        float scale = view.getWidth() / 600f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * scale, y * scale, 0));
        }
        frames(1);
    }

    /** The screen as the player sees it. */
    protected Bitmap screen() {
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn so that the bitmap holds everything in the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
