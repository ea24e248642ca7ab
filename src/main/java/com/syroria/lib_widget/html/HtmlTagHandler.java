/*
 * Turns custom tags met during Html.fromHtml parsing into size spans. A tag whose name starts with
 * "size" or "bold" carries a number after that prefix, which is read as sp and turned into pixels.
 * Opening the tag drops a zero-width marker span holding that pixel size at the current end of the
 * output. Closing it finds the latest marker of the same kind, removes it, and spans the text
 * between the marker and the current end. Tags with other names get no treatment here.
 */
package com.syroria.lib_widget.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.syroria.lib_utils.utils.core.ApplicationProvider;
import com.framework.utils.DensityUtils;
import com.framework.utils.NumberUtils;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {

    private static String mTag = "HtmlTagHandler";

    /**
     * Opening and closing calls for one tag must pair up, because a close relies on the marker its
     * open left behind.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.startsWith("size")) {
            if (opening) {
                openSizeTag(tag, output, xmlReader);
            } else {
                closeSizeTag(tag, output, xmlReader);
            }
        } else if (tag.startsWith("bold")) {
            if (opening) {
                openBoldTag(tag, output, xmlReader);
            } else {
                closeBoldTag(tag, output, xmlReader);
            }
        }
    }

    /**
     * Walks the spans of the given class from the end of the array backward and returns the first
     * whose flags are exactly SPAN_MARK_MARK, that is, a marker still waiting for its close;
     * returns null when none matches.
     */
    private Object findSpan(Editable output, Class cls) {
        Object[] objs = output.getSpans(0, output.length(), cls);
        if (objs.length == 0) {
            return null;
        }

        for (int i = objs.length; i > 0; i--) {
            if (output.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                return objs[i - 1];
            }
        }
        return null;
    }

    private void closeSizeTag(String tag, Editable output, XMLReader xmlReader) {
        int len = output.length();
        SizeMarker sizeMarker = (SizeMarker) findSpan(output,SizeMarker.class);
        // The marker was set at the output length when the tag opened, so the text added since
        // then runs from where to len; e.g. opening at 10 and closing at 25 gives a span over
        // 10..25.
        int where = output.getSpanStart(sizeMarker);
        output.removeSpan(sizeMarker);
        output.setSpan(new AbsoluteSizeSpan(sizeMarker.getSize()),
                where,
                len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openSizeTag(String tag, Editable output, XMLReader xmlReader) {
        // For a tag named size14 the prefix is stripped to "14", parsed, then converted from sp to
        // pixels with the application context.
        int size = NumberUtils.toInt(tag.replace("size", ""));
        Context appContext = ApplicationProvider.Companion.get().getApplication();
        size = DensityUtils.sp2px(appContext,size);

        int len = output.length();
        // A SPAN_MARK_MARK span of zero length stays at its position while text is appended after
        // it, which is what lets the close find the start.
        output.setSpan(new SizeMarker(size), len, len, Spanned.SPAN_MARK_MARK);
    }

    private void closeBoldTag(String tag, Editable output, XMLReader xmlReader) {
        int len = output.length();
        BoldSizeMarker boldMarker = (BoldSizeMarker) findSpan(output,BoldSizeMarker.class);
        int where = output.getSpanStart(boldMarker);
        output.removeSpan(boldMarker);
        output.setSpan(new BoldSpan(boldMarker.getSize()),
                where,
                len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openBoldTag(String tag, Editable output, XMLReader xmlReader) {
        int size = NumberUtils.toInt(tag.replace("bold", ""));

        Context appContext = ApplicationProvider.Companion.get().getApplication();
        size = DensityUtils.sp2px(appContext,size);

        int len = output.length();
        output.setSpan(new BoldSizeMarker(size), len, len, Spanned.SPAN_MARK_MARK);
    }


    private static class SizeMarker {
        private int mSize;

        public SizeMarker(int size) {
            mSize = size;
        }

        public int getSize() {
            return mSize;
        }
    }

    private static class BoldSizeMarker {
        private int mSize;

        public BoldSizeMarker(int size) {
            mSize = size;
        }

        public int getSize() {
            return mSize;
        }
    }
    /**
     * Carries a pixel size like AbsoluteSizeSpan, but updateMeasureState delegates to an empty
     * updateDrawState, so this span leaves the paint's size and style as they are.
     */
    public class BoldSpan extends AbsoluteSizeSpan {

        public BoldSpan(int size) {
            super(size);
        }

        @Override
        public void updateMeasureState(TextPaint ds) {
            updateDrawState(ds);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
