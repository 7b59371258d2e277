/*
 * Binds the item_follow layout: a LinearLayout row holding an avatar, three TagView badges,
 * nickname and signature text, a content container and a FancyButton for following. bind walks the
 * eight children in a fixed order, alphabetical by id, and creates the binding only when all of
 * them are present. Otherwise it throws once, naming the first id that was missing. Both inflate
 * overloads end in bind, and getRoot hands back the row view that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ItemFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TagView astroTagview;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LinearLayout contentLay;

    @NonNull
    public final FancyButton followBtn;

    @NonNull
    public final TagView genderAgeTagview;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView signature;

    @NonNull
    public final TagView vipTagview;

    public ItemFollowBinding(@NonNull LinearLayout rootLayout,
                             @NonNull TagView astroTagview,
                             @NonNull CircleImageView avatar,
                             @NonNull LinearLayout contentLay,
                             @NonNull FancyButton followBtn,
                             @NonNull TagView genderAgeTagview,
                             @NonNull TextView nickname,
                             @NonNull TextView signature,
                             @NonNull TagView vipTagview) {
        this.rootLayout = rootLayout;
        this.astroTagview = astroTagview;
        this.avatar = avatar;
        this.contentLay = contentLay;
        this.followBtn = followBtn;
        this.genderAgeTagview = genderAgeTagview;
        this.nickname = nickname;
        this.signature = signature;
        this.vipTagview = vipTagview;
    }

    @NonNull
    public static ItemFollowBinding bind(@NonNull View rootView) {
        // Each nested else narrows the search. Reaching the lookup of vip_tagview means the seven
        // earlier ids have all resolved.
        int missingId;
        TagView astroTagview = (TagView) ViewBindings.findChildViewById(rootView, R.id.astro_tagview);
        if (astroTagview == null) {
            missingId = R.id.astro_tagview;
        } else {
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                missingId = R.id.avatar;
            } else {
                LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_lay);
                if (contentLay == null) {
                    missingId = R.id.content_lay;
                } else {
                    // A view with id follow_btn that is not a FancyButton fails this cast with a
                    // ClassCastException. That exception escapes bind directly instead of going
                    // through the missing-view message.
                    FancyButton followBtn = (FancyButton) ViewBindings.findChildViewById(rootView, R.id.follow_btn);
                    if (followBtn == null) {
                        missingId = R.id.follow_btn;
                    } else {
                        TagView genderAgeTagview = (TagView) ViewBindings.findChildViewById(rootView, R.id.gender_age_tagview);
                        if (genderAgeTagview == null) {
                            missingId = R.id.gender_age_tagview;
                        } else {
                            TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                            if (nickname == null) {
                                missingId = R.id.nickname;
                            } else {
                                TextView signature = (TextView) ViewBindings.findChildViewById(rootView, R.id.signature);
                                if (signature == null) {
                                    missingId = R.id.signature;
                                } else {
                                    TagView vipTagview = (TagView) ViewBindings.findChildViewById(rootView, R.id.vip_tagview);
                                    if (vipTagview == null) {
                                        missingId = R.id.vip_tagview;
                                    } else {
                                        // The argument order must match the constructor's
                                        // parameter order. Swapping two of the TagView arguments
                                        // would still compile because they share a type, so
                                        // astroTagview, genderAgeTagview and vipTagview must stay
                                        // in these positions.
                                        return new ItemFollowBinding((LinearLayout) rootView, astroTagview, avatar, contentLay, followBtn, genderAgeTagview, nickname, signature, vipTagview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if nickname and signature are both absent, the chain stops at nickname.
        // Only its resource name appears, and signature is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The layout id item_follow ties the inflate path to one layout file. bind itself accepts
        // any view and checks only ids and types, so it can also wrap a row inflated elsewhere.
        View root = inflater.inflate(R.layout.item_follow, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
