/*
 * A shared instance, created on first use, builds a two-button AlertDialog that cannot be
 * cancelled. Each button press is passed on, together with the caller's dialogId, to the activity
 * cast to DialogClickInterface, so one activity can tell several questions apart.
 */
package com.ralronex.agendaoficial.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a yes/no confirmation and hands the answer to the activity, which must implement
 * DialogClickInterface; dialogId tells the activity which question was answered.
 */
public class CustomAlertDialog {

    private static CustomAlertDialog instance;

    public static CustomAlertDialog getInstance() {
        // Created on the first call and reused by every later call.
        if (instance == null) {
            instance = new CustomAlertDialog();
        }
        return instance;
    }

    public void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                  Activity activity, final int dialogId) {
        // The cast runs before the dialog is built. An activity that does not implement
        // DialogClickInterface gets a ClassCastException here, and no dialog is shown.
        final DialogClickInterface clickInterface = (DialogClickInterface) activity;
        // Not cancelable, so neither back nor a touch outside closes it. Only the two buttons do,
        // and each one reaches the activity.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickInterface.onClickPositiveButton(dialog, dialogId);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickInterface.onClickNegativeButton(dialog, dialogId);
                    }
                })
                .show();
    }
}
