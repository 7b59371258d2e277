/*
 * A hold-to-talk bar. Pressing the button enlarges it, shows the voice lines and reports
 * onExpandChanged(1, false). Dragging outside the button's bounds marks the gesture as cancelled,
 * and releasing reports onExpandChanged(2, cancelled). The status field (0 idle, 1 recording, 2
 * release-to-cancel) decides what tipsText shows. setAmplitude and setDuration are fed from
 * outside, and the elapsed time is shown only while status is 1.
 */
package com.belvinex.library.chattoolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chattoolbar.listener.ChatToolbarListener;

import com.carlos.voiceline.mylibrary.VoiceLineView;

public class VoiceToolbar extends LinearLayout {
    public RelativeLayout rootLayout;
    public ImageView holdSpeakView;
    public TextView tipsText;
    public VoiceLineView voiceLineOne;
    public VoiceLineView voiceLineTwo;

    /**
     * Only setStatus assigns this; setDuration reads it to decide whether to refresh the text.
     */
    public int status;
    /**
     * Elapsed seconds; reset to 0 when the status returns to idle.
     */
    public int duration;

    public ChatToolbarListener chatListener;

    /**
     * Reset on each press, recomputed on each move, and passed to the listener on release.
     */
    public boolean cancelled = false;

    public VoiceToolbar(Context context) {
        this(context, null);
    }

    public VoiceToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        initTouchListener();
    }

    public final void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.voice_toolbar_view, this);
        rootLayout = rootView.findViewById(R.id.root_lay);
        holdSpeakView = rootView.findViewById(R.id.hold_speak);
        tipsText = rootView.findViewById(R.id.tips);
        voiceLineOne = rootView.findViewById(R.id.voice_line_view_01);
        voiceLineTwo = rootView.findViewById(R.id.voice_line_view_02);
    }

    // 0: idle, 1: recording, 2: release to cancel
    private void setStatus(int status) {
        this.status = status;
        if (status == 0) {
            tipsText.setText(R.string.voice_hold_speak);
            this.duration = 0;

        } else if (status == 1) {
            // Shows the current elapsed time at once, which also replaces the cancel tip when the
            // finger moves back inside the button.
            setDuration(this.duration);

        } else if (status == 2) {
            tipsText.setText(R.string.voice_release_cancel);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListener() {
        holdSpeakView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelled = false;
                        animateScale(holdSpeakView, 1.2f);
                        if (chatListener != null) {
                            chatListener.onExpandChanged(1, false);
                        }

                        setVoiceLineVisibility(VISIBLE);

                        // duration is 0 here after the previous release, so the tip starts at zero
                        // time.
                        setStatus(1);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateScale(holdSpeakView, 1f);
                        if (chatListener != null) {
                            // ACTION_CANCEL is handled like a release and reports whatever
                            // cancelled held after the last move.
                            chatListener.onExpandChanged(2, cancelled);
                        }

                        setVoiceLineVisibility(INVISIBLE);

                        setStatus(0);

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moving the finger outside the button marks the recording as cancelled
                        boolean isCancel = cancelled;
                        // Coordinates are relative to the button, and the edge pixels count as
                        // outside: with width 100, x = 100 cancels but x = 99 does not.
                        cancelled = event.getX() <= 0 || event.getY() <= 0 || event.getX() >= holdSpeakView.getWidth() || event.getY() >= holdSpeakView.getHeight();
                        Log.d("test", "isCancel:" + cancelled);
                        // The status changes only when the finger crosses the edge, not on every
                        // move event.
                        if (isCancel != cancelled) {
                            setStatus(cancelled ? 2 : 1);
                        }

                        break;
                }

                // Consuming every event keeps MOVE and UP events coming to this listener after the
                // DOWN.
                return true;
            }
        });
    }

    private void setVoiceLineVisibility(int flag) {
        voiceLineOne.setVisibility(flag);
        voiceLineTwo.setVisibility(flag);
    }

    public final void animateScale(View view, float scale) {
        // An 80 ms scale, used both to enlarge the button to 1.2 on press and to shrink it back to
        // 1 on release.
        view.animate().scaleX(scale).scaleY(scale).setDuration(80).start();
    }

    public void setAmplitude(int amplitude) {
        voiceLineOne.setVolume(amplitude);
        voiceLineTwo.setVolume(amplitude);
    }

    public void setBarHeight(int height) {
        // The same LinearLayout.LayoutParams cast as in the sticker toolbar, so the same
        // ClassCastException rule applies.
        LayoutParams lp = (LayoutParams) rootLayout.getLayoutParams();
        lp.height = height;
        rootLayout.setLayoutParams(lp);
    }

    public void setDuration(int durationSec) {
        this.duration = durationSec;
        if (status == 1) {
            // Example: 135 s gives totalMinutes 2 and sec 15; 3725 s gives totalMinutes 62, which
            // wraps to minutes 2 with sec 5, so whole hours are not shown.
            int totalMinutes = durationSec / 60;
            int sec = durationSec % 60;
            int minutes = totalMinutes % 60;
            // The resource format string receives the minutes first and then the seconds.
            String text = String.format(getResources().getString(R.string.voice_time_format),
                    minutes, sec);

            tipsText.setText(text);
        }

    }

    public void setChatListener(ChatToolbarListener chatListener) {
        this.chatListener = chatListener;
    }

}
