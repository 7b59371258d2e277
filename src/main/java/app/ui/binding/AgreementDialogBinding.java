/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with a text
 * view, a nested LinearLayout, two FancyButton instances and an image view. The inflate methods
 * create the layout and hand its root to bind. bind looks up each child by id, fails on the first
 * one that is absent, and passes them all to the constructor. Callers then reach the views through
 * the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class AgreementDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView agreement;
    @androidx.annotation.NonNull
    public final LinearLayout agreementLay;
    @androidx.annotation.NonNull
    public final FancyButton back;
    @androidx.annotation.NonNull
    public final ImageView checkbox;
    @androidx.annotation.NonNull
    public final FancyButton next;

    /**
     * Stores the given views as they are, with no lookup or null check; bind is the path that
     * makes sure each one exists before calling this.
     */
    public AgreementDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView agreement,
            @androidx.annotation.NonNull LinearLayout agreementLay,
            @androidx.annotation.NonNull FancyButton back,
            @androidx.annotation.NonNull ImageView checkbox,
            @androidx.annotation.NonNull FancyButton next) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementLay = agreementLay;
        this.back = back;
        this.checkbox = checkbox;
        this.next = next;
    }

    @androidx.annotation.NonNull
    public static AgreementDialogBinding bind(@androidx.annotation.NonNull View view) {
        // The id variable is reassigned before every lookup, so when a lookup returns null the
        // exception message names that view's full resource name. Lookups run in declaration
        // order, so only the first missing view is reported.
        int id = R.id.agreement;
        TextView agreement = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.agreement);
        if (agreement == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.agreement_lay;
        LinearLayout agreementLay = (LinearLayout) androidx.viewbinding.ViewBindings
                .findChildViewById(view, R.id.agreement_lay);
        if (agreementLay == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.back;
        FancyButton back = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.back);
        if (back == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = com.mobile.auth.R.id.checkbox;
        ImageView checkbox = (ImageView) androidx.viewbinding.ViewBindings
                .findChildViewById(view, com.mobile.auth.R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.next;
        FancyButton next = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.next);
        if (next == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Casting the root throws ClassCastException if it is not a LinearLayout; this runs only
        // after all five children were found.
        return new AgreementDialogBinding((LinearLayout) view,
                agreement,
                agreementLay,
                back,
                checkbox,
                next);
    }

    @androidx.annotation.NonNull
    public static AgreementDialogBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only to give the root its layout
        // parameters and does not add it; the single attach happens below.
        View root = inflater.inflate(R.layout.dialog_view_18, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return AgreementDialogBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static AgreementDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return AgreementDialogBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
