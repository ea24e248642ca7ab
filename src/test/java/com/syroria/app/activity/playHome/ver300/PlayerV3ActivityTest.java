package com.syroria.app.activity.playHome.ver300;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayerV3ActivityTest extends AppTestBase {

    @Test
    public void opensOnItsOwnEmptyLayout() {
        // nothing in the program opens it: the intent names the screen alone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerV3Activity.class);
        PlayerV3Activity screen = Robolectric.buildActivity(PlayerV3Activity.class, intent).setup().get();
        assertFalse(screen.isFinishing());
        // its own layout (an empty LinearLayout) sits in the base screen's body, with no tool bar over it
        ViewGroup own = (ViewGroup) screen.getCustomLayout().getChildAt(0);
        assertTrue(own instanceof LinearLayout);
        assertEquals(0, own.getChildCount());
    }
}
