/*
 * Builds and runs the signed-in user's own profile screen, where the user views and edits avatar,
 * nickname, sex, location, birthday, ID card, signature, voice intro, photo cards and a
 * combat-record visibility switch. Each onResume reloads data from UserUtil.refreshUserInfo and
 * presenter.getUserInfo. The IUserInfoView callbacks (setSexSuccess, getIdCard, getPlayerSuccess
 * and others) then write results into the bound views. Photo picks go through AvatarHelper, and
 * the isCard flag set just before each pick decides which crop flow onActivityResult uses. Voice
 * playback needs dataBean from getPlayerSuccess and shares mediaPlayer and timer with the frame
 * animation code.
 */
package com.syroria.app.activity.userInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.qrcode.MyQrCodeActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.activity.userInfo.idAuthentication.IDAuthenticationActivity;
import com.syroria.app.activity.userInfo.location.LocationActivity;
import com.syroria.app.activity.userInfo.signature.UserSignatureActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CalendarDialog;
import com.syroria.app.dialog.ChoosePicDialog;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.Guide18CalendarDialog;
import com.syroria.app.dialog.ListDialog;
import com.syroria.app.dialog.UploadCardDialog;
import com.syroria.app.entity.AvatarEntity;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.AvatarHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.SwitchButton;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.widget.UserInfoCardRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.List;

/**
 * Presenter comes from getPresenter; this class is the IUserInfoView it reports back to.
 */
