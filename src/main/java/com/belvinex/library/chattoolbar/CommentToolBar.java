/*
 * A comment input bar that switches between three modes (idle, soft keyboard and emoji panel)
 * through setModel, which records the previous mode, swaps the emoji/keyboard icon, runs the
 * matching show or hide routine and reports the new mode to the TabListener. The host Activity's
 * window soft-input mode is flipped between ADJUST_NOTHING while the emoji panel is up and
 * ADJUST_RESIZE otherwise, so the panel and the keyboard can take each other's place. A soft-input
 * listener feeds measured keyboard heights back into the emoji panel and the placeholder view, so
 * the panel occupies the same space as the keyboard it replaces.
 */
package com.belvinex.library.chattoolbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vanniktech.emoji.EmojiEditText;

import app.emoji.widget.EmojiInputHelper;

import app.toolbar.model.ToolbarMode;

import app.toolbar.callback.TabListener;

import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;

public class CommentToolBar extends LinearLayout {

    /**
     * Height in px shared by the emoji panel and the keyboard placeholder view: 230dp by default,
     * overridable by attribute, then replaced by each reported keyboard height above 200 px.
     */
    public int toolBarHeight;
    public int contentBgColor;
    public int barBgColor;

    public EmojiEditText commentEditText;
    public TextView sendButton;
    public ImageView emojiIcon;
    public EmojiToolBar emojiToolBar;
    public View keyboardHeightView;
    public RelativeLayout commentBarLayout;

    public Activity activity;

    public TabListener commentToolBarListener;
    /**
     * lastModel holds the mode in force before the latest setModel call, and currentModel holds
     * the mode that call set.
     */
    public ToolbarMode lastModel = ToolbarMode.DEFAULT;
    public ToolbarMode currentModel = ToolbarMode.DEFAULT;

    public CommentToolBar(Context context) {
        this(context, null);
    }

    public CommentToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are assigned before initAttributes because they serve as the fallbacks for
        // any attribute missing from the XML.
        toolBarHeight = SizeUtils.dp2px(230.0F);
        contentBgColor = Color.parseColor("#e6e6e6");
        barBgColor = Color.WHITE;

        // initAttributes must run before initView, which applies the height and colours it reads,
        // and initView before addListeners, whose listeners attach to the inflated views.
        initAttributes(context, attrs);
        initView(context);
        addListeners();
        findActivity();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs (one- and two-argument paths without XML) the getters below simply
        // return the current field values passed as defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentToolBar);
        try {
            toolBarHeight = (int) typedArray.getDimension(R.styleable.CommentToolBar_emoji_toolbar_height, toolBarHeight);
            contentBgColor = typedArray.getColor(R.styleable.CommentToolBar_emoji_toolbar_content_bg_color, contentBgColor);
            barBgColor = typedArray.getColor(R.styleable.CommentToolBar_emoji_toolbar_bg_color, barBgColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            typedArray.recycle();
        }
    }

    /**
     * 重置评论栏状态
     */
    public void reset() {
        // 清空编辑框
        commentEditText.setText(null);
        // 重置模式
        setModel(ToolbarMode.DEFAULT);
    }

