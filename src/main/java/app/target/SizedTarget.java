package app.target;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * @Description: 自定义 Target
 */
@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    /**
     * Both sides are fixed at construction, so every getSize call reports the same values.
     */
    public final int width;
    public final int height;

    /**
     * Passes Integer.MIN_VALUE for both sides; getSize accepts that only if
     * Util.isValidDimensions does.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Invalid sizes throw here, so the callback is never called with them; valid sizes are
        // reported at once, on the calling thread.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
        cb.onSizeReady(width, height);
    }

    /**
     * Since we don't register anything we don't have to do anything to unregister.
     */
    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
    }
}
