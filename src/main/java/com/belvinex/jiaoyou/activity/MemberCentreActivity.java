/*
 * Shows membership price plans and a fixed list of member privileges, and starts payment for the
 * selected plan. Prices first come from a JSON disk cache. A network sync runs when the cache is
 * empty or more than five minutes old, refills the same list, and rewrites the cache and sync
 * time. User avatar, nickname and membership expiry are drawn from the session and redrawn when a
 * wallet event arrives. Payment responses received over EventBus are handed back to the payment
 * helper.
 */
package com.belvinex.jiaoyou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.MemberPriceModel;
import com.belvinex.jiaoyou.model.MemberPrivilegeModel;
import com.belvinex.jiaoyou.net.MemberPriceListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.BarUtils;

import app.adapter.MemberPriceAdapter;
import app.adapter.MemberPrivilegeAdapter;

import app.ui.binding.MemberCentreBinding;

import app.model.holder.WalletModelHolder;
import app.model.holder.PayResponseHolder;

import pay.PayHelper;

import util.ImageLoader;
import prefs.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.UserSession;

import org.greenrobot.eventbus.ThreadMode;

public class MemberCentreActivity extends BaseActivity {

    public MemberCentreBinding binding;
    /**
     * Shared by loadPriceData, the price adapter, onPayClick and MemberPriceSyncTask. It is filled
     * and cleared in place and never reassigned after loadPriceData creates it.
     */
    public List<MemberPriceModel> priceList;
    public MemberPriceAdapter priceAdapter;
    public MemberPrivilegeAdapter privilegeAdapter;

