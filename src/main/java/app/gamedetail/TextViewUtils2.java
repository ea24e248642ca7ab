/*
 * Static helpers that fill TextViews: HTML text with line breaks kept, plain or resource text that
 * hides the view when empty, one coloured or resized range, a single compound drawable, an input
 * length cap, and a clipboard copy. The methods that check the view do nothing when it is null;
 * the drawable, length and clipboard helpers do no such check.
 */
package app.gamedetail;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils2 {

    public static void setViewHtmlText(TextView view, CharSequence text) {

        if (view != null) {
            if (!TextUtils.isEmpty(text)) {

                // Html.fromHtml treats raw newlines as plain whitespace, so each one becomes a
                // break tag first; "a\nb" turns into "a<br/>b" and shows on two lines.
                view.setText(Html.fromHtml(text.toString().replace("\n", "<br/>")));

            } else {
                // Null or empty text clears the view but leaves its visibility unchanged.
                view.setText("");
            }
        }
    }

    public static void setViewText(Context mContext, TextView view, CharSequence text) {
        if (view != null) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setViewText(TextView view, int strRes) {
        if (view != null) {
            // A resource id of 0 means no text, so the view is hidden rather than set.
            if (strRes == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(strRes);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setTextViewColor(TextView view, String sCont, int color, int start, int end) {
        // A colour of 0 counts as no colour, so fully transparent black can't be applied here.
        if (view != null && !sCont.equals("") && color != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(sCont);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // start and end must lie within the string with start not after end, or setSpan
            // throws.
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTextViewSize(TextView view, String sCont, int size, int start, int end) {
        if (view != null && !sCont.equals("") && size != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(sCont);
            // The true flag makes size a dip value rather than pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
            builder.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setDrawableLeft(TextView view, int resId) {
        // Every side is set at once, so the other three sides lose any drawable they had; passing
        // 0 removes them all.
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void setDrawableTop(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public static void setDrawableRight(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    //设置输入框的最多输入字数
    public void setEditMaxNum(TextView view, int maxNum) {
        // This replaces any input filters the view already had.
        view.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxNum)});
    }

    public static void copyTextToSystem(Context context, String copyStr) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
    }
}
