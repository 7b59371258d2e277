/*
 * Binds the activity_recover_pwd layout: a LinearLayout root with a FancyButton, an
 * AppCompatEditText and a TextView. bind resolves them in that order, stops at the first absent
 * one and throws with its resource name. The inflate overloads inflate the layout without
 * attaching it before passing its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class RecoverPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FancyButton next;

    @NonNull
    public final AppCompatEditText password;

    @NonNull
    public final TextView phoneNumber;

    /**
     * Keeps the views as given. Only bind checks that they exist, so direct callers must pass
     * views from this layout.
     */
    public RecoverPwdBinding(@NonNull LinearLayout rootView, @NonNull FancyButton next,
            @NonNull AppCompatEditText password, @NonNull TextView phoneNumber) {
        this.rootView = rootView;
        this.next = next;
        this.password = password;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoverPwdBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, and each lookup runs only when the previous one
        // succeeded. If password is missing, id stays R.id.password and phone_number is never
        // searched for.
        int id;
        id = R.id.next;
        FancyButton next = ViewBindings.findChildViewById(rootView, R.id.next);
        if (next != null) {
            id = R.id.password;
            AppCompatEditText password = ViewBindings.findChildViewById(rootView, R.id.password);
            if (password != null) {
                id = R.id.phone_number;
                TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phone_number);
                if (phoneNumber != null) {
                    return new RecoverPwdBinding((LinearLayout) rootView, next, password, phoneNumber);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecoverPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without container layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoverPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recover_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
