/*
 * Turns every URLSpan in the text into a ClickableUrlSpan and handles touches itself, reporting
 * link taps and plain taps through TextClickListener. setText converts the spans, and each
 * ClickableUrlSpan calls back into the view for clicks and for drawing, so pressed links can be
 * darkened when enablePressStatus is on. onTouchEvent finds the span under the finger on down and
 * keeps it as pressedSpan while the finger stays on it. It clicks that span on up. Events it does
 * not consume go to TextView's own handling.
 */
package com.syroria.lib_widget.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.syroria.lib_widget.BaseTextView;

import timber.log.Timber;

public class URLTextView extends BaseTextView {
    /**
     * Span under the finger since the last down. It becomes null once the finger leaves the span
     * or the gesture ends.
     */
    private ClickableUrlSpan pressedSpan;
    private TextClickListener textClickListener;
    private boolean enablePressStatus = false;
    /**
     * Set when the finger moves past the touch slop or off the pressed span. A plain-text tap is
     * reported on up only while this is false.
     */
    private boolean tapCancelled;
    private float downX;
    private float downY;
    int baseColor = 0;
    TextPaint lastPaint;

    public URLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnablePressStatus(boolean enablePressStatus) {
        this.enablePressStatus = enablePressStatus;
    }

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public URLTextView(Context context) {
        this(context, null);
    }

    public URLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface TextClickListener {
        void onTextClickListener(String url, String fullText);
    }

