package com.github.akashandroid90.imageletter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small stand-in for the letter-icon library's view, written from the app's calls: a solid circle
 * with the letter given to setLetter in its middle.
 */
public class MaterialLetterIcon extends View {

    private final Paint circulo = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint texto = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letra = "";

    public MaterialLetterIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        circulo.setColor(Color.WHITE);
        texto.setColor(Color.DKGRAY);
        texto.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetter(String letter) {
        letra = letter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float raio = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, raio, circulo);
        texto.setTextSize(raio);
        canvas.drawText(letra, getWidth() / 2f, getHeight() / 2f - (texto.descent() + texto.ascent()) / 2, texto);
    }
}
