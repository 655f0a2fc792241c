/*
 * Holds the title screen's control rectangles, indexed by group and then item, and draws a control
 * as a filled box with its label centred.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The screen's controls as {x, y, w, h} by group and item: 10 the main menu (items 3-7), 11 help
 * (3 back), 12 settings (6 back, 7 sound on, 8 sound off), 13 about (5 back).
 */
public final class RectTable {
    private static final short[][][] rects = new short[14][][];

    static {
        // Main menu items are 150 by 36, placed 48 pixels apart from y 96, so item 5 spans y 192
        // to 228.
        rects[10] = new short[8][];
        for (int i = 0; i < 5; i++) {
            rects[10][i + 3] = new short[]{420, (short) (96 + 48 * i), 150, 36};
        }
        rects[11] = new short[][]{null, null, null, {500, 310, 90, 40}};
        rects[12] = new short[][]{null, null, null, null, null, null,
                {250, 220, 100, 36}, {220, 110, 160, 40}, {220, 160, 160, 40}};
        rects[13] = new short[][]{null, null, null, null, null, {255, 290, 90, 36}};
    }

    public static short[] getRect(int group, int item) {
        // Unlisted items give null; the returned array is the table's own, not a copy.
        return rects[group][item];
    }

    /** Draws the control highlighted: selected, or flashing when tapped. */
    public static void drawItem(Graphics g, int group, int item) {
        drawControl(g, group, item, 0xffd040, TitleScreen.shadowColor);
    }

    static void drawControl(Graphics g, int group, int item, int fill, int text) {
        short[] rect = rects[group][item];
        g.setColor(fill);
        g.fillRect(rect[0], rect[1], rect[2], rect[3]);
        g.setColor(text);
        // Group 10 takes its labels from menuItems at item − 3, settings' items 7 and 8 take
        // theirs from soundLabels, and every other control gets the back label; the text sits 10
        // pixels above the box's middle.
        g.drawString(group == 10 ? TitleScreen.menuItems[item - 3]
                        : group == 12 && item > 6 ? TitleScreen.soundLabels[item - 7] : "返回",
                rect[0] + rect[2] / 2, rect[1] + rect[3] / 2 - 10, Graphics.HCENTER);
    }
}
