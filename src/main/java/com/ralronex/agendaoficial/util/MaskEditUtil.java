package com.ralronex.agendaoficial.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats the digits typed into an EditText with a mask where '#' stands for a digit, e.g.
 * "(##)#########" turns 11987654321 into "(11)987654321". Other characters are dropped, and a
 * literal of the mask is written only when a digit follows it, so deleting works backwards.
 */
public class MaskEditUtil {

    public static TextWatcher mask(final EditText ediTxt, final String mask) {
        return new TextWatcher() {
            boolean isUpdating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) {
                    return;
                }
                String digitos = s.toString().replaceAll("[^0-9]", "");
                StringBuilder mascara = new StringBuilder();
                int i = 0;
                for (int m = 0; m < mask.length() && i < digitos.length(); m++) {
                    if (mask.charAt(m) == '#') {
                        mascara.append(digitos.charAt(i));
                        i++;
                    } else {
                        mascara.append(mask.charAt(m));
                    }
                }
                isUpdating = true;
                ediTxt.setText(mascara.toString());
                ediTxt.setSelection(mascara.length());
                isUpdating = false;
            }
        };
    }
}
