/*
 * Binds include_third_login_layout, a LinearLayout root holding a TextView of tips and an
 * ImageView with id wechat_login. thirdAccountLayout is the root itself, not a child. bind takes
 * the root as that layout and then finds the two children in order. A missing child throws an
 * exception carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class ThirdLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root rather than by id.
     */
    @NonNull
    public final LinearLayout thirdAccountLayout;

    @NonNull
    public final TextView thirdAccountTips;

    @NonNull
    public final ImageView wechatLogin;

    public ThirdLoginBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout thirdAccountLayout, @NonNull TextView thirdAccountTips,
            @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.thirdAccountLayout = thirdAccountLayout;
        this.thirdAccountTips = thirdAccountTips;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the addView below is the only
        // attach step.
        View root = inflater.inflate(R.layout.include_third_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdLoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        missingId: {
            // This cast runs before id is first set. A root of another type throws
            // ClassCastException here and never reaches the missing-view message.
            LinearLayout thirdAccountLayout = (LinearLayout) rootView;

            id = R.id.third_account_tips;
            // findChildViewById looks only below the root's children, which is why the root layout
            // above is taken directly and not found by id.
            TextView thirdAccountTips = ViewBindings.findChildViewById(rootView, id);
            if (thirdAccountTips == null) {
                break missingId;
            }

            id = R.id.wechat_login;
            ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (wechatLogin == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as thirdAccountLayout.
            return new ThirdLoginBinding((LinearLayout) rootView, thirdAccountLayout,
                    thirdAccountTips, wechatLogin);
        }
        // Reached only through a break, and every break follows an assignment to id. That is what
        // lets the compiler accept reading id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
