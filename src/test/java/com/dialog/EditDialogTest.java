package com.dialog;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The edit dialog shows its title and preset text; "confirm" hands back what was typed and closes it. */
public class EditDialogTest extends AppTestBase {

    @Test
    public void confirmHandsBackTheTypedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditDialog dialog = new EditDialog(activity);
        AtomicReference<String> typed = new AtomicReference<>();
        dialog.setClickListener(new EditDialog.SimpleEditClickListener() {
            @Override
            public void onRightBtnClick(String text) {
                typed.set(text);
            }
        });
        dialog.showContent("修改昵称", "旧名字", "请输入昵称");
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("修改昵称"));
        EditText edit = dialog.findViewById(R.id.et_dialog);
        assertEquals("旧名字", edit.getText().toString());
        assertEquals("请输入昵称", edit.getHint().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.btn_dialog_horizontal_right)).getText().toString());

        edit.setText("新名字");
        dialog.findViewById(R.id.btn_dialog_horizontal_right).performClick();
        assertEquals("新名字", typed.get());
        assertFalse(dialog.isShowing());
    }
}
