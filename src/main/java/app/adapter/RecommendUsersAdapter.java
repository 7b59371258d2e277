/*
 * Binds recommended-user cards: avatar, nickname, zodiac, optional signature, VIP badge, age and
 * gender tag, online status and a row of interest tags. Navigator's review-mode flag suppresses
 * membership styling, and the online status shows one of three states. Tag colors are drawn at
 * random from a resource array on every bind, so a card's tag colors change each time it is
 * rebound.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersRecommendModel;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.belvinex.jiaoyou.ui.widget.TagView;
import com.belvinex.jiaoyou.widget.rewrite.NoTouchEventTagContainerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.Navigator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DateFormatter;
import util.ImageLoader;

public class RecommendUsersAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {
    public RecommendUsersAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.item_main_nav_01_01, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UsersRecommendModel recommendUsersModel) {
        try {
            RoundedImageView avatar = holder.getView(R.id.avatar);
            TextView onlineTime = holder.getView(R.id.online_time);
            TextView nickname = holder.getView(R.id.nickname);
            TextView vipTag = holder.getView(R.id.vip_tag);
            TagView genderTag = holder.getView(R.id.gender_tag);
            TextView astro = holder.getView(R.id.astro);
            TextView signature = holder.getView(R.id.signature);
            NoTouchEventTagContainerLayout tagGroup = holder.getView(R.id.tag_group);

            // The default avatar serves as both the placeholder and the error image.
            ImageLoader.loadAvatar(getContext(), avatar, recommendUsersModel.avatarUrl, R.mipmap.default_avatar,
                    R.mipmap.default_avatar);
            nickname.setText(recommendUsersModel.nickname);

            // 设置星座
            String astroTag = TimeUtils.getZodiac(recommendUsersModel.birthday);
            astro.setText(astroTag);

            // 设置个性签名
            if (!TextUtils.isEmpty(recommendUsersModel.signature)) {
                signature.setText(recommendUsersModel.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }

            // 是否vip 审核模式下的会员不显示
            if (recommendUsersModel.isMember && !Navigator.getInstance().isReviewMode()) {
                vipTag.setVisibility(View.VISIBLE);
                // 昵称用特殊颜色显示
                nickname.setTextColor(getContext().getResources().getColor(R.color.vip_nickname_color));
            } else {
                vipTag.setVisibility(View.GONE);
                nickname.setTextColor(Color.BLACK);
            }

            Date birthdayDate = new Date(recommendUsersModel.birthday);
            int age = DateFormatter.calculateAge(birthdayDate);
            // The tag shows only the number of years. The icon and background set below carry the
            // gender.
            genderTag.setText(String.valueOf(age));

            int sex = recommendUsersModel.sex;
            // Only 1 and 0 are handled. Other values keep whatever icon and color the recycled
            // holder last showed.
            if (sex == 1) {
                genderTag.setIconResource(R.mipmap.ic_male);
                genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (sex == 0) {
                genderTag.setIconResource(R.mipmap.ic_female);
                genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }

            // 设置在线时间
            if (recommendUsersModel.isOnline) {
                onlineTime.setText("在线");
                onlineTime.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shape_online_point, null), null,
                        null, null);
            } else if (TextUtils.isEmpty(recommendUsersModel.offlineContent)) {
                onlineTime.setText("离线");
                onlineTime.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shape_offline_point, null), null,
                        null, null);
            } else {
                onlineTime.setText(recommendUsersModel.offlineContent);
                onlineTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }

            // A null tag list and an empty tag list both hide the tag group.
            if (recommendUsersModel.usersTags != null && recommendUsersModel.usersTags.size() > 0) {
                // 绑定标签数据
                String[] colors = getContext().getResources().getStringArray(R.array.tag_colors);
                List<int[]> colorList = new ArrayList<>();
                List<String> tagList = new ArrayList<>();
                for (UsersTagModel tag : recommendUsersModel.usersTags) {
                    // Math.random() times the array length truncates to an index from 0 to
                    // length-1. With 5 colors, a roll of 0.99 gives 4.99, which becomes index 4.
                    // Each tag draws separately, so two tags can share a color.
                    int col1 = Color.parseColor(colors[(int) (Math.random() * colors.length)]);
                    // Four colors per tag: the picked color in the first, second and fourth slots
                    // and white in the third. The tag layout decides what each slot means.
                    colorList.add(new int[]{col1, col1, Color.WHITE, col1});
                    tagList.add(tag.name);
                }
                // tagList and colorList are filled in the same loop, so index i in both lists
                // describes the same tag.
                tagGroup.setTags(tagList, colorList);
                tagGroup.setVisibility(View.VISIBLE);
            } else {
                tagGroup.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
