/*
 * Binds the include_agreement_privacy_policy layout: a LinearLayout root holding a TextView and an
 * ImageView. contentLayout is the root itself rather than a child. inflate builds the tree and
 * passes it to bind. bind looks up the two children, throws naming the first one absent, and
 * otherwise builds the binding.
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

public final class AgreementPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView agreement;

    /**
     * Same object as rootView; bind fills it from the root instead of finding it by id.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView checkbox;

    public AgreementPrivacyPolicyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView agreement, @NonNull LinearLayout contentLayout,
            @NonNull ImageView checkbox) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.contentLayout = contentLayout;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; when attachToParent is true, the
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_agreement_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        missingId: {
            id = R.id.agreement;
            // findChildViewById searches below the root's children, not the root itself. Its
            // generic result is cast to TextView on assignment, so a view of another type with
            // this id throws ClassCastException.
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            // No lookup is done here because the root already is this layout, so this step cannot
            // make bind fail on a missing view.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // This id comes from com.mobile.auth.R rather than the app's R class, so the layout
            // must use that exact id for the check to pass.
            id = com.mobile.auth.R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            return new AgreementPrivacyPolicyBinding((LinearLayout) rootView, agreement,
                    contentLayout, checkbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
