/*
 * Runs the settings screen. init() shows or hides account rows by login state, fills in cache
 * size, device id, app version and environment labels, and restores the last test URL from
 * preferences. Each handler is bound by ButterKnife to a view id and opens another screen, shows a
 * dialog, or changes stored state. A version check goes out through the presenter, and
 * checkVerSuccess takes the returned AppVerEntity and hands it to AppVerHelper. The URL typed in
 * testEt is shared by two launch handlers, which save it back under CACHE_JS_TEST_URL so init can
 * restore it.
 */
package com.syroria.app.activity.setting;

import android.content.Intent;
import android.os.Process;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.blacklist.BlackListActivity;
import com.syroria.app.activity.cloud.CloudGameActivity;
import com.syroria.app.activity.notitySetting.NotifySettingActivity;
import com.syroria.app.activity.safe.AccountAndSafeActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.activity.web.TestShadowActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.ChooseAgeGroupDialog;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SignDialog;
import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.AppVerHelper;
import com.syroria.app.helper.ImageLoader;
import com.syroria.app.helper.UmengPushHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.util.ImLog;
import com.klinker.android.link_builder.Link;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class SettingActivity extends ExtraBaseActivity<ISettingPresenter> implements ISettingView {

    @BindView(R.id.setting_version)
    TextView settingVersion;
    /**
     * Shared helper that decides from the version data whether an update is needed, and that
     * starts the download.
     */
    private AppVerHelper verHelper = AppVerHelper.getInstance();
    private AppVerEntity.DataBean verEntity;
    /**
     * Preferences key for the test URL in testEt, read in init and written by both URL launch
     * handlers.
     */
    private static String CACHE_JS_TEST_URL = "cache_js_test_url";
    @BindView(R.id.test_et)
    EditText testEt;
    @BindView(R.id.setting_app_cache_tv)
    TextView settingAppCacheTv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.setting_device_id)
    TextView settingDeviceId;
    @BindView(R.id.debug_layout)
    LinearLayout debugLayout;
    @BindView(R.id.setting_current_net)
    TextView settingCurrentNet;
    @BindView(R.id.setting_net_on_line)
    Button settingNetOnLine;
    @BindView(R.id.setting_net_on_out)
    Button settingNetOnOut;
    @BindView(R.id.my_test_btn)
    Button myTestBtn;
    @BindView(R.id.setting_safe_ll)
    RelativeLayout settingSafeLl;
    @BindView(R.id.test_toast_btn)
    Button testToastBtn;
    @BindView(R.id.public_h5_js_btn)
    Button publicH5Btn;
    @BindView(R.id.cloud_game_test)
    Button cloudGameTest;
    @BindView(R.id.h5_js_btn)
    Button h5JsBtn;
    @BindView(R.id.test_sign) Button testSign;
    /**
     * Tap counter for the device-id row, held only in this activity instance, so leaving the
     * screen starts the count again.
     */
    private int num = 0;
    @BindView(R.id.game_toast_btn)
    Button gameToastBtn;
    @BindView(R.id.setting_userInfo)
    RelativeLayout settingUserInfo;
    @BindView(R.id.setting_userLL)
    LinearLayout setting_userLL;
    @BindView(R.id.setting_age_group_rl)
    RelativeLayout settingAgeGroupRl;
    @BindView(R.id.age_group_line)
    View ageGroupLine;
    @BindView(R.id.setting_device_id_ll)
    LinearLayout settingDeviceIdLl;
    @BindView(R.id.msg_notify_remind_rl)
    RelativeLayout msgNotifyRemindRl;
    @BindView(R.id.chating_btn)
    Button chatingBtn;
    @BindView(R.id.setting_about_rl)
    RelativeLayout settingAboutRl;
    @BindView(R.id.setting_blackList)
    RelativeLayout settingBlackList;
    @BindView(R.id.setting_cache_rl)
    RelativeLayout settingCacheRl;
    @BindView(R.id.setting_check_ver_rl)
    RelativeLayout settingCheckVerRl;
    @BindView(R.id.setting_feed_back)
    RelativeLayout settingFeedBack;
    @BindView(R.id.setting_privacyPolicy_rl)
    RelativeLayout settingPrivacyPolicyRl;

    /**
     * Preferences key written just before the process is killed: 0 from setting_net_on_line and 1
     * from setting_net_on_out.
     */
    public static final String LINE_CONFIG = "line_config";
    /**
     * Preferences key set to "1" only after a logout has finished.
     */
    public static final String FIRST_LOGIN_OUT = "first_login_out";


    @BindView(R.id.test_btn) Button testBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setNavTitle("设置");
        // When logged out, the safety row, the logout button and the user block are hidden. The
        // age-group row is toggled further down by the same login check.
        if (!UserUtil.getLogin()) {
            settingSafeLl.setVisibility(View.GONE);
            loginOut.setVisibility(View.GONE);
            setting_userLL.setVisibility(View.GONE);
        } else {
            setting_userLL.setVisibility(View.VISIBLE);
            settingSafeLl.setVisibility(View.VISIBLE);
            loginOut.setVisibility(View.VISIBLE);
        }
        // The empty default leaves the field blank until a URL has been saved once.
        String cache_js_test_url = SPUtil.getString(CACHE_JS_TEST_URL, "");
        testEt.setText(cache_js_test_url);

        // The cache size in bytes is turned into a size string with a unit by the platform
        // Formatter, using this activity as the Context.
        long imgCacheSize = ImageHelper.getInstance().getImgCacheSize();
        LogUtil.i(TAG, "imgCacheSize:" + imgCacheSize);
        String formatFileSize = Formatter.formatFileSize(this, imgCacheSize);
        settingAppCacheTv.setText(formatFileSize);

        settingDeviceId.setText(DeviceUtil.getServiceId());
        settingVersion.setText("v" + DeviceUtil.getAppVersionName());

        // The debug panel is hidden whatever the environment is.
        debugLayout.setVisibility(View.GONE);

        // CURRENT_NET 0 shows the production-environment label, and any other value shows the
        // test-environment label.
        if (Constant.CURRENT_NET == 0) {
            settingCurrentNet.setText("当前是正式环境");
        } else {
            settingCurrentNet.setText("当前是测试环境");
        }

        // This must run after the label text is set, because it reads that text. The word "环境" in
        // it becomes a link colored #4b75ac, and tapping it toasts the matched text.
        CharSequence clickLink = LinkUtil.getClickLink(settingCurrentNet.getText().toString(), "环境", "#4b75ac", new Link.OnClickListener() {
            @Override
            public void onClick(String s) {
                ToastUtil.show("s:" + s);
            }
        });

        settingCurrentNet.setText(clickLink);

        // The button shows the push device id; onTestToastBtnClicked copies the same id.
        testToastBtn.setText("复制友盟设备号:" + UmengPushHelper.getInstance().getDevice_id());

        if(UserUtil.getLogin()) {
            settingAgeGroupRl.setVisibility(View.VISIBLE);
            ageGroupLine.setVisibility(View.VISIBLE);
        } else {
            settingAgeGroupRl.setVisibility(View.GONE);
            ageGroupLine.setVisibility(View.GONE);
        }

    }

    @Override
    protected ISettingPresenter getPresenter() {
        // Each call builds a new presenter and passes this activity to it as the view.
        return new SettingPresenterImpl(this);
    }

    @OnClick(R.id.test_btn)
    public void onViewClicked() {

       TestShadowActivity.start(self, TestShadowActivity.class);

    }

    @OnClick(R.id.chating_btn)
    public void onChatingBntClicked() {

        TestShadowActivity.start(self, TestShadowActivity.class);

    }

    @OnClick(R.id.setting_check_ver_rl)
    public void onVerViewClicked() {
        // The presenter starts the check, and its result comes back through checkVerSuccess.
        // UmengUtil.checkVer is called right after, whatever the check's outcome.
        presenter.checkVer();
        UmengUtil.checkVer();
    }

    @Override
    public void checkVerSuccess(AppVerEntity entity) {
        // checkVerInfo makes the decision: true starts the download with this activity, and false
        // only shows the "already latest" toast.
        boolean needUpdate = verHelper.checkVerInfo(entity.getData());
        verEntity = entity.getData();
        if (needUpdate) {
            verHelper.downloadNewVersion(entity.getData(), self);
        } else {
            ToastUtil.show("当前为最新版");
        }
    }

    @OnClick(R.id.game_toast_btn)
    public void onGameToastClick() {
        // Sets the global TOAST_OPEN flag to true; nothing on this screen sets it back.
        Constant.TOAST_OPEN = true;
    }

    @OnClick(R.id.setting_safe_ll)
    public void onSafeViewClicked() {
        UmengUtil.settingSafeLl();
        AccountAndSafeActivity.start(self, AccountAndSafeActivity.class);
    }

    @OnClick(R.id.public_h5_js_btn)
    public void onPublicH5JsBtnClicked() {

        // Whatever testEt holds, even an empty string, is opened and then saved as the next
        // default.
        String webUrl = testEt.getText().toString();
        WebActivity.start(self, webUrl);
        SPUtil.setString(CACHE_JS_TEST_URL, webUrl);

    }

    @OnClick(R.id.test_toast_btn)
    public void onTestToastBtnClicked() {
        CommonUtil.copy2clipboard(self, UmengPushHelper.getInstance().getDevice_id());
        ToastUtil.show("复制粘贴板成功");
    }

    @OnClick(R.id.login_out)
    public void onLoginOutViewClicked() {

        // The dialog is final so the confirm listener can dismiss it.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定退出登录？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.loginOut();
                dialog.dismiss();
                // The loading view stays up while the voice-room quit request runs.
                showLoading(false);

                VoiceRoomHelper.getHelper().requestQuit(new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        // The local logout runs only in this success callback. It hides loading,
                        // clears the login state, posts a "login_out" BaseEvent on the default
                        // EventBus, records FIRST_LOGIN_OUT and closes the screen.
                        hideLoading();
                        UserUtil.loginOut();
                        ToastUtil.show("退出成功");
                        EventBus.getDefault().post(new BaseEvent<>("login_out"));
                        SPUtil.setString(FIRST_LOGIN_OUT, "1");
                        finish();
                    }
                });

            }
        });

    }

    @OnClick(R.id.setting_feed_back)
    public void onViewFeedBackClicked() {
        UmengUtil.feedBack();
        // The feedback page gets its title and URL as Intent extras, not through the single-URL
        // start overload.
        Intent intent = new Intent();
        intent.putExtra("title", "意见反馈");
        intent.putExtra("url", UrlFactory.createFeedBackUrl());
        WebActivity.start(self, intent, WebActivity.class);
    }

    @OnClick(R.id.h5_js_btn)
    public void onH5JsViewClicked() {
        // The version check runs for "linkGame". On success, the test URL, screen "0", mode "test"
        // and the game data as JSON go to WebGameActivity, and only then is the URL saved.
        GameVerCheckUtil.check("linkGame", new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String md5) {
                Intent intent = new Intent();
                String webUrl = testEt.getText().toString();
                intent.putExtra("url", webUrl);
                intent.putExtra("screen", "0");
                GameInfoEntity.DataBean data = entity.getData();

                intent.putExtra("mode", "test");
                intent.putExtra("game_entity", JsonParser.objectToString(data));

                WebGameActivity.start(self, intent, WebGameActivity.class);
                SPUtil.setString(CACHE_JS_TEST_URL, webUrl);
            }

            @Override
            public void onFail() {
            }
        });

    }

    @OnClick(R.id.setting_about_rl)
    public void onAboutViewClicked() {
        UmengUtil.aboutUS();
        WebActivity.start(self, UrlFactory.createAboutUrl());
    }

    @OnClick(R.id.msg_notify_remind_rl)
    public void onMsgNotifyRemidnRlClicked() {
        NotifySettingActivity.start(self, NotifySettingActivity.class);

    }

    @OnClick(R.id.setting_cache_rl)
    public void onCacheRlViewClicked() {
        // Both image caches are cleared, and the label is set to the literal "0.00 B" rather than
        // measured again.
        UmengUtil.clearCacheClick();
        ToastUtil.show("已清除缓存");
        ImageHelper.getInstance().clearImgCache();
        ImageLoader.getInstance().clearImgCache();
        settingAppCacheTv.setText("0.00 B");
    }

    @OnClick(R.id.setting_net_on_line)
    public void onSettingNetOnLineClicked() {
        // Stores 0, clears the login, then kills this app's own process, so no code after
        // killProcess runs.
        SPUtil.setInt(LINE_CONFIG, 0);
        UserUtil.loginOut();
        Process.killProcess(Process.myPid());
    }

    @OnClick(R.id.setting_net_on_out)
    public void onSettingNetOnOutClicked() {
        // Same sequence as the online button but stores 1.
        SPUtil.setInt(LINE_CONFIG, 1);
        UserUtil.loginOut();
        Process.killProcess(Process.myPid());
    }


    @OnClick(R.id.setting_privacyPolicy_rl)
    public void go2PrivacyPolicy() {
        // The privacy policy opens in WebActivity through an Intent built from its URL and title.
        WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.go2PrivacyPolicy(), "隐私政策"), WebActivity.class);
    }

    @OnClick(R.id.test_sign)
    public void testSign() {
        // Shows the sign dialog with the fixed argument "5".
        new SignDialog(self).show("5");
    }

    @OnClick(R.id.setting_userInfo)
    public void userInfoClick() {
        UmengUtil.mine_setting_my_info();
        // Logged-in users open their profile; others go to the login flow with 30008 passed.
        if (UserUtil.getLogin())
            UserInfoActivity.start(self, UserInfoActivity.class);
        else ActionHelper.login(self, 30008);
    }

    @OnClick(R.id.setting_blackList)
    void blackListClick() {

        // Same login gate as the profile row, here passing 30010.
        if (UserUtil.getLogin()) {
            BlackListActivity.start(self, BlackListActivity.class);
        } else {
            ActionHelper.login(self, 30010);
        }

    }

    @OnClick(R.id.my_test_btn)
    void test() {
        Intent intent = new Intent();

        // Writes only the IM module's log, stamped with the current date, then confirms by toast.
        com.im2.util.ImLog.writeErrorLogToSDCard(self, new Date());
        ToastUtil.show("打印日志成功");

    }

    // Every tenth tap on the device id dumps the logs to storage.
    @OnClick(R.id.setting_device_id_ll)
    public void onDeviceIdViewClicked() {
        // For example, taps one to nine only count up; the tenth resets num to 0 before writing,
        // so the next dump needs ten more taps.
        num++;
        if (num >= 10) {
            num = 0;

            // Both the app log and the IM log are written, each with its own new Date.
            LogUtil.writeErrorLogToSDCard(self, new Date());
            com.im2.util.ImLog.writeErrorLogToSDCard(self, new Date());
            ToastUtil.show("log输出成功");

        }
    }

    @OnClick(R.id.cloud_game_test)
    public void onCloudGameViewClicked() {
        CloudGameActivity.start(self, CloudGameActivity.class);
    }

    @OnClick(R.id.setting_age_group_rl)
    public void onAgeGroupViewClicked() {
        // The saved age group is preselected in the dialog opened in SETTING mode; here a choice
        // is only logged.
        String ageGroup = UserUtil.getAgeGroup();

        new ChooseAgeGroupDialog(self).show(ageGroup, ChooseAgeGroupDialog.Type.SETTING, new ChooseAgeGroupDialog.ChooseAgeGroupListener() {
            @Override
            public void onSelected(String s) {
                Log.i(TAG, "ageGroup" + s);
            }
        });

    }

}
