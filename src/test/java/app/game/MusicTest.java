/*
 * Checks the music and effects against the activity's lifecycle, the sound switch in settings, and
 * which track playTrack loads.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yicai.game.jlhpQ.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import app.audio.MusicManager;

public class MusicTest extends Player {
    @Test
    public void startPlaysTheMenuTrackAndFollowsTheActivity() {
        frames(1);
        assertEquals(R.raw.mainmenu, shadowOf(MusicManager.player).getSourceResId());
        assertTrue(MusicManager.player.isPlaying());
        // Pausing the activity runs onPause, which pauses MusicManager.
        controller.pause();
        assertFalse(MusicManager.player.isPlaying());
        controller.resume();
        assertTrue(MusicManager.player.isPlaying());
    }

    @Test
    public void soundOffSilencesAndSoundOnRestartsTheMenuTrack() {
        frames(40);
        ShadowSoundPool effects = shadowOf(MusicManager.soundBank.pool);
        // The settings button is main menu item 5, spanning y 192 to 228.
        tap(495, 210); // settings
        // Point 300, 180 is inside sound off's box {220, 160, 160, 40}: the first tap selects it
        // and the second confirms.
        tap(300, 180);
        tap(300, 180); // sound off, confirmed
        assertFalse(MusicManager.player.isPlaying());
        // Clearing the record lets the next check see only what plays while the sound is off.
        effects.clearPlayed();
        tap(495, 210);
        assertFalse(effects.wasResourcePlayed(R.raw.confirm));
        // Point 300, 130 is inside sound on's box {220, 110, 160, 40}.
        tap(300, 130); // sound on: selected, then confirmed
        tap(300, 130);
        assertEquals(R.raw.mainmenu, shadowOf(MusicManager.player).getSourceResId());
        assertTrue(MusicManager.player.isPlaying());
        tap(495, 210);
        assertTrue(effects.wasResourcePlayed(R.raw.confirm));
    }

    @Test
    public void playTrackPicksTownForTheListedNumbersAndFightForOthers() {
        MusicManager.playTrack(9);
        assertEquals(R.raw.town9, shadowOf(MusicManager.player).getSourceResId());
        MusicManager.playTrack(3);
        assertEquals(R.raw.fight, shadowOf(MusicManager.player).getSourceResId());
    }
}
