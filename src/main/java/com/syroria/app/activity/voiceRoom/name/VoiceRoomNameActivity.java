/*
 * Lets the user edit a voice room's title in an emoji-capable text field and save it to the
 * server. The current title arrives in the NAME intent extra, and the emoji keyboard view is bound
 * to the field and opened after a short delay. Its text-change callback keeps the toolbar save
 * button's colour, clickability and the n/12 counter in step with the text. Pressing save sends
 * the title as the "title" setting for the current tribe id; the response updates
 * VoiceRoomHelper's cached name, closes the screen and posts a BaseEvent on EventBus. EmojiEvent
 * posts from the emoji picker insert or delete characters in the same field.
 */
package com.syroria.app.activity.voiceRoom.name;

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

public class VoiceRoomNameActivity extends ExtraVoiceRoomBaseActivity {
    /**
     * Intent extra key that init reads to prefill the field with the existing name.
     */
    public static final String NAME = "name";
    @BindView(R.id.voice_room_setting_name_edit)
    EmojiconEditText nameEdit;
    @BindView(R.id.voice_room_setting_count_tip_txt)
    TextView countTipTxt;
    @BindView(R.id.voice_room_name_emoji_keyboard)
    EmojiKeyBoardView emojiKeyBoardView;

    /**
     * Toolbar's right button, reused as the save button; it is assigned in init before any
     * listener that touches it is installed.
     */
    Button rightBtn;

    @Override
    protected boolean supportEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_name;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected void init() {
        setNavTitle("语音房名称");

        rightBtn = getToolBar().getRightBtn();
        rightBtn.setText("保存");
        // Grey (#babcc8) is the idle look; the text-change listener switches it to #2bb0f8 once
        // the field has text.
        rightBtn.setTextColor(Color.parseColor("#babcc8"));
        rightBtn.getPaint().setFakeBoldText(true);
        rightBtn.setTextSize(16);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = nameEdit.getText().toString();
                // setOnClickListener makes the button clickable even while it is grey, so an empty
                // field is still rejected here with a toast.
                if(TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入名称");
                    return;
                }
                // Blocked while the request is in flight so repeated taps cannot send duplicate
                // saves; presenterDestroy, otherStatus and onFail each re-enable it, onSuccess
                // does not.
                rightBtn.setClickable(false);
                // Uses the shared setting endpoint with key "title" and the tribe id held by
                // VoiceRoomHelper, and parses the reply as VoiceRoomSettingRespEntity.
                HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomSaveSetting(VoiceRoomHelper.getHelper().getTribeId(), "title", title), null, new LoadListener<VoiceRoomSettingRespEntity>() {
                    @Override
                    protected void presenterDestroy(String msg, VoiceRoomSettingRespEntity entity) {
                        rightBtn.setClickable(true);
                        if (entity == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            VoiceRoomSettingRespBean data = entity.getData();
                            if (data != null) {
                                 // Caches the title returned by the server rather than the typed
                                 // one; the screen closes only when the response carries data.
                                 VoiceRoomHelper.getHelper().setTribeName(data.getTitle());

                                finish();
                            }
                        }

                        // The event carries the typed title and is posted for any non-null entity,
                        // whether or not isSuccess is true; finish() does not return early, so the
                        // post still happens after closing.
                        BaseEvent baseEvent = new BaseEvent<String>("voice_room_name_update");
                        baseEvent.setValue(title);
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onSuccess(String msg, VoiceRoomSettingRespEntity entity) {

                    }

                    @Override
                    protected void otherStatus(String msg, VoiceRoomSettingRespEntity entity, BaseResponse baseResponse) {
                        // Keeps the base listener's handling of other statuses, then re-enables
                        // saving.
                        super.otherStatus(msg, entity, baseResponse);
                        rightBtn.setClickable(true);
                    }

                    @Override
                    public void onFail(Throwable t, String msg) {
                            // On failure saving is only re-enabled; nothing is shown to the user
                            // from here.
                            rightBtn.setClickable(true);
                    }
                });
            }
        });

        // bindEt attaches the field to the keyboard view; initEmoji then installs the listeners
        // that drive the button and counter.
        emojiKeyBoardView.bindEt(nameEdit);
        initEmoji();

        // Opens the keyboard 500 ms after init and delivers on the main thread; the isFinishing
        // check skips it if the screen is already closing by then.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    emojiKeyBoardView.showKeyBoard();
                }
            }
        });
        // Prefills from the extra and moves the cursor to the end, then sets the counter directly,
        // e.g. a 5-character name shows 5/12; an absent or empty extra leaves field and counter
        // untouched.
        String name = getIntent().getStringExtra(NAME);
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
            nameEdit.setSelection(nameEdit.getText().length());
            int length = nameEdit.getText().length();
            countTipTxt.setText(length + "/12");
        }
    }


    private void initEmoji() {
        // The click listener handed over with the field is empty, so taps on the field get no
        // extra handling from this screen.
        emojiKeyBoardView.setOutEt(nameEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        emojiKeyBoardView.setEmojiKeyboardTextChangeListener(new EmojiKeyBoardView.emojiKeyboardTextChangeListener() {
            @Override
            public void afterTextChanged(EmojiconEditText emojiconEditText) {
                // 保存按钮仅在有内容时可点击
                if(emojiconEditText.length()>0) {
                    rightBtn.setTextColor(Color.parseColor("#2bb0f8"));
                    rightBtn.setClickable(true);
                } else {

                    rightBtn.setTextColor(Color.parseColor("#babcc8"));
                    rightBtn.setClickable(false);
                }

                // length() counts UTF-16 chars, so a character outside the basic plane adds 2 to
                // the /12 display.
                int length = emojiconEditText.length();
                countTipTxt.setText(length + "/12");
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

            // No send action exists on this screen.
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
        // Lets the keyboard view release its own resources before the base class tears the
        // activity down.
        emojiKeyBoardView.onDestroy();
        super.onDestroy();

    }

    /**
     * EventBus subscriber for emoji picker commands, matching supportEventBus returning true:
     * "input_cmd" inserts the event's emojicon into the field, "delete_cmd" applies
     * EmojiconFragment.backspace to it, and other types are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EmojiEvent event) {
        if (event.getType().equals("input_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + event.getEmojicon());
            EmojiconFragment.input(nameEdit, event.getEmojicon());
        }

        if (event.getType().equals("delete_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + event.getEmojicon());
            EmojiconFragment.backspace(nameEdit);
        }

    }
}
