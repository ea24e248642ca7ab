/*
 * Screen that shows a voice room's name, notice, chat switch and password, and changes the last
 * two through the presenter. init fetches the settings by the tribe id from the intent, and
 * getSettingSuccess fills the views and keeps the bean that the name and notice taps read. Taps on
 * the chat switch and password controls each send one type/content pair. saveSettingSuccess
 * applies the reply and writes the chat flag into VoiceRoomHelper, which the next toggle reads.
 * Bus events and onResume refresh the name and notice after they are edited elsewhere.
 */
package com.syroria.app.activity.voiceRoom.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.name.VoiceRoomNameActivity;
import com.syroria.app.activity.voiceRoom.notice.VoiceRoomNoticeActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.VoiceRoomHelper;

import de.greenrobot.event.Subscribe;

public class VoiceRoomSettingActivity extends ExtraBaseActivity<IVoiceRoomSettingPresenter> implements IVoiceRoomSettingView {

    @BindView(R.id.voice_room_setting_name_txt)
    TextView nameTxt;
    @BindView(R.id.voice_room_setting_notice_txt)
    TextView noticeTxt;
    @BindView(R.id.voice_room_setting_chat_open_img)
    ImageView chatOpenTxt;
    @BindView(R.id.voice_room_setting_pwd_img)
    ImageView pwdImg;
    @BindView(R.id.voice_room_setting_pwd_txt)
    TextView pwdTxt;

    @BindView(R.id.voice_room_create_pwd_layout)
    View pwdLayout;


    /**
     * Set in init from the intent extra and sent with every fetch and save made here.
     */
    private String tribe_id = "";
    /**
     * Last known password, where empty or "0" means none; pwdTxt uses it to choose between setting
     * and clearing.
     */
    private String pwdCode = "";

    /**
     * Stores the id under the "TRIBE_ID" key that init reads back, and leaves the launch to
     * VoiceRoomActivity.start.
     */
    public static void start(Context context, String tribe_id) {
        Intent intent = new Intent();
        intent.putExtra("TRIBE_ID", tribe_id);
        VoiceRoomActivity.start(context, intent, VoiceRoomSettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_setting;
    }

    @Override
    protected void init() {
        setNavTitle("房间设置");
        tribe_id = getIntent().getStringExtra("TRIBE_ID");
        // The reply comes back through getSettingSuccess; until it fills bean, the name and notice
        // taps return early.
        presenter.getSetting(tribe_id);
    }

    @Override
    protected IVoiceRoomSettingPresenter getPresenter() {
        return new VoiceRoomSettingPresenterImpl(this);
    }

    /**
     * Read by the name and notice taps, which pass its current values to their screens.
     */
    private VoiceRoomSettingBean bean;

    @Override
    public void getSettingSuccess(VoiceRoomSettingEntity entity) {
        if (entity == null) {
            return;
        }
        // Assigned before the null check, so a reply without data also clears a previously loaded
        // bean and turns off the name and notice taps.
        bean = entity.getData();
        if (bean == null) {
            return;
        }

        nameTxt.setText("" + bean.getRname());

        setNotice(bean.getRnotice());

        // Only "0" shows the closed icon; null or any other value shows the open one.
        if ("0".equals(bean.getOpen_pl())) {
            chatOpenTxt.setImageResource(R.mipmap.img_voice_room_create_pwd_close);
        } else {
            chatOpenTxt.setImageResource(R.mipmap.img_voice_room_create_pwd_open);
        }


        pwdCode = bean.getRpwd();

        // Empty or "0" means no password, so the switch shows off and the password row is hidden.
        // For example, "1234" shows the open icon, the text 1234 and the row.
        if (TextUtils.isEmpty(bean.getRpwd()) || "0".equals(bean.getRpwd())) {
            pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_close);
            pwdLayout.setVisibility(View.GONE);
        } else {
            pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_open);
            pwdTxt.setText("" + bean.getRpwd());
            pwdLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows at most 12 characters plus "...". A 20-character notice becomes its first 12 followed
     * by "...", 15 in all. Null is passed to setText unchanged.
     */
    private void setNotice(String notice) {
        if (notice != null && notice.length() > 12) {
            notice = notice.substring(0, 12) + "...";
        }
        noticeTxt.setText(notice);
    }

    /**
     * Dialog from the latest password tap. saveSettingSuccess re-enables its confirm button and
     * dismisses it once a non-empty password comes back. It is not set back to null afterwards.
     */
    private VoiceRoomPwdDialog pwdDialog;

    @Override
    public void saveSettingSuccess(VoiceRoomSettingRespEntity entity) {
        if (entity == null) {
            return;
        }

        VoiceRoomSettingRespBean bean = entity.getData();
        if (bean == null) {
            return;
        }

        // A null or empty openpl leaves both the switch and VoiceRoomHelper as they were.
        String openpl = bean.getOpenpl();
        if (!TextUtils.isEmpty(openpl)) {
            // Stored in the helper because chatOpenTxt picks the next toggle value from there, not
            // from bean.
            VoiceRoomHelper.getHelper().setTribeOpenChat(openpl);
            if ("1".equals(openpl)) {
                chatOpenTxt.setImageResource(R.mipmap.img_voice_room_create_pwd_open);
            } else {
                chatOpenTxt.setImageResource(R.mipmap.img_voice_room_create_pwd_close);
            }
        }

        String pwd = bean.getPwd();
        // A null pwd leaves the password views, pwdCode and the dialog untouched.
        if (pwd != null) {

            pwdCode = pwd;

            // The confirm button was disabled when the password was submitted, and it is turned
            // back on whatever the returned value is.
            if (pwdDialog != null) {
                pwdDialog.getConfirmBtn().setEnabled(true);
            }

            // An empty or "0" reply hides the row but does not dismiss an open dialog.
            if (TextUtils.isEmpty(pwd) || "0".equals(pwd)) {
                pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_close);
                pwdLayout.setVisibility(View.GONE);
            } else {
                // Only a real password closes the dialog.
                if (pwdDialog != null) {
                    pwdDialog.dismiss();
                }
                pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_open);
                pwdTxt.setText("" + pwd);
                pwdLayout.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Passes the current name under the "name" extra and does nothing before a fetch has filled
     * bean.
     */
    @OnClick(R.id.voice_room_setting_name_layout)
    void nameTxt() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", bean.getRname());
        VoiceRoomNameActivity.start(self, intent, VoiceRoomNameActivity.class);
    }

    /**
     * Same as nameTxt, with the notice under the "notice" extra.
     */
    @OnClick(R.id.voice_room_setting_notice_layout)
    void noticeTxt() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("notice", bean.getRnotice());
        VoiceRoomNoticeActivity.start(self, intent, VoiceRoomNoticeActivity.class);
    }

