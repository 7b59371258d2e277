package picture;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.SizeUtils;

/** Drawable helpers for the one-tap login page. */
public class PictureAdapter {

    /** The drawable resId tinted with color, bounded to a square of sizeDp; null if it does not exist. */
    public static Drawable getTintedDrawable(Context context, int resId, int color, int sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        int size = SizeUtils.dp2px(sizeDp);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
