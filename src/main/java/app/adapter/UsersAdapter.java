/*
 * Binds compact user rows: avatar, nickname, zodiac, age, gender text, VIP badge and online
 * status. It follows the same review-mode and three-state online rules as the recommended-user
 * cards, but shows gender and age as plain text instead of a tag.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersRecommendModel;

import java.util.Date;
import java.util.List;

import app.core.Navigator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DateFormatter;
import util.ImageLoader;

public class UsersAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {
    public UsersAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.item_main_nav_02_01, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UsersRecommendModel usersModel) {
        try {
            ImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView vipTag = holder.getView(R.id.vip_tag);
            TextView gender = holder.getView(R.id.gender);
            TextView age = holder.getView(R.id.age);
            TextView astro = holder.getView(R.id.astro);
            TextView online = holder.getView(R.id.online);

            ImageLoader.loadAvatar(getContext(), avatar, usersModel.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);

            nickname.setText(usersModel.nickname);

            String astroTag = TimeUtils.getZodiac(usersModel.birthday);
            astro.setText(astroTag);

            // The same birthday timestamp drives both the zodiac above and the age here.
            Date birthdayDate = new Date(usersModel.birthday);
            age.setText(String.valueOf(DateFormatter.calculateAge(birthdayDate)));

            // Any value other than 0, including unknown codes, is shown as male.
            String sex = usersModel.sex == 0 ? getContext().getResources().getString(R.string.female) : getContext().getResources().getString(R.string.male);
            gender.setText(sex);

            // 是否vip 审核模式下的会员不显示
            if (usersModel.isMember && !Navigator.getInstance().isReviewMode()) {
                vipTag.setVisibility(View.VISIBLE);
                // 昵称用特殊颜色显示
                nickname.setTextColor(getContext().getResources().getColor(R.color.vip_nickname_color));
            } else {
                vipTag.setVisibility(View.GONE);
                nickname.setTextColor(Color.BLACK);
            }

            // 设置在线时间
            if (usersModel.isOnline) {
                online.setText("在线");
                online.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shape_online_point, null), null, null, null);
            } else if (TextUtils.isEmpty(usersModel.offlineContent)) {
                online.setText("离线");
                online.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shape_offline_point, null), null, null, null);
            } else {
                online.setText(usersModel.offlineContent);
                online.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