    /**
     * Only records the selection; payment waits for the buy button.
     */
    private void onPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
        priceAdapter.setSelectedPosition(position);
    }

    private void onPayClick(View view) {
        try {
            // The selected position indexes priceList directly. An out-of-range position throws,
            // the catch prints it, and no payment starts.
            MemberPriceModel model = priceList.get(priceAdapter.getSelectedPosition());
            // The trailing 0 is passed through unchanged to the payment helper.
            PayHelper.getInstance().pay(this, model.payInfo, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached prices are shown at once, and the network sync runs only after the adapter exists,
     * because its callback calls priceAdapter.notifyDataSetChanged.
     */
    public final void loadPriceData() {
        try {
            priceList = new ArrayList<>();
            String json = CacheDiskUtils.getInstance().getString("member_price.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<MemberPriceModel>>() {
                }.getType();
                List<MemberPriceModel> list = null;
                try {
                    // Malformed cached JSON is caught here, so the list stays null and the screen
                    // starts empty instead of failing.
                    list = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list != null) {
                    if (list.size() > 0) {
                        priceList.addAll(list);
                    }
                }
            }
            initPriceList();
            initPrivilegeList();
            long last = PrefUtils.getLong(this, "syn_member_price_time");
            long diff = System.currentTimeMillis() - last;
            // 5*60*1000 = 300,000 ms. For example, a sync time saved six minutes ago gives a diff
            // of 360,000, so a new request is sent.
            boolean isNeedSync = diff > 5 * 60 * 1000;
            if (priceList.size() <= 0 || isNeedSync) {
                new MemberPriceSyncTask().request();
            }
            refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after priceList is created, since the adapter is built on it.
     */
    public final void initPriceList() {
        priceAdapter = new MemberPriceAdapter(priceList);
        binding.recyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPriceItemClick(adapter, view, position);
        });
    }

    /**
     * Builds nine fixed entries locally, each with a title, description and icon URL. They are not
     * cached or fetched.
     */
    public final void initPrivilegeList() {
        List<MemberPrivilegeModel> list = new ArrayList<>();
        MemberPrivilegeModel model1 = new MemberPrivilegeModel();
        model1.title = "无限畅聊";
        model1.descr = "与任意异性用户自由无限畅聊";
        model1.iconUrl = "https://assets.example/shejiao_v2/icon/member/12.png";
        list.add(model1);

        MemberPrivilegeModel model2 = new MemberPrivilegeModel();
        model2.title = "专属名牌";
        model2.descr = "VIP专属标识，土豪标配";
        model2.iconUrl = "https://assets.example/shejiao_v2/icon/member/1.png";
        list.add(model2);

        MemberPrivilegeModel model3 = new MemberPrivilegeModel();
        model3.title = "消息读取回执";
        model3.descr = "聊天全掌握，可查看发送的消息对方是否读取";
        model3.iconUrl = "https://assets.example/shejiao_v2/icon/member/11.png";
        list.add(model3);

        MemberPrivilegeModel model4 = new MemberPrivilegeModel();
        model4.title = "查看谁喜欢我";
        model4.descr = "查看对我心动的人，我的人气全掌握";
        model4.iconUrl = "https://assets.example/shejiao_v2/icon/member/3.png";
        list.add(model4);

        MemberPrivilegeModel model5 = new MemberPrivilegeModel();
        model5.title = "动态访客";
        model5.descr = "相访问即缘，不错过任何一次缘分";
        model5.iconUrl = "https://assets.example/shejiao_v2/icon/member/4.png";
        list.add(model5);

        MemberPrivilegeModel model6 = new MemberPrivilegeModel();
        model6.title = "会员表情";
        model6.descr = "趣味聊天专属表情，秀出个性";
        model6.iconUrl = "https://assets.example/shejiao_v2/icon/member/10.png";
        list.add(model6);

        MemberPrivilegeModel model7 = new MemberPrivilegeModel();
        model7.title = "关注上限";
        model7.descr = "好友较多，关注用户数量无上限";
        model7.iconUrl = "https://assets.example/shejiao_v2/icon/member/9.png";
        list.add(model7);

        MemberPrivilegeModel model8 = new MemberPrivilegeModel();
        model8.title = "会员免广告";
        model8.descr = "广告全干掉，我只专注交友";
        model8.iconUrl = "https://assets.example/shejiao_v2/icon/member/6.png";
        list.add(model8);

        MemberPrivilegeModel model9 = new MemberPrivilegeModel();
        model9.title = "消息云管理";
        model9.descr = "消息不丢，聊天记录随时同步";
        model9.iconUrl = "https://assets.example/shejiao_v2/icon/member/7.png";
        list.add(model9);

        privilegeAdapter = new MemberPrivilegeAdapter(list);
        binding.recyclerView2.setAdapter(privilegeAdapter);
    }

    public final void initPayButton() {
        binding.buy.setOnClickListener(this::onPayClick);
    }

    /**
     * Pushes the content below the status bar and action bar, which together form the top margin
     * after onCreate makes the status bar transparent.
     */
    public final void adjustToolbarMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.memberContentLay.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight();
    }

    public final void refreshUserInfo() {
        try {
            // With no session user, a null URL is passed, so the default avatar resource is used
            // as placeholder and error image.
            String imgUrl = null;
            if (UserSession.getInstance().getUser() != null) {
                imgUrl = UserSession.getInstance().getUser().avatarUrl;
            }
            ImageLoader.loadImage(this, binding.avatar,
                    imgUrl,
                    R.mipmap.default_avatar,
                    R.mipmap.default_avatar);
            if (UserSession.getInstance().getUser() != null) {
                binding.nickname.setText(UserSession.getInstance().getUser().nickname);
            }
            if (UserSession.getInstance().getUser() != null &&
                    UserSession.getInstance().getUser().isMember) {
                // The expiry is formatted as a calendar date, for example yyyy-MM-dd, and placed
                // into the memebr_deadline string resource.
                String year = TimeUtils.millis2String(
                        UserSession.getInstance().getUser().memberDeadline, "yyyy-MM-dd");
                String str = getString(R.string.memebr_deadline, year);
                binding.memberInfo.setText(str);
            } else {
                binding.memberInfo.setText(R.string.not_memebr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemberCentreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.transparentStatusBar(this);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        }
        // Runs before loadPriceData so the layout is positioned before the lists fill.
        adjustToolbarMargin();
        loadPriceData();
        initPayButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids EventBus's error on a second registration, since onStart runs again
        // after each stop, while onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletModelHolder holder) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResponseHolder holder) {
        // PayResponseHolder events are delivered on the main thread and passed straight to the
        // payment helper.
        PayHelper.getInstance().handleWechatPayResult(holder);
    }

    /**
     * An inner class so its callbacks can refill this activity's priceList and adapter. The result
     * is saved to the same cache key and time key that loadPriceData reads.
     */
    public class MemberPriceSyncTask extends MemberPriceListRequest {

        @Override
        public void onPostExecute(List<MemberPriceModel> content) {
            // A null result leaves the current list, cache and sync time unchanged, so the next
            // screen open tries again.
            if (content != null) {
                try {
                    // Clearing and re-adding keeps the same list object instead of replacing it,
                    // then the adapter is told to redraw.
                    priceList.clear();
                    priceList.addAll(content);
                    priceAdapter.notifyDataSetChanged();
                    CacheDiskUtils.getInstance().put("member_price.json", new Gson().toJson(content));
                    // The time is saved only after the cache write succeeds, so a failed write
                    // leaves the next open free to sync again.
                    PrefUtils.putLong(MemberCentreActivity.this, "syn_member_price_time",
                            System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // Shows the server's error message as a short toast; the cached prices stay on screen.
            ToastUtils.showShort(result.msg);
        }
    }

}
