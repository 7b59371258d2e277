/*
 * Converts dp and sp to pixel counts using the context's display metrics; dp2px and toPx forward
 * to dip2px.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/** dp and sp to pixels, rounded to the nearest pixel. */
public final class DensityUtil2 {

    private DensityUtil2() {
    }

    public static int dip2px(Context context, double dp) {
        // Example: 10.3 dp at density 2.0 gives 20.6, plus 0.5 is 21.1, which truncates to 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp2px(Context context, double dp) {
        return dip2px(context, dp);
    }

    public static int toPx(Context context, double dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
