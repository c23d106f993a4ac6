/*
 * Builds a plain OK alert from the type and time set before it is shown; both default to 0, so a
 * dialog with neither set reads as a grant of 0 minutes.
 */
package com.free.vpn.dialog.time;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Says the VIP minutes earned; type 2 says none were earned (with the time when one is set).
 */
public class TimeDialog extends DialogFragment {
    private int type;
    private long time;

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // E.g. type 2 with time 30 gives "No VIP time earned (30 minutes)", with time 0 just "No
        // VIP time earned"; type 1 with 120 gives "You got 120 minutes of VIP time".
        String message = type != 2 ? "You got " + time + " minutes of VIP time"
                : "No VIP time earned" + (time > 0 ? " (" + time + " minutes)" : "");
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
