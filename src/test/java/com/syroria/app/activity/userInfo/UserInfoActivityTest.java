package com.syroria.app.activity.userInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.qrcode.MyQrCodeActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.ClearEditText;
import com.syroria.app.widget.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, edit nickname and avatar preview / replace. */
public class UserInfoActivityTest extends AppTestBase {

    @Before
    public void signIn() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONArray cards = new JSONArray();
        for (int i = 0; i < 9; i++) cards.put(new JSONObject().put("id", "c" + i).put("img", "").put("stat", "1"));
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira Vale")
                .put("nicknameCheck", "Mira Vale").put("sex", "2").put("province", "浙江").put("city", "杭州")
                .put("birthday", "2001-02-03").put("signature", "Tea over coffee").put("idcard", "0")
                .put("avatar", "").put("avatarBig", "").put("recordShow", true).put("card_list", cards));
        backend.putOld("service/user/home", new JSONObject().put("uid", "4711")
                .put("voice", new JSONObject().put("url", "").put("sec", "0"))
                .put("dynamic", new JSONObject().put("hasNext", false).put("list", new JSONArray())));
    }

    /** The settings' profile row opens my profile, which shows what the service holds for me; on a phone's
     * screen with nine cards the last row is reached by scrolling. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsProfileRowOpensMyProfile() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(caller, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        Screens.tap(setting.findViewById(R.id.setting_userInfo));
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());

        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitFor(() -> "Tea over coffee".equals(text(screen, R.id.user_info_signature_tv)));
        assertEquals("Mira Vale", text(screen, R.id.user_info_nick_tv));
        assertEquals("4711", text(screen, R.id.user_info_uid_tv));
        assertEquals("女", text(screen, R.id.user_info_sex_tv));
        assertEquals("浙江  杭州", text(screen, R.id.user_info_location_tv));
        assertEquals("2001-02-03", text(screen, R.id.user_info_birthday_tv));
        assertTrue(backend.requests("service/user/home").stream().anyMatch(r -> "4711".equals(r.params.get("uidHome"))));

        // the white title 我的资料 reads on the band behind the title bar (white on it: contrast 3 or more)
        TextView title = screen.findViewById(R.id.custom_actionbar_title);
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        int behind = shot.getPixel(at[0] + title.getWidth() + 4, at[1] + title.getHeight() / 2);
        assertTrue(Integer.toHexString(behind), 1.05 / (Color.luminance(behind) + 0.05) >= 3);

        // my avatar stands below the title bar: a finger on it offers a new picture
        Screens.tap(screen.findViewById(R.id.user_info_iv));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose != null && choose.isShowing());
        choose.dismiss();

        // the nickname row opens the nickname editor with the name
        Screens.tap(screen.findViewById(R.id.user_info_nick_rl));
        Intent nick = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditUserNickActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("Mira Vale", nick.getStringExtra(EditUserNickActivity.NAME));

        // the rows scroll, and the last one (my QR code) is reached
        ViewGroup scroll = screen.findViewById(R.id.scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // a swipe up to the end
        Screens.tap(screen.findViewById(R.id.user_info_qr_code_rl));
        assertEquals(MyQrCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The birthday row's wheels hold the stored date in their band; a year turned by finger and
     * lifted between two rows rests in the band, and 确定 sends it with the stored month and day. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void birthdayWheelsSendTheDateTheirBandShows() throws Exception {
        backend.putOld("service/user/setBirthday", 10000, "", new JSONObject());
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "2001-02-03".equals(text(screen, R.id.user_info_birthday_tv)));
        Screens.tap(Screens.scrollTo(screen.findViewById(R.id.user_info_birthday_rl)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the wheels take the stored date
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView<?> year = picker.findViewById(R.id.dialog_year);
        assertEquals("2001年 2月 3日", inBand(year) + " " + inBand(picker.findViewById(R.id.dialog_mouth)) + " "
                + inBand(picker.findViewById(R.id.dialog_day)));

        // a finger drags the year wheel down two and a half rows, holds, and lifts
        View root = picker.getWindow().getDecorView();
        int[] at = new int[2];
        year.getLocationInWindow(at);
        float x = at[0] + year.getWidth() / 2f;
        float y = at[1] + year.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float drag = year.getItemHeight() * 2.5f + ViewConfiguration.get(year.getContext()).getScaledTouchSlop();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + drag * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + drag, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + drag, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String turned = inBand(year);
        assertTrue(turned, turned.matches("199\\d年"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(turned, inBand(year)); // at rest

        Screens.tap(picker.findViewById(R.id.confirm_btn));
        String sent = turned.substring(0, 4) + "-02-03";
        waitFor(() -> sent.equals(text(screen, R.id.user_info_birthday_tv)));
        assertEquals(sent, backend.requests("service/user/setBirthday").get(0).params.get("birthday"));
    }

    /** The text of the wheel's row that stands in the band between its two lines. */
    private static String inBand(WheelView<?> wheel) {
        int middle = wheel.getPaddingTop() + wheel.getItemHeight() / 2;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            if (row.getTop() <= middle && row.getBottom() > middle) return ((TextView) row).getText().toString();
        }
        return null;
    }

    /** The nickname editor shows the name it was given and Save sends the new one. */
    @Test
    public void nicknameEditorSavesTheNewName() throws Exception {
        backend.putOld("service/user/setuser", 10000, "修改成功", new JSONObject());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as my profile's nickname row does
        EditUserNickActivity.start(caller, new Intent().putExtra(EditUserNickActivity.NAME, "Mira Vale"),
                EditUserNickActivity.class);
        EditUserNickActivity screen = Robolectric.buildActivity(EditUserNickActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ClearEditText field = screen.findViewById(R.id.clear_et);
        assertEquals("Mira Vale", field.getText());
        field.setText("Nova");
        button(screen.getWindow().getDecorView(), "保存").performClick();
        waitFor(screen::isFinishing);
        Map<String, String> sent = backend.requests("service/user/setuser").get(0).params;
        assertEquals("1", sent.get("settype"));
        assertEquals("Nova", sent.get("nickname"));
        assertEquals("Nova", UserUtil.getNickName());
        assertEquals("修改成功", toast());
    }

    /** The avatar preview's "修改" picks a picture from the gallery, crops it and uploads it as the avatar. */
    @Test
    public void avatarPreviewReplacesTheAvatarFromTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        backend.putOld("service/user/setuser", new JSONObject().put("avatar", "http://example.invalid/new.png"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AvatarPreviewActivity.start(caller, AvatarPreviewActivity.class);
        AvatarPreviewActivity screen = Robolectric.buildActivity(AvatarPreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(screen).contains("头像"));

        button(screen.getWindow().getDecorView(), "修改").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog is laid out once the looper idles
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(dialog);
        Screens.tap(dialog.findViewById(R.id.choose_pic_gallery_btn));
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !backend.requests("service/user/setuser").isEmpty());
        assertEquals("3", backend.requests("service/user/setuser").get(0).params.get("settype"));
        waitFor(() -> "http://example.invalid/new.png".equals(UserUtil.getAvatar()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View button(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
