/*
 * Builds the app's message dialogs and two farmer-ID pickers. Each message call goes through show,
 * which makes a new dialog that cannot be cancelled, fills the message, and wires up the OK button
 * and, when it has text, the cancel button. Because of this, a message dialog closes only through
 * one of its buttons. Of the two pickers, one is a dialog fragment; the other is a plain dialog
 * built on a list, which closes on an item tap or the close icon.
 */
package com.evrolia.horticulture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrolia.Hc.Adapter.FarmerSelectionAdapter;

import java.util.ArrayList;

/**
 * The app's plain message dialogs, on the alert_dialog layout: a message with an OK button, and
 * optionally a second button. Each button closes the dialog before its listener runs.
 */
public class Dialogs {

    public static void AlertDialog(Context context, String message) {
        // A null listener means OK only closes the dialog.
        AlertDialog(context, message, null);
    }

    public static void AlertDialog(Context context, String message, View.OnClickListener okClick) {
        // With no text for the negative button, only the OK button gets wired up.
        twoButtonDialog(context, message, "OK", null, okClick, null);
    }

    public static void AlertDialogs(Context context, String title, String message) {
        // The title is shown and no listener is set, so OK only closes the dialog.
        show(context, title, message, "OK", null, null, null);
    }

    public static void okDialogue(Context context, String message, View.OnClickListener okClick) {
        // Does the same as AlertDialog with a listener.
        twoButtonDialog(context, message, "OK", null, okClick, null);
    }

    /** Shows the message with a positive button and, when noText is given, a negative one. */
    public static void twoButtonDialog(Context context, String message, String yesText, String noText,
                                       View.OnClickListener yesClick, View.OnClickListener noClick) {
        show(context, null, message, yesText, noText, yesClick, noClick);
    }

    private static void show(Context context, String title, String message, String yesText, String noText,
                             View.OnClickListener yesClick, View.OnClickListener noClick) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        // requestWindowFeature has to come before setContentView, which is why the title choice is
        // made first.
        if (title == null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        dialog.setContentView(R.layout.alert_dialog);
        // Back presses and taps outside do not close the dialog, so the user must press a button.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message_textView)).setText(message);
        bind(dialog, (Button) dialog.findViewById(R.id.ok_button), yesText, yesClick);
        // The cancel_button carries the negative choice; it is set up only when noText is given.
        bind(dialog, (Button) dialog.findViewById(R.id.cancel_button), noText, noClick);
        dialog.show();
    }

    private static void bind(final Dialog dialog, Button button, String text, final View.OnClickListener click) {
        // A null text leaves the button untouched, so the visibility set in the layout still
        // applies.
        if (text == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not stack it over this one.
                dialog.dismiss();
                if (click != null) {
                    click.onClick(v);
                }
            }
        });
    }

    /** Shows the searchable list of farmer IDs; the one picked goes to listener.onFramerIdFromList. */
    public static void listViewDialog(Activity activity, ArrayList<String> farmerIds,
                                      OnFarmerIdSelected listener) {
        // The activity is cast to FragmentActivity to get its fragment manager; any other Activity
        // type throws ClassCastException here.
        FarmerIdsListDialog.newInstance(listener, farmerIds)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "farmerIds");
    }

    /** Shows the farmer IDs on the farmer-selection list; the one tapped goes to listener.onFramerIdFromList. */
    public static void offlineFramersListDialog(Activity activity, final ArrayList<String> farmerIds,
                                                final OnFarmerIdSelected listener) {
        final Dialog dialog = new Dialog(activity, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.farmer_selection_dialog);
        // Not cancellable: only an item tap or the close icon dismisses it.
        dialog.setCancelable(false);
        ListView list = dialog.findViewById(R.id.farmer_selection_LV);
        list.setAdapter(new FarmerSelectionAdapter(activity, farmerIds));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The tapped position is looked up in the same farmerIds list that was given to
                // the adapter.
                listener.onFramerIdFromList(farmerIds.get(position));
            }
        });
        dialog.findViewById(R.id.imageView_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way reports no farmer ID to the listener.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
