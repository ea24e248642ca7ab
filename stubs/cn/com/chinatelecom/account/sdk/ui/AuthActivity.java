// Stand-in for the China Telecom one-key sign-in SDK (cn.com.chinatelecom.account.sdk): its
// authorisation page. The stand-in SDK never opens it; it closes at once if started.
package cn.com.chinatelecom.account.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
