package com.syroria.app.widget;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The matched chat's heart: tapping its tip asks to add the partner as a friend. */
public class MateChattingLoveViewTest extends AppTestBase {

    @Test
    public void tappingTheTipReportsTheClick() {
        MateChattingLoveView love = new MateChattingLoveView(RuntimeEnvironment.getApplication());
        int[] clicked = new int[1];
        love.setLoveClickedListener(() -> clicked[0]++);
        love.findViewById(R.id.text_mate_chatting_tips_iv).performClick();
        assertEquals(1, clicked[0]);
    }
}
