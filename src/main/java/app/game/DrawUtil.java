/*
 * Drawing helpers shared by the screens: image loading, rectangle hit tests, a cached translucent
 * strip, and scrolling text drawn through TextRenderer.
 */
package app.game;

import android.graphics.Bitmap;

import com.yc.space.plugin.graphics.image.BitmapImage;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.assets.loader.ResourceLoader;

public final class DrawUtil {
    private static final int LINE_HEIGHT = 20;
    /** The translucent strip of fillOverlay, kept while its colour and height stay the same. */
    public static Image buffer;
    private static int bufferColor;

    public static Image loadImage(String name) {
        Bitmap bitmap = ResourceLoader.loadBitmap(name);
        // A missing bitmap gives null rather than an image.
        return bitmap == null ? null : new BitmapImage(bitmap);
    }

    /** Keeps an image that is already loaded. */
    public static Image reloadImage(String name, Image old) {
        return old != null ? old : loadImage(name);
    }

    public static boolean hitRect(int x, int y, short[] rect) {
        // The test is half-open: for {420, 200, 80, 120}, x 420 hits but x 500 misses.
        return x >= rect[0] && y >= rect[1] && x < rect[0] + rect[2] && y < rect[1] + rect[3];
    }

    /** J2ME fills have no alpha, so the 600-wide strip is drawn as an image with argb's alpha. */
    public static void fillOverlay(Graphics g, int y, int height, int argb) {
        // The strip is rebuilt only when the height or colour changes, so alternating between two
        // heights rebuilds it on every call.
        if (buffer == null || buffer.getHeight() != height || bufferColor != argb) {
            int[] pixels = new int[Canvas.WIDTH * height];
            Arrays.fill(pixels, argb);
            buffer = Image.createRGBImage(pixels, Canvas.WIDTH, height, true);
            bufferColor = argb;
        }
        g.drawImage(buffer, 0, y, 0);
    }

    /**
     * Draws the text centred in box {-1, x, y, w, h}, starting y pixels below the box's top, and
     * returns the frames that text scrolling up one pixel a frame needs to cross the box.
     */
    public static int drawScrollText(Graphics g, String text, int y, short[] box, int rgb) {
        // Passing -y as the scroll moves the text down by y; box[0] is not read.
        int lines = TextRenderer.drawText(g, text, -y, box[1], box[2], box[3], box[4], LINE_HEIGHT, rgb,
                Graphics.HCENTER);
        // For a 200-pixel box with 3 lines, this returns 200 + 60 = 260 frames.
        return box[4] + lines * LINE_HEIGHT;
    }
}