    /**
     * Sends the opposite of the helper's stored flag: "1" sends "0", and anything else, including
     * null, sends "1". The icon changes only when saveSettingSuccess gets the reply.
     */
    @OnClick(R.id.voice_room_setting_chat_open_img)
    void chatOpenTxt() {
        if ("1".equals(VoiceRoomHelper.getHelper().getTribeOpenChat())) {
            presenter.saveSetting(tribe_id, "openpl", "0");
        } else {
            presenter.saveSetting(tribe_id, "openpl", "1");
        }
    }

    /**
     * Refetches all settings on the name or notice update events, so bean and the views pick up
     * the new values.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("voice_room_notice_update") || event.getEvent().equals("voice_room_name_update")) {
            presenter.getSetting(tribe_id);
        }
    }

    /**
     * With no password, a tap creates a dialog for setting one; with a password, it sends an empty
     * value to clear it. In both cases the views change only in saveSettingSuccess.
     */
    @OnClick(R.id.voice_room_setting_pwd_img)
    void pwdTxt() {
        if (TextUtils.isEmpty(pwdCode) || "0".equals(pwdCode)) {

            pwdDialog = new VoiceRoomPwdDialog(self);
            pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                @Override
                public void onPwdListener(String pwd) {
                    if (pwdDialog != null) {
                        // Disabled while the request is out so the same password is not sent
                        // twice; saveSettingSuccess turns it back on.
                        pwdDialog.getConfirmBtn().setEnabled(false);
                    }
                    presenter.saveSetting(tribe_id, "pwd", pwd);
                }
            });

        } else {
            presenter.saveSetting(tribe_id, "pwd", "");
        }
    }

    /**
     * Tapping the visible password row creates a new dialog whose confirmed value is saved the
     * same way as in pwdTxt.
     */
    @OnClick(R.id.voice_room_create_pwd_layout)
    void pwdLayout() {
        pwdDialog = new VoiceRoomPwdDialog(self);
        pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
            @Override
            public void onPwdListener(String pwd) {
                if (pwdDialog != null) {
                    pwdDialog.getConfirmBtn().setEnabled(false);
                }
                presenter.saveSetting(tribe_id, "pwd", pwd);
            }
        });
    }

    /**
     * On each resume, a non-empty name or notice held by VoiceRoomHelper replaces what is shown,
     * with the notice shortened by setNotice. Empty values leave the fetched text in place.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String tribeName = VoiceRoomHelper.getHelper().getTribeName();
        if (!TextUtils.isEmpty(tribeName)) {
            nameTxt.setText("" + tribeName);
        }

        String tribeNotice = VoiceRoomHelper.getHelper().getTribeNotice();
        if (!TextUtils.isEmpty(tribeNotice)) {
            setNotice(tribeNotice);
        }

    }


    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }
}
