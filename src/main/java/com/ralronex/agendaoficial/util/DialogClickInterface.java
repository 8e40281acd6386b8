/*
 * Callback pair for a dialog's positive and negative buttons, passing on the dialog and the
 * clicked button id.
 */
package com.ralronex.agendaoficial.util;

import android.content.DialogInterface;

public interface DialogClickInterface {
    void onClickPositiveButton(DialogInterface dialog, int id);
    void onClickNegativeButton(DialogInterface dialog, int id);
}
