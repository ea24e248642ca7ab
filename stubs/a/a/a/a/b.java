// Stand-in for the cloud-game streaming SDK's entry point (obfuscated a.a.a.a.b), which WLinkConfig and the session
// call; the SDK itself (its servers' protocol and the native client) can't be had. Here:
// - init is the SDK's check that the app may use it (a licence check): it always refuses, a_4 stays false, and the
//   session refuses to start ("初始化验证失败");
// - the start request (api.php/client/start_game/) and the stop report (api.php/client/stop_game/) go to the SDK's
//   server, whose answer the session reads ({"code":200,"data":{...}});
// - settings are kept in the session's preferences (gamemsdk_set_xml) under the keys the session reads;
// - startGame creates the session (com.galvibex.mobile.GameActivity), hands it to the activity bridge d and to
//   the on-screen pad, and the pad and settings calls go to the running session; the session's message loop runs on
//   the SDK's own thread.
// The SDK's server is https://cloudgame.example, which a.a.a.c.n sends to the setting syroria.api.host.
package a.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceView;

import com.galvibex.mobile.GameActivity;
import com.galvibex.mobile.callback.ResutCallBackListener;
import com.galvibex.mobile.entity.MyUser;
import com.galvibex.mobile.game.GameListener;
import com.galvibex.mobile.game.GameSdkBaseView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class b {
    static final String SERVER = "https://cloudgame.example/api.php/client/";
    private static final String PREFS = "gamemsdk_set_xml";

    /** Whether the SDK's server accepted the app at init. */
    public static boolean a_4 = false;

    private static final b INSTANCE = new b();
    private GameSdkBaseView padView;
    private static HandlerThread sessionThread;

    public static b c() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static GameActivity game() {
        return d.f().e();
    }

    /** The SDK's check that the app may use it (its licence): this stand-in always refuses, a_4 stays false. */
    public void a(String appname, Application application, final ResutCallBackListener listener) {
        a_4 = false;
        if (listener != null) listener.onFailure(-1, "app not verified");
    }

    public void a(String userId, String token, String pushid, Application application, ResutCallBackListener listener) {
        MyUser user = MyUser.getInstances(application);
        user.setUserid(userId);
        user.setToken(token);
        user.setPushid(pushid);
        if (listener != null) listener.onSuccess(userId);
    }

    public void a(Context context, int mimeType) {
        prefs(context).edit().putInt("video_codec", mimeType).commit();
    }

    public void b(Context context, int bitrate) {
        prefs(context).edit().putInt("perf_key_video_bitrate", bitrate).commit();
    }

    public void c(Context context, int fps) {
        prefs(context).edit().putString("perf_key_video_framerate", String.valueOf(fps)).commit();
    }

    public void a(Context context, int width, int height) {
        prefs(context).edit().putString("perf_key_video_width", String.valueOf(width))
                .putString("perf_key_video_height", String.valueOf(height)).commit();
    }

    public String[] a(Context context) {
        SharedPreferences p = prefs(context);
        return new String[]{p.getString("perf_key_video_width", "1280"), p.getString("perf_key_video_height", "720")};
    }

    public void e(Context context, int udp) {
        prefs(context).edit().putInt("is_udp", udp).commit();
    }

    public void d(Context context, int proto) {
        prefs(context).edit().putInt("start_game_Agreement", proto).commit();
    }

    /** Starts a session on the surface: token, the start's uuid, game pack, game mode and line. */
    public void a(Activity activity, SurfaceView surface, GameListener listener, String token, String startUuid,
                  int gamepackId, int gameMode, int lineId) {
        GameActivity game = newSession();
        d.f().a(game);
        if (padView != null) padView.setmGameBallListioner(game);
        game.initGame(activity, surface, listener, token, startUuid, gamepackId, gameMode, lineId);
    }

    /**
     * A new session, made on the SDK's own thread, whose looper then runs the session's message loop (runOnce again
     * and again, as the native client's loop did), apart from the host's main thread.
     */
    private static synchronized GameActivity newSession() {
        if (sessionThread == null) {
            sessionThread = new HandlerThread("cloud-game-session");
            sessionThread.start();
        }
        final GameActivity[] made = new GameActivity[1];
        final CountDownLatch latch = new CountDownLatch(1);
        new Handler(sessionThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                made[0] = new GameActivity();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return made[0];
    }

    public void a() {
        GameActivity game = game();
        if (game != null) game.exitGame();
    }

    public void b(int gameMode) {
        GameActivity game = game();
        if (game != null) game.setGameModel(gameMode);
    }

    public String a(int position) {
        GameActivity game = game();
        return game == null ? "" : game.setGameDisplay(position);
    }

    public String b() {
        GameActivity game = game();
        return game == null ? "" : game.setGameDisplay();
    }

    public void c(int screen) {
        GameActivity game = game();
        if (game != null) game.setVideoScreen(screen);
    }

    public void a(int angle, int power, int direction, int l2, int r2) {
        GameActivity game = game();
        if (game != null) game.onValueChanged(angle, power, direction, l2, r2);
    }

    public void b(int angle, int power, int direction, int l2, int r2) {
        GameActivity game = game();
        if (game != null) game.onValueChangedRight(angle, power, direction, l2, r2);
    }

    public void a(GameSdkBaseView view) {
        padView = view;
        GameActivity game = game();
        if (game != null && view != null) view.setmGameBallListioner(game);
    }

    public void a(int keyId, int state) {
        GameActivity game = game();
        if (game != null) game.xuni_shoubing(keyId, state);
    }

    /** Asks the SDK's server to start a game; the answer's text goes to the callback. */
    public void a(String token, String startUuid, int gamepackId, int lineId, int gameMode, final a.a.a.b.c callback) {
        Map<String, String> form = new HashMap<>();
        form.put("token", token == null ? "" : token);
        form.put("uuid", startUuid == null ? "" : startUuid);
        form.put("gamepackId", String.valueOf(gamepackId));
        form.put("lineId", String.valueOf(lineId));
        form.put("gameMode", String.valueOf(gameMode));
        a.a.a.c.n.a().a(SERVER + "start_game/", form, null, new a.a.a.c.a_2() {
            @Override
            public void a(String data, int id) {
                if (id == 200) callback.onSuccess(data, null);
                else callback.onFailure(id, data);
            }

            @Override
            public void a(String data) {
                callback.onFailure(-1, data);
            }
        });
    }

    /** Tells the SDK's server that the session of recordId ended. */
    public void a(String recordId) {
        Map<String, String> form = new HashMap<>();
        form.put("recordId", recordId == null ? "" : recordId);
        a.a.a.c.n.a().a(SERVER + "stop_game/", form, null, null);
    }
}
