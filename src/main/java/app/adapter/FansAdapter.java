/*
 * Fills each follower row from a FansModel: avatar, nickname, optional signature, zodiac, age and
 * gender tag, VIP badge, and a follow button styled by whether the user already follows them. The
 * constructor registers the follow button as a child click target, so taps on it go to the owner's
 * child-click listener with the row position. Each view that switches between states is set in
 * both branches, because a recycled holder otherwise keeps whatever the previous item left in it.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FansModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DateFormatter;
import util.ImageLoader;

public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {
    /**
     * addChildClickViewIds must run before rows are bound so that the base adapter wires up clicks
     * on the follow button.
     */
    public FansAdapter(@Nullable List<FansModel> data) {
        super(R.layout.item_fans, data);
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FansModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView signature = helper.getView(R.id.signature);
            FancyButton followBtn = helper.getView(R.id.follow_btn);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);

            // 获取星座
            long birthday = item.birthday;
            // birthday is a millisecond timestamp. The same value feeds both the zodiac lookup
            // here and the age calculation below.
            String astro = TimeUtils.getZodiac(birthday);
            astroTagView.setText(astro);

            Date birthdayDate = new Date(birthday);
            // Both branches set visibility, so a row recycled from a member does not keep the
            // badge.
            if (item.isMember) {
                vipTagView.setVisibility(View.VISIBLE);
            } else {
                vipTagView.setVisibility(View.GONE);
            }

            // 设置年龄
            int age = DateFormatter.calculateAge(birthdayDate);
            genderAgeTagView.setText(String.valueOf(age));

            // 设置性别
            int sex = item.sex;
            // Only 1 and 0 are handled. Any other sex value leaves the icon and background this
            // holder showed before.
            if (sex == 1) {
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }

            String userPic = item.avatarUrl;
            // An empty avatarUrl skips loading and shows the default avatar.
            if (!TextUtils.isEmpty(userPic)) {
                ImageLoader.loadAvatar(getContext(), avatar, userPic, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoader.loadImageResource(getContext(), avatar, R.mipmap.default_avatar);
            }

            nickname.setText(item.nickname);

            // GONE rather than INVISIBLE, so an empty signature gives up its space in the row.
            if (!TextUtils.isEmpty(item.signature)) {
                signature.setText(item.signature);
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }

            // 关注/已关注
            if (item.isFollow) {
                // The followed state uses fixed greys and the unfollowed state takes the button
                // colors from resources. Both branches set all four properties, so recycling never
                // mixes the two looks.
                followBtn.setBackgroundColor(Color.parseColor("#EBEBEB"));
                followBtn.setFocusBackgroundColor(Color.parseColor("#D6D6D6"));
                followBtn.setTextColor(Color.parseColor("#5E5E5E"));
                followBtn.setText(getContext().getResources().getString(R.string.is_follow));
            } else {
                followBtn.setBackgroundColor(getContext().getResources().getColor(R.color.fb_defaultColor));
                followBtn.setFocusBackgroundColor(getContext().getResources().getColor(R.color.fb_focusColor));
                followBtn.setTextColor(getContext().getResources().getColor(R.color.fb_textColor));
                followBtn.setText(getContext().getResources().getString(R.string.follow));
            }
        } catch (Exception e) {
            // An exception stops binding partway through. Fields set before the failure stay, and
            // the rest keep their recycled values.
            e.printStackTrace();
        }
    }
}
