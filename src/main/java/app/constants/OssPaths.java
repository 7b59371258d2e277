package app.constants;

import android.text.TextUtils;

/** Object keys in the storage bucket: folder prefix + unique name + file extension. */
public final class OssPaths {

    private OssPaths() {
    }

    /** ("v2/avatar/", "abc", "jpg") gives "v2/avatar/abc.jpg"; an empty extension adds none. */
    public static String buildFileName(String prefix, String name, String extension) {
        return prefix + name + (TextUtils.isEmpty(extension) ? "" : "." + extension);
    }
}
