/*
 * Click callback that reports the clicked view, a codart value and the row position.
 */
package com.ralronex.agendaoficial.util;

import android.view.View;

public interface EventoClickListener {
    void EventoClickListener(View view, int codart, int Position);
}
