// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.kit.contact;

import android.app.Activity;
import android.widget.ImageView;

/** Loads contact avatars into chat rows. */
public class YWContactHeadLoadHelper {
    private final Activity activity;

    public YWContactHeadLoadHelper(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
