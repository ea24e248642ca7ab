// Stand-in for the IM SDK (com.alibaba.tcms), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.tcms.env;

import android.content.Context;

public final class YWEnvManager {
    private YWEnvManager() {
    }

    /** The environment the app was built for: always the online one. */
    public static YWEnvType getEnv(Context context) {
        return YWEnvType.ONLINE;
    }
}
