// Stand-in for the cloud-game streaming SDK's dimension helper (a.a.a.c.DimenUtils): dp to pixels.
package a.a.a.c;

import android.content.Context;

public class DimenUtils {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
