/*
 * Wraps AlertDialog.Builder around one core method that takes texts and adds each button only when
 * its label is non-null. Every resource-id overload resolves its ids with getText and delegates to
 * that method; a one-button dialog simply passes null for the negative label. The alert, confirm,
 * dual-button and two-choice methods differ only in name and forward their arguments unchanged.
 * showWebPage works on its own: it builds a dialog around an inflated web view that hides its
 * progress view once the page finishes loading.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ProgressWebBinding;

/**
 * Alert and confirm dialogs from string resources or texts. The first button given is the
 * positive one, the second the negative one. Every method shows the dialog and returns it.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static Dialog show(Context context, CharSequence title, CharSequence message,
                              CharSequence positive, DialogInterface.OnClickListener positiveListener,
                              CharSequence negative, DialogInterface.OnClickListener negativeListener) {
        // Title and message are passed through as given; only the two buttons are optional.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // builder.show() creates and shows the dialog in one step, so the returned dialog is
        // already on screen.
        return builder.show();
    }

    public static Dialog show(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener) {
        // getText keeps any styling in the string resources. The null negative label means the
        // core method adds only the positive button.
        return show(context, context.getText(title), context.getText(message), context.getText(positive), positiveListener, null, null);
    }

    public static Dialog show(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener,
                              int negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, context.getText(title), context.getText(message), context.getText(positive), positiveListener,
                context.getText(negative), negativeListener);
    }

    public static Dialog showAlert(Context context, int title, int message, int positive, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, listener);
    }

    /**
     * The string variant goes straight to the core method with no negative button, so it adds no
     * getText step.
     */
    public static Dialog showAlert(Context context, String title, String message, String positive, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, listener, null, null);
    }

    /**
     * Has the same effect as showAlert with resource ids.
     */
    public static Dialog showConfirm(Context context, int title, int message, int positive, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, listener);
    }

    public static Dialog showConfirm(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener,
                                     int negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener);
    }

    public static Dialog showConfirmDialog(Context context, int title, int message, int positive, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, listener);
    }

    public static Dialog showConfirmDialog(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener,
                                           int negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener);
    }

    /**
     * Passing a null negative string here drops the second button, because the core method checks
     * each label separately.
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, String positive, DialogInterface.OnClickListener positiveListener,
                                           String negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener);
    }

    public static Dialog showDualButtonDialog(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener,
                                              int negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener);
    }

    public static Dialog showTwoChoice(Context context, int title, int message, int positive, DialogInterface.OnClickListener positiveListener,
                                       int negative, DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener);
    }

    /** Shows the page at url in a dialog (layout dialog_view_13: a WebView under a progress view). */
    public static Dialog showWebPage(Context context, String title, String url) {
        // Inflated without a parent; the root is attached later through the dialog's setView.
        ProgressWebBinding binding = ProgressWebBinding.inflate(LayoutInflater.from(context));
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                // The binding is captured by the client so the progress view can be hidden from
                // this callback once the page has loaded.
                binding.progressLay.setVisibility(View.GONE);
            }
        });
        // Loading starts before the dialog is created, so the page may already be in progress when
        // the dialog appears.
        webView.loadUrl(url);
        // The OK button only dismisses the dialog; cleaning up the web view is left to the dismiss
        // listener.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss()).create();
        // A dismiss listener fires on every close path (the button, back, or a touch outside), so
        // the web view is destroyed in each case.
        dialog.setOnDismissListener(d -> webView.destroy());
        // create() followed by show(), rather than builder.show(), lets the dismiss listener be
        // attached before the dialog appears.
        dialog.show();
        return dialog;
    }

    public static Dialog openWebPage(Context context, String title, String url) {
        return showWebPage(context, title, url);
    }
}
