/*
 * Splash screen that gets consent and permissions, then decides how long to wait before routing
 * onward. On a first install with no stored consent it shows the user-protocol dialog; otherwise,
 * or once the user agrees, it asks PermissionHelper for permissions after 500 ms. When
 * grantedALLPerrmission runs, a first install goes straight to the presenter's routing, while
 * other launches request the startup ad with a 6-second fallback timer. A received ad stays on
 * screen for 2 seconds before routing, unless its button opens the main screen with the ad payload
 * first. The delayed paths check isFinishing, so a later timer does nothing once the activity has
 * already navigated and finished.
 */
package com.syroria.app.activity.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.gameDebug.GameDebugActivity;
import com.syroria.app.activity.guide.GuideActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.tableScreen.TableScreenActivity;
import com.syroria.app.dialog.UserProtocolDialog;
import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;

public class SplashActivity extends ExtraBaseActivity<ISplashPresenter> implements ISplashView {

    /**
     * Preference key holding the last version code that completed routing. The model reads and
     * writes the same key, so both compute the same launch mode.
     */
    private static final String VER = "cache_ver";

    /**
     * Main-looper handler that owns the 6-second fallback, so removeCallbacks on it can cancel
     * that exact runnable.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Preference flag set once the user agrees in the protocol dialog; it is checked only on
     * first-install launches.
     */
    private static final String PROTOCOL_AGREE = "protocol_agree";
    @BindView(R.id.splash_des_tv)
    TextView splashDesTv;
    @BindView(R.id.splash_button)
    TextView splashButton;
    /**
     * Startup-ad entry from the latest response; the button click reads its id and serializes it
     * as the payload.
     */
    private TableScreenEntity.DataBean.StartupBean bean;


    @Override
    protected boolean checkNecessaryPermission() {
        return false;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        OpenModeEnum status = getStatus();
        Log.i(TAG, "status" + status);
        boolean agreeProtocol = SPUtil.getBoolean(PROTOCOL_AGREE, false);
        // Only a first install with no stored consent shows the dialog; upgrade and normal
        // launches go straight to the permission check.
        if (status == OpenModeEnum.INSTALL && !agreeProtocol) {
            final UserProtocolDialog userProtocolDialog = new UserProtocolDialog(self);
            userProtocolDialog.show();
            userProtocolDialog.setProtocolListener(new UserProtocolDialog.ProtocolListener() {
                @Override
                public void onAgree() {
                    SPUtil.setBoolean(PROTOCOL_AGREE, true);
                    checkPermission();
                }

                @Override
                public void onRefuse() {
                    // Refusing closes the splash without asking for permissions or routing.
                    finishActivity();
                }
            });

        } else {
            checkPermission();

        }


    }

    private void checkPermission() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.getHelper().checkSplashPermission(self);
            }
        }, 500);
    }


    @Override
    protected ISplashPresenter getPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void goGuide(boolean isUpdate) {
        GuideActivity.start(self, isUpdate);
        finish();
    }

    @Override
    public void goMain() {
        MainActivity.start(self, MainActivity.class);
        finish();
    }

    @Override
    public void goDebug() {
        GameDebugActivity.start(self, GameDebugActivity.class);
        finish();
    }

    @Override
    public void goTableScreen() {
        TableScreenActivity.start(self, TableScreenActivity.class);
        finish();
    }

    /**
     * 启动轮播add
     */
    @Override
    public void getTableScreenSuccess(TableScreenEntity.DataBean data) {
        // A response that arrives after the 6-second fallback has already routed and finished is
        // dropped here.
        if (isFinishing()) {
            return;
        }
        // Cancels the fallback, so the ad's own 2-second delay, or the immediate route when there
        // is no ad, decides when to move on.
        handler.removeCallbacks(finishRunnable);
        setSplashAD(data);
    }

    private void setSplashAD(TableScreenEntity.DataBean data) {
        bean = data.getStartup();
        // No startup entry means there is no ad, so the splash routes at once instead of waiting.
        if (bean == null) {
            presenter.grantedALLPerrmission();

            return;
        }
        String showText = data.getStartup().getType();
        // Type "2" shows a 'view now' button and type "1" a 'start game' button, both with the ad
        // text. Any other type hides both views, but the 2-second wait still applies.
        if (showText.equals("2")) {
            splashButton.setVisibility(View.VISIBLE);
            splashDesTv.setVisibility(View.VISIBLE);
            splashButton.setText("立即查看");
            splashDesTv.setText(data.getStartup().getContent());
        } else if (showText.equals("1")) {
            splashButton.setVisibility(View.VISIBLE);
            splashDesTv.setVisibility(View.VISIBLE);
            splashButton.setText("开始游戏");
            splashDesTv.setText(data.getStartup().getContent());
        } else {
            splashButton.setVisibility(View.GONE);
            splashDesTv.setVisibility(View.GONE);
        }

        // Keeps the ad on screen for 2 s. If the button was clicked first, finish() has already
        // run and the isFinishing check skips a second route.
        splashButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                presenter.grantedALLPerrmission();
            }
        }, 2000);
    }

    /**
     * Fallback for a failed or slow ad request: after 6 s it routes anyway, unless the activity is
     * already finishing.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            presenter.grantedALLPerrmission();
        }
    };

    /**
     * Same rule as the model. A stored 0 gives INSTALL; a stored 5 with app 6 gives UPGRADE; a
     * stored 6 with app 6, or a stored value above the app's, gives NORMAL.
     */
    public OpenModeEnum getStatus() {
        int ver = SPUtil.getInt(VER, 0);
        int appCode = DeviceUtil.getAppVersionCode();
        if (ver <= 0) {
            return OpenModeEnum.INSTALL;
        }
        if (appCode > ver) {
            return OpenModeEnum.UPGRADE;
        }
        return OpenModeEnum.NORMAL;
    }

    @Override
    public void grantedALLPerrmission() {
        // Does nothing if no presenter exists yet.
        if (presenter == null) {
            return;
        }
        OpenModeEnum status = getStatus();
        Log.i(TAG, "status:" + status);
        if (status == OpenModeEnum.INSTALL) {
            presenter.grantedALLPerrmission();// 此处不请求开机页广告接口

        } else {
            // SECOND_IN_MILLIS * 6 is 6000 ms. The timer is armed before the request, so a request
            // that never reports back to the view still routes.
            handler.postDelayed(finishRunnable, DateUtils.SECOND_IN_MILLIS * 6);
            presenter.getTableScreen();
        }
    }

    @OnClick(R.id.splash_button)
    public void onViewClicked() {
        UmengUtil.stareup_homepage();
        LogUtil.i(TAG, "Json:" + JsonParser.objectToString(bean));
        // Reports the click with the ad's id, then opens the main screen with the ad serialized
        // under "action_value" and with action 102.
        presenter.splashButtonClicked(bean.getId());
        Intent intent = new Intent();
        intent.putExtra("action_value", JsonParser.objectToString(bean));
        intent.putExtra("action", 102);
        MainActivity.start(self, intent, MainActivity.class);

        // Finishing here turns the pending 2-second runnable into a no-op.
        finish();
    }
}
