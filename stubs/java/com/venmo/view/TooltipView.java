package com.venmo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small stand-in for the TooltipView library, written from the app's calls: the app only shows,
 * hides and sets the text of its tooltips, so here a tooltip is a plain TextView, without the
 * arrow-shaped bubble.
 */
public class TooltipView extends TextView {

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
