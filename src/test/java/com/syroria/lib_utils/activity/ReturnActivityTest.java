package com.syroria.lib_utils.activity;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The return-to-app trampoline closes as soon as it is created. */
public class ReturnActivityTest extends AppTestBase {

    @Test
    public void finishesAtOnce() {
        ReturnActivity activity = Robolectric.buildActivity(ReturnActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
