/*
 * Binds one row of a follow list: avatar, nickname, optional signature, zodiac tag, age tag
 * coloured by gender, VIP tag and a follow button. The button's colours and label show
 * item.isFollow. Taps on follow_btn go out through the adapter's child-click listener, and nothing
 * here changes isFollow, so a new look needs the item updated and the row rebound. All binding
 * runs inside one try, so an exception leaves the rest of that row unset.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.DateFormatter;
import util.ImageLoader;
import mehdi.sakout.fancybuttons.FancyButton;

public class FollowAdapter extends BaseQuickAdapter<FollowModel, BaseViewHolder> {
    /**
     * data may be null, as the annotation allows.
     */
    public FollowAdapter(@Nullable List<FollowModel> data) {
        super(R.layout.item_follow, data);
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowModel item) {
        try {
            CircleImageView avatarView = holder.getView(R.id.avatar);
            TextView nicknameView = holder.getView(R.id.nickname);
            TextView signatureView = holder.getView(R.id.signature);
            FancyButton followBtnView = holder.getView(R.id.follow_btn);
            TagView genderAgeTagView = holder.getView(R.id.gender_age_tagview);
            TagView constellTagView = holder.getView(R.id.astro_tagview);
            TagView vipTagView = holder.getView(R.id.vip_tagview);

            // birthday feeds both TimeUtils.getZodiac and the age tag, which reads it as epoch
            // milliseconds.
            constellTagView.setText(TimeUtils.getZodiac(item.birthday));

            // Visibility is set in both cases because row views are reused, so a hidden tag must
            // be hidden again.
            if(item.isMember){
                vipTagView.setVisibility(View.VISIBLE);
            }else
                vipTagView.setVisibility(View.GONE);

            // The age tag shows only the number that DateFormatter.getAge returns; the gender look
            // is added below.
            genderAgeTagView.setText(String.valueOf(DateFormatter.getAge(new Date(item.birthday))));

            //设置tagview性别
            int sex = item.sex;
            // A sex value other than 1 or 0 changes neither the icon nor the colour, so a reused
            // view keeps the gender look of the row it showed before.
            if (sex == 1) {
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }

            // An empty avatarUrl skips the load call entirely and shows the default image
            // instead.
            String avatarUrl = item.avatarUrl;if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadImage(getContext(), avatarView, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoader.loadImageResource(getContext(), avatarView, R.mipmap.default_avatar);
            }
            nicknameView.setText(item.nickname);
            // A null or empty signature hides the view, so no blank line is left in the row.
            if (!TextUtils.isEmpty(item.signature)) {
                signatureView.setText(item.signature);
                signatureView.setVisibility(View.VISIBLE);
            } else
                signatureView.setVisibility(View.GONE);
            //是否关注
            if (item.isFollow) {
                // The followed state uses fixed grey values. The not-followed state uses the
                // colour resources, so only that state follows a theme change.
                followBtnView.setBackgroundColor(Color.parseColor("#EBEBEB"));
                followBtnView.setFocusBackgroundColor(Color.parseColor("#D6D6D6"));
                followBtnView.setTextColor(Color.parseColor("#5E5E5E"));
                followBtnView.setText(getContext().getResources().getString(R.string.is_follow));
            } else {
                followBtnView.setBackgroundColor(getContext().getResources().getColor(R.color.fb_defaultColor));
                followBtnView.setFocusBackgroundColor(getContext().getResources().getColor(R.color.fb_focusColor));
                followBtnView.setTextColor(getContext().getResources().getColor(R.color.fb_textColor));
                followBtnView.setText(getContext().getResources().getString(R.string.follow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
