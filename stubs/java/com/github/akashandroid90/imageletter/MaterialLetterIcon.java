package com.github.akashandroid90.imageletter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small stand-in for the letter-icon library's view, written from the app's calls: the app only
 * declares fields of this type and never looks one up or sets it, so it is a plain View.
 */
public class MaterialLetterIcon extends View {

    public MaterialLetterIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
