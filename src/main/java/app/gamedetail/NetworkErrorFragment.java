/*
 * Shows a network-error screen during the login flow and returns to that flow once the network is
 * usable. errorType, read from the arguments with a default of 1, chooses how networkErrorView is
 * set up: type 3 calls b, type 2 calls c, and any other type calls a and shows a toast. For type
 * 1, each resume that finds a network reopens the login page, so coming back from the settings
 * screen continues the flow. A tap on the view runs the same network check for any type but 3.
 * Cancelling reports code 260 to the login listener, with a register-specific message for login
 * type 3.
 */
package app.gamedetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.m4399.common.view.widget.NavigationBarView;
import cn.m4399.common.view.widget.NetworkErrorView;

public class NetworkErrorFragment extends BaseDialogFragment {
    /**
     * Stays 1 when there are no arguments or no "error_type" entry.
     */
    private int errorType = 1;
    private NetworkErrorView networkErrorView;
    private Bundle args;
    private Toast errorToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceHelper.getLayoutResId("m4399loginsdk_fragment_network_error"), container, false);
        NavigationBarView navBar = (NavigationBarView) rootView.findViewById(ResourceHelper.getIdResId("webview_navigation_bar"));
        navBar.setTitle(ResourceHelper.getStringByName("m4399loginsdk_login_network_error"));
        navBar.a(new NavigationBarView.b() {
            @Override
            public void a() {
                if (callback != null) {
                    callback.onBackPressed();
                }
            }
        });

        networkErrorView = (NetworkErrorView) rootView.findViewById(ResourceHelper.getIdResId("webview_network_error"));
        networkErrorView.setCheckBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a system settings screen; onResume checks the network again afterwards.
                openNetworkSettings(NetworkErrorFragment.this);
            }
        });

        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick();
            }
        });

        // Created once and reused, so updateErrorView and onRetryClick show, and onPause cancels,
        // the same toast.
        errorToast = Toast.makeText(getActivity(), ResourceHelper.getStringByName("m4399loginsdk_please_check_network"), Toast.LENGTH_SHORT);
        updateErrorView();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (errorToast != null) {
            errorToast.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 2 reaches openLoginPage only through onRetryClick, and type 3 never does.
        if (NetworkUtil.isNetworkAvailable()&&errorType == 1)
            openLoginPage();
    }

    private void onRetryClick() {
        if (errorType == 3) {
            networkErrorView.b();
        } else if (NetworkUtil.isNetworkAvailable()) {
            openLoginPage();
        } else {
            networkErrorView.a();
            errorToast.show();
        }
    }

    private void openLoginPage() {
        // previous is reused with the stored arguments only when it is a BaseWebFragment; for
        // example, a WebLoginFragment is shown again. Anything else restarts from a new
        // LoginLoadingFragment.
        if (previous instanceof BaseWebFragment) {
            previous.setArguments(args);
            callback.a(previous, 0);
        } else {
            LoginLoadingFragment fragment = new LoginLoadingFragment();
            fragment.setArguments(args);
            callback.a(fragment, 0);
        }
    }

    private void updateErrorView() {
        if (errorType == 3) {
            networkErrorView.b();
        } else if (errorType == 2) {
            networkErrorView.c();
        } else {
            networkErrorView.a();
            errorToast.show();
        }
    }

    @Override
    protected void loadArguments() {
        args = getArguments();

        if (args != null) {
            errorType = args.getInt("error_type", 1);
            // Requires a "schema" entry whenever arguments exist.
            loginType = ((cn.m4399.operate.controller.a) args.getSerializable("schema")).a();
        }
    }


    @Override
    public void onCancel() {
        reportCancel();
    }

    private void reportCancel() {
        AccountSdk.LoginListener loginListener = SdkComponents.get().getLoginListener();
        AccountLoginResult loginResult = new AccountLoginResult(260,
                ResourceHelper.getString("m4399loginsdk_login_cancled"));
        if (loginType == 3) {
            loginResult = new AccountLoginResult(260,
                    ResourceHelper.getString("m4399loginsdk_login_cancled_register"));
        }

        if (loginListener != null) {
            loginListener.onValidateFinished(loginResult);
        }
    }

    private void openNetworkSettings(Fragment fragment) {
        // API levels above 10 open the general settings screen, and older ones the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT > 10) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
