/*
 * Turns one literal substring of a TextView's text into a tappable link with no underline, drawn
 * in the view's own text color. setLinkText builds the span and installs LinkMovementMethod so
 * taps reach it. It also makes the highlight transparent, so a tap leaves no colored flash.
 */
package cn.m4399.login.union.wo;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.m4399.login.union.main.UiUtils;

class PrivacyLinkHelper {
    private final TextView textView;

    PrivacyLinkHelper(TextView textView) {
        this.textView = textView;
    }

    void setLinkText(String text, String regex, View.OnClickListener listener) {
        textView.setText(buildSpannable(text, regex, listener));
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private SpannableStringBuilder buildSpannable(String source, String regex,
                                                  View.OnClickListener listener) {
        SpannableStringBuilder span;
        try {
            span = new SpannableStringBuilder(source);
            // The text is matched literally with indexOf, not as a regular expression. When it is
            // absent, start is -1; for a 4-character name end is 3, setSpan rejects the negative
            // start, and the catch returns the plain text with no link.
            int start = source.indexOf(regex);
            int end = start + regex.length();
            span.setSpan(createClickableSpan(listener), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            span = new SpannableStringBuilder(source);
        }

        return span;
    }

    private ClickableSpan createClickableSpan(final View.OnClickListener listener) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                // The color comes from the owning TextView each time the span is drawn, so the
                // link matches the surrounding text instead of the default link color.
                ds.setColor(UiUtils.getTextColor(textView));
            }
        };
    }
}
