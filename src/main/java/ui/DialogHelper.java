/*
 * Builds and shows a modal alert dialog. Its positive and negative buttons are each added only
 * when both a label and a listener are given. showDialog maps its arguments onto
 * createDialogBuilder, sets the title and message, and blocks outside touches and the back key. It
 * then shows the dialog, logging instead of throwing if showing fails.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.helper.Logger;

public class DialogHelper {

    public static AlertDialog.Builder createDialogBuilder(Context context, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener onClickListener, String positiveButtonText2, DialogInterface.OnClickListener onClickListener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(positiveButtonText2) && onClickListener2 != null) {
            builder.setPositiveButton(positiveButtonText2, onClickListener2);
        }
        if (!TextUtils.isEmpty(negativeButtonText) && onClickListener != null) {
            builder.setNegativeButton(negativeButtonText, onClickListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String message, String positiveButtonText, DialogInterface.OnClickListener onClickListener, String negativeButtonText, DialogInterface.OnClickListener onClickListener2) {
        // The caller's positive label and listener become the builder's positive pair, and the
        // negative label is paired with onClickListener2.
        AlertDialog.Builder builder = createDialogBuilder(context, title, negativeButtonText, onClickListener2, positiveButtonText, onClickListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed via its buttons
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only key code 4 is consumed by returning true; every other key returns false and
                // gets the dialog's default handling.
                return keyCode == 4;
            }
        });
        try {
            dialog.show();
        } catch (Throwable throwable) {
            Logger.logError("mspl", "showDialog ", throwable);
        }
        // The dialog is returned even when show failed, so callers may get an instance that is not
        // on screen.
        return dialog;
    }
}
