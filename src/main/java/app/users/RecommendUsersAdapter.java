/*
 * List adapter that binds each UsersRecommendModel to a row. It shows the nickname and a zodiac
 * tag, plus a tag combining age with a gender icon and colour. The signature appears only when it
 * is present. The avatar loads from its URL, or the default image is used when the URL is missing.
 * Taps on the row's chat view are registered as child clicks, to be handled by the adapter's
 * listener.
 */
package app.users;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersRecommendModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DateFormatter;
import util.ImageLoader;

public class RecommendUsersAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {
    public RecommendUsersAdapter(@Nullable List<UsersRecommendModel> data) {
        // Uses a different row layout from the nearby-users list but the same child-click
        // registration for the chat view.
        super(R.layout.channel_item_main_nav_01_01, data);
        addChildClickViewIds(R.id.chat);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UsersRecommendModel item) {
        ImageView avatar = holder.getView(R.id.avatar);
        TextView nickname = holder.getView(R.id.nickname);
        TagView gender_age_tagview = holder.getView(R.id.gender_age_tagview);
        TagView astro_tagview = holder.getView(R.id.astro_tagview);
        TextView signature = holder.getView(R.id.signature);

        // birthday is read as epoch milliseconds, both for the zodiac tag and, as a Date, for the
        // age shown on the gender tag.
        String astro = TimeUtils.getZodiac(item.birthday);
        astro_tagview.setText(astro);
        int age = DateFormatter.getAge(new Date(item.birthday));
        gender_age_tagview.setText(String.valueOf(age));

        int sex = item.sex;
        // Sex 1 gets the male icon and colour and sex 0 the female ones; any other value sets
        // neither.
        if (sex == 1) {
            gender_age_tagview.setIconResource(R.mipmap.ic_male);
            gender_age_tagview.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
        } else if (sex == 0) {
            gender_age_tagview.setIconResource(R.mipmap.ic_female);
            gender_age_tagview.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
        }

        nickname.setText(item.nickname);
        // An empty or null signature hides the view with GONE, so it takes no space. VISIBLE is
        // set again in the other branch because holders are reused.
        if (!TextUtils.isEmpty(item.signature)) {
            signature.setText(item.signature);
            signature.setVisibility(View.VISIBLE);
        } else {
            signature.setVisibility(View.GONE);
        }

        String avatarUrl = item.avatarUrl;
        // A null or empty URL skips the load call and shows the default avatar.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadImage(getContext(), avatar, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
        } else {
            // The default is loaded explicitly so that a reused holder does not keep showing an
            // earlier row's avatar.
            ImageLoader.loadImageResource(getContext(), avatar, R.mipmap.default_avatar);
        }
    }
}
