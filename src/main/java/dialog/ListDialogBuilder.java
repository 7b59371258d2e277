package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

/** List and single-choice dialogs: an AlertDialog builder with the two list shortcuts callers use. */
public class ListDialogBuilder extends AlertDialog.Builder {

    public ListDialogBuilder(Context context) {
        super(context);
    }

    public ListDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** A list with the item at checkedItem marked. */
    public ListDialogBuilder setItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    public ListDialogBuilder setAdapter(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(adapter, checkedItem, listener);
        return this;
    }
}
