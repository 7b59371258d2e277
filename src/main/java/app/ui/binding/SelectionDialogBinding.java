/*
 * Holds typed references for a LinearLayout-rooted layout with two FancyButton instances and one
 * plain View. bind looks each child up by id, stops with NullPointerException at the first missing
 * one, and builds the instance. inflate creates the layout and routes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class SelectionDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FancyButton cancel;
    @androidx.annotation.NonNull
    public final View point;
    @androidx.annotation.NonNull
    public final FancyButton selected;

    public SelectionDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FancyButton cancel, @androidx.annotation.NonNull View point, @androidx.annotation.NonNull FancyButton selected) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.point = point;
        this.selected = selected;
    }

    @androidx.annotation.NonNull
    public static SelectionDialogBinding bind(@androidx.annotation.NonNull View view) {
        int id = R.id.cancel;
        FancyButton cancel = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            id = R.id.point;
            // point is kept as a plain View with no cast, so any view type under that id is
            // accepted.
            View point = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.point);
            if (point == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                // The selected id comes from com.mobile.auth.R, while cancel and point use the
                // app's R. The lookup succeeds only if that integer matches the id in the inflated
                // layout.
                id = com.mobile.auth.R.id.selected;
                FancyButton selected = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, com.mobile.auth.R.id.selected);
                if (selected == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    // The root cast runs last, so a root that is not a LinearLayout fails with
                    // ClassCastException only after all three children were found.
                    return new SelectionDialogBinding((LinearLayout) view, cancel, point, selected);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    public static SelectionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only sets layout parameters; the explicit addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_view_15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return SelectionDialogBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return SelectionDialogBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