public class UserInfoActivity extends ExtraBaseActivity<IUserInfoPresenter>
        implements IUserInfoView {

    @BindView(R.id.user_info_iv)
    RoundedImageView userInfoIv;
    @BindView(R.id.user_info_uid_tv)
    TextView userInfoUidTv;
    @BindView(R.id.user_info_nick_tv)
    TextView userInfoNickTv;
    @BindView(R.id.user_info_sex_tv)
    TextView userInfoSexTv;
    @BindView(R.id.user_info_location_tv)
    TextView userInfoLocationTv;
    @BindView(R.id.user_info_birthday_tv)
    TextView user_info_birthday_tv;
    @BindView(R.id.user_info_id_tv)
    TextView userInfoIdTv;
    @BindView(R.id.userInfo_post_trends_recycle_view)
    UserInfoCardRecycleView post_trends_recycle_view;

    @BindView(R.id.user_info_id_rl)
    RelativeLayout userInfoIdRl;

    @BindView(R.id.user_info_signature_rl)
    RelativeLayout userInfoSignatureRl;

    @BindView(R.id.user_info_avatar_rl)
    RelativeLayout userInfoAvatarRl;

    @BindView(R.id.user_info_uid_rl)
    RelativeLayout userInfoUidRl;

    @BindView(R.id.user_info_nick_rl)
    RelativeLayout userInfoNickRl;

    @BindView(R.id.user_info_sex_rl)
    RelativeLayout userInfoSexRl;

    @BindView(R.id.user_info_location_rl)
    LinearLayout userInfoLocationRl;

    @BindView(R.id.user_info_voice_rl)
    RelativeLayout userInfoVoiceRl;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.user_info_birthday_rl)
    RelativeLayout userInfoBirthdayRl;
    @BindView(R.id.user_info_signature_tv)
    TextView signtureTv;
    @BindView(R.id.user_info_voice_iv)
    ImageView userInfoVoiceIv;
    @BindView(R.id.user_info_voice_tv)
    TextView userInfoVoiceTv;
    @BindView(R.id.voice_des_tv)
    TextView voiceDesTv;
    @BindView(R.id.combat_switch)
    SwitchButton comBatSwitchButton;
    @BindView(R.id.user_info_combat_rl)
    RelativeLayout userInfoCombatRl;
    @BindView(R.id.userInfo_card_tips)
    TextView userInfo_card_tips;
    /**
     * SPUtil key for the add-card hint; once it is stored as true, showGuide no longer shows the
     * hint.
     */
    private String ADD_CARD_INIT = "add_card_init";

    @BindView(R.id.user_info_voice_anim_iv)
    ImageView userInfoVoiceAnimIv;
    @BindView(R.id.player_info_voice_time_tv)
    TextView playerInfoVoiceTimeTv;
    @BindView(R.id.user_info_voice_ll)
    LinearLayout userInfoVoiceLl;
    @BindView(R.id.userInfo_card_add_tips)
    View userInfo_card_add_tips;
    @BindView(R.id.user_info_qr_code_rl)
    RelativeLayout qrCodeRl;

    @BindView(R.id.arrow_id)
    ImageView arrowId;
    @BindView(R.id.arrow_sex)
    ImageView arrowSex;
    @BindView(R.id.arrow_birthday)
    ImageView arrowBirthday;
    @BindView(R.id.arrow_nick)
    ImageView arrowNick;
    @BindView(R.id.arrow_location)
    ImageView arrowLocation;
    @BindView(R.id.arrow_voice)
    ImageView arrowVoice;
    @BindView(R.id.signature_birthday)
    ImageView signatureBirthday;
    @BindView(R.id.sigature)
    TextView sigature;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    /**
     * True while the last started pick is for a photo card, false for an avatar; it must be set
     * before pickAndCallback, because onActivityResult reads it to choose the crop flow.
     */
    private boolean isCard = false;
    /**
     * In-memory copy of the ADD_CARD_INIT flag, loaded in showGuide and set by hideGuide or the
     * first add tap.
     */
    private boolean isAddedCard;
    /**
     * Nickname handed to the nickname editor; starts from UserUtil and is replaced by
     * nicknameCheck after each refresh.
     */
    private String name;
    /**
     * Player data from the last getPlayerSuccess; null until then, which stopFrameAnim checks
     * before touching the voice views.
     */
    private PlayerHomeEntity.DataBean dataBean;
    /**
     * Countdown shown while the voice intro plays; cancelled by both startFrameAnim and
     * stopFrameAnim.
     */
    private Timer timer;
    private MediaPlayer mediaPlayer;
    /**
     * Sex codes sent to editSex and compared with UserUtil.getSex; they match the "1" and "2"
     * cases of getSex.
     */
    private static final String BOY = "1";
    private static final String GIRL = "2";
    /**
     * Values sent to setCombatVisibility: OFF on the switch sends COMBAT_HIDE ("1"), any other
     * state sends COMBAT_SHOW ("2").
     */
    public static final String COMBAT_HIDE = "1";
    public static final String COMBAT_SHOW = "2";
    private SteepToolBar steepToolBar;
    /**
     * Intent extra key; the value "0" makes init open the card upload dialog.
     */
    public static final String AUTO_PUSH_POP = "auto_push_pop";

    private void stopMediaPlayer() {
        // Releases any player, whether playing or still preparing. The frame animation and
        // countdown are reset either way.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopFrameAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the voice intro so audio and the countdown do not keep running after the screen
        // leaves the foreground.
        stopMediaPlayer();
    }

    @Override
    protected void init() {
        name = UserUtil.getNickName();
        presenter.setLoadingNoClick(true);
        steepToolBar = new SteepToolBar(self);
        // The toolbar starts with a white back icon and title over the header; the scroll listener
        // below swaps them as the page moves.
        steepToolBar.getBackButton().setImageResource(R.mipmap.back_white);
        steepToolBar.getRightImageBtn().setVisibility(View.GONE);
        TextView customActionbarTitle = steepToolBar.getCustomActionbarTitle();
        customActionbarTitle.setTextColor(Color.WHITE);
        customActionbarTitle.setText("我的资料");
        // The card list is set up before the listener is attached; its data arrives later from
        // onResume via setList.
        post_trends_recycle_view.init();
        post_trends_recycle_view.setOnItemClickListener(new UserInfoCardRecycleView.onItemClick() {
            @Override
            public void onCameraClick() {
                // Marks this pick as a card so the activity result goes through the card crop flow
                // and the result is sent to uploadUserCard.
                isCard = true;
                UmengUtil.my_info_photo_card();
                AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {

                    @Override
                    public void onPickResult(String uri) {
                        presenter.uploadUserCard(uri);
                    }
                });
            }

            @Override
            public void onGalleryClick() {
                isCard = true;
                UmengUtil.my_info_photo_card();
                AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {

                    @Override
                    public void onPickResult(String uri) {
                        presenter.uploadUserCard(uri);
                    }
                });
            }

            @Override
            public void onDeleteClick(String userCardId) {
                presenter.deleteCard(userCardId);
            }

            @Override
            public void onRecycleAddClick() {
                // The first tap on the add item hides the hint for good by storing the same flag
                // that hideGuide stores.
                if(!isAddedCard){
                    SPUtil.setBoolean(ADD_CARD_INIT,true);
                    isAddedCard = true;
                    userInfo_card_add_tips.clearAnimation();
                    userInfo_card_add_tips.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean beforeItemClick() {
               // Returns false when no birthday is stored, after opening the birthday guide
               // dialog.
               return birthdayEdit();
            }
        });

        // Extra keyed by AUTO_PUSH_POP; a missing extra leaves it null, which skips the dialog.
        String push_pop_flag = getIntent().getStringExtra(AUTO_PUSH_POP);

        // With the extra set to "0", the card upload dialog opens right away, but only once a
        // birthday is stored. Otherwise the birthday guide is shown instead.
        if(push_pop_flag != null && push_pop_flag.equals("0") && birthdayEdit()){
            // Both dialog choices mark the pick as a card and pass the picked uri to
            // uploadUserCard.
            new UploadCardDialog(self, new UploadCardDialog.UploadCardListener() {
                @Override
                public void onAlbumClick() {
                    isCard = true;
                    AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {

                        @Override
                        public void onPickResult(String uri) {
                            presenter.uploadUserCard(uri);
                        }
                    });
                }

                @Override
                public void onPhotoClick() {
                    isCard = true;
                    AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {

                        @Override
                        public void onPickResult(String uri) {
                            presenter.uploadUserCard(uri);
                        }
                    });
                }
            });
        }

        scrollView.setOnScrollListener(new MyScrollView.onScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                LogUtil.i(TAG,"l:"+l+"t:"+t);
                // Switches the toolbar style at a vertical offset of 94: at t = 100 it turns white
                // with a black title and dark back icon, at t = 50 it goes back to transparent
                // with white title and icon.
                if(t>=94){
                    steepToolBar.setBackgroundColor(getResources().getColor(R.color.white));
                    steepToolBar.setTitleColor(getResources().getColor(R.color.black));
                    steepToolBar.getBackButton().setImageResource(R.mipmap.back);
                }else {
                    steepToolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    steepToolBar.setTitleColor(getResources().getColor(R.color.white));
                    steepToolBar.getBackButton().setImageResource(R.mipmap.back_white);
                }
            }
        });

        comBatSwitchButton.setSwitchListener(new SwitchButton.SwitchListener() {
            @Override
            public void onSwitch(SwitchButton.Switch switchButton) {
                // Any state other than OFF counts as showing.
                if (switchButton.equals(SwitchButton.Switch.OFF)){
                    presenter.setCombatVisibility(COMBAT_HIDE);
                }else {
                    presenter.setCombatVisibility(COMBAT_SHOW);
                }
            }
        });


    }

    @OnClick(R.id.user_info_qr_code_rl)
    public void onQRCodeClicked() {
        MyQrCodeActivity.start(self, MyQrCodeActivity.class);
    }

    /**
     * Returns true when a birthday is stored. With an empty birthday it opens the guide calendar,
     * sends the chosen date to setBirthdayFo4Guide and returns false so the caller does not go on.
     */
    private boolean birthdayEdit(){
        // An empty string is treated as no birthday set.
        if (UserUtil.getBirthday().equals("")) {
            Guide18CalendarDialog guide18CalendarDialog = new Guide18CalendarDialog(self);
            guide18CalendarDialog.show("");
            guide18CalendarDialog.setGuide18CalendarListener(new Guide18CalendarDialog.Guide18CalendarListener() {
                @Override
                public void onDataSelected(String date) {
                    presenter.setBirthdayFo4Guide(date);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Shows the add-card hint only while the stored flag is false, and makes it shake 5 pixels to
     * the left and back every 200 ms with an overshoot, repeating until hideGuide or the first add
     * tap clears it.
     */
    private void showGuide() {
        isAddedCard = SPUtil.getBoolean(ADD_CARD_INIT,false);
        if(!isAddedCard){
            userInfo_card_add_tips.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
            translateAnimation.setInterpolator(new OvershootInterpolator());
            translateAnimation.setDuration(200);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            userInfo_card_add_tips.startAnimation(translateAnimation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume so that changes made in the nickname, signature, location, ID
        // and voice screens show up on return; the UserUtil refresh runs only for a logged-in
        // user.
        if (UserUtil.getLogin()){
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    List<UserInfoEntity.DataBean.UserCardBean> cardList = entity.getData().getCard_list();
                    post_trends_recycle_view.setList(cardList);
                    refreshTips(cardList);
                    initData();
                    // Sets the switch to match the stored visibility.
                    setCombatShow(entity.getData().isRecordShow());
                    setSignature(entity.getData().getSignature());
                    // Runs after initData, so the text that initData set from UserUtil.getNickName
                    // is replaced by nicknameCheck.
                    setNickName(entity.getData().getNicknameCheck());
                }
            }, null);
        }

        presenter.getUserInfo();
    }

    private void setNickName(String nicknameCheck) {
        userInfoNickTv.setText(nicknameCheck);
        // Keeps name in step with the shown text, so the nickname editor opens with this value.
        name = nicknameCheck;
    }

    private void setSignature(String signature) {
        // A null or empty signature shows a prompt inviting the user to write one.
        if(signature == null || signature.equals("")){
            signtureTv.setText("编辑签名，展示你的独特态度");
        }else {
            signtureTv.setText(signature);
        }
    }

    private void setCombatShow(boolean recordShow) {
        if (recordShow){
            comBatSwitchButton.setData(SwitchButton.Switch.ON);
        }else {
            comBatSwitchButton.setData(SwitchButton.Switch.OFF);
        }
    }

    /**
     * Fills the basic rows from UserUtil: the avatar loads only for a non-empty URL, and the
     * nickname falls back to the uid when empty. Location is shown as province, two spaces, city.
     */
    private void initData() {
        if (!UserUtil.getAvatar().equals("")) {
            ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), userInfoIv);
        }
        userInfoUidTv.setText(UserUtil.getUid());

        // A value of "1" asks the presenter for the card details, whose answer comes back through
        // getIdCard; any other value shows the fixed not-verified text.
        if (UserUtil.getIscard().equals("1")) {
            presenter.getIdCard();
        } else {
            userInfoIdTv.setText(R.string.userinfo_iscard);
        }

        if (!TextUtils.isEmpty(UserUtil.getNickName())) {
            userInfoNickTv.setText(UserUtil.getNickName());
        } else {
            userInfoNickTv.setText(UserUtil.getUid());
        }
        userInfoSexTv.setText(getSex());
        userInfoLocationTv.setText(UserUtil.getProvince() + "  " + UserUtil.getCity());
        user_info_birthday_tv.setText(UserUtil.getBirthday());
    }

    /**
     * Maps the stored code to a label: "0" is not set, "1" male, "2" female, and any other value
     * gives an empty string.
     */
    private String getSex() {
        switch (UserUtil.getSex()) {
            case "0":
                return "未设置";
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected IUserInfoPresenter getPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @OnClick(R.id.user_info_signature_rl)
    public void onUserInfoSignatureRlClicked() {
        UserSignatureActivity.start(self, UserSignatureActivity.class);
    }

    @OnClick(R.id.user_info_uid_rl)
    public void onUserInfoUidRlClicked() {
        // The dialog shows the uid in bold; confirming copies it to the clipboard, shows a toast
        // and closes the dialog.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "我的怡玩号为：" + UserUtil.getUid(), null, "复制怡玩号");
        dialog.getContentText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.copy2clipboard(self, UserUtil.getUid());
                ToastUtil.show("怡玩号复制成功");
                dialog.dismiss();
            }
        });
        UmengUtil.myInfoUIDClick();
    }

    @OnClick(R.id.user_info_nick_rl)
    public void onUserInfoNickRlClicked() {
        Intent intent = new Intent();
        // The editor gets the current nickname under the "name" extra.
        intent.putExtra("name", name);
        EditUserNickActivity.start(self, intent, EditUserNickActivity.class);
        UmengUtil.myInfoNickClick();
    }

    @OnClick(R.id.user_info_sex_rl)
    public void onUserInfoSexRlClicked() {
        UmengUtil.myInfoSexClick();
        final ListDialog dialog = new ListDialog(self);
        dialog.show("男", "女", "取消");
        // Highlights the current choice in red: BOY marks the first item, GIRL the second, and "0"
        // or other codes mark neither. The third, cancel item has no handler here.
        if (UserUtil.getSex().equals(BOY)) {
            dialog.getOneTv().setTextColor(getResources().getColor(R.color.red));
        } else if (UserUtil.getSex().equals(GIRL)) {
            dialog.getTwoTv().setTextColor(getResources().getColor(R.color.red));
        }
        dialog.setOnChoosePicListener(new ListDialog.OnItemClickListener() {
            @Override
            public void onFirstClick() {
                //男,调用修改性别接口
                presenter.editSex(BOY);
                dialog.dismiss();
            }

            @Override
            public void onSecClick() {
                //女,调用修改性别接口
                presenter.editSex(GIRL);
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the hint flag and removes the hint without checking its current state, so it also
     * works when the hint is already hidden.
     */
    private void hideGuide() {
        SPUtil.setBoolean(ADD_CARD_INIT,true);
        isAddedCard = true;
        userInfo_card_add_tips.clearAnimation();
        userInfo_card_add_tips.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // "choose_pic" previews a new avatar and is posted by cameraClick and galleryClick. Upload
        // and delete events reload the card list. "user_info_change_card" sends the list's current
        // id order to updateSortCard.
        switch (event.getEvent()) {
            case "choose_pic":
                String uri = event.getValue();
                // Shows the picked local file at once as the avatar, before any upload result.
                Bitmap bitmap = BitmapUtil.getDiskBitmap(uri);
                userInfoIv.setImageBitmap(bitmap);
                break;
            case "user_info_upload_card":
            case "delete_user_card":
                // hideGuide runs first, so the showGuide call inside refreshTips finds the flag
                // set and keeps the hint hidden even if deleting leaves the list empty.
                hideGuide();
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        List<UserInfoEntity.DataBean.UserCardBean> cardList = entity.getData().getCard_list();
                        post_trends_recycle_view.setList(cardList);
                        refreshTips(cardList);
                    }
                }, null);
                break;
            case "user_info_change_card":
                LogUtil.i(TAG,"ids=="+post_trends_recycle_view.getIds());
                presenter.updateSortCard(post_trends_recycle_view.getIds());
                break;
        }
    }

    /**
     * A null or empty list shows the hint and the no-card tip; any other list shows the have-card
     * tip.
     */
    private void refreshTips(List<UserInfoEntity.DataBean.UserCardBean> cardList) {
        if(cardList == null || cardList.size() == 0){
            showGuide();
            userInfo_card_tips.setText(R.string.userInfo_card_tips_noCard);;
        }else {
            userInfo_card_tips.setText(R.string.userInfo_card_tips_haveCard);;
        }
    }

    @OnClick(R.id.user_info_location_rl)
    public void onUserInfoLocationRlClicked() {
        LocationActivity.start(self, LocationActivity.class);
    }

    @Override
    public void setSexSuccess() {
        // Re-reads the code from UserUtil instead of using the chosen value.
        userInfoSexTv.setText(getSex());
    }

    @Override
    public void getIdCard(IdCardEntity entity) {
        IdCardEntity.DataBean dataBean = entity.getData();
        // Keeps the name plus the first four and last four characters of an 18-character number,
        // so "ABCDEFGHIJKLMNOPQR" shows as "ABCD****OPQR". The number must have at least 18
        // characters for substring(14, 18).
        String id = dataBean.getName() + "(" + dataBean.getIdcard().substring(0, 4) + "****"
                + dataBean.getIdcard().substring(14, 18) + ")";
        userInfoIdTv.setText(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Card photos go through the card crop flow, avatars through the regular one
        if (!isCard) {
            // The isCard value used here is the one set when the pick was started, so a card pick
            // followed by an avatar pick must reset it.
            AvatarHelper.getInstance().onActivityResult(self,
                    requestCode, resultCode, data, false);
        }else {
            AvatarHelper.getInstance().onActivityResultForCardCrop(self,
                    requestCode, resultCode, data);
        }
    }

    /**
     * Camera avatar pick: the uri goes to presenter.uploadAvatar and is also posted as
     * "choose_pic" for the preview in onEvent.
     */
    private void cameraClick() {
        AvatarHelper.getInstance()
                .pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK,
                        new AvatarHelper.OnPickCallback() {
                            @Override
                            public void onPickResult(String uri) {
                                presenter.uploadAvatar(uri);
                                BaseEvent<String> event = new BaseEvent<String>("choose_pic");
                                event.setValue(uri);
                                EventBus.getDefault().post(event);
                            }
                        });
    }

    /**
     * Both choices clear isCard before picking, so the result goes through the regular avatar crop
     * flow and not the card one.
     */
    public void choosePic() {
        ChoosePicDialog dialog = new ChoosePicDialog(self);
        dialog.show();
        dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
            @Override
            public void onCameraClick() {
                isCard = false;
                cameraClick();
            }

            @Override
            public void onGalleryClick() {
                isCard = false;
                galleryClick();
            }
        });
    }

    /**
     * Gallery avatar pick: unlike cameraClick, it uploads through this class's uploadAvatar and
     * not presenter.uploadAvatar, then posts the same preview event.
     */
    private void galleryClick() {
        AvatarHelper.getInstance()
                .pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {
                    @Override
                    public void onPickResult(String uri) {
                        uploadAvatar(uri);
                        BaseEvent<String> event = new BaseEvent<String>("choose_pic");
                        event.setValue(uri);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    private void uploadAvatar(String uri) {
        // Uploads the file through HttpHelper with the presenter passed in. Both onSuccess and
        // presenterDestroy show the same notice that the avatar is awaiting review before it
        // appears.
        HttpHelper.getInstance().upLoadFileServer(APIManager.upAvatarFile(uri), presenter, new LoadListener<AvatarEntity>() {
            @Override
            public void onSuccess(String url, AvatarEntity entity) {
                ToastUtil.show("您上传的头像已提交成功，管理员将尽快为您审核，审核通过后才会显示出来");
            }

            @Override
            protected void presenterDestroy(String url, AvatarEntity entity) {
                super.presenterDestroy(url, entity);
                ToastUtil.show("您上传的头像已提交成功，管理员将尽快为您审核，审核通过后才会显示出来");
            }
        });
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        // steepToolBar is assigned in init, so this returns the toolbar built there only when init
        // has already run.
        return new ToolBar.ToolBarConfig().setSteepToolBar(steepToolBar)
                .setHasSteepTheme(true);
    }

    @OnClick(R.id.user_info_id_rl)
    public void onViewClicked() {
        UmengUtil.my_info_id_card();
        IDAuthenticationActivity.start(self, IDAuthenticationActivity.class);
    }

    @OnClick(R.id.user_info_birthday_rl)
    void setBirthday() {
        // Opens a calendar preset to the stored birthday with a notice that it is used to match
        // players of the same age; the picked date goes to presenter.setBirthday.
        UmengUtil.my_info_birthday();
        String birthday = UserUtil.getBirthday();
        CalendarDialog calendarDialog = new CalendarDialog(self);
        calendarDialog.show(birthday, "生日信息将作为匹配同龄玩家的重要依据，请如实填写！");
        calendarDialog.setOnCalendarDataSelectedListener(new CalendarDialog.CalendarDataSelectedListener() {
            @Override
            public void onDataSelected(String date) {
                LogUtil.i(TAG,"date:"+date);
                presenter.setBirthday(date);
            }

        });
    }

    @OnClick(R.id.user_info_iv)
    void chooseAvatar() {
        choosePic();
    }

    @Override
    public void setBirthdaySuccess() {
        user_info_birthday_tv.setText(UserUtil.getBirthday());
    }

    @Override
    public void setBirthdayForGuideSuccess() {
        // Shows the new birthday, then opens the card upload dialog, picking up the upload that
        // birthdayEdit held back for a missing birthday.
        user_info_birthday_tv.setText(UserUtil.getBirthday());
        new UploadCardDialog(self, new UploadCardDialog.UploadCardListener() {
            @Override
            public void onAlbumClick() {
                isCard = true;
                AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {

                    @Override
                    public void onPickResult(String uri) {
                        presenter.uploadUserCard(uri);
                    }
                });
            }

            @Override
            public void onPhotoClick() {
                isCard = true;
                AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {

                    @Override
                    public void onPickResult(String uri) {
                        presenter.uploadUserCard(uri);
                    }
                });
            }
        });

    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean dataBean) {
        // Kept for playback and for the isVoice extra passed to the recording screen.
        this.dataBean = dataBean;
        PlayerHomeEntity.DataBean.VoiceBean voiceBean = dataBean.getVoice();
        // An empty voice url hides the play row and labels the button as record. Otherwise the
        // button reads re-record and the duration is shown.
        if (TextUtils.isEmpty(voiceBean.getUrl())) {
            userInfoVoiceLl.setVisibility(View.GONE);
            userInfoVoiceTv.setText("去录制");
        } else {
            userInfoVoiceLl.setVisibility(View.VISIBLE);
            userInfoVoiceTv.setText("重新录制");
            // getSec is treated as milliseconds and truncated to whole seconds: "15600" shows as
            // 15'.
            int i = Integer.valueOf(voiceBean.getSec())/1000;
            playerInfoVoiceTimeTv.setText(i + "\'");
        }
    }

    /**
     * Creates a new player each time; the click handler calls stopMediaPlayer first so the
     * previous one is released. Playback and the animation start only once async preparation
     * completes, and completion resets the animation but leaves the player alive until
     * stopMediaPlayer.
     */
    private void startPlayVoice() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(dataBean.getVoice().getUrl());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    startFrameAnim();
                    mp.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopFrameAnim();
                }
            });
        } catch (IOException e) {
            // If setDataSource fails, the stack trace is printed and neither the animation nor
            // playback starts.
            e.printStackTrace();
        }
    }

    /**
     * Swaps the static icon for the animated one and starts the countdown from the full duration.
     * The anim view's background must be an AnimationDrawable for the cast to work.
     */
    private void startFrameAnim() {
        if (timer != null) {
            timer.cancel();
        }
        userInfoVoiceIv.setVisibility(View.INVISIBLE);
        userInfoVoiceAnimIv.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) userInfoVoiceAnimIv.getBackground();
        animationDrawable.start();
        startTimer(Integer.parseInt(dataBean.getVoice().getSec()));
    }

    private void startTimer(int sec) {
        // Passes the duration value and 998 to Timer. onTick divides the remaining millis by 1000,
        // so 14602 shows as 14'.
        timer = new Timer(sec, 998) {
            @Override
            public void onTick(long millisUntilFinished) {
                long mushFinish = millisUntilFinished / 1000;
                playerInfoVoiceTimeTv.setText(mushFinish + "\'");
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * The voice row plays the intro and the record row or text opens RecordVoiceActivity, in each
     * case only from the success callback of the VoiceRoomHelper quit request.
     */
    @OnClick({R.id.user_info_voice_tv, R.id.user_info_voice_ll, R.id.user_info_voice_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_voice_ll:
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        stopMediaPlayer();
                        startPlayVoice();
                    }
                });
                break;
            case R.id.user_info_voice_rl:
            case R.id.user_info_voice_tv:
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        Intent intent = new Intent();
                        intent.putExtra("isVoice", dataBean.getIsVoice());
                        RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                    }
                });
                break;
        }
    }

    /**
     * Always cancels the countdown first. It then returns without touching the views when there is
     * no player data, voice, or duration. Otherwise it restores the static icon, stops the frames
     * and shows the full duration again, so "15600" shows 15'.
     */
    private void stopFrameAnim() {
        if (timer != null) {
            timer.cancel();
        }

        if (dataBean == null) {
            return;
        }

        if (dataBean.getVoice() == null) {
            return;
        }

        String voicesec = dataBean.getVoice().getSec();

        if (voicesec == null || voicesec.equals("")) {
            return;
        }

        userInfoVoiceIv.setVisibility(View.VISIBLE);
        userInfoVoiceAnimIv.setVisibility(View.INVISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) userInfoVoiceAnimIv.getBackground();
        animationDrawable.stop();
        int i = Integer.valueOf(voicesec) / 1000;
        playerInfoVoiceTimeTv.setText(i + "\'");
    }
}
