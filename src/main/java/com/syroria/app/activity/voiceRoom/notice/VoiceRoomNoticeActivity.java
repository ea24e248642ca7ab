/*
 * Lets the user edit a voice room's notice in an emoji-capable text field and save it to the
 * server. The existing notice comes from the NOTICE intent extra and is shown with an n/30
 * counter; the emoji keyboard view is then bound to the field and opened after a short delay. Its
 * text-change callback updates the counter, hides the tip text while there is content and toggles
 * the save button. Saving sends the notice as the "notice" setting for the current tribe id; a
 * successful response caches it in VoiceRoomHelper, closes the screen and posts a BaseEvent.
 * EmojiEvent posts insert or delete characters in the field.
 */
package com.syroria.app.activity.voiceRoom.notice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraVoiceRoomBaseActivity;
import com.syroria.app.activity.voiceRoom.setting.VoiceRoomSettingRespBean;
import com.syroria.app.activity.voiceRoom.setting.VoiceRoomSettingRespEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.emojicon.EmojiEvent;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VoiceRoomNoticeActivity extends ExtraVoiceRoomBaseActivity {
    /**
     * Intent extra key that init reads to prefill the field with the existing notice.
     */
    public static final String NOTICE = "notice";
    @BindView(R.id.voice_room_create_notice_edit)
    EmojiconEditText noticeEdit;
    @BindView(R.id.voice_room_notice_emoji_keyboard)
    EmojiKeyBoardView emojiKeyBoardView;
    @BindView(R.id.voice_room_setting_count_tip_txt)
    TextView countTipTxt;
    @BindView(R.id.voice_room_setting_tip_txt)
    TextView tipTxt;

    /**
     * Toolbar's right button, reused as the save button and assigned in init before its listeners
     * are installed.
     */
    Button rightBtn;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_notice;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected void init() {
        setNavTitle("语音房公告");
        rightBtn = getToolBar().getRightBtn();
        rightBtn.setText("保存");
        rightBtn.setTextColor(Color.parseColor("#babcc8"));
        rightBtn.getPaint().setFakeBoldText(true);
        rightBtn.setTextSize(16);
        rightBtn.setVisibility(View.VISIBLE);

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notice = noticeEdit.getText().toString();
                // The button is clickable from setOnClickListener even while grey, so an empty
                // notice is rejected here with a toast.
                if (TextUtils.isEmpty(notice)) {
                    ToastUtil.show("请输入公告");
                    return;
                }
                // Blocked while the request is in flight; presenterDestroy, onFail and otherStatus
                // each re-enable it, onSuccess does not.
                rightBtn.setClickable(false);
                // Same setting endpoint as the name screen, with key "notice" and the tribe id
                // held by VoiceRoomHelper.
                HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomSaveSetting(
                        VoiceRoomHelper.getHelper().getTribeId(), "notice", notice), null, new LoadListener<VoiceRoomSettingRespEntity>() {
                    @Override
                    protected void presenterDestroy(String msg, VoiceRoomSettingRespEntity entity) {
                        rightBtn.setClickable(true);
                        if (entity == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            VoiceRoomSettingRespBean data = entity.getData();
                            if (data != null) {
                                // Caches the notice returned by the server; the screen closes only
                                // when the response carries data.
                                VoiceRoomHelper.getHelper().setTribeNotice(data.getNotice());
                                finish();
                            }
                            // Posted only when isSuccess is true, carrying the typed notice, even
                            // if data was null and the screen stays open.
                            BaseEvent baseEvent = new BaseEvent<String>("voice_room_notice_update");
                            baseEvent.setValue(notice);
                            EventBus.getDefault().post(baseEvent);
                        }

                    }

                    @Override
                    public void onFail(Throwable t, String msg) {
                        // On failure saving is only re-enabled; nothing is shown to the user from
                        // here.
                        rightBtn.setClickable(true);
                    }

                    @Override
                    protected void otherStatus(String msg, VoiceRoomSettingRespEntity entity, BaseResponse baseResponse) {
                        // Keeps the base listener's handling of other statuses, then re-enables
                        // saving.
                        super.otherStatus(msg, entity, baseResponse);
                        rightBtn.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String msg, VoiceRoomSettingRespEntity entity) {

                    }
                });
            }
        });

        // Prefill runs before bindEt and initEmoji, so the counter is set directly here, e.g. a
        // 12-character notice shows 12/30; tip visibility and button colour are not touched by
        // this step.
        String notice = getIntent().getStringExtra(NOTICE);
        if (!TextUtils.isEmpty(notice)) {
            noticeEdit.setText(notice);
            noticeEdit.setSelection(noticeEdit.getText().length());
            int length = noticeEdit.getText().length();
            countTipTxt.setText(length + "/30");
        }

        // bindEt attaches the field to the keyboard view; initEmoji installs the listeners that
        // drive the tip, button and counter.
        emojiKeyBoardView.bindEt(noticeEdit);
        initEmoji();

        // Opens the keyboard 500 ms after init on the main thread, skipped if the activity is
        // already finishing.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    emojiKeyBoardView.showKeyBoard();
                }
            }
        });
    }


    private void initEmoji() {
        // The click listener handed over with the field is empty, so taps on it get no extra
        // handling here.
        emojiKeyBoardView.setOutEt(noticeEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        emojiKeyBoardView.setEmojiKeyboardTextChangeListener(new EmojiKeyBoardView.emojiKeyboardTextChangeListener() {
            @Override
            public void afterTextChanged(EmojiconEditText emojiconEditText) {
                // 有内容时隐藏提示并允许保存
                if (emojiconEditText.length() > 0) {
                    tipTxt.setVisibility(View.GONE);
                    rightBtn.setTextColor(Color.parseColor("#2bb0f8"));
                    rightBtn.setClickable(true);
                } else {
                    tipTxt.setVisibility(View.VISIBLE);
                    rightBtn.setTextColor(Color.parseColor("#babcc8"));
                    rightBtn.setClickable(false);
                }

                // Counts UTF-16 chars, so a character outside the basic plane adds 2 to the /30
                // display.
                int length = emojiconEditText.length();
                countTipTxt.setText(length + "/30");
            }
        });
        emojiKeyBoardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean isShow) {
                LogUtil.i(TAG, "visibility:" + isShow);
                // Mirrors the reported keyboard visibility onto the emoji keyboard view: hidden
                // calls hide(), shown calls show().
                if (!isShow) {
                    emojiKeyBoardView.hide();
                } else {
                    emojiKeyBoardView.show();
                }
            }

            @Override
            public void onSendClick() {
            }
        });
    }


    @Override
    protected boolean hasToolBar() {
        return true;
    }

    /**
     * No presenter; the save request goes straight through HttpHelper.
     */
    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Lets the keyboard view release its resources before the base class tears the activity
        // down.
        emojiKeyBoardView.onDestroy();
        super.onDestroy();

    }

    /**
     * EventBus subscriber for emoji picker commands: "input_cmd" inserts the event's emojicon into
     * the notice field, "delete_cmd" applies EmojiconFragment.backspace to it, other types are
     * ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EmojiEvent event) {
        if (event.getType().equals("input_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + event.getEmojicon());
            EmojiconFragment.input(noticeEdit, event.getEmojicon());
        }

        if (event.getType().equals("delete_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + event.getEmojicon());
            EmojiconFragment.backspace(noticeEdit);
        }

    }
}
