package imageutil;

import android.graphics.BitmapFactory;

/** Reads an image file's size and type without decoding its pixels. */
public final class BitmapOptionsUtils {

    private BitmapOptionsUtils() {
    }

    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
