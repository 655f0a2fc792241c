// Stand-in for MIDP's lcdui Font: the one default font, measured and drawn through an Android Paint.
package javax.microedition.lcdui;

import android.graphics.Paint;

public class Font {
    private static final Font DEFAULT = new Font();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Font() {
        paint.setTextSize(16);
    }

    public static Font getDefaultFont() {
        return DEFAULT;
    }

    public int stringWidth(String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }
}
