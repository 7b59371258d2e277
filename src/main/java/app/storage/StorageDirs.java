package app.storage;

import android.content.Context;

import com.belvinex.jiaoyou.MyApplication;

import java.io.File;

/**
 * The app's folders for saved pictures, avatars, camera shots and recordings. They live in the
 * app's external files folder (the internal one when there is no external storage) and are
 * created on first use; null when a folder cannot be created.
 */
public final class StorageDirs {

    public static final String PICTURE = "picture";
    public static final String AVATAR_DIR = "avatar";
    public static final String CAMERA = "camera";
    public static final String AUDIO = "audio";
    public static final String VOICE = "voice";

    private StorageDirs() {
    }

    public static File getDirectory(String type) {
        Context context = MyApplication.getInstance();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, type);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static File getDir(String type) {
        return getDirectory(type);
    }

    public static File getPath(String type) {
        return getDirectory(type);
    }
}
