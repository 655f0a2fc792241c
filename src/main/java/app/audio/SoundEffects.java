package app.audio;

/** The switch for effects played outside the SoundBank; MusicManager keeps it with the music. */
public final class SoundEffects {
    static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
