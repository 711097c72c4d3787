/*
 * Shows a date picker for one EditText that opens on the date passed in. When the user sets a day,
 * the field is overwritten with that day in the same day-month-year pattern that was used to read
 * the starting date.
 */
package com.evrolia.horticulture;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that opens on the given date (dd-MM-yyyy, today when it cannot be read) and writes
 * the chosen date into the field as dd-MM-yyyy.
 */
public class DateDialogAdmin extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * One pattern serves both parsing the starting date and formatting the picked one, so a date
     * the dialog writes can be read back when it opens again.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final Context context;
    private final EditText dateEdt;
    private final String date;

    public DateDialogAdmin(Context context, EditText dateEdt, String date) {
        this.context = context;
        this.dateEdt = dateEdt;
        this.date = date;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If the text cannot be parsed or is null, the exception is caught and the calendar
            // keeps today's date, so the picker still opens.
            calendar.setTime(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects, so no
        // adjustment is needed.
        return new DatePickerDialog(context, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is also zero-based, matching Calendar.set; the current time of day is
        // kept, but the pattern drops it.
        calendar.set(year, month, dayOfMonth);
        dateEdt.setText(format.format(calendar.getTime()));
    }
}
