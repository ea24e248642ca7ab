package com.syroria.lib_widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A drag layout placed below other views: a finger put down on its plain (not clickable) first child drags it, and the
 * layout's own touch handling hears that the touch fell on the child. */
public class DragFrameLayoutTest extends AppTestBase {

    static class Drag extends DragFrameLayout {
        final List<Integer> seen = new ArrayList<>();

        Drag(Context context, View child) {
            super(context);
            addView(child);
            onFinishInflate();
        }

        @Override
        public void processTouchEvent(MotionEvent event) {
            seen.add(event.getActionMasked());
        }
    }

    @Test
    public void aFingerDownOnThePlainChildDragsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View child = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        lp.topMargin = 200;
        child.setLayoutParams(lp);
        Drag drag = new Drag(activity, child);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(new View(activity), new LinearLayout.LayoutParams(400, 300));
        page.addView(drag, new LinearLayout.LayoutParams(400, 800));
        page.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1100, MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 1100);

        // down in the middle of the child (50, 250 in the drag layout), then 200 px down
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 550, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 650, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 750, 0));

        assertTrue(drag.seen.contains(MotionEvent.ACTION_DOWN));
        assertEquals(400, child.getTop());
    }
}
