package com.free.vpn.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogHelper {

    /**
     * Allows state loss: a result can arrive while the activity is stopped behind a video.
     */
    public static void showFragment(DialogFragment dialog, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public static void showDialog(AppCompatActivity activity, DialogFragment dialog) {
        showFragment(dialog, activity.getSupportFragmentManager());
    }
}
