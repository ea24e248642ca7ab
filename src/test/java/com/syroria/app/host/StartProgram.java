package com.syroria.app.host;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.app.R;
import com.syroria.app.business.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (its host here), against the backend stand-in: the launcher screen,
 * the protocol dialog, agreement, then the home screen and each of its tabs. Prints what each screen shows and
 * writes a PNG of it to target/screens/. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestBase {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        putDemoState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show("splash", splash.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("protocol-dialog", dialog.getWindow().getDecorView());

        dialog.findViewById(R.id.protocolAgreeTv).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName())
                .asSubclass(Activity.class), homeIntent).setup().get();
        settle();
        show("home", home.getWindow().getDecorView());

        CommonTabLayout tabs = find(home.getWindow().getDecorView(), CommonTabLayout.class);
        for (int i = 1; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle();
            show("home-tab-" + i, home.getWindow().getDecorView());
        }
    }

    private void show(String name, View root) throws Exception {
        File png = Screens.png(root, screens, name);
        System.out.println("== " + name + " (" + png.getPath() + ")");
        for (String text : Screens.texts(root)) System.out.println("   " + text);
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the backend holds for this run: the start-up config, an index of games in two groups, a ranking. */
    private static void putDemoState() throws Exception {
        backend.put("android/general/v1.0/software-startup.html", new JSONObject()
                .put("udid", "run-udid-1")
                .put("h5", new JSONObject().put("protocol_user", "https://www.appsite.example/app-agreement.html")
                        .put("privacy", "https://www.appsite.example/app-privacy.html")));
        String[][] games = {{"101", "Star Farm", "Hot games"}, {"102", "Sky Racer", "Hot games"},
                {"103", "Puzzle Garden", "New games"}, {"104", "Ocean Quest", "New games"}, {"105", "Tiny Tactics", "New games"}};
        JSONArray index = new JSONArray();
        JSONArray rank = new JSONArray();
        for (int i = 0; i < games.length; i++) {
            JSONObject game = new JSONObject().put("id", Integer.parseInt(games[i][0])).put("appname", games[i][1])
                    .put("packag", "com.demo.game" + i).put("icopath", "").put("versioncode", 1)
                    .put("downurl", backend.url() + "/files/game" + i + ".apk").put("size_byte", 1048576);
            index.put(new JSONObject().put("tag_id", games[i][2].startsWith("Hot") ? 1 : 2)
                    .put("home_tag_title", games[i][2]).put("home_tag_desc", "").put("game", game));
            rank.put(new JSONObject().put("game", game).put("num_play", 1000 - i * 100));
        }
        backend.putList("android/game/v2.0.1/index.html", new JSONObject().put("hide_guess_like", 1), "data", index);
        backend.putList("android/game/v1.0/rank.html", new JSONObject(), "data", rank);
    }
}
