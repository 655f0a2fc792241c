// Stand-in for MIDP's lcdui Image (the maker's J2ME layer can't be had): wraps an Android Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;

public class Image {
    final Bitmap bitmap;

    protected Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
        Bitmap bitmap = Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(processAlpha);
        return new Image(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void getRGB(int[] rgb, int offset, int scanLength, int x, int y, int width, int height) {
        bitmap.getPixels(rgb, offset, scanLength, x, y, width, height);
    }
}
