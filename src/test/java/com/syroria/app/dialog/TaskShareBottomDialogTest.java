package com.syroria.app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskShareBottomDialogTest extends AppTestBase {

    @Test
    public void shareTaskOpensSheetAndQqTellsTheUserItFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("1001");
        login.setToken("tok");
        login.setScookie("");
        login.setThirdname("");
        UserUtil.saveLoginInfo(login);
        JSONObject task = new JSONObject().put("taskid", "204").put("title", "分享给好友")
                .put("icon", "").put("coin", "20").put("status", "1").put("flag", "");
        backend.putOld("service/task/daylist", new JSONObject().put("shareTitle", "来玩")
                .put("shareContent", "一起玩").put("shareUrl", "http://share.example/t")
                .put("list", new JSONArray().put(task)));

        DailyTaskActivity activity = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> findText(decor, "分享给好友") != null);
        TextView status = findText(decor, "去完成");
        assertNotNull(status);
        assertEquals("+20金币", findText(decor, "+20金币").getText().toString());

        status.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the dialog is laid out once the looper idles
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sheet.isShowing());
        assertEquals("20金币", ((TextView) sheet.findViewById(R.id.dialog_share_coin_tv)).getText().toString());

        Screens.tap(sheet.findViewById(R.id.dialog_share_qq_layout));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(sheet.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
