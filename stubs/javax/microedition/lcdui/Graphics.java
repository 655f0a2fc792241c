// Stand-in for MIDP's lcdui Graphics: draws onto an Android Canvas with J2ME anchors, translation
// and clip.
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
    public static final int HCENTER = 1, VCENTER = 2, RIGHT = 8, BOTTOM = 32;
    public static final int TRANS_MIRROR = 2, TRANS_ROT180 = 3;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private final Font font = Font.getDefaultFont();
    private int translateX, translateY;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
        canvas.save();
    }

    private static int anchorX(int x, int width, int anchor) {
        return (anchor & HCENTER) != 0 ? x - width / 2 : (anchor & RIGHT) != 0 ? x - width : x;
    }

    private static int anchorY(int y, int height, int anchor) {
        return (anchor & VCENTER) != 0 ? y - height / 2 : (anchor & BOTTOM) != 0 ? y - height : y;
    }

    public void translate(int x, int y) {
        translateX += x;
        translateY += y;
    }

    public void setClip(int x, int y, int width, int height) {
        canvas.restore();
        canvas.save();
        canvas.clipRect(x + translateX, y + translateY, x + translateX + width, y + translateY + height);
    }

    public void setColor(int rgb) {
        paint.setColor(0xff000000 | rgb);
        font.paint.setColor(paint.getColor());
    }

    public void fillRect(int x, int y, int width, int height) {
        x += translateX;
        y += translateY;
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawString(String text, int x, int y, int anchor) {
        int left = anchorX(x, font.stringWidth(text), anchor) + translateX;
        int top = anchorY(y, font.getHeight(), anchor) + translateY;
        canvas.drawText(text, left, top - font.paint.ascent(), font.paint);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, anchor);
    }

    /** Supports the transforms the game uses: none, TRANS_MIRROR and TRANS_ROT180. */
    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform,
                           int x, int y, int anchor) {
        int left = anchorX(x, width, anchor) + translateX;
        int top = anchorY(y, height, anchor) + translateY;
        Rect target = new Rect(left, top, left + width, top + height);
        canvas.save();
        if (transform == TRANS_ROT180) {
            canvas.rotate(180, target.exactCenterX(), target.exactCenterY());
        } else if (transform == TRANS_MIRROR) {
            canvas.scale(-1, 1, target.exactCenterX(), target.exactCenterY());
        }
        canvas.drawBitmap(image.bitmap, new Rect(srcX, srcY, srcX + width, srcY + height), target, null);
        canvas.restore();
    }
}
