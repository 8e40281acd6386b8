package com.ralronex.agendaoficial;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.spi.NumberFormatProvider;
import java.util.Locale;

/**
 * The host side's pt-BR locale data: the currency format of the devices the app's money fields were
 * written for ("R$1.234,50", no space). Other formats come from the JDK's own data.
 */
public class MoedaPtBr extends NumberFormatProvider {
    private static final Locale PT_BR = new Locale("pt", "BR");

    @Override
    public NumberFormat getCurrencyInstance(Locale locale) {
        return new DecimalFormat("\u00a4#,##0.00", DecimalFormatSymbols.getInstance(PT_BR));
    }

    @Override
    public NumberFormat getIntegerInstance(Locale locale) {
        return null;
    }

    @Override
    public NumberFormat getNumberInstance(Locale locale) {
        return null;
    }

    @Override
    public NumberFormat getPercentInstance(Locale locale) {
        return null;
    }

    @Override
    public Locale[] getAvailableLocales() {
        return new Locale[]{PT_BR};
    }
}
