/*
 * Opens a system date picker preset to a given calendar day and reports the chosen day to a
 * listener.
 */
package app.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/** A date picker (birthdays): opens on the given day, no later than today. */
public final class DatePickerHelper {

    public interface OnDateSelectListener {
        void onDateSelected(Date date, View view);
    }

    private DatePickerHelper() {
    }

    public static DatePickerDialog showPicker(Context context, Calendar initial, OnDateSelectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // clear zeroes the time fields, so the reported Date is midnight of the chosen day in
            // the default time zone; month is zero-based like Calendar's own, so it passes through
            // unchanged.
            selected.clear();
            selected.set(year, month, dayOfMonth);
            listener.onDateSelected(selected.getTime(), picker);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be selected.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The dialog is already showing when it is returned; callers keep it in order to dismiss
        // it.
        dialog.show();
        return dialog;
    }

    /**
     * Same as showPicker.
     */
    public static DatePickerDialog showDatePicker(Context context, Calendar initial, OnDateSelectListener listener) {
        return showPicker(context, initial, listener);
    }
}
