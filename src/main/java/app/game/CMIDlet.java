/*
 * Starts the sounds, installs GameEngine as the focused view, enters the title and starts the
 * frame loop; pause and resume pass the activity's lifecycle on to the music.
 */
package app.game;

import android.os.Bundle;

import com.yc.space.core.YCActivity;

import app.audio.MusicManager;

/** The launcher activity: starts the sounds, the game screen and its frame loop on the title. */
public class CMIDlet extends YCActivity {
    public static GameEngine display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.initSounds();
        // Reapplies the stored switch so that the sounds start in its state.
        MusicManager.setEnabled(MusicManager.enabled);
        display = new GameEngine(this);
        setContentView(display);
        display.requestFocus();
        TitleScreen.loadDialogCover();
        GameEngine.setState(0);
        display.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicManager.resume();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending frame before the activity goes away.
        display.stop();
        super.onDestroy();
    }
}
