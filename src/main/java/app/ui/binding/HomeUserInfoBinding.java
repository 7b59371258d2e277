/*
 * Binds include_home_user_info, a NestedScrollView whose descendants make up a profile screen: tag
 * views, item views, text fields, two RecyclerViews, a phone-number row and a tag container. bind
 * looks up twenty-two views by id in the same order as the constructor's parameters. The first one
 * missing ends the search with an exception naming it, and only when all are found is the binding
 * built. inflate always ends in bind, so an inflated binding has passed every check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;
import com.belvinex.jiaoyou.widget.rewrite.NoTouchEventTagContainerLayout;

public final class HomeUserInfoBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot returns that type and bind's final cast needs the
     * layout's root to be one.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TagView astroTagview;

    @NonNull
    public final ItemView eduItemView;

    @NonNull
    public final ItemView emotionItemView;

    @NonNull
    public final TagView genderAgeTagview;

    @NonNull
    public final LinearLayout giftLay;

    @NonNull
    public final RecyclerView giftRecyclerView;

    @NonNull
    public final ItemView hometownItemView;

    @NonNull
    public final ItemView jobItemView;

    @NonNull
    public final TextView location;

    /**
     * Typed only as View, so any widget carrying this id passes bind's type check.
     */
    @NonNull
    public final View locationDivider;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView online;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final LinearLayout readPhoneLay;

    /**
     * A Button, unlike the TextView fields. If the layout gives this id to a plain TextView,
     * bind's assignment throws ClassCastException.
     */
    @NonNull
    public final Button readPhoneNumber;

    @NonNull
    public final RecyclerView replyRecyclerView;

    @NonNull
    public final TextView signature;

    @NonNull
    public final LinearLayout signatureLay;

    /**
     * The layout must declare this project class, or a subclass of it, for bind's typed lookup to
     * succeed.
     */
    @NonNull
    public final NoTouchEventTagContainerLayout tagGroup;

    @NonNull
    public final LinearLayout tagsLay;

    @NonNull
    public final ItemView uidItemView;

    @NonNull
    public final TagView vipTagview;

    public HomeUserInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull TagView astroTagview, @NonNull ItemView eduItemView,
            @NonNull ItemView emotionItemView, @NonNull TagView genderAgeTagview,
            @NonNull LinearLayout giftLay, @NonNull RecyclerView giftRecyclerView,
            @NonNull ItemView hometownItemView, @NonNull ItemView jobItemView,
            @NonNull TextView location, @NonNull View locationDivider,
            @NonNull TextView nickname, @NonNull TextView online,
            @NonNull TextView phoneNumber, @NonNull LinearLayout readPhoneLay,
            @NonNull Button readPhoneNumber, @NonNull RecyclerView replyRecyclerView,
            @NonNull TextView signature, @NonNull LinearLayout signatureLay,
            @NonNull NoTouchEventTagContainerLayout tagGroup, @NonNull LinearLayout tagsLay,
            @NonNull ItemView uidItemView, @NonNull TagView vipTagview) {
        this.rootView = rootView;
        this.astroTagview = astroTagview;
        this.eduItemView = eduItemView;
        this.emotionItemView = emotionItemView;
        this.genderAgeTagview = genderAgeTagview;
        this.giftLay = giftLay;
        this.giftRecyclerView = giftRecyclerView;
        this.hometownItemView = hometownItemView;
        this.jobItemView = jobItemView;
        this.location = location;
        this.locationDivider = locationDivider;
        this.nickname = nickname;
        this.online = online;
        this.phoneNumber = phoneNumber;
        this.readPhoneLay = readPhoneLay;
        this.readPhoneNumber = readPhoneNumber;
        this.replyRecyclerView = replyRecyclerView;
        this.signature = signature;
        this.signatureLay = signatureLay;
        this.tagGroup = tagGroup;
        this.tagsLay = tagsLay;
        this.uidItemView = uidItemView;
        this.vipTagview = vipTagview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because the addView below is the only
        // attach step.
        View root = inflater.inflate(R.layout.include_home_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeUserInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        // Each break leaves this block with id holding the lookup that failed. Only the return
        // inside it avoids the exception below.
        missingId: {
            id = R.id.astro_tagview;
            TagView astroTagview = ViewBindings.findChildViewById(rootView, id);
            if (astroTagview == null) {
                break missingId;
            }

            // For example, if edu_item_view is absent after astro_tagview was found: id now holds
            // R.id.edu_item_view, the break skips the remaining twenty lookups, and the message
            // ends in id/edu_item_view.
            id = R.id.edu_item_view;
            ItemView eduItemView = ViewBindings.findChildViewById(rootView, id);
            if (eduItemView == null) {
                break missingId;
            }

            id = R.id.emotion_item_view;
            ItemView emotionItemView = ViewBindings.findChildViewById(rootView, id);
            if (emotionItemView == null) {
                break missingId;
            }

            id = R.id.gender_age_tagview;
            TagView genderAgeTagview = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeTagview == null) {
                break missingId;
            }

            id = R.id.gift_lay;
            LinearLayout giftLay = ViewBindings.findChildViewById(rootView, id);
            if (giftLay == null) {
                break missingId;
            }

            id = R.id.gift_recycler_view;
            RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftRecyclerView == null) {
                break missingId;
            }

            id = R.id.hometown_item_view;
            ItemView hometownItemView = ViewBindings.findChildViewById(rootView, id);
            if (hometownItemView == null) {
                break missingId;
            }

            id = R.id.job_item_view;
            ItemView jobItemView = ViewBindings.findChildViewById(rootView, id);
            if (jobItemView == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.location_divider;
            // A View lookup cannot fail on type, only on absence.
            View locationDivider = ViewBindings.findChildViewById(rootView, id);
            if (locationDivider == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.online;
            TextView online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.read_phone_lay;
            LinearLayout readPhoneLay = ViewBindings.findChildViewById(rootView, id);
            if (readPhoneLay == null) {
                break missingId;
            }

            id = R.id.read_phone_number;
            // The result is cast to Button on assignment, so a wrong widget type here fails with
            // ClassCastException rather than the missing-view message.
            Button readPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (readPhoneNumber == null) {
                break missingId;
            }

            id = R.id.reply_recycler_view;
            RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (replyRecyclerView == null) {
                break missingId;
            }

            id = R.id.signature;
            TextView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.signature_lay;
            LinearLayout signatureLay = ViewBindings.findChildViewById(rootView, id);
            if (signatureLay == null) {
                break missingId;
            }

            id = R.id.tag_group;
            // findChildViewById searches the descendants of the root's children. The root's own id
            // never matches here.
            NoTouchEventTagContainerLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = R.id.tags_lay;
            LinearLayout tagsLay = ViewBindings.findChildViewById(rootView, id);
            if (tagsLay == null) {
                break missingId;
            }

            id = R.id.uid_item_view;
            ItemView uidItemView = ViewBindings.findChildViewById(rootView, id);
            if (uidItemView == null) {
                break missingId;
            }

            id = R.id.vip_tagview;
            TagView vipTagview = ViewBindings.findChildViewById(rootView, id);
            if (vipTagview == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast then needs the root
            // itself to be a NestedScrollView.
            return new HomeUserInfoBinding((NestedScrollView) rootView, astroTagview, eduItemView,
                    emotionItemView, genderAgeTagview, giftLay, giftRecyclerView, hometownItemView,
                    jobItemView, location, locationDivider, nickname, online, phoneNumber,
                    readPhoneLay, readPhoneNumber, replyRecyclerView, signature, signatureLay,
                    tagGroup, tagsLay, uidItemView, vipTagview);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing
        // view's id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
