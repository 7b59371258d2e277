/*
 * Binds the activity_phone_login layout: a LinearLayout root with an included section, an inner
 * LinearLayout, a FancyButton and an AppCompatEditText. bind checks the include first and wraps it
 * in a ThirdLoginBinding. It then resolves the other three views in order and throws with the name
 * of the first missing ID. The inflate overloads inflate the layout without attaching it and hand
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class PhoneLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included section, built from the include's root view found inside
     * this layout.
     */
    @NonNull
    public final ThirdLoginBinding includeThirdAccount;

    @NonNull
    public final LinearLayout inputLay;

    @NonNull
    public final FancyButton next;

    @NonNull
    public final AppCompatEditText phone;

    public PhoneLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ThirdLoginBinding includeThirdAccount, @NonNull LinearLayout inputLay,
            @NonNull FancyButton next, @NonNull AppCompatEditText phone) {
        this.rootView = rootView;
        this.includeThirdAccount = includeThirdAccount;
        this.inputLay = inputLay;
        this.next = next;
        this.phone = phone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.include_third_account;
        // Only the include's root is checked here. Its inner views are resolved by
        // ThirdLoginBinding.bind, not by the checks in this method.
        View includeThirdAccount = ViewBindings.findChildViewById(rootView, R.id.include_third_account);
        if (includeThirdAccount != null) {
            // Runs before the remaining lookups, so a failure inside the nested bind is thrown
            // even when input_lay, next or phone are also missing.
            ThirdLoginBinding thirdAccountBinding = ThirdLoginBinding.bind(includeThirdAccount);
            id = R.id.input_lay;
            LinearLayout inputLay = ViewBindings.findChildViewById(rootView, R.id.input_lay);
            if (inputLay != null) {
                id = R.id.next;
                FancyButton next = ViewBindings.findChildViewById(rootView, R.id.next);
                if (next != null) {
                    id = R.id.phone;
                    AppCompatEditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
                    if (phone != null) {
                        // Reached only when the include and all three later lookups succeed. The
                        // root must be a LinearLayout, or the cast throws ClassCastException.
                        return new PhoneLoginBinding((LinearLayout) rootView, thirdAccountBinding,
                                inputLay, next, phone);
                    }
                }
            }
        }
        // id names whichever lookup came back null. For example, it is R.id.next when the include
        // and input_lay were found but the button was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches below if asked, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
