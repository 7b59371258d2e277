/*
 * Wraps the include_agreement_privacy_policy2 layout in an object with typed fields: a
 * LinearLayout root holding two TextViews. Callers can inflate the layout, which hands the new
 * tree to bind, or call bind on a tree they already have. Both paths end in the constructor, which
 * only stores the three views.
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

public final class AgreementPrivacyPolicy2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView privacyPolicy;

    public AgreementPrivacyPolicy2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView agreement, @NonNull TextView privacyPolicy) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.privacyPolicy = privacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementPrivacyPolicy2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root takes no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementPrivacyPolicy2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off here so that the addView below is the only attach step. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.include_agreement_privacy_policy2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementPrivacyPolicy2Binding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below names the missing view.
        int id;
        // Any break out of this block skips the return and falls through to the exception, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            // If the tree's root is not a LinearLayout, this cast throws ClassCastException rather
            // than the missing-view error.
            return new AgreementPrivacyPolicy2Binding((LinearLayout) rootView, agreement,
                    privacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
