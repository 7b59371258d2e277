/*
 * List adapter that binds each UsersRecommendModel to a row. For each row it loads the avatar and
 * shows the nickname, a zodiac sign and an age derived from the birthday, and a gender label.
 * Members get a coloured nickname unless the app is in review mode. Taps on the row's chat view
 * are registered as child clicks, to be handled by whoever listens on the adapter.
 */
package app.users;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersRecommendModel;

import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DateFormatter;
import util.ImageLoader;

import app.core.Navigator;

public class NearbyUsersAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {
    public NearbyUsersAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.channel_item_main_nav_02_01, data);
        addChildClickViewIds(R.id.chat);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UsersRecommendModel item) {
        ImageView avatar = holder.getView(R.id.avatar);
        TextView nickname = holder.getView(R.id.nickname);
        TextView gender = holder.getView(R.id.gender);
        TextView age = holder.getView(R.id.age);
        TextView astro = holder.getView(R.id.astro);

        ImageLoader.loadImage(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);

        nickname.setText(item.nickname);

        // birthday is used as epoch milliseconds, both for the zodiac lookup and, wrapped in a
        // Date, for the age.
        astro.setText(TimeUtils.getZodiac(item.birthday));

        age.setText(String.valueOf(DateFormatter.getAge(new Date(item.birthday))));

        // Only sex 0 shows the female string; any other value, for example 1 or 2, shows the male
        // string.
        gender.setText(item.sex == 0 ? getContext().getResources().getString(R.string.female) : getContext().getResources().getString(R.string.male));

        // Is VIP?
        if (item.isMember && !Navigator.getInstance().isReviewMode()) {
            nickname.setTextColor(getContext().getResources().getColor(R.color.vip_nickname_color));
        } else {
            nickname.setTextColor(Color.BLACK);
        }
    }
}
