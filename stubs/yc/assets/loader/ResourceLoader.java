// Stand-in for the maker's asset loader: decodes the asset name + ".png", or gives null.
package yc.assets.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.space.core.YCActivity;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
    public static Bitmap loadBitmap(String name) {
        try (InputStream in = YCActivity.instance.getAssets().open(name + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
