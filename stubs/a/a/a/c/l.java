// Stand-in for the cloud-game streaming SDK's full-screen helper (obfuscated a.a.a.c.l and WindowUtil of other
// SDK builds): a(Context) says whether the screen should hide the system bars (an Activity does), a(Window)
// hides them (immersive sticky).
package a.a.a.c;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class l {
    public static boolean a(Context context) {
        return context instanceof Activity;
    }

    public static void a(Window window) {
        if (window == null) return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
