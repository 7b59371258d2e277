/*
 * A chat input bar that inflates a layout with a text field, a send button, menu icons and four
 * bottom panels (emoji, voice, photo, more), and switches among those panels and the soft
 * keyboard. The constructor sets defaults, then reads styled attributes, then inflates views,
 * wires listeners and finds the host Activity, in that order because each step uses what the one
 * before it set. Mode changes go through setEditModel, which records the previous mode, retints
 * icons and calls one show or hide method. The panel show methods run after an 80 ms delay and
 * drop out if the mode changed meanwhile. A keyboard listener reports heights, collapses the bar
 * when the keyboard closes and resizes all panels to the keyboard height, while the
 * ChatToolbarListener receives clicks, text and mode changes.
 */
package com.belvinex.library.chattoolbar;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vanniktech.emoji.EmojiEditText;

import app.toolbar.core.ImageLoader;
import app.toolbar.core.ImageLoaderHolder;
import app.chattoolbar.listener.ChatToolbarListener;
import app.toolbar.model.ToolbarMode;

/**
 * Handles the clicks of the send button and every menu icon itself, so one onClick serves all the
 * buttons wired in initListeners.
 */
public class ChatToolbar extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setChatToolBarListener gets a non-null listener; every use checks for null first.
     */
    public ChatToolbarListener chatListener;
    /**
     * Host Activity set by resolveActivity; it stays null when the context is neither an Activity
     * nor a wrapper around one, and then soft input mode changes and keyboard visibility checks
     * are skipped.
     */
    public Activity activity;

    /**
     * States
     */
    public ToolbarMode editModel = ToolbarMode.DEFAULT;
    /**
     * Mode that was current before the last setEditModel call; the show methods play the enter
     * animation only when this is DEFAULT, that is, when a panel opens from the collapsed bar.
     */
    public ToolbarMode previousModel = ToolbarMode.DEFAULT;
    /**
     * Panel height in pixels: 250dp by default, then the attribute value, then the last keyboard
     * height above 300 px.
     */
    public int toolbarHeight;
    public int iconColor;
    public int iconColorPressed;
    public int iconSelectorColor;
    public int iconSelectorColorPressed;
    public int voiceBgColor;
    public int photoBgColor;
    public int stickerBgColor;
    public int moreBgColor;
    public int stickerLineColor;
    /**
     * Compared against View.VISIBLE in updateMenuVisibility; any other value, INVISIBLE included,
     * ends as GONE.
     */
    public int cameraVisibility;
    public int albumVisibility;
    public int voiceVisibility;
    public int redPackVisibility;
    public int giftVisibility;
    public int locationVisibility;
    public int moreVisibility;

    /**
     * views
     */
    public ImageView cameraButton, albumButton, voiceButton, redPackButton, giftButton,
            locationButton, moreButton;
    public EmojiEditText editText;
    public RelativeLayout inputLayout;
    public ImageView emojiButton;
    public ImageView sendButton;

    public StickerEmojiToolbar stickerEmojiToolbar;
    public VoiceToolbar voiceToolbar;
    public MoreToolbar moreToolbar;
    public PhotoToolbar photoToolbar;
    /**
     * Spacer sized to toolbarHeight; showKeyboard shows it for 100 ms so the bar keeps the panel's
     * height while the panel closes and the keyboard opens.
     */
    public View keyboardHeightView;

    public ChatToolbar(Context context) {
        this(context, null);
    }

    public ChatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        iconColor = Color.parseColor("#999999");
        iconColorPressed = Color.parseColor("#999999");
        iconSelectorColor = Color.parseColor("#069DFE");
        iconSelectorColorPressed = Color.parseColor("#069DFE");
        // dp2px scales by screen density, e.g. 750 px at density 3; at density 1 the 250 px result
        // is not above the 300 px limit of setToolBarHeight, so initViews does not push it to the
        // panels.
        toolbarHeight = SizeUtils.dp2px(250.0f);// 默认键盘 toolbar 高度 250dp
        voiceBgColor = Color.WHITE;
        photoBgColor = Color.WHITE;
        stickerBgColor = Color.WHITE;
        moreBgColor = Color.WHITE;
        stickerLineColor = Color.WHITE;

        // only 0 shows a menu button, so the buttons are hidden unless set in the attributes
        cameraVisibility = 1;
        albumVisibility = 1;
        voiceVisibility = 1;
        redPackVisibility = 1;
        giftVisibility = 1;
        locationVisibility = 1;
        moreVisibility = 1;

        // Attributes override the defaults above, so those must be set first; initViews then uses
        // the final colors and height, and initListeners needs the views that initViews finds.
        loadAttributes(context, attrs);
        initViews(context);
        initListeners();
        resolveActivity();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Attributes missing from the XML fall back to the current field values passed as
        // defaults.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChatToolbar);

        try {
            iconColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_color, iconColor);
            iconColorPressed = array.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_color_pressed, iconColorPressed);
            iconSelectorColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_selector_color, iconSelectorColor);
            iconSelectorColorPressed = array.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_selector_color_pressed, iconSelectorColorPressed);
            // getDimension returns pixels as a float and the cast drops the fraction, e.g. 812.5
            // becomes 812.
            toolbarHeight = (int) array.getDimension(R.styleable.ChatToolbar_chat_toolbar_height, toolbarHeight);
            voiceBgColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_voice_bg_color, voiceBgColor);
            photoBgColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_photo_bg_color, photoBgColor);
            stickerBgColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_sticker_bg_color, stickerBgColor);
            moreBgColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_more_bg_color, moreBgColor);
            stickerLineColor = array.getColor(R.styleable.ChatToolbar_chat_toolbar_sticker_line_color, stickerLineColor);

            cameraVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_camera_visibility, cameraVisibility);
            albumVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_album_visibility, albumVisibility);
            voiceVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_voice_visibility, voiceVisibility);
            redPackVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_redpack_visibility, redPackVisibility);
            giftVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_gift_visibility, giftVisibility);
            locationVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_location_visibility, locationVisibility);
            moreVisibility = array.getInt(R.styleable.ChatToolbar_chat_menu_more_visibility, moreVisibility);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even when a lookup throws.
            array.recycle();
        }
    }

    public final void initViews(Context context) {
        // init views

        View view = inflate(context, R.layout.chat_toolbar_view, this);

        this.editText = view.findViewById(R.id.content);
        this.sendButton = view.findViewById(R.id.send);

        this.cameraButton = view.findViewById(R.id.menu_camera);
        this.albumButton = view.findViewById(R.id.menu_album);
        this.voiceButton = view.findViewById(R.id.menu_voice);
        this.redPackButton = view.findViewById(R.id.menu_redpack);
        this.giftButton = view.findViewById(R.id.menu_gift);
        this.locationButton = view.findViewById(R.id.menu_location);
        this.moreButton = view.findViewById(R.id.menu_more);
        this.emojiButton = view.findViewById(R.id.menu_emoji);

        this.inputLayout = view.findViewById(R.id.input_lay);
        this.voiceToolbar = view.findViewById(R.id.voice_toolbar);
        this.moreToolbar = view.findViewById(R.id.more_toolbar);
        this.stickerEmojiToolbar = view.findViewById(R.id.sticker_emojiToolbar);
        this.keyboardHeightView = view.findViewById(R.id.keyboard_height);
        this.photoToolbar = view.findViewById(R.id.photo_toolbar);

        // Gives the emoji panel the field it writes into.
        stickerEmojiToolbar.setEditText(editText);

        this.voiceToolbar.setBackgroundColor(voiceBgColor);
        this.photoToolbar.setBackgroundColor(photoBgColor);
        this.stickerEmojiToolbar.setBackgroundColor(stickerBgColor);
        this.moreToolbar.setBackgroundColor(moreBgColor);
        this.stickerEmojiToolbar.setLineViewColor(stickerLineColor);

        // Runs only after the panels are found, because it resizes them.
        setToolBarHeight(toolbarHeight);

        // Every icon starts with the normal tint; setEditModel later swaps in the selector tint
        // for the active one.
        applyIconTint(iconColor, iconColorPressed, cameraButton);
        applyIconTint(iconColor, iconColorPressed, albumButton);
        applyIconTint(iconColor, iconColorPressed, voiceButton);
        applyIconTint(iconColor, iconColorPressed, redPackButton);
        applyIconTint(iconColor, iconColorPressed, giftButton);
        applyIconTint(iconColor, iconColorPressed, locationButton);
        applyIconTint(iconColor, iconColorPressed, moreButton);
        applyIconTint(iconColor, iconColorPressed, emojiButton);

        // Applies the visibility values read from attributes, now that the buttons exist.
        updateMenuVisibility();
    }

    /**
     * 初始化各种监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        // Needs the host Activity and resolves it on its own, because resolveActivity runs after
        // this method.
        registerKeyboardListener();// 键盘高度改变监听器

        sendButton.setOnClickListener(this);

        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        redPackButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        // edit listener
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (ToolbarMode.KEYBOARD != editModel)
                    setEditModel(ToolbarMode.KEYBOARD);
            }
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // update send button show or hide
                    if (editText.getText() != null && editText.getText().toString().trim().length() > 0) {
                        sendButton.setVisibility(VISIBLE);
                    } else {
                        sendButton.setVisibility(GONE);
                    }
                    // input change
                    if (chatListener != null && editText.getText() != null) {
                        // The listener gets the untrimmed text, so it also hears whitespace edits
                        // and the empty string after a send clears the field.
                        chatListener.onInputChanged(editText.getText().toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unwraps one level: an Activity is used as is and a ContextThemeWrapper is replaced by its
     * base context. Any other context type makes the cast throw, and the catch then leaves
     * activity null.
     */
    public final void resolveActivity() {
        try {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                ContextThemeWrapper wrapper = (ContextThemeWrapper) getContext();
                context = wrapper.getBaseContext();
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the bar: ADJUST_RESIZE lets the window resize for the keyboard again, the spacer
     * and all four panels are hidden, the keyboard is closed, and DEFAULT is reported at once
     * rather than after a delay.
     */
    public final void hideAllPanels() {
        try {
            if (activity != null) {
                int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                activity.getWindow().setSoftInputMode(currentMode);
            }

            if (keyboardHeightView.getVisibility() != View.GONE)
                keyboardHeightView.setVisibility(View.GONE);

            if (stickerEmojiToolbar.getVisibility() != View.GONE)
                stickerEmojiToolbar.setVisibility(View.GONE);

            if (voiceToolbar.getVisibility() != View.GONE)
                voiceToolbar.setVisibility(View.GONE);

            if (moreToolbar.getVisibility() != View.GONE)
                moreToolbar.setVisibility(View.GONE);

            if (photoToolbar.getVisibility() != View.GONE)
                photoToolbar.setVisibility(View.GONE);

            // hide keyboard
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(editText);
            }

            // listener
            if (null != chatListener) {
                chatListener.onEditModelChanged(ToolbarMode.DEFAULT);
            }

            // Dropping focus also makes the field unfocusable until requestEditTextFocus runs.
            clearEditTextFocus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ColorStateList uses the first entry whose state matches, so pressed must come before
     * enabled, or a pressed icon, which is also enabled, would get the normal color.
     */
    public final void applyIconTint(int icon, int iconPressed, ImageView imageView) {
        try {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
            };
            int[] colors = new int[]{
                    iconPressed,
                    icon
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            imageView.setImageTintList(colorStateList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEmojiToolbar() {
        // Captured after setEditModel has stored the new mode. If another setEditModel call runs
        // before the 80 ms pass, the check in run drops this call, so with fast switches only the
        // last one takes effect.
        final ToolbarMode requestedModel = editModel;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editModel != requestedModel) return;
                try {
                    clearEditTextFocus();

                    // hide keyboard
                    if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(editText);
                    }

                    // set state
                    if (activity != null) {
                        // ADJUST_NOTHING keeps the window from resizing while the keyboard hides
                        // and the panel takes its place.
                        int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                        activity.getWindow().setSoftInputMode(currentMode);
                    }

                    // others hide.
                    if (voiceToolbar.getVisibility() != GONE) {
                        voiceToolbar.setVisibility(GONE);
                    }
                    if (moreToolbar.getVisibility() != GONE) {
                        moreToolbar.setVisibility(GONE);
                    }
                    if (keyboardHeightView.getVisibility() != GONE) {
                        keyboardHeightView.setVisibility(GONE);
                    }
                    if (photoToolbar.getVisibility() != GONE) {
                        photoToolbar.setVisibility(GONE);
                    }
                    if (stickerEmojiToolbar.getVisibility() != View.VISIBLE) {
                        stickerEmojiToolbar.setVisibility(VISIBLE);

                        // Animate only when opening from the collapsed bar; switching from the
                        // keyboard or another panel shows the panel at once.
                        if (previousModel == ToolbarMode.DEFAULT) {
                            playEnterAnimation();
                        }
                    }

                    // listener
                    if (null != chatListener) {
                        chatListener.onEditModelChanged(ToolbarMode.EMOJI);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 80L);
    }

    /**
     * Follows the same delayed, mode-checked steps as showEmojiToolbar, but shows the voice panel
     * and reports VOICE.
     */
    public final void showVoiceToolbar() {
        final ToolbarMode requestedModel = editModel;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editModel != requestedModel) return;
                try {
                    clearEditTextFocus();

                    // hide keyboard
                    if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(editText);
                    }

                    // set state
                    if (activity != null) {
                        int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                        activity.getWindow().setSoftInputMode(currentMode);
                    }

                    // others hide.
                    if (stickerEmojiToolbar.getVisibility() != GONE) {
                        stickerEmojiToolbar.setVisibility(GONE);
                    }
                    if (photoToolbar.getVisibility() != GONE) {
                        photoToolbar.setVisibility(GONE);
                    }
                    if (moreToolbar.getVisibility() != GONE) {
                        moreToolbar.setVisibility(GONE);
                    }
                    if (keyboardHeightView.getVisibility() != GONE) {
                        keyboardHeightView.setVisibility(GONE);
                    }
                    if (voiceToolbar.getVisibility() != View.VISIBLE) {
                        voiceToolbar.setVisibility(VISIBLE);

                        if (previousModel == ToolbarMode.DEFAULT) {
                            playEnterAnimation();
                        }
                    }

                    // listener
                    if (null != chatListener) {
                        chatListener.onEditModelChanged(ToolbarMode.VOICE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 80L);
    }

    /**
     * 显示相册 Toolbar
     */
    public final void showPhotoToolbar() {
        // Follows the same delayed, mode-checked steps as showEmojiToolbar, but shows the photo
        // panel and reports PHOTO.
        final ToolbarMode requestedModel = editModel;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editModel != requestedModel) return;
                try {
                    clearEditTextFocus();

                    // hide keyboard
                    if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(editText);
                    }

                    // set state
                    if (activity != null) {
                        int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                        activity.getWindow().setSoftInputMode(currentMode);
                    }

                    // others hide.
                    if (voiceToolbar.getVisibility() != GONE) {
                        voiceToolbar.setVisibility(GONE);
                    }
                    if (moreToolbar.getVisibility() != GONE) {
                        moreToolbar.setVisibility(GONE);
                    }
                    if (keyboardHeightView.getVisibility() != GONE) {
                        keyboardHeightView.setVisibility(GONE);
                    }
                    if (stickerEmojiToolbar.getVisibility() != GONE) {
                        stickerEmojiToolbar.setVisibility(GONE);
                    }
                    if (photoToolbar.getVisibility() != View.VISIBLE) {
                        photoToolbar.setVisibility(VISIBLE);

                        if (previousModel == ToolbarMode.DEFAULT) {
                            playEnterAnimation();
                        }
                    }

                    // listener
                    if (null != chatListener) {
                        chatListener.onEditModelChanged(ToolbarMode.PHOTO);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 80L);
    }

    /**
     * Follows the same delayed, mode-checked steps as showEmojiToolbar, but shows the more panel
     * and reports MORE.
     */
    public final void showMoreToolbar() {
        final ToolbarMode requestedModel = editModel;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editModel != requestedModel) return;
                try {
                    clearEditTextFocus();
                    // hide keyboard
                    if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(editText);
                    }
                    // set state
                    if (activity != null) {
                        int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
                        activity.getWindow().setSoftInputMode(currentMode);
                    }

                    // others hide.
                    if (stickerEmojiToolbar.getVisibility() != GONE) {
                        stickerEmojiToolbar.setVisibility(GONE);
                    }
                    if (photoToolbar.getVisibility() != GONE) {
                        photoToolbar.setVisibility(GONE);
                    }
                    if (keyboardHeightView.getVisibility() != GONE) {
                        keyboardHeightView.setVisibility(GONE);
                    }
                    if (voiceToolbar.getVisibility() != GONE) {
                        voiceToolbar.setVisibility(GONE);
                    }
                    if (moreToolbar.getVisibility() != View.VISIBLE) {
                        moreToolbar.setVisibility(VISIBLE);

                        if (previousModel == ToolbarMode.DEFAULT) {
                            playEnterAnimation();
                        }
                    }
                    // listener
                    if (null != chatListener) {
                        chatListener.onEditModelChanged(ToolbarMode.MORE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 80L);
    }

    public final void clearEditTextFocus() {
        try {
            if (editText != null) {
                editText.clearFocus();
                // Turning off focusability means a tap alone no longer focuses the field;
                // requestEditTextFocus sets both flags back.
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求获取 EditText 焦点
     */
    public final void requestEditTextFocus() {
        try {
            if (editText != null) {
                // Focusability has to come back before requestFocus, which does not focus a view
                // that is not focusable.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showKeyboard() {
        try {
            // The field must be focusable and focused before the soft input can attach to it.
            requestEditTextFocus();

            if (activity != null && !KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.showSoftInput(editText);
            }

            // When any panel was open, the spacer at toolbarHeight takes its place while the
            // keyboard rises. After 100 ms the spacer goes and ADJUST_RESIZE lets the window
            // resize around the keyboard.
            if (stickerEmojiToolbar.getVisibility() != GONE
                    || voiceToolbar.getVisibility() != GONE
                    || photoToolbar.getVisibility() != GONE
                    || moreToolbar.getVisibility() != GONE) {
                stickerEmojiToolbar.setVisibility(GONE);
                voiceToolbar.setVisibility(GONE);
                photoToolbar.setVisibility(GONE);
                moreToolbar.setVisibility(GONE);

                keyboardHeightView.setVisibility(VISIBLE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            keyboardHeightView.setVisibility(GONE);
                            if (activity != null) {
                                int currentMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                                activity.getWindow().setSoftInputMode(currentMode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 100);
            }

            // KEYBOARD is reported 100 ms later in every case, whether or not a panel was open;
            // unlike the panel methods, this report is not dropped if the mode changes meanwhile.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != chatListener) {
                        chatListener.onEditModelChanged(ToolbarMode.KEYBOARD);
                    }
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================ Configure ================

    public void setImageEngine(ImageLoader imageEngine) {
        // Stored in the shared ImageLoaderHolder instance, not in this view, so it applies to
        // whatever reads that holder.
        ImageLoaderHolder.getInstance().setLoader(imageEngine);
    }

    public void setChatToolBarListener(ChatToolbarListener listener) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (null != listener) {
            this.chatListener = listener;

            // The four panels get the same listener so their events reach the caller as well.
            this.stickerEmojiToolbar.setChatListener(this.chatListener);
            this.photoToolbar.setChatListener(this.chatListener);
            this.moreToolbar.setChatListener(this.chatListener);
            this.voiceToolbar.setChatListener(this.chatListener);
        }
    }

    public void setToolBarHeight(int height) {
        // Heights of 300 px or less are ignored, including the 0 reported when the keyboard
        // closes, so panels keep the last open keyboard height. Example: an 820 px keyboard sets
        // the field, all four panels and the spacer to 820.
        if (height > 300) {
            toolbarHeight = height;
            voiceToolbar.setBarHeight(height);
            stickerEmojiToolbar.setBarHeight(height);
            photoToolbar.setBarHeight(height);
            moreToolbar.setBarHeight(height);
            // LayoutParams here is the LinearLayout type inherited by this class.
            LayoutParams layoutParams = (LayoutParams) keyboardHeightView.getLayoutParams();
            layoutParams.height = toolbarHeight;
            keyboardHeightView.setLayoutParams(layoutParams);
        }
    }

    public void setMenuGiftVisibility(int giftVisibility) {
        this.giftVisibility = giftVisibility;
        // Only View.VISIBLE (0) shows the button; INVISIBLE also ends as GONE.
        this.giftButton.setVisibility(giftVisibility == VISIBLE ? VISIBLE : GONE);
    }

    public void setEditModel(@NonNull ToolbarMode editModel) {
        // Resets the four selectable icons to the normal tint, then highlights the one for the new
        // mode. KEYBOARD and DEFAULT leave all four normal, and this method never highlights
        // camera, red pack, gift or location.
        applyIconTint(iconColor, iconColorPressed, albumButton);
        applyIconTint(iconColor, iconColorPressed, voiceButton);
        applyIconTint(iconColor, iconColorPressed, moreButton);
        applyIconTint(iconColor, iconColorPressed, emojiButton);

        // The old mode must be saved and the new one stored before the show methods run, because
        // they capture editModel and test previousModel for the animation.
        previousModel = this.editModel;
        this.editModel = editModel;

        if (editModel == ToolbarMode.DEFAULT) {
            hideAllPanels();
        } else if (editModel == ToolbarMode.KEYBOARD) {
            showKeyboard();
        } else if (editModel == ToolbarMode.EMOJI) {
            applyIconTint(iconSelectorColor, iconSelectorColorPressed, emojiButton);
            showEmojiToolbar();
        } else if (editModel == ToolbarMode.VOICE) {
            applyIconTint(iconSelectorColor, iconSelectorColorPressed, voiceButton);
            showVoiceToolbar();
        } else if (editModel == ToolbarMode.PHOTO) {
            applyIconTint(iconSelectorColor, iconSelectorColorPressed, albumButton);
            showPhotoToolbar();
        } else if (editModel == ToolbarMode.MORE) {
            applyIconTint(iconSelectorColor, iconSelectorColorPressed, moreButton);
            showMoreToolbar();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // forward the click to the listener
            if (null != chatListener && editText.getText() != null) {
                chatListener.onClick(v);
            }

            if (v.getId() == R.id.send) {
                if (null != chatListener && editText.getText() != null) {
                    // The input is cleared only when onInterceptText returns true. setText(null) fires
                    // afterTextChanged, which hides the send button and reports an empty input.
                    if (chatListener.onInterceptText(editText.getText().toString())) {
                        editText.setText(null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册键盘高度变化监听器
     */
    public void registerKeyboardListener() {
        // Finds the Activity the same way as resolveActivity, because this runs first during
        // construction.
        try {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            }
            if (context instanceof Activity) {
                KeyboardUtils.registerSoftInputChangedListener((Activity) context, new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        if (null != chatListener) {
                            chatListener.onKeyboardHeightChanged(height);
                        }

                        // A height of 0 means the keyboard closed. The bar collapses only in
                        // keyboard mode, so a panel that opened in the keyboard's place stays
                        // open.
                        if (height == 0) {
                            if (ToolbarMode.KEYBOARD == editModel) {
                                setEditModel(ToolbarMode.DEFAULT);
                            }
                        }

                        // Panels follow the keyboard height; values of 300 px or less, including
                        // 0, are ignored by setToolBarHeight.
                        if (toolbarHeight != height) {
                            setToolBarHeight(height);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放面板进入动画
     */
    public final void playEnterAnimation() {
        // Slides the whole bar up from below while it fades in from half opacity, over 200 ms.
        int toolbarHeight = this.toolbarHeight;
        int panelHeight = this.getHeight();

        // fromY is toolbarHeight / (current height + toolbarHeight) of the bar's own height.
        // Example: height 900 and toolbarHeight 750 give rate = 100 / 1650 * 750 ≈ 45.45, so the
        // bar starts 0.4545 of its height lower.
        float rate = 100f / (panelHeight + toolbarHeight) * toolbarHeight;

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, rate / 100f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        // Fill-after keeps the end state, which is the resting position at full opacity.
        animationSet.setFillAfter(true);

        this.startAnimation(animationSet);
    }

    public void switchEditModel(@NonNull ToolbarMode editModel) {
        // Alias for setEditModel.
        setEditModel(editModel);
    }

    public ToolbarMode getEditModel() {
        return editModel;
    }

    public EmojiEditText getEditText() {
        return editText;
    }

    public MoreToolbar getMoreToolbar() {
        return moreToolbar;
    }

    public PhotoToolbar getPhotoToolbar() {
        return photoToolbar;
    }

    public StickerEmojiToolbar getStickerEmojiToolbar() {
        return stickerEmojiToolbar;
    }

    public VoiceToolbar getVoiceToolbar() {
        return voiceToolbar;
    }

    public final void updateMenuVisibility() {
        try {
            // The emoji and send buttons are not handled here; the text watcher drives send
            // visibility.
            this.cameraButton.setVisibility(this.cameraVisibility == VISIBLE ? VISIBLE : GONE);
            this.albumButton.setVisibility(this.albumVisibility == VISIBLE ? VISIBLE : GONE);
            this.voiceButton.setVisibility(this.voiceVisibility == VISIBLE ? VISIBLE : GONE);
            this.redPackButton.setVisibility(this.redPackVisibility == VISIBLE ? VISIBLE : GONE);
            this.giftButton.setVisibility(this.giftVisibility == VISIBLE ? VISIBLE : GONE);
            this.locationButton.setVisibility(this.locationVisibility == VISIBLE ? VISIBLE : GONE);
            this.moreButton.setVisibility(this.moreVisibility == VISIBLE ? VISIBLE : GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
