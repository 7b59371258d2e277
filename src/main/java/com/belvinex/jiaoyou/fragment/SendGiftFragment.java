/*
 * Shows the gifts the user has sent as a paged, pull-to-refresh list. onCreateView builds the view
 * once and requests page 0; pull-to-refresh resets page to 0, and load-more raises it before each
 * GiftSendListRequest. SendListRequest's callbacks read the fragment's page field to decide
 * whether to replace or append rows. They turn load-more on only after a full page and step page
 * back when a later page fails. SendGiftAdapter binds each row.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.Navigator;
import app.ui.binding.SendGiftBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftSendModel;
import com.belvinex.jiaoyou.model.UsersModel;
import com.belvinex.jiaoyou.net.GiftSendListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import util.DateFormatter;
import util.ImageLoader;

/**
 * Gifts I sent, pageSize per page; a tap opens the receiver's home page.
 */
public class SendGiftFragment extends Fragment {

    public View rootView;
    public SendGiftBinding binding;

    public SendGiftAdapter adapter;
    /**
     * The list handed to the adapter; onItemClick looks rows up in it by position.
     */
    public List<GiftSendModel> giftList;

    /** 0-based; page 0 replaces all rows. */
    public int page = 0;
    public final int pageSize = 20;

    public final void setupRecyclerView() {
        try {
            adapter = new SendGiftAdapter(giftList);
            adapter.setEmptyView(createEmptyView());
            binding.recyclerView.setAdapter(adapter);
            // Load-more stays off until a full page arrives; from then on onPostExecute decides.
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setOnItemClickListener(this::onItemClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Any exception here is printed and the tap is dropped.
            Navigator.getInstance().openUsersHome(getActivity(), giftList.get(position).users.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createEmptyView() {
        // Inflated against the RecyclerView's parent without being attached. The adapter shows it
        // when there are no rows, with the action button hidden.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv1)).setText(R.string.empty_tips_15);
        emptyView.findViewById(R.id.button).setVisibility(View.GONE);
        return emptyView;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 0, so the response replaces all rows instead of being appended.
        page = 0;
        new SendListRequest().request(page, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the callbacks know which page answered; onErrorResult
        // lowers it again on failure.
        page = page + 1;
        new SendListRequest().request(page, pageSize);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once per instance, so the first page is requested only on first creation.
        if (rootView == null) {
            binding = SendGiftBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            giftList = new ArrayList<>();
            setupRecyclerView();
            binding.refreshLayout.setOnRefreshListener(this::onRefresh);
            binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
            new SendListRequest().request(page, pageSize);
        }
        // A View can have only one parent, and on recreation rootView may still sit in the old
        // container, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public class SendListRequest extends GiftSendListRequest {
        @Override
        public void onPostExecute(List<GiftSendModel> result) {
            try {
                // Both are finished because either gesture may have started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (page == 0) {
                    adapter.getData().clear();
                }
                if (result != null) {
                    adapter.getData().addAll(result);
                }
                // The rows are changed in place, so the whole list is redrawn. Then, for example,
                // 20 rows with pageSize 20 leave load-more on, while 7 rows or a null result turn
                // it off.
                adapter.notifyDataSetChanged();
                // A page shorter than pageSize is the last one.
                binding.refreshLayout.setEnableLoadMore(result != null && result.size() >= pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils.showShort(errorResult.msg);
            // A failed refresh leaves page at 0. A failed load-more steps page back, so from 3 it
            // returns to 2, and the next load-more asks for page 3 again.
            if (page == 0) {
                binding.refreshLayout.finishRefresh(false);
            } else {
                page = page - 1;
                binding.refreshLayout.finishLoadMore(false);
            }
        }
    }

    /** Rows of item_send_gift: receiver, gift name and picture, time sent. */
    public static class SendGiftAdapter extends BaseQuickAdapter<GiftSendModel, BaseViewHolder> {
        public SendGiftAdapter(@Nullable List<GiftSendModel> data) {
            super(R.layout.item_send_gift, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, GiftSendModel item) {
            // Without users, the avatar, nickname, age tag and VIP tag are not set for this row.
            UsersModel user = item.users;
            TagView genderAge = holder.getView(R.id.gender_age_tagview);
            if (user != null) {
                ImageLoader.loadAvatar(getContext(), holder.getView(R.id.avatar), user.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                holder.setText(R.id.nickname, user.nickname);
                // birthday is read as epoch milliseconds, and the tag shows the age computed from
                // it.
                genderAge.setText(String.valueOf(DateFormatter.getAge(new Date(user.birthday))));
                // sex 1 gets the male icon and colour; any other value, 0 included, gets the
                // female ones.
                genderAge.setIconResource(user.sex == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                genderAge.setBackgroundColor(getContext().getResources().getColor(user.sex == 1 ? R.color.tag_view_color_male : R.color.tag_view_color_female));
                holder.setGone(R.id.vip_tagview, !user.isMember);
            }
            holder.setText(R.id.gift_name, getContext().getString(R.string.gift_send_format, item.giftName));
            // createTime is taken in milliseconds and shown to the minute.
            holder.setText(R.id.time, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"));
            ImageLoader.loadGiftImage(getContext(), (ImageView) holder.getView(R.id.gift_img), item.giftImg);
        }
    }
}
