/*
 * Shows four on/off switches for notification preferences and keeps each one as a string in SPUtil
 * preferences. init first copies each stored value into its switch and then attaches listeners
 * that write the new state back on every toggle. Voice and vibrate default to off and store their
 * own on/off strings, while trends and chat default to on and share the generic ON/OFF strings.
 * The screen has no presenter, so nothing goes through the network or a model.
 */
package com.syroria.app.activity.notitySetting;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.SwitchButton;

/**
 * 描述：消息通知设置
 */

public class NotifySettingActivity extends ExtraBaseActivity {


    //声音
    public static final String VOICE_STATUS = "voice_status";
    //振动
    public static final String VIBRATE_STATUS = "vibrate_status";
    //游玩动态
    public static final String TRENDS_STATUS = "trends_status_setting";
    //消息
    public static final String CHAT_STATUS = "chat_status_setting";

    /**
     * Stored values for the trends and chat keys; on load, any stored string other than ON shows
     * that switch as off.
     */
    public static final String ON = "on";
    public static final String OFF = "off";
    /**
     * The voice and vibrate keys store these distinct strings rather than ON/OFF, so any code that
     * reads those keys must compare against these constants.
     */
    public static final String VOICE_ON = "voice_on";
    public static final String VOICE_OFF = "voice_off";
    public static final String VIBRATE_ON = "vibrate_on";
    public static final String VIBRATE_OFF = "vibrate_off";

    @BindView(R.id.voice_setting_btn)
    SwitchButton voiceSettingBtn;

    @BindView(R.id.vibrate_setting_btn)
    SwitchButton vibrateSettingBtn;

    @BindView(R.id.trends_setting_btn)
    SwitchButton trendsSettingBtn;

    @BindView(R.id.chat_setting_btn)
    SwitchButton chatSettingBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_setting;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter: settings are read and written directly through SPUtil.
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("消息提醒设置");
        // A missing key reads as VOICE_OFF, so a fresh install shows the voice switch off; only an
        // exact VOICE_ON match turns it on.
        if (SPUtil.getString(VOICE_STATUS, VOICE_OFF).equals(VOICE_ON)) {
            voiceSettingBtn.setData(SwitchButton.Switch.ON);
        } else {
            voiceSettingBtn.setData(SwitchButton.Switch.OFF);
        }
        if (SPUtil.getString(VIBRATE_STATUS, VIBRATE_OFF).equals(VIBRATE_ON)) {
            vibrateSettingBtn.setData(SwitchButton.Switch.ON);
        } else {
            vibrateSettingBtn.setData(SwitchButton.Switch.OFF);
        }

        // A missing key reads as ON, so the trends and chat switches start on until the user turns
        // them off.
        if (SPUtil.getString(TRENDS_STATUS, ON).equals(ON)) {
            trendsSettingBtn.setData(SwitchButton.Switch.ON);
        } else {
            trendsSettingBtn.setData(SwitchButton.Switch.OFF);
        }

        if (SPUtil.getString(CHAT_STATUS, ON).equals(ON)) {
            chatSettingBtn.setData(SwitchButton.Switch.ON);
        } else {
            chatSettingBtn.setData(SwitchButton.Switch.OFF);
        }

        // Each toggle is saved at once, with nothing written when the screen closes; any state
        // other than OFF is stored as the on value.
        voiceSettingBtn.setSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void onSwitch(SwitchButton.Switch s) {
                if (s.equals(SwitchButton.Switch.OFF)) {
                    SPUtil.setString(VOICE_STATUS, VOICE_OFF);
                } else {
                    SPUtil.setString(VOICE_STATUS, VOICE_ON);
                }
            }
        });
        vibrateSettingBtn.setSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void onSwitch(SwitchButton.Switch s) {
                if (s.equals(SwitchButton.Switch.OFF)) {
                    SPUtil.setString(VIBRATE_STATUS, VIBRATE_OFF);
                } else {
                    SPUtil.setString(VIBRATE_STATUS, VIBRATE_ON);
                }
            }
        });

        trendsSettingBtn.setSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void onSwitch(SwitchButton.Switch s) {
                if (s.equals(SwitchButton.Switch.OFF)) {
                    SPUtil.setString(TRENDS_STATUS, OFF);
                } else {
                    SPUtil.setString(TRENDS_STATUS, ON);
                }
            }
        });
        chatSettingBtn.setSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void onSwitch(SwitchButton.Switch s) {
                if (s.equals(SwitchButton.Switch.OFF)) {
                    SPUtil.setString(CHAT_STATUS, OFF);
                } else {
                    SPUtil.setString(CHAT_STATUS, ON);
                }
            }
        });

    }
}
