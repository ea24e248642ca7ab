// Stand-in for the cloud-game streaming SDK's UI handler (obfuscated a.a.a.a.c): the session posts each report as a
// Message (what = UI type, arg1 = message code, obj = text) and this hands it to the host's GameListener on the
// main thread: 25 the ping, 24 the "ping,bytes,frames" figures, 23 the menu, 2 back/exit, 19 the game on screen,
// 3/5/8/15/21 the errors that end the start, any other type a progress message.
package a.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvibex.mobile.game.GameListener;

public class c extends Handler {
    private final Activity activity;
    private final GameListener listener;

    public c(Activity activity, GameListener listener) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener == null || activity == null || activity.isFinishing()) return;
        String text = msg.obj == null ? "" : String.valueOf(msg.obj);
        switch (msg.what) {
            case 25:
                int delay;
                try {
                    delay = Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    delay = -1;
                }
                listener.showNetworkDelay(delay);
                break;
            case 24:
                listener.showDataLenghtOrSize(text);
                break;
            case 23:
                listener.showConfigView();
                break;
            case 2:
                listener.exitGame();
                break;
            case 19:
                listener.startGameScreen();
                break;
            case 3:
            case 5:
            case 8:
            case 15:
            case 21:
                listener.startGameError(msg.arg1, text);
                break;
            default:
                listener.startGameInfo(msg.arg1, text);
                break;
        }
    }
}
