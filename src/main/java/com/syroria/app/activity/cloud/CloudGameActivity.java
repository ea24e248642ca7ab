package com.syroria.app.activity.cloud;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.galvibex.mobile.GameActivity;
import com.galvibex.mobile.WLinkConfig;
import com.galvibex.mobile.callback.ResutCallBackListener;
import com.galvibex.mobile.entity.MyUser;
import com.galvibex.mobile.game.GameListener;
import com.galvibex.mobile.game.GameSdkBaseActivity;
import com.galvibex.mobile.view.CloudGameJoystickViewTest;
import com.syroria.app.R;
import com.syroria.app.utils.UserUtil;

/**
 * The cloud game screen (the settings screen's cloud game entry). It hands the signed-in user to the cloud game
 * SDK (WLinkConfig), starts it, and when the SDK's server accepts the app starts a session on its surface: the
 * user's token, this device's uuid for the game servers, and the game pack the SDK's settings keep. The
 * session's progress and errors show in the status line, its ping beside it; when the game is on screen the
 * virtual gamepad shows. The session's menu picks the picture's definition or ends the game; back ends it.
 */
public class CloudGameActivity extends GameSdkBaseActivity implements GameListener, ResutCallBackListener {

    private SurfaceView surfaceView;
    private CloudGameJoystickViewTest padView;
    private TextView statusTv;
    private TextView pingTv;

    public static void start(Context context, Class<?> clz) {
        context.startActivity(new Intent(context, clz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_game);
        surfaceView = findViewById(R.id.cloud_game_surface);
        padView = findViewById(R.id.cloud_game_pad);
        statusTv = findViewById(R.id.cloud_game_status_tv);
        pingTv = findViewById(R.id.cloud_game_ping_tv);

        WLinkConfig.setUserId(UserUtil.getUid(), UserUtil.getToken(), "", getApplication(), null);
        WLinkConfig.setGamePadView(padView);
        WLinkConfig.init(GameActivity.AppName, getApplication(), this);
    }

    /** The SDK's server accepted the app: the session starts. */
    @Override
    public void onSuccess(String result) {
        if (isFinishing()) return;
        MyUser user = MyUser.getInstances(this);
        int gamepackId;
        try {
            gamepackId = Integer.parseInt(getSharedPreferences("gamemsdk_set_xml", Context.MODE_PRIVATE)
                    .getString("perf_key_gamepack_id", "0"));
        } catch (NumberFormatException e) {
            gamepackId = 0;
        }
        WLinkConfig.startGame(this, surfaceView, this, user.getToken(), user.getUuid(), gamepackId, 0, 0);
    }

    @Override
    public void onFailure(int code, String message) {
        statusTv.setText("云游戏初始化失败：" + message);
    }

    @Override
    public void showNetworkDelay(int delay) {
        pingTv.setText(delay < 0 ? "" : delay + "ms");
    }

    @Override
    public void startGameError(int code, String errorMsg) {
        statusTv.setVisibility(View.VISIBLE);
        statusTv.setText(errorMsg);
        padView.setVisibility(View.GONE);
    }

    @Override
    public void startGameInfo(int code, String errorMsg) {
        statusTv.setText(errorMsg);
    }

    /** The session's menu: the definitions, then "exit". */
    @Override
    public void showConfigView() {
        final String[] definitions = getResources().getStringArray(R.array.welink_cloudgame_definition_array);
        String[] items = new String[definitions.length + 1];
        System.arraycopy(definitions, 0, items, 0, definitions.length);
        items[definitions.length] = "退出游戏";
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < definitions.length) {
                    statusTv.setText(WLinkConfig.setGameDisplay(which));
                } else {
                    exitGame();
                }
            }
        }).show();
    }

    /** "ping,bytes,frames" of the last second. */
    @Override
    public void showDataLenghtOrSize(String timeMsg) {
        String[] parts = timeMsg.split(",");
        if (parts.length > 0 && !parts[0].startsWith("-")) pingTv.setText(parts[0] + "ms");
    }

    @Override
    public void exitGame() {
        WLinkConfig.exitGame();
        finish();
    }

    @Override
    public void startGameScreen() {
        statusTv.setVisibility(View.GONE);
        padView.setVisibility(View.VISIBLE);
    }
}
