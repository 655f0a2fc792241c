/*
 * Plays looping background music through one shared MediaPlayer and short effects through a
 * SoundBank keyed by small integer ids. playTrack and playMainMenuMusic replace the player, and
 * setEnabled, pause and resume switch it on or off. enabled decides whether newly created music
 * starts at all, while musicOn decides whether resume may restart it. initSounds has to run before
 * setEnabled or any soundBank.play call, because both dereference soundBank.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import com.yc.space.core.YCActivity;
import com.yicai.game.jlhpQ.R;

public final class MusicManager {
    public static SoundBank soundBank;
    public static boolean enabled = true;
    /**
     * Only setEnabled assigns this, and it starts false, so resume does nothing until
     * setEnabled(true) has been called at least once.
     */
    static boolean musicOn;
    public static MediaPlayer player;

    public static int currentTrack = -1;
    public static int previousTrack = -1;

    /**
     * playTrack reduces every game track number to index 0 or 1 of this array.
     */
    public static final int[] bgmTracks = {
            R.raw.fight,
            R.raw.town9
    };

    public static void initSounds() {
        //加入各种音效
        soundBank = new SoundBank();
        // The second argument is the id that callers later pass to soundBank.play; for example,
        // TitleScreen plays 11 on a highlight and 12 on a confirm.
        soundBank.addSound(R.raw.forest, 6);
        soundBank.addSound(R.raw.attack, 7);
        soundBank.addSound(R.raw.skill, 8);
        soundBank.addSound(R.raw.hurt, 9);
        soundBank.addSound(R.raw.save, 10);
        soundBank.addSound(R.raw.menu, 11);
        soundBank.addSound(R.raw.confirm, 12);
        soundBank.addSound(R.raw.fire, 13);

        soundBank.addSound(R.raw.dragon, 14);
        soundBank.addSound(R.raw.att2, 15);
        soundBank.addSound(R.raw.att13, 16);
        soundBank.addSound(R.raw.att14, 17);
    }

    public static void playTrack(int track) {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            releasePlayer();
            // Listed numbers pick the second entry and all others pick the first, e.g. track 9
            // gives bgmTracks[1] and track 3 gives bgmTracks[0].
            int trackIndex = (track == 0 || track == 1 || track == 2
                    || track == 9 || track == 10 || track == 11 || track == 14
                    || track == 18 || track == 19 || track == 20 || track == 21 || track == 22
                    || track == 23 || track == 24 || track == 26 || track == 27
                    || track == 28 || track == 29) ? 1 : 0;
            if (trackIndex < bgmTracks.length) {
                player = MediaPlayer.create(YCActivity.instance.getApplicationContext(), bgmTracks[trackIndex]);
                player.setLooping(true);
                // A freshly created player is not playing, so this starts music only when enabled;
                // otherwise the player is kept stopped.
                if (!player.isPlaying() && enabled) {
                    player.seekTo(0);
                    player.start();
                }
            }
        } catch (Exception e) {
            Log.d("music", "load music error!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!111");
        }
    }

    /**
     * Updates both flags and both effect outputs, then resumes or pauses the existing player; it
     * never creates a new one.
     */
    public static void setEnabled(boolean enabled) {
        MusicManager.enabled = enabled;
        musicOn = enabled;
        soundBank.setEnabled(musicOn);
        SoundEffects.setEnabled(musicOn);
        if (enabled) {
            resume();
        } else if (player != null) {
            player.pause();
        }
    }

    public static void playMainMenuMusic() {
        releasePlayer();
        player = MediaPlayer.create(YCActivity.instance.getApplicationContext(), R.raw.mainmenu);
        player.setLooping(true);
        if (!player.isPlaying() && enabled) {
            player.seekTo(0);
            player.start();
        }
    }

    /**
     * Continues from the paused position rather than restarting the track.
     */
    public static void resume() {
        if (player != null && musicOn) {
            player.start();
        }
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }

    private static void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
