/*
 * Shows an emoji picker made of pages of emojis in a ViewPager with a tab strip, a variant popup
 * for long presses, and a backspace button. The constructor must run inflateViews,
 * createEmojiProvider, initEmojiPager and setupBackspace in that order, since each later step uses
 * fields set by the earlier ones. A tapped emoji is typed into the attached EmojiEditText through
 * EmojiInputHelper. Backspace is only forwarded to the registered listener, so deleting text is
 * left to the caller.
 */
package com.belvinex.library.chattoolbar;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belvinex.recyclertablayout.RecyclerTabLayout;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiVariantPopup;

import com.vanniktech.emoji.VariantEmoji;
import com.vanniktech.emoji.VariantEmojiManager;
import app.emoji.widget.EmojiInputHelper;

import com.vanniktech.emoji.emoji.Emoji;

import chattoolbar.ui.EmojiPagerAdapter;
import chattoolbar.ui.EmojiTabAdapter;

import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

/**
 * emoji图标菜单栏
 */

public class EmojiToolBar extends LinearLayout {
    public RecyclerTabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout rootLayout;
    public VariantEmoji emojiProvider;
    public EmojiEditText editText;
    public ImageButton backspaceButton;
    /**
     * Shares emojiClickListener with the pager, so choosing a variant also goes through
     * onEmojiSelected.
     */
    public EmojiVariantPopup emojiPopup;
    public OnEmojiClickListener emojiClickListener;
    public OnEmojiLongClickListener emojiLongClickListener;
    public OnEmojiBackspaceClickListener backspaceListener;

    public EmojiToolBar(Context context) {
        this(context, null);
    }

    public EmojiToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
        createEmojiProvider(context);
        initEmojiPager();
        setupBackspace();
    }

    /**
     * With no edit text attached the emoji is dropped; the popup is dismissed either way, which
     * closes it after a variant is chosen.
     */
    private void onEmojiSelected(EmojiImageView emojiImageView, Emoji emoji) {
        if (editText != null) {
            EmojiInputHelper.input(editText, emoji);
        }
        emojiPopup.dismiss();
    }

    private void onEmojiLongPressed(EmojiImageView emojiImageView, Emoji emoji) {
        emojiPopup.show(emojiImageView, emoji);
    }

    private void onBackspaceClicked(View view) {
        // Clicks made before a listener is set do nothing.
        if (backspaceListener != null) {
            backspaceListener.onEmojiBackspaceClick(view);
        }
    }

    public final void initEmojiPager() {
        try {
            emojiClickListener = this::onEmojiSelected;
            // This runs inside the constructor before the bar has a parent, so getRootView()
            // returns this bar itself.
            emojiPopup = new EmojiVariantPopup(getRootView(), emojiClickListener);
            emojiLongClickListener = this::onEmojiLongPressed;
            EmojiPagerAdapter adapter = new EmojiPagerAdapter(emojiClickListener, emojiLongClickListener, emojiProvider);
            viewPager.setAdapter(adapter);
            EmojiTabAdapter tabAdapter = new EmojiTabAdapter(viewPager);
            tabLayout.setUpWithAdapter(tabAdapter);
        } catch (Exception e) {
            // A failure is only logged, and every step after the failing one is skipped.
            e.printStackTrace();
        }
    }

    public final void inflateViews(Context context) {
        // Inflating with this bar as parent attaches the layout to it, so the lookups below search
        // the bar's own children.
        View rootView = View.inflate(context, R.layout.emoji_toolbar_view, this);
        tabLayout = rootView.findViewById(R.id.recycler_tab_layout);
        viewPager = rootView.findViewById(R.id.viewpager);
        rootLayout = rootView.findViewById(R.id.root_lay);
        backspaceButton = rootView.findViewById(R.id.emoji_backspace);
    }

    public final void createEmojiProvider(Context context) {
        emojiProvider = new VariantEmojiManager(context);
    }

    public void setBarHeight(int height) {
        // The cast requires rootLayout's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LayoutParams layoutParams = (LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = height;
        rootLayout.setLayoutParams(layoutParams);
    }

    public final void setupBackspace() {
        backspaceButton.setOnClickListener(view -> onBackspaceClicked(view));
    }

    public void setEditText(EmojiEditText editText) {
        // A null argument is ignored, so an attached edit text cannot be detached through this
        // method.
        if (editText != null) {
            this.editText = editText;
        }
    }

    public void setOnEmojiBackspaceClickListener(@Nullable OnEmojiBackspaceClickListener listener) {
        // Null is accepted and clears the listener.
        this.backspaceListener = listener;
    }
}