    /**
     * Besides dropping focus, this turns off focusability so the field cannot take focus again
     * until enableEditText turns it back on.
     */
    public final void clearEditTextFocus() {
        try {
            if (commentEditText != null) {
                commentEditText.clearFocus();
                commentEditText.setFocusableInTouchMode(false);
                commentEditText.setFocusable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the host Activity from the view's context, or from one wrapper level down when the
     * context is a ContextThemeWrapper; if neither is an Activity, activity stays null and the
     * show/hide routines skip their window and keyboard-visibility steps.
     */
    public final void findActivity() {
        try {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addListeners() {
        // 添加输入法高度变化时监听
        registerKeyboardListener();

        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Send is enabled only when the text contains a non-whitespace character; for
                    // example, "  " trims to length 0 and disables it.
                    if (commentEditText.getText() != null
                            && commentEditText.getText().toString().trim().length() > 0) {
                        sendButton.setEnabled(true);
                    } else {
                        sendButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        sendButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The untrimmed text is passed to onTitleChanged; the field is not cleared
                    // here, which is left to reset().
                    if (commentToolBarListener != null && commentEditText.getText() != null) {
                        commentToolBarListener.onTitleChanged(commentEditText.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        emojiIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles between EMOJI and KEYBOARD; from DEFAULT a tap opens the emoji
                // panel.
                if (currentModel == ToolbarMode.EMOJI) {
                    setModel(ToolbarMode.KEYBOARD);
                } else {
                    setModel(ToolbarMode.EMOJI);
                }
            }
        });

        commentEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field while idle or in emoji mode switches to the keyboard;
                // returning false lets the EditText still handle the touch itself, for cursor
                // placement and focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (currentModel != ToolbarMode.KEYBOARD) {
                        setModel(ToolbarMode.KEYBOARD);
                    }
                }

                return false;
            }
        });

        emojiToolBar.setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
            @Override
            public void onEmojiBackspaceClick(View v) {
                // Backspace on the emoji panel deletes from the comment field through the helper.
                EmojiInputHelper.backspace(commentEditText);
            }
        });
    }

    /**
     * Uses the same one-level context lookup as findActivity and silently registers nothing when
     * no Activity is found.
     */
    public void registerKeyboardListener() {
        try {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            }
            if (context instanceof Activity) {
                KeyboardUtils.registerSoftInputChangedListener((Activity) context, new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        // A detached toolbar no longer reacts to the window's keyboard changes.
                        if (!isAttachedToWindow()) return;
                        // The listener sees every height report, including 0, before the mode
                        // logic below runs.
                        if (commentToolBarListener != null) {
                            commentToolBarListener.onPositionChanged(height);
                        }
                        // 键盘模式下高度为0时，设置模式为DEFAULT
                        if (height == 0 && getModel() == ToolbarMode.KEYBOARD) {
                            setModel(ToolbarMode.DEFAULT);
                        } else {
                            if (toolBarHeight != height) {
                                setToolBarHeight(height);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView(Context context) {
        // The layout is inflated into this view itself, so the lookups below search its children.
        View view = View.inflate(context, R.layout.comment_emoji_toolbar_view, this);
        commentEditText = view.findViewById(R.id.comment_edittext);
        sendButton = view.findViewById(R.id.send_comment);
        emojiIcon = view.findViewById(R.id.comment_emoji_icon);
        emojiToolBar =  view.findViewById(R.id.emoji_toolbar);
        keyboardHeightView = view.findViewById(R.id.keyboard_height);
        commentBarLayout = view.findViewById(R.id.comment_bar_lay);
        // Handing the panel the edit text lets emoji picks be inserted into the comment field.
        emojiToolBar.setEditText(commentEditText);
        emojiToolBar.setBackgroundColor(contentBgColor);
        // The initial height is applied here, and only if it exceeds 200 px, as setToolBarHeight
        // requires.
        setToolBarHeight(toolBarHeight);
        commentBarLayout.setBackgroundColor(barBgColor);
    }

    public final void placeholder() {

    }

    /**
     * 隐藏表情面板
     */
    public final void hideEmojiPanel() {
        // Restores ADJUST_RESIZE so the window resizes for the keyboard again, hides the
        // placeholder and the panel, closes the keyboard if it is showing, and finally removes
        // focus from the field.
        try {
            if (activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            if (keyboardHeightView.getVisibility() != View.GONE) {
                keyboardHeightView.setVisibility(View.GONE);
            }
            if (emojiToolBar.getVisibility() != View.GONE) {
                emojiToolBar.setVisibility(View.GONE);
            }
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(commentEditText);
            }
            clearEditTextFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void enableEditText() {
        try {
            if (commentEditText != null) {
                commentEditText.setFocusable(true);
                commentEditText.setFocusableInTouchMode(true);
                commentEditText.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示表情面板
     */
    public final void showEmojiPanel() {
        try {
            // The work runs 80 ms later on the view's handler; by then setModel has already
            // swapped the icon and notified the listener.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        clearEditTextFocus();
                        if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                            KeyboardUtils.hideSoftInput(commentEditText);
                        }

                        if (activity != null) {
                            // ADJUST_NOTHING stops the window from resizing as the keyboard
                            // disappears, so the panel appears in the space the keyboard leaves.
                            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        }
                        if (keyboardHeightView.getVisibility() != View.GONE) {
                            keyboardHeightView.setVisibility(View.GONE);
                        }
                        if (emojiToolBar.getVisibility() != View.VISIBLE) {
                            emojiToolBar.setVisibility(View.VISIBLE);
                            if (lastModel == ToolbarMode.DEFAULT) {
                                placeholder();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 80);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public final void showKeyboard() {
        try {
            // Focusability is restored first so that showSoftInput has a focused field to attach
            // to.
            enableEditText();

            if (activity != null && !KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.showSoftInput(commentEditText);
            }
            // When switching from the emoji panel, the placeholder of the same height stands in
            // while the keyboard opens; the window is still in ADJUST_NOTHING from showEmojiPanel
            // at this point, and 80 ms later the placeholder is hidden and ADJUST_RESIZE is
            // restored.
            if (emojiToolBar.getVisibility() != View.GONE) {
                emojiToolBar.setVisibility(View.GONE);
                //指定高度的占位View显示
                keyboardHeightView.setVisibility(View.VISIBLE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            keyboardHeightView.setVisibility(View.GONE);
                            if (activity != null) {
                                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 80);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置评论栏状态
     */
    public void setModel(ToolbarMode model) {
        // There is no same-mode check, so a repeated call reruns the routine and shifts lastModel;
        // for example, EMOJI to KEYBOARD leaves lastModel=EMOJI, sets the emotion icon and calls
        // showKeyboard. A thrown exception is caught, which also skips the listener notification.
        try {
            lastModel = currentModel;
            currentModel = model;
            if (model == ToolbarMode.DEFAULT) {
                // Only DEFAULT resets the hint; the other modes keep whatever hint was last set.
                setEditTextHint(R.string.comment_input_hint);
                emojiIcon.setImageResource(R.mipmap.emojitoolbar_icon_comment_emotion);
                hideEmojiPanel();
            } else if (model == ToolbarMode.KEYBOARD) {
                emojiIcon.setImageResource(R.mipmap.emojitoolbar_icon_comment_emotion);
                showKeyboard();
            } else if (model == ToolbarMode.EMOJI) {
                emojiIcon.setImageResource(R.mipmap.emojitoolbar_icon_keyboard);
                showEmojiPanel();
            }
            if (commentToolBarListener != null) {
                commentToolBarListener.onModeChanged(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToolbarMode getModel() {
        return currentModel;
    }

    public void setEditTextHint(int resId) {
        setEditTextHint(getResources().getString(resId));
    }

    public void setEditTextHint(CharSequence hint) {
        if (commentEditText != null) {
            commentEditText.setHint(hint);
        }
    }

    /**
     * Heights of 200 px or less are ignored entirely; for example, 0 or 180 changes nothing, while
     * 650 updates the field, the panel and the placeholder. The cast requires the placeholder's
     * parent to be a LinearLayout.
     */
    public void setToolBarHeight(int height) {
        if (height <= 200) return;
        toolBarHeight = height;
        emojiToolBar.setBarHeight(height);
        LinearLayout.LayoutParams lp = (LayoutParams) keyboardHeightView.getLayoutParams();
        lp.height = height;
        keyboardHeightView.setLayoutParams(lp);
    }


    public void setCommentToolBarListener(TabListener listener) {
        // A null listener is ignored, so this method cannot clear a listener once one is set.
        if (listener != null) {
            this.commentToolBarListener = listener;
        }
    }

}
