/*
 * Shows text parsed as HTML with chosen substrings drawn in one colour resource. setColourText
 * wraps the parsed text in a SpannableString and walks the substrings in argument order. Each
 * substring is searched only in the text after the previous match, and each hit gets a
 * ForegroundColorSpan before the result goes to setText.
 */
package com.syroria.lib_widget.text;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.syroria.lib_widget.BaseTextView;

/**
 * use to set TextView's text with colour
 *
 * <br/>
 * pass the substrings to colour after the colour resource,
 * just like this setColourText("this is a string", R.color.colour, "a string");
 */
public class ColourTextView extends BaseTextView {
    public ColourTextView(Context context) {
        super(context);
    }

    public ColourTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColourTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty or null text returns at once and leaves the current text unchanged. With no
     * substrings, or an empty first one, the parsed text is shown without colour.
     */
    public void setColourText(String text, @ColorRes int colour, String... setColourText) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableStringBuilder = new SpannableString(Html.fromHtml(text));
        // colour each given substring, searching after the previous match
        if (setColourText != null && setColourText.length != 0) {
            if (TextUtils.isEmpty(setColourText.clone()[0])) {
                setText(spannableStringBuilder);
                return;
            }
            String innerText = "";
            String outerText = spannableStringBuilder.toString();
            for (String enStr : setColourText) {
                int startPosition = 0;
                int endPosition = 0;

                // The match is searched in outerText, the rest after the last match, and is
                // shifted by innerText's length below to give an index into the full text.
                // Example: "this is a string" with "a string" gives 8 to 16, shifted by 0 on the
                // first pass.
                if (outerText.indexOf(enStr) > 0) {
                    startPosition = outerText.indexOf(enStr);
                }

                if (startPosition + enStr.length() > 0) {
                    endPosition = startPosition + enStr.length();
                }

                // An absent substring leaves start and end both at 0, so after the shift they are
                // equal and no span is added.
                if (!outerText.contains(enStr)) {
                    endPosition = 0;
                }

                int tempST = startPosition += innerText.length();
                int tempEND = endPosition += innerText.length();

                if (tempST != tempEND && tempEND <= spannableStringBuilder.length()) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colour));
                    spannableStringBuilder.setSpan(foregroundColorSpan, tempST, tempEND, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Splitting at the match end keeps later substrings from matching inside earlier
                // ones. After a miss, endPosition equals innerText's length, so the split stays
                // where it was.
                if (endPosition <= spannableStringBuilder.length()) {
                    innerText = spannableStringBuilder.toString().substring(0, endPosition);
                    outerText = spannableStringBuilder.toString().substring(endPosition);
                }

            }
        }

        setText(spannableStringBuilder);
    }

}
