package com.syroria.lib_support.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_support.R;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dialog-style host sits at the bottom, makes room for the keyboard, and a tap outside its content closes it. */
public class DialogActivityTest extends AppTestBase {

    @Test
    public void keyboardMakesRoomAndATapOutsideCloses() {
        HomeActivityTest.agree();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        ScrollView content = dialog.findViewById(R.id.scrollViewContainer);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity);

        dialog.onKeyboardHeightChanged(600, 1, dialog);
        assertEquals(600, dialog.findViewById(R.id.keyboardBottomView).getLayoutParams().height);
        dialog.onKeyboardHeightChanged(0, 1, dialog);
        assertEquals(0, dialog.findViewById(R.id.keyboardBottomView).getLayoutParams().height);

        assertFalse(dialog.isFinishing());
        ((View) content.getParent()).performClick();
        assertTrue(dialog.isFinishing());
    }
}
