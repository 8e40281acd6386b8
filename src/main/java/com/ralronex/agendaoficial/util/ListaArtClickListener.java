/*
 * Click callback that reports the clicked view and its position in the list.
 */
package com.ralronex.agendaoficial.util;

import android.view.View;

public interface ListaArtClickListener {
    void ListaArtClickListener(View view, int position);
}
