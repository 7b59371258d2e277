/*
 * Binds a FrameLayout-rooted layout holding a LinearLayout, a SpinKitView from the spinkit library
 * and a WebView. inflate creates the layout and passes the root to bind, which finds each child by
 * id in order and throws on the first one that is absent. Callers reach the views through the
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvinex.jiaoyou.R;

public final class ProgressWebBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout progressLay;
    @androidx.annotation.NonNull
    public final SpinKitView spinKit;
    @androidx.annotation.NonNull
    public final WebView webView;

    public ProgressWebBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull LinearLayout progressLay, @androidx.annotation.NonNull SpinKitView spinKit, @androidx.annotation.NonNull WebView webView) {
        this.rootView = rootView;
        this.progressLay = progressLay;
        this.spinKit = spinKit;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public static ProgressWebBinding bind(@androidx.annotation.NonNull View view) {
        // The id variable is reassigned before each lookup, so the exception names the view that
        // was not found. The checks run progress layout, spinner, then web view, and stop at the
        // first gap.
        int id = R.id.progress_lay;
        LinearLayout progressLay = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_lay);
        if (progressLay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            id = R.id.spin_kit;
            SpinKitView spinKit = (SpinKitView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.spin_kit);
            if (spinKit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            } else {
                id = R.id.web_view;
                WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.web_view);
                if (webView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                } else {
                    // The root is cast to FrameLayout, not LinearLayout; inflating a layout whose
                    // root is another type throws ClassCastException at this point.
                    return new ProgressWebBinding((FrameLayout) view, progressLay, spinKit, webView);
                }
            }
        }
    }

    @androidx.annotation.NonNull
    public static ProgressWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout parameters here. Attaching happens in the next step, which
        // calls addView on parent and so needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_view_13, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return ProgressWebBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static ProgressWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ProgressWebBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
