/*
 * Launches OpeHostActivity from the given Activity with a HostSchema(1) in the "schema" extra; the
 * flow and callback arguments are not read.
 */
package app.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.m4399.operate.controller.OpeHostActivity;

public class LoginLauncher2 implements LoginLauncher<LoginResult> {
    @Override
    public void launch(Activity activity, LoginFlow<LoginResult> flow, LoginCallback<LoginResult> callback) {
        // The Intent is built on the context stored in SdkComponents, so that context must already
        // be set, as LoginFlow2 ensures.
        Intent intent = new Intent(SdkComponents.getInstance()
                .getContext(), OpeHostActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("schema", new cn.m4399.operate.controller.HostSchema(1));
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
