package com.syroria.lib_widget.text;

import android.app.Activity;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A paste that would pass the line limit is undone, and the text it replaced comes back. */
public class MaxLineEditTextTest extends AppTestBase {

    @Test
    public void aPastePastTheLimitGivesBackTheSelectedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxLineEditText edit = new MaxLineEditText(activity);
        edit.setLayoutParams(new ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.setMaxLines(2);
        edit.setText("ab\ncd");
        edit.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        edit.layout(0, 0, 400, edit.getMeasuredHeight());

        // the user selects "ab" and pastes three lines over it
        edit.getText().replace(0, 2, "x\ny\nz");

        assertEquals("ab\ncd", edit.getText().toString());
    }
}
