/*
 * HTML-capable text view on top of URLTextView: text is passed through the inherited
 * setTagTouchSpan before display, and link paint is recolored and underlined depending on whether
 * the link is selected.
 */
package com.syroria.lib_widget.html;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syroria.lib_widget.R;
import com.syroria.lib_widget.text.URLTextView;

public class HtmlTextView extends URLTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            // If building the touch spans throws ArrayIndexOutOfBoundsException, the text is shown
            // as a plain string instead, losing its spans.
            setTextBySuper(setTagTouchSpan(text), type);
        } catch (ArrayIndexOutOfBoundsException e) {
            super.setText(text.toString());
        }
    }

    @Override
    protected void updateDrawState(TextPaint ds, String whichLink,
                                   boolean isSelect) {
        if (isSelect) {
            ds.setColor(getContext().getResources().getColor(
                    R.color.yw_409224));
            ds.setUnderlineText(true);
        } else if (ds.getColor() == getCurrentTextColor()) {
            ds.setColor(getContext().getResources().getColor(R.color.yw_54ba3d));
            ds.setUnderlineText(true);
        }
    }
}
