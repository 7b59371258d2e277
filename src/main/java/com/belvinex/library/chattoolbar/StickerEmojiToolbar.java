/*
 * A chat input panel whose first page is an emoji page and whose later pages each show one sticker
 * pack, with a tab strip linked to the pager. Emoji clicks are inserted into the attached
 * EmojiEditText, and sticker and store-button clicks go to the ChatToolbarListener. The id of the
 * pack on screen is saved in the default SharedPreferences and restored after new data arrives.
 * The constructor must create the views first, then the listeners, then the pager. The packs list
 * is handed to the pager adapter and changed in place by setStickerData, which then notifies both
 * adapters.
 */
package com.belvinex.library.chattoolbar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.chattoolbar.listener.ChatToolbarListener;
import app.chattoolbar.listener.StickerListener;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;
import com.belvinex.recyclertablayout.RecyclerTabLayout;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;

import java.util.ArrayList;
import java.util.List;

import com.vanniktech.emoji.VariantEmojiManager;
import app.emoji.widget.EmojiInputHelper;

import com.vanniktech.emoji.emoji.Emoji;

import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import chattoolbar.ui.StickerTabAdapter;
import chattoolbar.ui.StickerPagerAdapter;

public class StickerEmojiToolbar extends LinearLayout {
    public RecyclerTabLayout tabLayout;
    public ViewPager viewPager;
    public View lineView;
    public RelativeLayout rootLayout;
    public ImageView addStickerButton;

    /**
     * Index 0 always holds null for the emoji page, so pager position i maps to packs.get(i) and
     * pack number k from setStickerData sits at index k+1.
     */
    public List<StickerPacksModel> packs;

    public StickerPagerAdapter stickerAdapter;
    public StickerTabAdapter tabAdapter;

    public EmojiEditText editText;
    public OnEmojiClickListener emojiClickListener;
    public OnEmojiLongClickListener emojiLongClickListener;

    public StickerListener stickerSelectListener;
    public ChatToolbarListener chatListener;
    // Preference key under which the id of the last selected sticker pack is stored
    public String selectedStickerKey = "sel_emoji_sticker_id";

    public StickerEmojiToolbar(Context context) {
        this(context, null);
    }

    public StickerEmojiToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerEmojiToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Order matters: initListeners needs addStickerButton from initViews, and initViewPager
        // needs viewPager, tabLayout and the listeners built by initListeners, which would
        // otherwise still be null.
        initViews(context);
        initListeners();
        initViewPager(context);
    }

    public final void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.sticker_emoji_tooblbar_view, this);
        tabLayout = rootView.findViewById(R.id.recycler_tab_layout);
        viewPager = rootView.findViewById(R.id.viewpager);
        rootLayout = rootView.findViewById(R.id.root_lay);
        lineView = rootView.findViewById(R.id.line_view);
        addStickerButton = rootView.findViewById(R.id.add_sticker);
    }

    public final void initListeners() {
        this.emojiClickListener = new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(@NonNull EmojiImageView view, @NonNull Emoji emoji) {
                // editText stays null until setEditText is called, so emoji clicks before then are
                // dropped.
                if (editText != null) {
                    EmojiInputHelper.insertEmoji(editText, emoji);
                }
            }
        };

        this.emojiLongClickListener = new OnEmojiLongClickListener() {
            @Override
            public void onEmojiLongClick(@NonNull EmojiImageView view, @NonNull Emoji emoji) {
            }
        };

        this.stickerSelectListener = new StickerListener() {
            @Override
            public void onStickerClick(StickersModel stickerModel) {
                // With no chatListener set, sticker clicks are ignored.
                if (chatListener != null) {
                    chatListener.onStickerSelected(stickerModel);
                }
            }
        };

        addStickerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatListener != null) {
                    chatListener.onStickerStoreClick();
                }
            }
        });
    }

    public final void initViewPager(Context context) {
        try {
            packs = new ArrayList<>();
            // Placeholder entry for the first page, which has no sticker pack
            packs.add(null);

            stickerAdapter = new StickerPagerAdapter(
                    packs,
                    emojiClickListener,
                    emojiLongClickListener,
                    new VariantEmojiManager(context),
                    stickerSelectListener
            );
            viewPager.setAdapter(stickerAdapter);

            tabAdapter = new StickerTabAdapter(viewPager);
            tabLayout.setUpWithAdapter(tabAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Position 0 stores 0 and any other page stores its pack id cast to int;
                        // with packs [null, A(id 5), B(id 9)], selecting page 2 stores 9.
                        StickerPacksModel pack = packs.get(position);
                        // 0 means "no pack" here and is also the default that restoreSelectedPage
                        // treats as "go to the emoji page".
                        int selStickerPackId = pack == null ? 0 : (int) pack.id;
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                        pref.edit().putInt(selectedStickerKey, selStickerPackId).apply();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    // Moves the pager to the last selected sticker pack, or to the first page if it is not found
    public final void restoreSelectedPage(){
        // Posting delays the lookup to a later pass of the UI thread, after the
        // notifyDataSetChanged calls that setStickerData makes just before this.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                    int selPackId = pref.getInt(selectedStickerKey, 0);
                    int position = 0;
                    // Example: saved id 9 and packs [null, A(5), B(9)] gives position 2; a saved 0
                    // or an id not in the list leaves position 0.
                    if (selPackId != 0 && packs != null) {
                        for (int i = 0; i < packs.size(); i++) {
                            StickerPacksModel pack = packs.get(i);
                            if (pack != null && pack.id == selPackId) {
                                position = i;
                                break;
                            }
                        }
                    }
                    // If this moves the pager to a different page, onPageSelected runs and saves
                    // that page's id again, so a missing pack that lands on page 0 overwrites the
                    // saved id with 0.
                    viewPager.setCurrentItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setBarHeight(int height) {
        // LayoutParams resolves to LinearLayout.LayoutParams, inherited from the superclass; the
        // cast throws ClassCastException if rootLayout's parent supplies another params type.
        LayoutParams lp = (LayoutParams) rootLayout.getLayoutParams();
        lp.height = height;
        rootLayout.setLayoutParams(lp);
    }

    public void setLineViewColor(@ColorInt int color) {
        lineView.setBackgroundColor(color);
    }

    public void setStickerData(List<StickerPacksModel> stickerDatas) {
        // A null list leaves the current pages as they are; an empty list leaves only the emoji
        // page.
        if (packs == null || stickerDatas == null) {
            return;
        }
        packs.clear();
        // The placeholder is added again after clear so the emoji page stays at index 0.
        packs.add(null);
        packs.addAll(stickerDatas);
        // Both adapters are notified because the pages and the tabs both change with the list.
        stickerAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
        restoreSelectedPage();
    }

    public void setEditText(EmojiEditText editText) {
        // Passing null keeps the EditText that was set before.
        if (editText != null) {
            this.editText = editText;
        }
    }

    public void setChatListener(ChatToolbarListener chatListener) {
        // Null is accepted; every use of chatListener in this class checks for null first.
        this.chatListener = chatListener;
    }
}
