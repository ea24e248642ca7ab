/*
 * Static helpers for Android views and styled text: pixel conversion and screen metrics read from
 * the shared Application.context, string checks built on regular expressions and character ranges,
 * compound-drawable setters, and builders that wrap a string in a SpannableStringBuilder and mark
 * one occurrence of a substring with size, color, bold or click spans. Each span builder finds the
 * substring with indexOf or lastIndexOf, so when it is absent the start is -1 and setSpan throws.
 * Only the overloads wrapped in try/catch fall back to an unstyled builder. No state is kept
 * between calls.
 */
package com.syroria.app.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.Application;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtil {
    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; with density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, returned as
     * 21.
     */
    public static int dp2Px(float f) {
        return (int) ((f * Application.context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static boolean containsSymbol(String str) {
        // find() succeeds if any single character of the string is in the class, so one symbol
        // anywhere is enough; an empty string returns false.
        Pattern compile = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ —…–．《》〈〉]");
        if (compile.matcher(str).find()) {
            return true;
        } else {
            return false;
        }
    }

    public static void copy(String str, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it reaches the clipboard, and a null str throws on trim().
        cm.setText(str.trim());
    }

    public static boolean isCapitalLetters(String str) {
        // matches() must cover the whole string, and the star also accepts zero letters, so ""
        // returns true while "ABc" returns false.
        String regex = "[A-Z]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean isNumeric(String str) {
        // As with the capital check, "" returns true; "-1" and "1.5" return false because sign and
        // decimal point are outside the class.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static String ignoreLineFeed(String str) {
        // Only the plain space character is removed; tabs and newlines are left in place.
        return str.replaceAll(" ", "");
    }

    public static void setTextLeftDrawable(Context context, TextView view, int id) {
        Drawable drawable = null;
        // An id of 0 leaves the drawable null, which clears the left slot.
        if (id != 0) {
            drawable = context.getResources().getDrawable(id);
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this line the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setEditLeftDrawable(Context context, EditText view, int id) {
        Drawable drawable = null;
        if (id != 0) {
            drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }


    public static void setTextRightDrawable(Context context, TextView view, int id) {
        Drawable drawable = null;
        if (id != 0) {
            drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // The left, top and bottom slots are cleared whenever the right one is set.
        view.setCompoundDrawables(null, null, drawable, null);
    }


    public static void clearTextDrawable(TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }


    public static int getDeviceWidth() {
        Resources resources = Application.context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Read from the application's resources, so the value follows the current configuration,
        // such as orientation.
        return dm.widthPixels;
    }

    public static int getDeviceHeight() {
        Resources resources = Application.context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for NUL, tab, LF, CR and the listed ranges; control characters, the
        // surrogate halves 0xD800–0xDFFF and 0xFFFE–0xFFFF fall outside and return false.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Click span that forwards clicks to an optional listener; a null listener makes clicks do
     * nothing.
     */
    public static class ClickSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ClickSpan(View.OnClickListener l) {
            this.listener = l;
        }

        public void onClick(View view) {
            if (this.listener != null) {
                this.listener.onClick(view);
            }
        }

        public void updateDrawState(TextPaint ds) {
            // Because the base method is not called, the link color is not applied and the text
            // keeps its own color, only without underline.
            ds.setUnderlineText(false);
        }
    }


    /**
     * 获取状态栏高度（以像素为单位）。
     *
     * @return 屏幕顶部状态栏的高度。
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // The dimension is looked up by name in the platform's own package; an id of 0 means it
        // was not found.
        int resourceId = Application.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Application.context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // The fallback is 24dp converted with the system metrics, so density 3.0 gives 72
            // pixels.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }


    public static SpannableStringBuilder changeTextPartSize(String aStr, int aSize, String aTextPart) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        // Only the first occurrence is sized.
        int start = aStr.indexOf(aTextPart);
        int end = start + aTextPart.length();
        // AbsoluteSizeSpan with a single int treats aSize as pixels, not sp or dp.
        style.setSpan(new AbsoluteSizeSpan(aSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder changeTextPartSize(CharSequence aStr, int aSize, String aTextPart) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        // The search runs on the plain text, while spans already on aStr are carried into the new
        // builder.
        int start = aStr.toString().indexOf(aTextPart);
        int end = start + aTextPart.length();
        style.setSpan(new AbsoluteSizeSpan(aSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder changeTextPartSize(String aStr, int aSize, String aTextPart,String colorText) {
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(aStr);
            int start = aStr.indexOf(aTextPart);
            int end = start + aTextPart.length();
            style.setSpan(new AbsoluteSizeSpan(aSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color is fixed here; colorText only selects which range receives it.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fc4b4e"));
            int start2 = aStr.indexOf(colorText);
            int end2 = start2 + colorText.length();
            // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range take the color as
            // well.
            style.setSpan(colorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return style;
        } catch (Exception e) {
            // Any failure, such as a missing substring or a null argument, yields the plain text
            // with no spans.
            return new SpannableStringBuilder(aStr);
        }
    }

    public static SpannableStringBuilder changeTextPartSize(CharSequence aStr, int aSize, String aTextPart,String colorText,int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        int start = aStr.toString().indexOf(aTextPart);
        int end = start + aTextPart.length();
        style.setSpan(new AbsoluteSizeSpan(aSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // color is used as an ARGB value as given, not as a resource id.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        int start2 = aStr.toString().indexOf(colorText);
        int end2 = start2 + colorText.length();
        style.setSpan(colorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }


    public static SpannableStringBuilder changeTextColor(String aStr, int aColorId, String textColor, boolean isBold) {
        try {
            SpannableStringBuilder style = new SpannableStringBuilder(aStr);
            // aColorId goes straight into ForegroundColorSpan, so it must already be a resolved
            // ARGB color, not a resource id.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(aColorId);
            int start = aStr.indexOf(textColor);
            int end = start + textColor.length();
            style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (isBold) {
                style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // A NORMAL style span is still attached when isBold is false.
                style.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return style;
        }catch (Exception e){
            return new SpannableStringBuilder(aStr);
        }
    }

    public static SpannableStringBuilder changeTextColor(String aStr, int aColorId, String textColor, boolean isBold, boolean isLast) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(aColorId);
        int start = 0, end = 0;
        if (isLast) {
            // For "a-b-a" and "a", lastIndexOf gives 4, so the span covers 4 to 5 instead of 0 to
            // 1.
            start = aStr.lastIndexOf(textColor);
            end = start + textColor.length();
        }else {
            start = aStr.indexOf(textColor);
            end = start + textColor.length();

        }

        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isBold) {
            style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            style.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return style;
    }

    public static SpannableStringBuilder changeTextBold(CharSequence aStr,String textColor, boolean isBold) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        // Unlike the String overloads with a fallback, a missing substring here lets setSpan's
        // exception reach the caller.
        int start = aStr.toString().indexOf(textColor);
        int end = start + textColor.length();
        if (isBold) {
            style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            style.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }


    public static SpannableStringBuilder changeTextColor(CharSequence aStr, int aColorId, String textColor, boolean isBold) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(aColorId);
        int start = aStr.toString().indexOf(textColor);
        int end = start + textColor.length();
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isBold) {
            style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            style.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public static SpannableStringBuilder setTextClickLick(String aStr, String textColor, View.OnClickListener listener) {
        // The HTML is rendered first, so offsets are found in the displayed text: "<b>Hi</b>
        // there" with "there" becomes "Hi there" and start 3.
        SpannableStringBuilder style = new SpannableStringBuilder(Html.fromHtml(aStr));
        try {
            int start = style.toString().indexOf(textColor, 0);
            int end = start + textColor.length();
            style.setSpan(new ClickSpan(listener), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return style;
        } catch (Exception e) {
            LogUtil.i("UiUtil", "e:" + e.getMessage());
            // The fallback wraps the raw aStr, so any HTML tags appear as literal text.
            return new SpannableStringBuilder(aStr);
        }
    }

    public static boolean containsEmoji(String source) {
        // Checks each UTF-16 char; an emoji outside the basic plane is stored as two surrogate
        // chars, and the first one already returns true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }


    public static void setMargins (View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // requestLayout makes the changed margins take effect on the next layout pass.
            v.requestLayout();
        }
    }

    public static void setUnReadCount(int count, TextView tvCount) {
        if (tvCount == null) {
            return;
        }
        // Only zero hides the badge; negative counts are shown as their number.
        if (count == 0) {
            tvCount.setVisibility(View.GONE);
            return;
        }
        String str = "";
        // 150 shows "99+", while 99 still shows "99".
        if (count > 99) {
            str = "99+";
        } else {
            str = "" + count;
        }
        tvCount.setText(str);
        tvCount.setVisibility(View.VISIBLE);
    }


    public static SpannableStringBuilder changeTextColor(String aStr, int aColorId, List<String> list) {
        SpannableStringBuilder style = new SpannableStringBuilder(aStr);
        // start of the previously colored part; a repeated part is colored at its next occurrence
        int lastStart = -1;
        for (int i = 0; i < list.size(); i++) {
            int start = aStr.indexOf(list.get(i));
            int end = start + list.get(i).length();
            // Trace with "ab ab" and ["ab","ab","ab"]: the first item colors 0–2, the second
            // matches lastStart 0 and moves to 3–5, the third finds start 0 again, which differs
            // from 3, so it colors 0–2 once more.
            if (lastStart == start) {
                lastStart = aStr.indexOf(list.get(i), start + 1);
                end = lastStart + list.get(i).length();
            } else {
                lastStart = start;
            }
            style.setSpan(new ForegroundColorSpan(aColorId), lastStart, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }
}
