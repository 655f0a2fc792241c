/*
 * Holds the sound effects' on/off switch as one static flag that setEnabled writes.
 */
package app.audio;

/** The sound effects' switch; MusicManager.setEnabled keeps it in step with the music. */
public final class SoundEffects {
    static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
