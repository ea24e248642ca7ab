// Stand-in for the cloud-game streaming SDK's toast (obfuscated a.a.a.c.g): an android.widget.Toast.
package a.a.a.c;

import android.content.Context;
import android.widget.Toast;

public class g {
    private final Toast toast;

    private g(Toast toast) {
        this.toast = toast;
    }

    public static g a(Context context, String text, int duration) {
        return new g(Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));
    }

    public void a(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void a() {
        toast.show();
    }
}
