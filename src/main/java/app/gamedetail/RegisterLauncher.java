/*
 * Launches OpeHostActivity like LoginLauncher2, but puts HostSchema(3) under "schema"; the two
 * launchers differ only in that value.
 */
package app.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.m4399.operate.controller.OpeHostActivity;

public class RegisterLauncher implements LoginLauncher<LoginResult> {
    @Override
    public void launch(Activity activity, LoginFlow<LoginResult> flow, LoginCallback<LoginResult> callback) {
        // Relies on SdkComponents already holding a context, such as the one AccountSdk.init
        // stores, because RegisterFlow does not set one.
        Intent intent = new Intent(SdkComponents.getInstance()
                .getContext(), OpeHostActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("schema", new cn.m4399.operate.controller.HostSchema(3));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
