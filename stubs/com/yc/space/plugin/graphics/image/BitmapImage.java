// Stand-in for the maker's platform layer: an lcdui Image made from an Android Bitmap.
package com.yc.space.plugin.graphics.image;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Image;

public class BitmapImage extends Image {
    public BitmapImage(Bitmap bitmap) {
        super(bitmap);
    }
}
