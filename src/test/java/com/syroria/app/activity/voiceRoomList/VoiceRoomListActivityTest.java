package com.syroria.app.activity.voiceRoomList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.syroria.app.host.ShadowGifInfoHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice room list; a room tap checks the room with the backend and opens the room. */
@Config(instrumentedPackages = {"pl.droidsonroids.gif"}, shadows = {ShadowGifInfoHandle.class})
public class VoiceRoomListActivityTest extends AppTestBase {

    @Test
    public void showsTheRoomsAndATapOnAnOpenRoomEntersIt() throws Exception {
        VoiceRoomListActivity list = openList(10000);
        android.widget.ListView rooms = list.findViewById(com.syroria.app.R.id.voice_room_list_view);
        assertEquals(java.util.Arrays.asList("搜索房间", "创建"), Screens.texts(list.findViewById(com.syroria.app.R.id.voice_room_list_head_view))); // the head's search bar and create button say what they do
        // the list's head (banners) may fill this small screen: scroll to the rooms
        rooms.setSelection(rooms.getHeaderViewsCount());
        waitFor(() -> find(list.getWindow().getDecorView(), "Tea Den") != null);
        TextView name = find(list.getWindow().getDecorView(), "Owls");
        assertNotNull(name);
        View owls = (View) name.getParent().getParent(), tea = (View) find(list.getWindow().getDecorView(), "Tea Den").getParent().getParent(); // a row's two rooms side by side, 15dp apart as from the edge, each as wide as its card
        assertEquals(java.util.Arrays.asList(owls.getTop(), owls.getLeft(), owls.findViewById(com.syroria.app.R.id.voice_room_content_rl).getWidth()), java.util.Arrays.asList(tea.getTop(), tea.getLeft() - owls.getRight(), owls.getWidth()));
        View item = name;
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("301", room.getStringExtra("TRIBE_ID"));
        assertEquals("301", backend.requests("service/mytribe/check").get(0).params.get("tribe_id"));
    }

    /** The voice hub with the rooms Owls and Tea Den, whose check with the backend answers flag (10001: locked). */
    private VoiceRoomListActivity openList(int flag) throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()));
        backend.putOldList("service/mytribe/list", new JSONObject(), "list", new JSONArray()
                .put(room("301", "Owls", "5"))
                .put(room("302", "Tea Den", "2")), 10);
        backend.putOld("service/mytribe/check", new JSONObject().put("flag", flag).put("isBan", "0"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomListActivity.start(caller, VoiceRoomListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceRoomListActivity list = Robolectric.buildActivity(VoiceRoomListActivity.class, intent).setup().get();

        android.widget.ListView rooms = list.findViewById(com.syroria.app.R.id.voice_room_list_view);
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > rooms.getHeaderViewsCount() + rooms.getFooterViewsCount());
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text lines, which the field's height must hold
    public void aLockedRoomTakesThePasswordTypedIntoItsBoxes() throws Exception {
        VoiceRoomListActivity list = openList(10001);
        backend.putOld("service/mytribe/checkpwd", new JSONObject().put("flag", 0));
        android.widget.ListView rooms = list.findViewById(com.syroria.app.R.id.voice_room_list_view);
        rooms.setSelection(rooms.getHeaderViewsCount());
        waitFor(() -> find(list.getWindow().getDecorView(), "Owls") != null);
        View item = find(list.getWindow().getDecorView(), "Owls");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        Screens.tap(item);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.syroria.app.R.id.password_input_view) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View field = dialog.findViewById(com.syroria.app.R.id.password_input_view);
        float dp = field.getResources().getDisplayMetrics().density; // its four boxes, 8dp apart, are drawn inside its width: each holds a typed digit's 10dp dot
        assertTrue(field.getWidth() + " x " + field.getHeight() + " px", (field.getWidth() - 3 * 8 * dp) / 4 > 10 * dp && field.getHeight() > 10 * dp);
        assertNotNull(Screens.panel(field));
        Screens.tap(field);
        ((TextView) dialog.getWindow().getDecorView().findFocus()).onCreateInputConnection(new EditorInfo()).commitText("1234", 1); // a keyboard types into the focused field
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("its text line fits, so it doesn't scroll its drawn boxes' top edges away", 0, field.getScrollY());
        Screens.tap(dialog.findViewById(com.syroria.app.R.id.dialog_voice_room_confirm_btn));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(VoiceRoomActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1234", backend.requests("service/mytribe/checkpwd").get(0).params.get("tribe_pwd"));
    }

    private static JSONObject room(String id, String name, String members) throws Exception {
        return new JSONObject().put("tribe_id", id).put("name", name).put("tribe_member_count", members)
                .put("head_pic", "").put("tribe_type_name", "Chat").put("stat", "1");
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
