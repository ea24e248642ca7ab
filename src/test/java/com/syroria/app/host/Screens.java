package com.syroria.app.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.syroria.app.R;

import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.syroria.app.host.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a screen shows: the texts of its visible views, and a PNG of it. */
public final class Screens {
    private Screens() {
    }

    /** Taps the view as a finger does: it fails unless the view is shown and has a width and a height on screen,
     * then a press and a release at its centre go to its window's root view, and it fails unless that view itself
     * gets the click (a field without the focus: the focus), not one lying over it. */
    public static boolean tap(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("can't be tapped (" + (view.isShown() ? "" : "not shown, ") + view.getWidth()
                    + " x " + view.getHeight() + " px): " + view);
        }
        View root = view.getRootView();
        float[] at = centre(view);
        // a user waits while the page's loading layer (clickable, over the page until an answer comes) lies over it
        for (long end = System.currentTimeMillis() + 10_000; covered(root, view, (int) at[0], (int) at[1])
                && System.currentTimeMillis() < end; at = centre(view)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        float x = at[0];
        float y = at[1];
        boolean[] clicked = new boolean[1];
        boolean focused = view.isFocused();
        View.AccessibilityDelegate before = view.getAccessibilityDelegate();
        // performClick reports each click of this view, whoever handles it, to its accessibility delegate
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                if (host == view && eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                if (before != null) before.sendAccessibilityEvent(host, eventType);
                else super.sendAccessibilityEvent(host, eventType);
            }
        });
        try {
            long down = SystemClock.uptimeMillis();
            MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(press);
            press.recycle();
            MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(release);
            release.recycle();
            shadowOf(Looper.getMainLooper()).idle();
            // a list row's click waits for the press to show (the pressed-state duration)
            if (!clicked[0]) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
            }
        } finally {
            view.setAccessibilityDelegate(before);
        }
        if (!clicked[0] && (focused || !view.isFocused())) {
            throw new AssertionError("a finger at (" + (int) x + ", " + (int) y + ") doesn't reach " + view
                    + ": " + lyingOver(root, (int) x, (int) y));
        }
        return true;
    }

    /** A second passes and the screen is drawn, as a phone draws it: a page a pager slides to comes on screen. */
    public static void drawn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Scrolls the lists and scroll views that hold the view until it is on screen, as a finger would. */
    public static View scrollTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        waitFor(() -> true);
        return view;
    }

    /** The view's centre in its window's root view. */
    private static float[] centre(View view) {
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().getLocationInWindow(rootAt);
        return new float[]{at[0] - rootAt[0] + view.getWidth() / 2f, at[1] - rootAt[1] + view.getHeight() / 2f};
    }

    /** Whether a clickable view that doesn't hold the view lies over (x, y) of the root. */
    private static boolean covered(View root, View view, int x, int y) {
        List<View> holders = new ArrayList<>();
        for (View p = view; p != root; p = (View) p.getParent()) {
            if (p == null) return false; // taken off the screen: nothing to wait for
            holders.add(p);
        }
        for (View v = lyingOver(root, x, y); v != root && !holders.contains(v); v = (View) v.getParent()) {
            if (v.isClickable()) return true;
        }
        return false;
    }

    /** The deepest shown view at (x, y) of the root, drawn last: the one a finger there meets first. */
    private static View lyingOver(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int cx = x + g.getScrollX() - c.getLeft() - (int) c.getTranslationX();
                int cy = y + g.getScrollY() - c.getTop() - (int) c.getTranslationY();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    return lyingOver(c, cx, cy);
                }
            }
        }
        return v;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, 0, 0, root.getWidth(), root.getHeight(), out);
        return out;
    }

    /** Only what is on screen: hidden views, views of no width or height, and pages or rows outside the root's bounds,
     * are left out. */
    private static void collect(View v, int x, int y, int width, int height, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() <= 0 || v.getHeight() <= 0) return;
        if (width > 0 && (x >= width || y >= height || x + v.getWidth() <= 0 || y + v.getHeight() <= 0)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                collect(c, x + c.getLeft() - g.getScrollX() + (int) c.getTranslationX(),
                        y + c.getTop() - g.getScrollY() + (int) c.getTranslationY(), width, height, out);
            }
        }
    }

    /** The panel a word or control of a dialog, sheet or popup stands on: the nearest view around it (itself
     * included) that draws an opaque colour behind it (a colour or a filled shape), or null where it stands on nothing
     * but its transparent window. */
    public static View panel(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable bg = v.getBackground();
            int colour = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor()
                    : bg instanceof GradientDrawable && ((GradientDrawable) bg).getColor() != null
                    ? ((GradientDrawable) bg).getColor().getDefaultColor() : 0;
            if (Color.alpha(colour) == 255 && bg.getAlpha() == 255 && v.getWidth() > 0 && v.getHeight() > 0) return v;
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A tap on the field brings up the soft keyboard and the emoji keyboard's bar, whose emoji button opens the panel
     * at the foot of the screen, with the field above the keyboard. */
    public static void openEmojiPanel(View field, View keyboard) {
        View root = field.getRootView();
        tap(field);
        softKeyboard(root, true);
        tap(keyboard.findViewById(R.id.key_board_emoji_iv));
        softKeyboard(root, false);
        View panel = keyboard.findViewById(R.id.keyboard_content);
        assertTrue(panel.isShown() && panel.getHeight() > 0);
        assertEquals(root.getHeight(), top(panel) + panel.getHeight());
        assertTrue(field.getHeight() > 0 && top(field) + field.getHeight() <= top(keyboard));
    }

    /** The emoji button opens the panel with the list still above it, and closes it again, giving the list back all
     * its room. */
    public static void openAndCloseEmojiPanel(View keyboard, View list) {
        int listHeight = list.getHeight();
        tap(keyboard.findViewById(R.id.key_board_emoji_iv));
        waitFor(() -> true);
        assertTrue(keyboard.findViewById(R.id.keyboard_content).isShown());
        assertTrue(list.getHeight() > 0 && list.getHeight() < listHeight);
        tap(keyboard.findViewById(R.id.key_board_emoji_iv));
        waitFor(() -> true);
        assertEquals(listHeight, list.getHeight());
    }

    /** The soft keyboard opens (or closes): the window's visible frame loses (or gets back) its lower part, as the
     * screen's keyboard listener reads it on the next layout. */
    private static void softKeyboard(View root, boolean open) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(open ? root.getHeight() / 3 : root.getHeight());
        root.requestLayout();
        waitFor(() -> true);
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Draws the view as laid out (or at 1080x1920 when it has no size yet) into dir/name.png. */
    public static File png(View root, File dir, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
