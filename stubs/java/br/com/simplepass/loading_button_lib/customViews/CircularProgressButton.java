package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

/**
 * Small stand-in for the loading-button library's button, written from the app's calls. Instead of
 * morphing into a spinning circle, startAnimation() hides the label and stops clicks while the
 * request runs, and revertAnimation() brings them back and tells the listener.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence textoInicial;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        textoInicial = getText();
        setText("");
        setClickable(false);
    }

    public void revertAnimation(OnAnimationEndListener listener) {
        if (textoInicial != null) {
            setText(textoInicial);
        }
        setClickable(true);
        listener.onAnimationEnd();
    }
}
