/*
 * Releases the title screen and then finishes the activity.
 */
package app.game;

import com.yc.space.core.YCActivity;

/** Runs when the exit prompt is confirmed: the title is released and the game closes. */
public final class ConfirmAction {
    public static void run() {
        TitleScreen.exitScreen();
        YCActivity.instance.finish();
    }
}
