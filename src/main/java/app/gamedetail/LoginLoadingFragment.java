/*
 * Shows a loading screen while the game-center configuration is fetched, then hands over to the
 * next login step. onCreateView inflates the progress layout, starts the ring animation on the
 * first draw, titles the bar by loginType and starts the fetch. When the fetch succeeds, the game
 * center is marked ready and finishIfReady picks the next fragment. When it fails, the game center
 * is marked not ready, a toast is shown and callback.a() is called. Type 1 leads to
 * GboxOauthFragment or WebLoginFragment, and type 3 to GboxOauthFragment or WebRegisterFragment,
 * chosen by OauthAvailability. Either way the next fragment gets the same arguments.
 */
package app.gamedetail;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.m4399.common.view.widget.NavigationBarView;

public class LoginLoadingFragment extends BaseDialogFragment {
    private ImageView progressImage;
    private AnimationDrawable progressAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(ResourceHelper.getLayoutResId("m4399loginsdk_com_dialog_progress"), container, false);
        progressImage = (ImageView) rootView.findViewById(ResourceHelper.getIdResId("com_pgd_ring"));
        progressImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the animation is looked up and started only
                // once.
                progressImage.getViewTreeObserver().removeOnPreDrawListener(this);
                progressAnimation = (AnimationDrawable) progressImage.getDrawable();
                progressAnimation.start();
                return true;
            }
        });

        // Stretches the host window to full width and height for this layout.
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NavigationBarView navBar = (NavigationBarView) rootView.findViewById(ResourceHelper.getIdResId("webview_navigation_bar"));
        navBar.a(new NavigationBarView.b() {
            @Override
            public void a() {
                callback.a();
            }
        });

        SdkComponents.get().getGameCenter().fetch(new GameCenterResolver.ConfigCallback() {
            @Override
            public void onFinished(boolean finished) {
                DebugLog.e("config finished");
                // A false result ends the flow here without opening a next fragment.
                if (finished) {
                    SdkComponents.get().getGameCenter().setReady(true);
                    finishIfReady();
                } else {
                    SdkComponents.get().getGameCenter().setReady(false);
                    ToastUtil.showToast(getActivity(), ResourceHelper.getString("m4399loginsdk_config_error"));
                    if (callback != null) {
                        callback.a();
                    }
                }

            }
        });
        // The title is set only for types 1 and 3; other types leave it unset here.
        if (loginType == 1) {
            navBar.setTitle(ResourceHelper.getStringByName("m4399loginsdk_login_account_login"));
        } else if (loginType == 3) {
            navBar.setTitle(ResourceHelper.getStringByName("m4399loginsdk_login_account_register"));
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the fetch started in onCreateView when the fragment is destroyed.
        SdkComponents.get().getGameCenter().getRequest().cancel();
    }

    private void openOauthOrWeb() {
        if (OauthAvailability.isOauthAvailable()) {
            BaseDialogFragment fragment = new GboxOauthFragment();
            // The arguments kept by loadArguments, schema included, are passed on unchanged, so
            // the next fragment reads the same loginType.
            fragment.setArguments(arguments);
            callback.a(fragment, 0);
        } else {
            WebLoginFragment fragment = new WebLoginFragment();
            fragment.setArguments(arguments);
            callback.a(fragment, 0);
        }
    }


    private void openRegister() {
        if (OauthAvailability.isOauthAvailable()) {
            BaseDialogFragment fragment = new GboxOauthFragment();
            fragment.setArguments(arguments);
            callback.a(fragment, 0);
        } else {
            WebRegisterFragment fragment = new WebRegisterFragment();
            fragment.setArguments(arguments);
            callback.a(fragment, 0);
        }
    }

    private void finishIfReady() {
        if (callback == null)
            return;

        // If the fetch returns before the first draw, progressAnimation is still null, hence the
        // check before stopping.
        if (progressAnimation != null && progressAnimation.isRunning()) {
            progressAnimation.stop();
        }
        // For types other than 1 and 3, the animation is stopped and nothing is opened.
        switch (loginType) {
            case 1:
                openOauthOrWeb();
                break;
            case 3:
                openRegister();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadArguments() {
        // Kept in a field so that openOauthOrWeb and openRegister can forward it.
        arguments = getArguments();

        if (arguments != null) {
            cn.m4399.operate.controller.a schema = (cn.m4399.operate.controller.a) arguments.getSerializable("schema");
            if (schema != null) {
                loginType = schema.a();
            }
        }
    }

}
