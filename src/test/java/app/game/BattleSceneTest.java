/*
 * Plays through the fight with real keys and taps: the story leading into the fight, saving and
 * continuing, and a defeat by time. Each test starts from a CMIDlet freshly set up by Player.
 */
package app.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yicai.game.jlhpQ.R;

import org.junit.Test;

import app.audio.MusicManager;

public class BattleSceneTest extends Player {
    private void newGameToTheFight() {
        // 40 frames let the title intro finish before confirm starts a new game.
        frames(40);
        press(KEYCODE_DPAD_CENTER);
        press(KEYCODE_DPAD_CENTER); // skips the story
        frames(1);
    }

    @Test
    public void newGamePlaysTheStoryThenTheFight() {
        frames(40);
        press(KEYCODE_DPAD_CENTER);
        assertEquals(1, GameEngine.state);
        frames(140);
        TitleScreenTest.assertColor(screen(), 300, 10, 0xff783c8c); // story image, faded in
        frames(120);
        assertEquals(0, GameEngine.state);
        assertEquals(1, TitleScreen.menuState);
        // Point 460, 260 lies inside the enemy box {420, 200, 80, 120}.
        TitleScreenTest.assertColor(screen(), 460, 260, 0xffe02020); // the enemy
        assertEquals(R.raw.fight, shadowOf(MusicManager.player).getSourceResId());
    }

    @Test
    public void strikesClearAStageThatIsSavedAndContinueResumesIt() {
        newGameToTheFight();
        tap(460, 260);
        // The enemy's 3 health minus one strike leaves 2.
        assertEquals(2, BattleScene.enemyHealth);
        tap(460, 260);
        // The third strike comes from confirm instead of a tap.
        press(KEYCODE_DPAD_CENTER);
        assertEquals(1, GameEngine.gameVars[0]);
        // Stage 1 gives the next enemy 3 + 1 health.
        assertEquals(4, BattleScene.enemyHealth);
        assertTrue(shadowOf(MusicManager.soundBank.pool).wasResourcePlayed(R.raw.save));
        press(KEYCODE_BACK);
        // Wiping memory makes the continue below read the stage back from the saved preferences.
        GameEngine.resetGame();
        press(KEYCODE_DPAD_DOWN);
        press(KEYCODE_DPAD_CENTER); // continue
        assertEquals(2, TitleScreen.menuState);
        assertEquals(1, GameEngine.gameVars[0]);
        assertEquals(4, BattleScene.enemyHealth);
        press(KEYCODE_BACK);
        press(KEYCODE_DPAD_UP);
        press(KEYCODE_DPAD_CENTER); // a new game starts fresh
        assertEquals(0, GameEngine.gameVars[0]);
        assertEquals(3, BattleScene.enemyHealth);
    }

    @Test
    public void defeatReturnsToTheMenu() {
        newGameToTheFight();
        // 120 frames bring four hits, leaving 5 − 4 = 1; 40 more frames pass the fifth hit at
        // frame 150.
        frames(120);
        assertEquals(1, BattleScene.heroHealth);
        frames(40);
        assertEquals(0, TitleScreen.menuState);
        assertEquals(R.raw.mainmenu, shadowOf(MusicManager.player).getSourceResId());
    }
}
