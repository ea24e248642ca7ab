/*
 * Screen for creating a voice room: the user types a name through an emoji keyboard, may set a
 * password through a dialog, and picks a room type from a four-column grid. On init it asks the
 * presenter for the type list. The presenter's model fetches it, and the list comes back through
 * getSortTypeSuccess, which builds the adapter. createTxt validates the inputs and sends the name,
 * the password shown in pwdTxt and the selected type id. On a reply with data it opens the new
 * room and closes this screen.
 */
package com.syroria.app.activity.voiceRoom.create;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraVoiceRoomBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCreateRoomBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCreateRoomEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.ClickUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VoiceRoomCreateActivity extends ExtraVoiceRoomBaseActivity<IVoiceRoomCreatePresenter> implements VoiceRoomPwdDialog.OnPwdListener, IVoiceRoomCreateView {

    @BindView(R.id.create_txt)
    TextView createTxt;
    @BindView(R.id.voice_room_create_name_edit)
    EmojiconEditText nameEdit;
    @BindView(R.id.voice_room_create_pwd_txt)
    TextView pwdTxt;
    @BindView(R.id.voice_room_create_pwd_img)
    ImageView pwdImg;
    @BindView(R.id.voice_room_create_pwd_layout)
    View pwdLayout;
    @BindView(R.id.voice_room_create_emoji_keyboard)
    EmojiKeyBoardView emojiKeyBoardView;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.room_type_recycle_view)
    RecyclerView roomTypeRecycleView;

    /**
     * Last password confirmed in the dialog; the request itself reads the password from pwdTxt
     * instead.
     */
    private String pwd;
    /**
     * Dialog opened for entering a password, kept so onPwdListener can dismiss it.
     */
    private VoiceRoomPwdDialog pwdDialog;
    /**
     * Null until the type list arrives; createTxt treats null as types not loaded yet.
     */
    private RoomTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_create;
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
    protected void init() {
        pwdLayout.setVisibility(View.GONE);
        emojiKeyBoardView.bindEt(nameEdit);
        initEmoji();
        emojiLayout.bindEmojiKeyboard(emojiKeyBoardView);

        // Shows the emoji keyboard 500 ms after init on the main thread; the isFinishing check
        // skips this if the screen is already closing by then.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    emojiKeyBoardView.showKeyBoard();
                }
            }
        });

        getListAPI();
    }

    @Override
    public void getListAPI() {
        presenter.getSortType();
    }

    private void initEmoji() {
        emojiKeyBoardView.setOutEt(nameEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        emojiKeyBoardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {

            }

            @Override
            public void onKeyboardShowOrHide(boolean visibility) {
                LogUtil.i(VoiceRoomCreateActivity.this.TAG, "visibility:" + visibility);
                if (!visibility) {
                    emojiKeyBoardView.hide();
                } else {
                    emojiKeyBoardView.show();
                }
            }
        });
    }

    @Override
    protected IVoiceRoomCreatePresenter getPresenter() {
        return new VoiceRoomCreatePresenterImpl(this);
    }

    @OnClick(R.id.back_txt)
    void backImg() {
        finish();
    }

    @OnClick(R.id.voice_room_create_pwd_img)
    void pwdImg() {
        emojiKeyBoardView.hideAll();
        // Acts as a toggle. A visible password row is switched off and its text cleared, so the
        // next create sends an empty password. Otherwise a dialog opens, and the row only appears
        // once onPwdListener receives a password.
        if (pwdLayout.getVisibility() == View.VISIBLE) {
            pwdLayout.setVisibility(View.GONE);
            pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_close);
            pwdTxt.setText("");
        } else {
            pwdDialog = new VoiceRoomPwdDialog(self);
            pwdDialog.setListener(this);
        }
    }

    @OnClick(R.id.voice_room_create_pwd_layout)
    void pwdLayout() {
        emojiKeyBoardView.hideAll();
        pwdDialog = new VoiceRoomPwdDialog(self);
        pwdDialog.setListener(this);
    }

    @OnClick(R.id.create_txt)
    void createTxt() {
        // If ClickUtil.isFast() reports a rapid repeat tap, the tap is ignored.
        if (ClickUtil.isFast()) {
            return;
        }

        String name = nameEdit.getText().toString();
        String pwd = pwdTxt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入房间名称");
            return;
        }

        // A password is required only while the password row is shown.
        if (pwdLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入房间密码");
            return;
        }

        // A null adapter means the type list has not arrived, so the load is retried as well as
        // prompting.
        if (adapter == null) {
            ToastUtil.show("请选择房间类型");
            getListAPI();
            return;
        }

        // An empty id means no cell has been tapped yet.
        if (adapter.getLabelId().equals("")) {
            ToastUtil.show("请选择房间类型");
            return;
        }

        // Blocks further submits while the request is pending; presenterDestroy, onFail and
        // otherStatus each make the button clickable again, but onSuccess does not.
        createTxt.setClickable(false);
        // No presenter is passed here, and the reply is acted on in presenterDestroy rather than
        // in onSuccess.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomCreateRoom(name, pwd, adapter.getLabelId()), null,
                new LoadListener<VoiceRoomCreateRoomEntity>() {
                    @Override
                    public void onSuccess(String code, VoiceRoomCreateRoomEntity response) {
                        LogUtil.i(VoiceRoomCreateActivity.this.TAG, "onSuccess 222222");
                    }

                    @Override
                    protected void presenterDestroy(String code, VoiceRoomCreateRoomEntity response) {
                        LogUtil.i(VoiceRoomCreateActivity.this.TAG, "presenterDestroy 2222222");
                        createTxt.setClickable(true);

                        // A null reply, or one without data, leaves the user on this form with the
                        // button re-enabled; otherwise the server message is toasted first.
                        if (response == null) {
                            return;
                        }

                        ToastUtil.show(response.getMessage() + "");
                        VoiceRoomCreateRoomBean data = response.getData();
                        if (data == null) {
                            return;
                        }

                        // The new room is opened by its tribe id, then this screen finishes so
                        // that back does not return to the form.
                        VoiceRoomActivity.start(VoiceRoomCreateActivity.this.self, data.getTribe_id());
                        VoiceRoomCreateActivity.this.finish();
                    }

                    @Override
                    public void onFail(Throwable e, String errorCode) {
                        LogUtil.i(VoiceRoomCreateActivity.this.TAG, "onFail 22222");
                        createTxt.setClickable(true);
                    }

                    @Override
                    protected void otherStatus(String code, VoiceRoomCreateRoomEntity response, BaseResponse errorResponse) {
                        super.otherStatus(code, response, errorResponse);
                        createTxt.setClickable(true);
                    }
                });
    }

    @Override
    public void onPwdListener(String pwd) {
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
        pwdTxt.setText(pwd + "");

        // Showing the row with the open icon marks the password as active; createTxt then requires
        // its text to be non-empty.
        pwdLayout.setVisibility(View.VISIBLE);
        pwdImg.setImageResource(R.mipmap.img_voice_room_create_pwd_open);

        this.pwd = pwd;
    }

    @Override
    public void getSortTypeSuccess(List<VoiceRoomTypeEntity.DataBean.ListBean> list) {
        // Each reply builds a fresh adapter, so a reload drops any earlier selection back to -1.
        adapter = new RoomTypeAdapter(self, list);
        // Four columns match the four cells per row that RoomTypeAdapter sizes to the screen
        // width.
        GridLayoutManager layoutManager = new GridLayoutManager(self, 4);
        roomTypeRecycleView.setLayoutManager(layoutManager);
        roomTypeRecycleView.setAdapter(adapter);
    }
}
