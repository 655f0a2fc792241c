/*
 * Draws and steps the frames of one sprite set; the sheets array is static and shared by every
 * instance, so setData must run before draw.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** One sprite set: draws a frame of an animation from its sheet and steps through the frames. */
public final class SpriteAnimation {
    private static Image[] sheets;
    private final int set;
    private final int[] data;

    public SpriteAnimation(int set, int[] data) {
        this.set = set;
        this.data = data;
    }

    public static void setData(Image[] sheets) {
        SpriteAnimation.sheets = sheets;
    }

    /** Draws the frame centred on x, y, mirrored when flip is set. */
    public void draw(Graphics g, int animation, int frame, int x, int y, boolean flip) {
        // The source cell sits at column frame and row animation, each data[0] by data[1], so
        // frame 1 of animation 2 in set 19 starts at 240, 128.
        g.drawRegion(sheets[set], frame * data[0], animation * data[1], data[0], data[1],
                flip ? Graphics.TRANS_MIRROR : 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    /** position[0] is the frame, position[1] counts the ticks it has shown; a frame lasts four. */
    public void advance(short animation, short[] position) {
        if (++position[1] % 4 == 0) {
            // With 2 frames, the frame turns to 1 on tick 4 and back to 0 on tick 8.
            position[0] = (short) ((position[0] + 1) % data[2 + animation]);
        }
    }
}
