package com.syroria.app.activity.gameroom;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game room lists the served recent get-togethers; its room search asks the H5 game server. */
public class RoomActivityTest extends AppTestBase {

    @Before
    public void logIn() {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
    }

    private RoomActivity open() {
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RoomActivity.start(caller, RoomActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheRecentGetTogethers() throws Exception {
        backend.putOld("service/game/getTogether", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("day", "12-15").put("time", "20:30").put("gamename", "Werewolf")
                        .put("user", new JSONArray().put(new JSONObject().put("uid", "u9").put("nickname", "Mira")
                                .put("avatar", "").put("sex", "2"))))));
        RoomActivity screen = open();
        waitFor(() -> Screens.texts(screen).contains("Werewolf"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("怡玩房间"));
        assertTrue(texts.toString(), texts.contains("12-15"));
        assertTrue(texts.toString(), texts.contains("20:30"));
        assertEquals("u1", backend.requests("service/game/getTogether").get(0).params.get("uid"));
    }

    @Test
    public void roomSearchAsksTheGameServerOnThisMachine() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        backend.putOld("service/game/getTogether", new JSONObject().put("list", new JSONArray()));
        backend.putOld("", new JSONObject().put("game_name", "Werewolf").put("flag", "wolf").put("op", "join").put("id", 321));
        RoomActivity screen = open();
        // no get-together yet: the header says so
        waitFor(() -> Screens.texts(screen).contains("暂无约玩房间"));

        Screens.tap(screen.findViewById(R.id.holder_room_search_view));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_voice_room_search_edit)).setText("321");
        Screens.tap(dialog.findViewById(R.id.dialog_voice_room_confirm_btn));

        // GameHttpHelper follows the syroria.api.host setting: the request reaches the stand-in, not the fixed host
        waitFor(() -> !backend.requests("").isEmpty());
        assertEquals("321", backend.requests("").get(0).params.get("id"));
    }

    /** The header's create entry asks for the games a room can be made for. */
    @Test
    public void createAsksForTheRoomGames() throws Exception {
        backend.putOld("service/game/getTogether", new JSONObject().put("list", new JSONArray()));
        RoomActivity screen = open();
        waitFor(() -> Screens.texts(screen).contains("创建房间"));
        Screens.tap(screen.findViewById(R.id.holder_room_create_view));
        waitFor(() -> !backend.requests("service/game/multiplayer").isEmpty());
    }

    /** Logged out, the header shows its login prompt, and tapping it opens the login screen. */
    @Test
    public void loggedOutTheHeaderAsksToLogIn() throws Exception {
        com.syroria.app.utils.SPUtil.setString("user_info_uid", "");
        backend.putOld("service/game/getTogether", new JSONObject().put("list", new JSONArray()));
        RoomActivity screen = open();
        waitFor(() -> Screens.texts(screen).contains("登录"));
        Screens.tap(screen.findViewById(R.id.noLogin_login_btn));
        assertEquals(com.syroria.app.activity.login.localLogin.LocalLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
