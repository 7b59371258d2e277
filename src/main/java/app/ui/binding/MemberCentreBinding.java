/*
 * Gives typed access to the views of the activity_member_centre layout. Either inflate overload
 * inflates that layout and hands its root to bind. bind looks up ten child views by ID in a fixed
 * order and fails on the first ID it cannot find. The result wraps the CoordinatorLayout root,
 * which getRoot returns. Every field is set once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvinex.jiaoyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mehdi.sakout.fancybuttons.FancyButton;

public final class MemberCentreBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind passes the same object here and to coordinator, so both
     * fields refer to one view.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar actionbar;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final FancyButton buy;

    /**
     * Not looked up by ID: bind casts the root view itself, so this is the same instance as
     * rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RelativeLayout memberContentLay;

    @NonNull
    public final TextView memberInfo;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Stores the given views as they are, with no lookups or checks. Only bind guarantees that
     * each argument was found in the layout, so direct callers must supply views from this layout
     * themselves.
     */
    public MemberCentreBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar actionbar,
            @NonNull AppBarLayout appBar, @NonNull CircleImageView avatar,
            @NonNull FancyButton buy, @NonNull CoordinatorLayout coordinator,
            @NonNull RelativeLayout memberContentLay, @NonNull TextView memberInfo,
            @NonNull TextView nickname, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2, @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.appBar = appBar;
        this.avatar = avatar;
        this.buy = buy;
        this.coordinator = coordinator;
        this.memberContentLay = memberContentLay;
        this.memberInfo = memberInfo;
        this.nickname = nickname;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous null check, so a later lookup runs only when every
     * earlier one succeeded. Before each lookup, id is set to the ID about to be tried. When a
     * lookup returns null, control falls out of the nesting with id still naming that view, and
     * the exception at the end reports it.
     */
    @NonNull
    public static MemberCentreBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.actionbar;
        Toolbar actionbar = ViewBindings.findChildViewById(rootView, R.id.actionbar);
        if (actionbar != null) {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar != null) {
                id = R.id.avatar;
                CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
                if (avatar != null) {
                    id = R.id.buy;
                    FancyButton buy = ViewBindings.findChildViewById(rootView, R.id.buy);
                    if (buy != null) {
                        // The root itself becomes the coordinator field. This cast throws
                        // ClassCastException if the view passed to bind is not a
                        // CoordinatorLayout, and it happens before the remaining lookups run.
                        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                        id = R.id.member_content_lay;
                        RelativeLayout memberContentLay = ViewBindings.findChildViewById(rootView, R.id.member_content_lay);
                        if (memberContentLay != null) {
                            id = R.id.member_info;
                            TextView memberInfo = ViewBindings.findChildViewById(rootView, R.id.member_info);
                            if (memberInfo != null) {
                                id = R.id.nickname;
                                TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
                                if (nickname != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                    if (recyclerView != null) {
                                        id = R.id.recycler_view2;
                                        RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, R.id.recycler_view2);
                                        if (recyclerView2 != null) {
                                            id = R.id.toolbar_layout;
                                            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                                            if (toolbarLayout != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views. The root is cast again for the
                                                // rootView field.
                                                return new MemberCentreBinding((CoordinatorLayout) rootView, actionbar, appBar,
                                                        avatar, buy, coordinator, memberContentLay, memberInfo, nickname,
                                                        recyclerView, recyclerView2, toolbarLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatar is absent, the actionbar and app_bar lookups succeed and id still
        // holds R.id.avatar. getResourceName then yields a name of the form package:id/avatar,
        // which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static MemberCentreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberCentreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so bind receives the layout's own root rather
        // than the parent. A non-null parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_member_centre, parent, false);
        // Attachment is done by hand after inflation, so the root is added to parent before bind
        // checks its children. If bind then throws, the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
