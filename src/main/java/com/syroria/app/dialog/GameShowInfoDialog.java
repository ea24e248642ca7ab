/*
 * Shows another user's profile in a dialog and, for a game-master viewer, offers moderation
 * actions against that user. show fills in the avatar, nickname, age and sex, region, fan count
 * and add-friend button, and keeps the user's info in data, which the click handlers read for the
 * user's uid. The home link opens that user's player page. The GM buttons dismiss the dialog and
 * then send age-group, ban or mute requests through HttpHelper and APIManager, showing the server
 * message as a toast. Tick-out is handed to a GMControlListener.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameUserEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.lib_widget.CircleImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class GameShowInfoDialog extends BaseDialog{
    @BindView(R.id.dialog_voice_room_sit_head_img)
    CircleImageView dialogVoiceRoomSitHeadImg; //头像
    @BindView(R.id.dialog_voice_room_sit_nickname_txt)
    EmojiconTextView dialogVoiceRoomSitNicknameTxt;//昵称
    @BindView(R.id.dialog_voice_room_sit_sex_img)
    ImageView dialogVoiceRoomSitSexImg;//性别图片
    @BindView(R.id.dialog_info_age_tv)
    TextView ageTv;//年龄
    @BindView(R.id.dialog_voice_room_sit_pcs_txt)
    TextView dialogVoiceRoomSitPcsTxt;//地区
    @BindView(R.id.dialog_voice_room_sit_add_friend_txt)
    TextView dialogVoiceRoomSitAddFriendTxt;
    /**
     * Set by show and read by homeTvClicked and the GM handlers for the uid, so those handlers
     * rely on show having run first.
     */
    private GameUserEntity.DataBean.InfoBean data;
    @BindView(R.id.dialog_player_home_tv)
    TextView homeTv;//主页

    @BindView(R.id.show_info_user_fans_num_tv)
    TextView showInfoUserFansNumTv;

    @BindView(R.id.sex_ll)
    LinearLayout sexLl;

    @BindView(R.id.sex_iv)
    ImageView sexIv;

    @BindView(R.id.age_group_16_less_btn)
    Button ageGroup16LessBtn;
    @BindView(R.id.age_group_16_greater_btn)
    Button ageGroup16GreaterBtn;

    @BindView(R.id.gm_ll)
    LinearLayout gmLl;
    @BindView(R.id.current_user_age_group_tv)
    TextView currentUserAgeGroupTv;

    @BindView(R.id.ban_user_btn)
    Button banUserBtn;
    @BindView(R.id.tick_out_btn)
    Button tickOutBtn;
    @BindView(R.id.not_speaking_btn)
    Button notSpeakingBtn;
    @BindView(R.id.not_speaker_radio_group)
    RadioGroup notSpeakerRadioGroup;
    @BindView(R.id.speaker_type_1)
    RadioButton speakerType1;
    @BindView(R.id.speaker_type_2)
    RadioButton speakerType2;
    @BindView(R.id.speaker_type_3)
    RadioButton speakerType3;

    public GameShowInfoDialog(Activity activity){
        super(activity);
    }

    /**
     * 展示用户信息
     *
     * @param entity
     */
    public void show(GameUserEntity.DataBean entity,String uid) {
        // uid decides whether the add-friend button shows and is the id the friend request sends,
        // while the GM actions use data's uid instead.
        data = entity.getInfo();
        ImageHelper.getInstance().loadCirImage(data.getAvatar(), dialogVoiceRoomSitHeadImg);
        dialogVoiceRoomSitNicknameTxt.setText(""+data.getNickname());
        String age = data.getAge();
        // With no usable age (null, empty or "0") only the standalone sex icon is used; e.g. age
        // "0" with sex "2" shows the girl icon alone, and an unknown sex hides that icon too.
        if (age==null||age.equals("")||age.equals("0")){
            sexLl.setVisibility(View.GONE);
            sexIv.setVisibility(View.VISIBLE);
            if ("1".equals(data.getSex())){
                sexIv.setImageResource(R.mipmap.icon_boy);
            } else if ("2".equals(data.getSex())){
                sexIv.setImageResource(R.mipmap.icon_girl);
            } else {
                sexIv.setVisibility(View.GONE);
            }
        } else {
            // With an age present, the combined age-and-sex block is shown instead; an unknown sex
            // hides the whole block, age included.
            sexLl.setVisibility(View.VISIBLE);
            sexIv.setVisibility(View.GONE);
            ageTv.setText(age);
            if ("1".equals(data.getSex())) {
                dialogVoiceRoomSitSexImg.setVisibility(View.VISIBLE);
                dialogVoiceRoomSitSexImg.setImageResource(R.mipmap.find_friend_boy);
            } else if ("2".equals(data.getSex())) {
                dialogVoiceRoomSitSexImg.setVisibility(View.VISIBLE);
                dialogVoiceRoomSitSexImg.setImageResource(R.mipmap.find_friend_girl);
            } else {
                sexLl.setVisibility(View.GONE);
            }
        }


        // Region text comes from getPcs, which falls back to a placeholder when both parts are
        // blank.
        dialogVoiceRoomSitPcsTxt.setText(getPcs(entity.getInfo().getProvince(), entity.getInfo().getCity()));
        // The button appears only for a non-friend who is not the viewer; viewing one's own
        // profile hides it even when isFriend is false.
        if (!data.isFriend()&&!UserUtil.getUid().equals(uid)) {
            dialogVoiceRoomSitAddFriendTxt.setVisibility(View.VISIBLE);
        } else {
            dialogVoiceRoomSitAddFriendTxt.setVisibility(View.GONE);
        }
        showInfoUserFansNumTv.setText(data.getFan_num());
        //去添加好友
        dialogVoiceRoomSitAddFriendTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply is handled in presenterDestroy, which toasts the server message and
                // hides the button.
                HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), null, new LoadListener<BaseResponse>() {
                    @Override
                    protected void presenterDestroy(String key, BaseResponse data) {
                        ToastUtil.show(data.getMessage());
                        dialogVoiceRoomSitAddFriendTxt.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String key, BaseResponse data) {

                    }
                });
            }
        });

        // The GM panel depends on the viewer's flag, not on the viewed user; the label maps "0",
        // "1" and "2" and leaves the text unchanged for any other value.
        if (UserUtil.getIsGm().equals("1")) {
            gmLl.setVisibility(View.VISIBLE);
            String ageGruop = data.getAgeGruop();
            if (ageGruop.equals("0")) {
                currentUserAgeGroupTv.setText("未设置");
            } else if (ageGruop.equals("1")) {
                currentUserAgeGroupTv.setText("16-");
            } else if (ageGruop.equals("2")) {
                currentUserAgeGroupTv.setText("16+");
            }
        } else {
            gmLl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dialog_player_home_tv)
    public void homeTvClicked() {
        // The uid comes from the info stored by the last show; the "ways" extra of 1000 travels
        // with the intent, and the dialog closes after the launch.
        Intent intent = PlayerHomeActivity.createIntent(data.getUid());
        intent.putExtra("ways", 1000);
        PlayerHomeActivity.start(mActivity, intent, PlayerHomeActivity.class);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_show_info;
    }

    @OnClick(R.id.dialog_voice_room_sit_pcs_txt)
    public void onViewClicked() {
    }

    /**
     * 根据地区名称获取全国路径
     */
    public String getPcs(String provStr, String cityStr) {
        // Province and city are joined by three spaces, and each part is left out when empty:
        // ("A", "B") gives "A   B", ("A", null) gives "A   ", and (null, null) gives only the
        // spaces.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(provStr)) {
            sb.append(provStr);
        }

        sb.append("   ");
        if (!TextUtils.isEmpty(cityStr)) {
            sb.append(cityStr);
        }


        String cs = sb.toString();

        LogUtil.i(TAG, "pcs content:" + cs);

        // Trimming makes the separator alone count as empty, so the no-region text is returned
        // only when both parts are empty.
        if (TextUtils.isEmpty(cs.trim())) {
            return "未设置地区";
        } else {
            return cs;
        }
    }

    //GM actions
    @OnClick({R.id.age_group_16_greater_btn, R.id.age_group_16_less_btn, R.id.ban_user_btn, R.id.not_speaking_btn, R.id.tick_out_btn})
    public void onViewClicked(View view) {
        // The dialog closes before any action, including the mute case that then stops because no
        // duration was chosen.
        dismiss();
        switch (view.getId()) {
            case R.id.age_group_16_greater_btn:
                // The 16+ button sends age group "2" and the under-16 button sends "1".
                setUserAgeGroup("2", data.getUid());
                break;
            case R.id.age_group_16_less_btn:
                setUserAgeGroup("1", data.getUid());
                break;
            case R.id.ban_user_btn:
                banUser(data.getUid());
                break;
            case R.id.not_speaking_btn:
                String duration = "";
                // The checked radio button picks the mute duration code "1", "2" or "3"; with none
                // checked the code stays empty and a toast asks for a choice instead of sending a
                // request.
                int checkId = notSpeakerRadioGroup.getCheckedRadioButtonId();
                if (checkId == R.id.speaker_type_1) {
                    duration = "1";
                } else if (checkId == R.id.speaker_type_2) {
                    duration = "2";
                } else if (checkId == R.id.speaker_type_3) {
                    duration = "3";
                }

                if (duration.equals("")){
                    ToastUtil.show("请选择禁言时间");
                    return;
                }
                setNotSpeaker(duration, data.getUid());
                break;
            case R.id.tick_out_btn:
                // Tick-out sends no request itself; with no listener set it only closes the
                // dialog.
                if (listener != null) {
                    listener.onTickUser(data.getUid());
                }
                break;
        }
    }

    /**
     * 设置禁言
     */
    private void setNotSpeaker(String duration, String uid) {
        // The dialog is already dismissed by the time this runs, so the only feedback is the toast
        // of the server message from presenterDestroy.
        HttpHelper.getInstance().loadServer(APIManager.GMSetNotSpeaking(duration, uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String key, BaseResponse data) {
                ToastUtil.show(data.getMessage());
            }

            @Override
            public void onSuccess(String key, BaseResponse data) {

            }
        });
    }

    /**
     * ban user
     */
    private void banUser(String uid) {
        // Like setNotSpeaker, it reports the server's message as a toast and changes no view
        // state.
        HttpHelper.getInstance().loadServer(APIManager.GMBanUser(uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String key, BaseResponse data) {
                ToastUtil.show(data.getMessage());
            }

            @Override
            public void onSuccess(String key, BaseResponse data) {

            }
        });
    }


    /**
     * 设置用户年龄组
     * @param ageGroup 年龄组 1小于16岁 2大于等于16岁
     */
    private void setUserAgeGroup(String ageGroup, String uid) {
        // Sends the chosen group for the viewed uid; the toast is the only visible outcome.
        HttpHelper.getInstance().loadServer(APIManager.GMSetAgeGroupAPI(ageGroup, uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String key, BaseResponse data) {
                ToastUtil.show(data.getMessage());
            }

            @Override
            public void onSuccess(String key, BaseResponse data) {

            }
        });
    }

    /**
     * tick someone out
     */
    public interface GMControlListener {
        /**
         * Receives the viewed user's uid when the GM taps tick-out; the dialog is already
         * dismissed when this is called.
         */
        public abstract void onTickUser(String uid);
    }

    /**
     * Optional; when it is null, tick-out does nothing beyond closing the dialog.
     */
    private GMControlListener listener;
    public void setGMControlListener(GMControlListener listener) {
        this.listener = listener;
    }


}
