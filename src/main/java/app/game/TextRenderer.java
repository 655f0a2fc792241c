/*
 * Wraps text line by line with the default font and draws it inside a clipped box.
 */
package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    /**
     * Draws text in the box x, y, width, height, clipped to it and moved up by scroll pixels: '&'
     * starts a new line and lines wrap at width. anchor places each line (0 left, HCENTER centred
     * in the box). Returns the number of lines.
     */
    public static int drawText(Graphics g, String text, int scroll, int x, int y, int width, int height,
                               int lineHeight, int rgb, int anchor) {
        Font font = Font.getDefaultFont();
        // Centred lines are anchored at the box's middle; all others at its left edge.
        int lineX = (anchor & Graphics.HCENTER) != 0 ? x + width / 2 : x;
        int lines = 0;
        g.setClip(x, y, width, height);
        g.setColor(rgb);
        // An empty part, such as the one between "&&", yields no line.
        for (String part : text.split("&")) {
            int start = 0;
            for (int end = 1; end <= part.length(); end++) {
                // A line breaks just before the character that would push it past width, or at the
                // end of the part.
                if (end == part.length() || font.stringWidth(part.substring(start, end + 1)) > width) {
                    g.drawString(part.substring(start, end), lineX, y - scroll + lines++ * lineHeight, anchor);
                    start = end;
                }
            }
        }
        // The clip is reset to the full screen, not to what it was before.
        g.setClip(0, 0, Canvas.WIDTH, Canvas.HEIGHT);
        return lines;
    }
}
