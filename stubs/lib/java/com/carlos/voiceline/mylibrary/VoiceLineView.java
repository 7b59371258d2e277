// Stand-in for VoiceLineView (com.carlos.voiceline): a line that waves with the recording volume (0-100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF9E9E9E);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f, amplitude = Math.max(1f, mid * volume / 100f);
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            double t = getWidth() == 0 ? 0 : (double) x / getWidth();
            path.lineTo(x, (float) (mid + amplitude * Math.sin(t * Math.PI) * Math.sin(t * 6 * Math.PI + phase)));
        }
        canvas.drawPath(path, paint);
    }
}
