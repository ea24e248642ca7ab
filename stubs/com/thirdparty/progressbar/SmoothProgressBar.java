// Stand-in for com.thirdparty.progressbar.SmoothProgressBar (a renamed copy of a progress-bar widget, which no
// registry serves): a thin horizontal bar whose indeterminate stripe slides across while a page loads.
package com.thirdparty.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
