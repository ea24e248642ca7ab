/*
 * Runs a login through an external app that answers the implicit OAUTH action, and turns its
 * answer into an AccountLoginResult for the login listener. onCreateView inflates the layout and
 * opens a progress dialog. Once the activity exists, onActivityCreated sends the intent for
 * result, but only for login types 1 and 3, read by loadArguments from the serialized "schema"
 * argument. Every path through onActivityResult hands exactly one result to the listener, if one
 * is set, and then calls callback.a() when callback is non-null. The single progressDialog field
 * is shared by showProgress, dismissProgress and isProgressShowing.
 */
package app.gamedetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class GboxOauthFragment extends BaseDialogFragment {
    /**
     * Holds the dialog created by showProgress; dismissProgress sets it back to null.
     */
    private Dialog progressDialog;

    @Override
    protected void loadArguments() {
        Bundle args = getArguments();
        cn.m4399.operate.controller.a schema = (cn.m4399.operate.controller.a) args.getSerializable("schema");
        // A missing schema leaves loginType unchanged.
        if (schema != null) {
            loginType = schema.a();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any other login type opens nothing here.
        if (loginType == 1 || loginType == 3) {
            startGboxOauth(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the host window while another activity is in front of it.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        getActivity().setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog opened in onCreateView is closed before the result is handled.
        if (isProgressShowing()) {
            dismissProgress();
        }
        AccountLoginResult loginResult;
        // A null intent is reported with the sso_result_error message. With data present, every
        // result code except RESULT_OK is reported with the no_result message, both using code
        // 259.
        if (data != null) {
            loginResult = new AccountLoginResult(2, ResourceHelper.getStringResId("m4399loginsdk_login_success_gbox"));
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    loginResult = new AccountLoginResult(259, ResourceHelper.getStringResId("m4399loginsdk_login_failure_gbox_oauth_no_result"));
                    break;
                case Activity.RESULT_OK:
                    getActivity().setVisible(false);
                    // The code-2 result is filled from the intent. On success it goes straight to
                    // the listener and the method returns, skipping the shared report below; a
                    // failed parse is replaced by code 259.
                    if (loginResult.parseIntent(data)) {
                        // 登录成功
                        AccountSdk.LoginListener loginListener = SdkComponents.get().getLoginListener();
                        if (loginListener != null) {
                            loginListener.onValidateFinished(loginResult);
                        }
                        if (callback != null) {
                            callback.a();
                        }
                        return;
                    } else {
                        loginResult = new AccountLoginResult(259, ResourceHelper.getStringResId("m4399loginsdk_login_failure_gbox_oauth_no_result"));
                    }
                    break;
                default:
                    loginResult = new AccountLoginResult(259, ResourceHelper.getStringResId("m4399loginsdk_login_failure_gbox_oauth_no_result"));
                    break;
            }
        } else {
            loginResult = new AccountLoginResult(259, ResourceHelper.getStringResId("m4399loginsdk_login_failure_gbox_sso_result_error"));
        }
        AccountSdk.LoginListener loginListener = SdkComponents.get().getLoginListener();
        if (loginListener != null) {
            loginListener.onValidateFinished(loginResult);
        }
        if (callback != null) {
            callback.a();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and the dialog shown here, which is before onActivityCreated
        // sends the intent.
        rootView = inflater.inflate(ResourceHelper.getLayoutResId("m4399loginsdk_com_dialog_progress"), container, false);
        getActivity().setTheme(ResourceHelper.getStyleResId("m4399ActivityStyle"));
        showProgress();
        return rootView;
    }

    private void startGboxOauth(Fragment fragment) {
        try {
            String appId = AccountSdk.getInstance().getConfig().getClientID();
            // The client id goes out as both client_id and game_id. Request code 0 brings the
            // answer back to onActivityResult. If no app handles the action, the exception is
            // caught below: a toast is shown and the dialog is closed.
            Intent intent = new Intent("com.m4399.gamecenter.action.OAUTH");
            intent.putExtra("client_id", appId);
            intent.putExtra("game_id", appId);
            fragment.startActivityForResult(intent, 0);
        } catch (Exception e) {
            ToastUtil.showToast(getActivity().getApplicationContext(),
                    ResourceHelper.getString("m4399loginsdk_gbox_failure"));
            if (isProgressShowing()) {
                dismissProgress();
            }
            DebugLog.e("start game box failure");
            e.printStackTrace();
        }
    }

    private boolean isActivityAlive() {
        // False when the fragment is detached or the activity is finishing, so no dialog is built
        // for such an activity.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing callback stops onActivityResult from calling it after destruction.
        callback = null;
    }

    private void showProgress() {
        // Any earlier dialog is closed first, so the field refers to only one dialog at a time.
        if (isProgressShowing()) {
            dismissProgress();
        }
        if (isActivityAlive()) {
            try {
                progressDialog = new Dialog(getActivity(), ResourceHelper.getStyleResId("m4399ActivityStyle"));
                progressDialog.setContentView(ResourceHelper.getLayoutResId("m4399loginsdk_com_dialog_progress_no_nav"));
                progressDialog.show();
                final ImageView ringView = (ImageView) progressDialog.findViewById(ResourceHelper.getIdResId("com_pgd_ring"));
                // The animation starts on pre-draw, once the ring is about to be drawn. The
                // listener is never removed, so start is called again before each draw.
                ringView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                ((AnimationDrawable) ringView.getDrawable()).start();
                                return true;
                            }
                        });
            } catch (Exception e) {
                DebugLog.e("ERROR: show progress dialog failed before open gbox oauth: %s" + e.getMessage());
            }
        }
    }

    private void dismissProgress() {
        // Has no null check; both callers test isProgressShowing before calling it.
        progressDialog.dismiss();
        progressDialog = null;
    }

    private boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
