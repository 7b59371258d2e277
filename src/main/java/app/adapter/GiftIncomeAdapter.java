/*
 * Fills each item_receive_gift row from a GiftIncomeModel and takes one of two paths. If the row
 * has no sender, it shows a fixed balance icon and the withdrawal texts. Otherwise it shows the
 * sender's avatar, nickname, age, gender tag, membership tag, gift name, income and time. Any
 * exception during binding is printed, and the row keeps whatever was set before the failure.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftIncomeModel;
import com.belvinex.jiaoyou.model.UsersModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import util.DateFormatter;
import util.ImageLoader;

/**
 * Received gifts. A row without a sender is the header that leads to income withdrawal.
 */
public class GiftIncomeAdapter extends BaseQuickAdapter<GiftIncomeModel, BaseViewHolder> {
    public GiftIncomeAdapter(@Nullable List<GiftIncomeModel> data) {
        super(R.layout.item_receive_gift, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GiftIncomeModel item) {
        try {
            ImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);
            TextView giftName = helper.getView(R.id.gift_name);
            TextView income = helper.getView(R.id.income);
            TextView time = helper.getView(R.id.time);
            UsersModel users = item.users;
            // Income, time and the gender/age tag are given a visibility on both paths because
            // rows are reused. A header row later bound to a sender must show these views again.
            boolean header = users == null;
            income.setVisibility(header ? View.GONE : View.VISIBLE);
            time.setVisibility(header ? View.GONE : View.VISIBLE);
            genderAgeTagView.setVisibility(header ? View.GONE : View.VISIBLE);
            // The early return skips the code below, including the membership line, so the VIP tag
            // has to be hidden here.
            if (header) {
                avatar.setImageResource(R.mipmap.balance_icon);
                nickname.setText(R.string.income_withdraw);
                giftName.setText(R.string.to_withdraw);
                vipTagView.setVisibility(View.GONE);
                return;
            }
            ImageLoader.loadAvatar(getContext(), avatar, users.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(users.nickname);
            // birthday is used as epoch milliseconds, and the tag shows only the computed age as
            // text.
            genderAgeTagView.setText(String.valueOf(DateFormatter.calculateAge(new Date(users.birthday))));
            // Only sex 1 gets the male icon and colour; every other value, including 0, gets the
            // female ones.
            if (users.sex == 1) {
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
            vipTagView.setVisibility(users.isMember ? View.VISIBLE : View.GONE);
            giftName.setText(item.giftName);
            // With "##0.00", 5 becomes "5.00" and 0.456 becomes "0.46". The result goes into
            // rmb_symbol_format, which then goes into gift_income_format.
            income.setText(getContext().getString(R.string.gift_income_format,
                    getContext().getString(R.string.rmb_symbol_format, new DecimalFormat("##0.00").format(item.income))));
            time.setText(DateFormatter.format(new Date(item.createTime), true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