    protected CharSequence setTagTouchSpan(CharSequence text) {
        // Null becomes empty text. Each URLSpan is removed from the copy and replaced over the
        // same range by a ClickableUrlSpan that carries its URL, the covered text and this view.
        SpannableStringBuilder style = new SpannableStringBuilder(text == null ? "" : text);
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            int length = text.length();
            URLSpan[] urlSpans = spanned.getSpans(0, length, URLSpan.class);
            if (urlSpans.length > 0) {
                URLSpan[] spans = style.getSpans(0, style.length(),
                        URLSpan.class);
                for (URLSpan span : spans) {
                    style.removeSpan(span);
                }
                for (URLSpan span : urlSpans) {
                    ClickableUrlSpan clickableSpan = new ClickableUrlSpan();
                    clickableSpan.setUrl(span.getURL());
                    clickableSpan.setSpanText(style.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
                    clickableSpan.setUrlTextView(this);
                    style.setSpan(clickableSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }

    protected void setTextBySuper(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // If converting or setting throws ArrayIndexOutOfBoundsException, the text is set again as
        // a plain String with no spans.
        try {
            text = setTagTouchSpan(text);
            setTextBySuper(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            super.setText(text.toString());
        }
    }

    protected void onClick(String url, String fulltext) {
        if (textClickListener != null) {
            textClickListener.onTextClickListener(url, fulltext);
        }
    }

    protected void updateDrawState(TextPaint ds, String url, boolean mIsPressed) {
        if (enablePressStatus) {
            // The colour to darken is read from ds whenever ds is not lastPaint.
            if (lastPaint != ds) {
                baseColor = ds.getColor();
            }
            // darken the link colour while pressed
            int tempColor = baseColor;
            // The pressed colour subtracts 33 from red, green and blue, floored at 0, and keeps
            // alpha. For example, red 51, green 102, blue 204 becomes 18, 69, 171.
            if (mIsPressed) {
                tempColor = Color.argb(Color.alpha(baseColor), Math.max(Color.red(baseColor) - 33, 0), Math.max(Color.green(baseColor) - 33, 0), Math.max(Color.blue(baseColor) - 33, 0));
            }
            ds.setColor(!mIsPressed ? baseColor : tempColor);
        }
    }

    /**
     * Only drops the reference; the span's own pressed flag is left as it was.
     */
    public void clearLinkClickSpan() {
        if (pressedSpan != null) {
            pressedSpan = null;
        }
    }


    public static class ClickableUrlSpan extends ClickableSpan {
        private String mUrl;
        protected boolean mIsPressed;
        private URLTextView urlTextView;
        private String spanText;

        public void setUrlTextView(URLTextView urlTextView) {
            this.urlTextView = urlTextView;
        }

        protected void setPressed(boolean istrue) {
            mIsPressed = istrue;
        }

        public void setUrl(String url) {
            this.mUrl = url;
        }

        public void setSpanText(String spanText) {
            this.spanText = spanText;
        }

        @Override
        public void onClick(View view) {
            if (urlTextView != null) {
                urlTextView.onClick(mUrl, spanText);
            }
        }

        /**
         * Overrides ClickableSpan's default drawing without calling super, so the span applies no
         * link colour or underline. The paint changes only through the view's press colour, and
         * only when enablePressStatus is on.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            if (urlTextView != null) {
                urlTextView.updateDrawState(ds, mUrl, mIsPressed);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Spannable buffer = Spannable.Factory.getInstance().newSpannable(
                getText());
        boolean isconsume = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClickableUrlSpan currentSpan = findClickedSpan(this, buffer, event);
            pressedSpan = currentSpan;
            tapCancelled = false;
            downX = event.getX();
            downY = event.getY();
            // Consuming the down when it hits a link keeps TextView's own handling from seeing
            // that down.
            if (pressedSpan != null) {
                isconsume = true;
                pressedSpan.setPressed(true);
                invalidate();
                Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableUrlSpan currentSpan = findClickedSpan(this, buffer, event);
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Moving farther than the touch slop on either axis cancels a plain-text tap.
            if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                tapCancelled = true;
            }
            if (pressedSpan != null) {
                // in case user slide out of the text's area while pressed
                if (currentSpan != pressedSpan) {
                    tapCancelled = true;
                    pressedSpan.setPressed(false);
                    invalidate();
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            }
            // Moves are passed on to TextView's handling even while a span is pressed.
            isconsume = false;

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                invalidate();

                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
            isconsume = false;

        } else {
            // This branch is reached by up and by any action not matched above, including pointer
            // actions, because getAction keeps the pointer index bits. A pressed span is clicked
            // here. With no pressed span, only an up without cancellation reports a plain tap,
            // with an empty url and the whole text.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                invalidate();
                pressedSpan.onClick(this);
                isconsume = true;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !tapCancelled) {
                onClick("", getText().toString());
                isconsume = false;
            }
            // Any other action that reaches here cancels a later plain-text tap in the same
            // gesture.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                tapCancelled = true;
            }

            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        boolean superConsume = false;
        if (!isconsume) {
            superConsume = super.onTouchEvent(event);
        }
        // Returns true when this view handled the event, otherwise TextView's result.
        return isconsume ? isconsume : superConsume;

    }


    private ClickableUrlSpan findClickedSpan(TextView widget, Spannable buffer, MotionEvent event){

        // The touch point is moved into layout coordinates by removing the total padding and
        // adding the scroll, before the line and offset are looked up.
        int x = (int) event.getX();
        int y = (int) event.getY();
        try {
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
        } catch (Exception e) {
            Timber.e(e.toString());
        }
        x += widget.getScrollX();
        y += widget.getScrollY();

        ClickableUrlSpan currentSpan = null;
        Layout layout = widget.getLayout();
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int off = -1;
            try {
                off = layout.getOffsetForHorizontal(line, x);
            } catch (ArrayIndexOutOfBoundsException e){
                Timber.e(e);
            }
            // Offsets outside the text, or on a newline character, select no span. Otherwise the
            // first ClickableUrlSpan found at the offset is used.
            if (off >= 0 && off < widget.length() && widget.getText().charAt(off) != '\n') {
                ClickableUrlSpan[] link = buffer.getSpans(off, off,
                        ClickableUrlSpan.class);
                if (link.length > 0) {
                    currentSpan = link[0];
                }

            }

        }

        return currentSpan;
    }
}
