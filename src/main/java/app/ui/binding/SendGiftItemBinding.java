/*
 * Binds the item_send_gift row layout: an avatar, a nickname, two TagView badges, a gift image, a
 * gift name and a time inside a RelativeLayout root. inflate creates and optionally attaches the
 * row, then passes its root to bind. bind resolves the eight children one by one through nested
 * null checks and throws at the first that is absent. A binding built this way holds every child
 * view in a final field, so adapter code can set text and images directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SendGiftItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout contentLay;
    @NonNull
    public final TagView genderAgeTagview;
    @NonNull
    public final ImageView giftImg;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView time;
    @NonNull
    public final TagView vipTagview;

    /**
     * No checks happen here; the views are kept exactly as passed, and only bind makes sure that
     * each one exists.
     */
    public SendGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar, @NonNull LinearLayout contentLay, @NonNull TagView genderAgeTagview, @NonNull ImageView giftImg, @NonNull TextView giftName, @NonNull TextView nickname, @NonNull TextView time, @NonNull TagView vipTagview) {
        this.root = rootView;
        this.avatar = avatar;
        this.contentLay = contentLay;
        this.genderAgeTagview = genderAgeTagview;
        this.giftImg = giftImg;
        this.giftName = giftName;
        this.nickname = nickname;
        this.time = time;
        this.vipTagview = vipTagview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the view is added to it only
        // when attachToParent is true; that case needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftItemBinding bind(@NonNull View rootView) {
        // i records the ID being searched for at each step; if the avatar, content_lay and
        // gender_age_tagview lookups succeed but gift_img returns null, i is R.id.gift_img and the
        // nested ifs fall through to the throw.
        int i = R.id.avatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            i = R.id.content_lay;
            LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_lay);
            if (contentLay != null) {
                i = R.id.gender_age_tagview;
                TagView genderAgeTagview = (TagView) ViewBindings.findChildViewById(rootView, R.id.gender_age_tagview);
                if (genderAgeTagview != null) {
                    i = R.id.gift_img;
                    ImageView giftImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gift_img);
                    if (giftImg != null) {
                        i = R.id.gift_name;
                        TextView giftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.gift_name);
                        if (giftName != null) {
                            i = R.id.nickname;
                            TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                            if (nickname != null) {
                                i = androidx.media.R.id.time;
                                TextView time = (TextView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.time);
                                if (time != null) {
                                    i = R.id.vip_tagview;
                                    TagView vipTagview = (TagView) ViewBindings.findChildViewById(rootView, R.id.vip_tagview);
                                    if (vipTagview != null) {
                                        return new SendGiftItemBinding((RelativeLayout) rootView, avatar, contentLay, genderAgeTagview, giftImg, giftName, nickname, time, vipTagview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only one view is reported per failure, so when several are absent, the later ones show
        // up only after the first is present in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
