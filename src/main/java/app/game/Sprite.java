/*
 * Holds the per-set frame tables that GameEngine.loadAnimations hands to SpriteAnimation.
 */
package app.game;

/**
 * Frame data of the sprite sets, by set id: cell width, cell height, then the frame count of each
 * animation. A set's sheet ("sprite" + id) holds a row per animation and a column per frame.
 */
public final class Sprite {
    /**
     * Indexed by set id; sets without data stay null.
     */
    public static final int[][] titleData = new int[20][];

    static {
        // Set 19: 0 the logo, 1-4 the menu buttons of start, settings, help and about.
        titleData[19] = new int[]{240, 64, 2, 2, 2, 2, 2};
    }
}
