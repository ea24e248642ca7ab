// Stand-in for the cloud-game streaming SDK's activity bridge (obfuscated a.a.a.a.d): the host activity hands its
// input and lifecycle to the running session (com.galvibex.mobile.GameActivity). With no session, or when the
// session hands an event back to the activity, the event is left unhandled.
package a.a.a.a;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.galvibex.mobile.GameActivity;

public class d {
    private static final d INSTANCE = new d();
    private GameActivity game;
    /** Set while an event is with the session, which hands unused events back to the activity. */
    private boolean inSession;

    public static d f() {
        return INSTANCE;
    }

    /** The running session (null when none). */
    public void a(GameActivity game) {
        this.game = game;
    }

    public GameActivity e() {
        return game;
    }

    /** The host is destroyed: the session ends. */
    public void b() {
        GameActivity g = game;
        game = null;
        if (g != null) g.onDestroy();
    }

    public boolean a(MotionEvent event) {
        if (game == null || inSession) return false;
        inSession = true;
        try {
            return game.onGenericMotionEvent(event);
        } finally {
            inSession = false;
        }
    }

    public boolean b(MotionEvent event) {
        if (game == null || inSession) return false;
        inSession = true;
        try {
            return game.onTouchEvent(event);
        } finally {
            inSession = false;
        }
    }

    public boolean a(int keyCode, KeyEvent event) {
        if (game == null || inSession) return false;
        inSession = true;
        try {
            return game.onKeyDown(keyCode, event);
        } finally {
            inSession = false;
        }
    }

    public boolean b(int keyCode, KeyEvent event) {
        if (game == null || inSession) return false;
        inSession = true;
        try {
            return game.onKeyUp(keyCode, event);
        } finally {
            inSession = false;
        }
    }

    public void c() {
        if (game != null) game.onPause();
    }

    public void d() {
        if (game != null) game.onResume();
    }
}
