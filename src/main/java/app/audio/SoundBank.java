/*
 * Loads sound resources into a pool of at most four streams and plays them by the game's own id
 * while enabled.
 */
package app.audio;

import android.media.SoundPool;
import android.util.SparseIntArray;

import com.yc.space.core.YCActivity;

/** The sound effects, loaded into a SoundPool under the game's own ids. */
public final class SoundBank {
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
    private final SparseIntArray sounds = new SparseIntArray();
    private boolean enabled = true;

    public void addSound(int resId, int id) {
        // A second add under the same id replaces the earlier sample id.
        sounds.put(id, pool.load(YCActivity.instance, resId, 1));
    }

    public void play(int id) {
        if (enabled) {
            // Full volume on both sides, priority 0, no loop, rate 1; an id never added looks up
            // 0.
            pool.play(sounds.get(id), 1, 1, 0, 0, 1);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
