/*
 * Binds activity_launcher, whose RelativeLayout root holds one ImageView under id app_logo. bind
 * checks for that view and throws, naming the id, when it is absent. The inflate overloads build
 * the tree and pass it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class LauncherActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView appLogo;

    public LauncherActivityBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull ImageView appLogo) {
        this.rootLayout = rootLayout;
        this.appLogo = appLogo;
    }

    @NonNull
    public static LauncherActivityBinding bind(@NonNull View rootView) {
        int missingId;
        // Only app_logo is required, so this is the only lookup and app_logo is the only value
        // missingId can take.
        ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_logo);
        if (appLogo == null) {
            missingId = R.id.app_logo;
        } else {
            return new LauncherActivityBinding((RelativeLayout) rootView, appLogo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LauncherActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Because inflation never attaches here, bind receives the inflated RelativeLayout rather
        // than the parent. getRoot therefore returns that RelativeLayout even when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LauncherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
