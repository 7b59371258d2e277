/*
 * Shows the "me" tab. It displays the signed-in user's avatar, nickname and VIP tag, plus a set of
 * entries that each open another screen through startActivity or Navigator. The view is inflated
 * once and cached in rootView, so the setup in onCreateView runs only on first creation: toolbar,
 * review-mode hiding, user info and click listeners. Between onStart and onDestroy the fragment is
 * registered with EventBus, and a USERS list-type event re-reads the user from UserSession to
 * redraw the avatar and nickname. onResume re-evaluates the VIP tag each time the fragment
 * resumes.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.Navigator;
import app.core.UserSession;
import app.model.holder.ListTypeHolder;
import app.ui.binding.FragmentMainNav04Binding;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.CoinTopupActivity;
import com.belvinex.jiaoyou.activity.FollowActivity;
import com.belvinex.jiaoyou.activity.HelpFeedbackActivity;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.activity.MyDatingActivity;
import com.belvinex.jiaoyou.activity.MyGiftActivity;
import com.belvinex.jiaoyou.activity.SettingActivity;
import com.belvinex.jiaoyou.activity.StickerStoreHomeActivity;
import com.belvinex.jiaoyou.activity.VisitorsActivity;
import com.belvinex.jiaoyou.fragment.base.BaseNavFragment;

import util.ImageLoader;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我页面
 */
public class MainNavFragment04 extends BaseNavFragment {

    /**
     * Assigned on the first onCreateView and kept alongside the cached root view; every method
     * below reaches views through it, so none of them can work before that first inflation.
     */
    public FragmentMainNav04Binding binding;

    public final void refreshUserInfo() {
        try {
            // A missing user yields a null URL, which the emptiness check treats like an empty
            // string, so no load starts and the image view keeps whatever it showed before.
            String avatarUrl = UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().avatarUrl : null;
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.load(getContext(), binding.avatarImg,
                        avatarUrl,
                        R.mipmap.default_avatar,
                        R.mipmap.default_avatar);
            }
            // With no user the text is set to null, which a TextView displays as empty.
            binding.nickname.setText(UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().nickname : null);

        } catch (Exception e) {
            // Any failure here, such as a call while binding is still null, is only logged, and
            // the tab keeps its previous contents.
            e.printStackTrace();
        }
    }

    // Bind all click listeners for navigation entries
    public final void bindClickListeners() {
        // Each entry is wired to a private method reference below; openSecurityPage and openWallet
        // hand off to Navigator instead of starting an activity directly.
        binding.layout01.setOnClickListener(this::openSecurityPage);
        binding.memberCenter.setOnClickListener(this::openMemberCentre);    // 会员中心
        binding.userBeans.setOnClickListener(this::openCoinTopup);          // 金币充值
        binding.follow.setOnClickListener(this::openFollow);                // 关注
        binding.visitor.setOnClickListener(this::openVisitors);             // 来访
        binding.myGift.setOnClickListener(this::openMyGift);                // 我的礼物
        binding.myDating.setOnClickListener(this::openMyDating);
        binding.setting.setOnClickListener(this::openSetting);              // 设置
        binding.about.setOnClickListener(this::openWallet);
        binding.stickerStore.setOnClickListener(this::openStickerStore);    // 表情商店
        binding.helpFeedback.setOnClickListener(this::openHelpFeedback);   // 帮助与反馈
    }

    // 隐藏会员中心 / 金币充值 / 我的礼物
    public final void hideVipEntries() {
        // Checked only when the view is first created, so a later change in review mode leaves
        // these three entries as they were until the fragment builds a new view.
        if (Navigator.getInstance().isReviewMode()) {
            binding.memberCenter.setVisibility(View.GONE);
            binding.userBeans.setVisibility(View.GONE);
            binding.myGift.setVisibility(View.GONE);
        }
    }

    // ─── Fragment 生命周期 ───────────────────────────────────────

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from BaseNavFragment and is kept between calls, so returning to the tab
        // reuses the same hierarchy instead of inflating it again.
        if (rootView == null) {
            binding = FragmentMainNav04Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            initToolbar(R.string.bottom_navigation_title_04, R.id.fragment_actionbar_04);
            hideVipEntries();
            refreshUserInfo();
            bindClickListeners();
        }
        // Remove from previous parent before reuse
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The cached view may still be attached to the previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached before being returned.
        if (parent != null) parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens only here, USERS events keep refreshing the cached view
        // while the fragment is stopped but not yet destroyed.
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so a membership change made elsewhere shows up when the user
        // comes back; review mode hides the tag even for members.
        boolean isVip = UserSession.getInstance().getUser() != null
                && UserSession.getInstance().getUser().isMember;
        if (isVip && !Navigator.getInstance().isReviewMode()) {
            binding.vipTag.setVisibility(View.VISIBLE);
        } else {
            binding.vipTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, so the isRegistered check keeps the same
        // subscriber from being registered a second time.
        super.onStart();
        // Register EventBus
        if (!EventBusHelper.getDefault().isRegistered(this))
            EventBusHelper.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which lets refreshUserInfo touch views
     * directly; events of any other list type return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersInfoChangeEvent(ListTypeHolder event) {
        if (event.type != ListTypeHolder.ListType.USERS) return;
        refreshUserInfo();
    }

    private void openCoinTopup(View view) {
        startActivity(new Intent(requireContext(), CoinTopupActivity.class));
    }

    private void openSecurityPage(View view) {
        Navigator.getInstance().openMyHome(getActivity());
    }

    private void openMemberCentre(View view) {
        startActivity(new Intent(requireContext(), MemberCentreActivity.class));
    }

    private void openFollow(View view) {
        startActivity(new Intent(requireContext(), FollowActivity.class));
    }

    private void openVisitors(View view) {
        startActivity(new Intent(requireContext(), VisitorsActivity.class));
    }

    private void openMyGift(View view) {
        startActivity(new Intent(requireContext(), MyGiftActivity.class));
    }

    private void openMyDating(View view) {
        startActivity(new Intent(requireContext(), MyDatingActivity.class));
    }

    private void openHelpFeedback(View view) {
        startActivity(new Intent(requireContext(), HelpFeedbackActivity.class));
    }

    private void openWallet(View view) {
        Navigator.getInstance().openAbout(requireContext());
    }

    private void openSetting(View view) {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    private void openStickerStore(View view) {
        startActivity(new Intent(requireContext(), StickerStoreHomeActivity.class));
    }
}
