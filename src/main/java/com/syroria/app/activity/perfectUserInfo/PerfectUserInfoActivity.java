/*
 * Screen that asks a logged-in user to fill in whichever of avatar, nickname, sex and birthday the
 * server reports as missing. On start it refreshes user info and shows only the missing sections.
 * The complete button checks those sections, then either posts just the birthday or passes the
 * other fields to the presenter. The presenter's success callback, perfectUserInfoSuccess, posts
 * the birthday if it was chosen, broadcasts events, closes the screen and may open a follow-up
 * screen picked by the FROM extra. Back and the toolbar back button both go through loginOut
 * instead of simply closing.
 */
package com.syroria.app.activity.perfectUserInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CalendarDialog;
import com.syroria.app.dialog.ChoosePicDialog;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.AvatarHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.AgeUtil;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerfectUserInfoActivity extends ExtraBaseActivity<IPerfectUserInfoPresenter> implements IPerfectUserInfoView {
    @BindView(R.id.man_tv)
    TextView manTv;
    @BindView(R.id.woman_tv)
    TextView womanTv;
    @BindView(R.id.activity_perfectUserInfo_iv)
    RoundedImageView activityPerfectUserInfoIv;
    @BindView(R.id.activity_perfectUserInfo_et)
    ClearEditText activityPerfectUserInfoEt;
    @BindView(R.id.activity_perfectUserInfo_man_ll)
    LinearLayout activityPerfectUserInfoManLl;
    @BindView(R.id.activity_perfectUserInfo_man_rb)
    RadioButton activityPerfectUserInfoManRb;
    @BindView(R.id.activity_perfectUserInfo_female_ll)
    LinearLayout activityPerfectUserInfoFemaleLl;
    @BindView(R.id.activity_perfectUserInfo_female_rb)
    RadioButton activityPerfectUserInfoFemaleRb;
    @BindView(R.id.activity_perfectUserInfo_rg)
    RadioGroup activityPerfectUserInfoRg;
    @BindView(R.id.activity_perfectUserInfo_complete_tv)
    TextView activityPerfectUserInfoCompleteTv;
    @BindView(R.id.activity_perfectUserInfo_rl)
    RelativeLayout rl;
    @BindView(R.id.activity_perfectUserInfo_nickname_ll)
    LinearLayout activityPerfectUserInfoNicknameLl;
    @BindView(R.id.activity_perfectUserInfo_sex_ll)
    LinearLayout activityPerfectUserInfoSexLl;
    @BindView(R.id.activity_perfectUserInfo_tv)
    TextView activityPerfectUserInfoTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    //是否需要设置个人信息（包括头像，昵称，性别，生日）
    private boolean needSetAvatar;
    private boolean needSetNickname;
    private boolean needSetSex;
    /**
     * Set in the complete-button handler and read in perfectUserInfoSuccess to decide whether the
     * birthday still has to be posted.
     */
    private boolean needEditBirthday = false;// 是否用户修改了生日
    /**
     * Local file path from the camera or gallery pick; stays null until the user picks an image.
     */
    private String avatarPath;
    /**
     * Makes the "sex cannot be changed" toast appear only on the first sex tap.
     */
    private boolean tips = false;// 性别提示标记

    @BindView(R.id.user_info_birthday_hint_tv)
    TextView userInfoBirthdayHintTv;
    @BindView(R.id.user_info_birthday_tv)
    TextView userInfoBirthdayTv;
    @BindView(R.id.user_info_birthday_rl)
    RelativeLayout userInfoBirthdayRl;

    /**
     * Intent extra key; init reads it into needJump with a default of false.
     */
    public static String need_jump = "need_jump";
    boolean needJump;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfectuserinfo;
    }

    /**
     * With getMore237Ver true, leaving requires confirming a dialog that logs the user out before
     * finishing. Otherwise the screen finishes without logging out.
     */
    private void loginOut() {
        if (UserUtil.getMore237Ver()) {
            CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "完善资料可以提升你的人气，确认退出怡玩账号吗？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtil.loginOut();
                    finishActivity();
                }
            });
        } else {
            finishActivity();
        }
    }

    /**
     * Back is routed through loginOut, so the default back behavior never runs here.
     */
    @Override
    public void onBackPressed() {
        loginOut();
    }

    private String nickName;
    private String sex;


    @Override
    protected void init() {
        // The back button's listener is replaced so that it shares the loginOut path with the
        // system back key.
        getToolBar().getShadowView().setVisibility(View.GONE);
        setNavTitle("完善个人资料");
        getToolBar().getToolBarTitle().getPaint().setFakeBoldText(true);
        needJump = getIntent().getBooleanExtra(need_jump, false);

        displayOptions();
        getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                loginOut();
            }
        });
    }

    /**
     * Loads the stored avatar URL into the round image view.
     */
    private void setAvatar() {
        ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), activityPerfectUserInfoIv);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard for the nickname field before the base class tears the screen down.
        CommonUtil.hideSoftInput(self, activityPerfectUserInfoEt.getClearEt());
        super.onDestroy();
    }

    /**
     * Runs only after the server refresh succeeds, so each needSet flag and each section's
     * visibility match the latest server state. If the refresh fails, the layout's default
     * visibility remains.
     */
    private void displayOptions() {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                if (!UserUtil.isSetNickName()) {
                    needSetNickname = true;
                    //未设置
                    activityPerfectUserInfoNicknameLl.setVisibility(View.VISIBLE);
                } else {
                    needSetNickname = false;
                    //已设置
                    activityPerfectUserInfoNicknameLl.setVisibility(View.GONE);
                }


                if (UserUtil.isSetAvatar()) {
                    needSetAvatar = false;
                    activityPerfectUserInfoIv.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                } else {
                    needSetAvatar = true;
                    String avatar = UserUtil.getAvatar();
                    ImageHelper.getInstance().loadCirImage(avatar, activityPerfectUserInfoIv);
                    activityPerfectUserInfoIv.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);
                }
                if (UserUtil.isSetSex()) {
                    needSetSex = false;
                    activityPerfectUserInfoSexLl.setVisibility(View.GONE);
                } else {
                    needSetSex = true;
                    // When sex is the only one of these three sections still shown, it gets a 150
                    // px top padding.
                    if (!needSetNickname && !needSetAvatar) {
                        activityPerfectUserInfoSexLl.setPadding(0, 150, 0, 0);
                    }
                    activityPerfectUserInfoSexLl.setVisibility(View.VISIBLE);
                }
                setNeedDisplayString();
                // A stored birthday flag of "0" means no birthday, so the row stays and shows its
                // hint instead of an age. Any other value hides the whole row, which the complete
                // handler treats as "birthday already set".
                if (UserUtil.getSetBirthday().equals("0")) {
                    userInfoBirthdayTv.setVisibility(View.GONE);
                    userInfoBirthdayHintTv.setVisibility(View.VISIBLE);
                } else {
                    userInfoBirthdayRl.setVisibility(View.GONE);
                }
            }
        }, presenter);


    }

    /**
     * Pairs each of the four field labels with its set flag, turning sex's boolean into "1" or
     * "0". It then joins the labels in a fixed order with "、", whatever their flags, giving
     * "头像、昵称、性别、生日".
     */
    StringBuffer setNeedDisplayString() {
        StringBuffer sb = new StringBuffer();
        String setBirthday = UserUtil.getSetBirthday();
        String setAvatar = UserUtil.getSetAvatar();
        String setNickname = UserUtil.getSetNickname();
        boolean setSex = UserUtil.isSetSex();
        List<DesBean> mList = new ArrayList<>();
        mList.add(new DesBean("头像", setAvatar));
        mList.add(new DesBean("昵称", setNickname));
        if (setSex) {
            mList.add(new DesBean("性别", "1"));
        } else {
            mList.add(new DesBean("性别", "0"));
        }
        mList.add(new DesBean("生日", setBirthday));
        for (int i = 0; i < mList.size(); i++) {
            DesBean bean = mList.get(i);
            if (i == mList.size() - 1) {
                sb.append(bean.getTips());
            } else {
                sb.append(bean.getTips() + "、");
            }
        }
        return sb;
    }

    /**
     * Builds a fresh presenter bound to this view.
     */
    @Override
    protected IPerfectUserInfoPresenter getPresenter() {
        return new PerfectUserInfoPresenterImpl(this);
    }


    /**
     * Label plus a set flag held as a string ("1" set, "0" not, for sex).
     */
    public static class DesBean {
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getIsSet() {
            return isSet;
        }

        public void setIsSet(String isSet) {
            this.isSet = isSet;
        }

        private String isSet;

        public DesBean(String tips, String isSet) {
            this.tips = tips;
            this.isSet = isSet;
        }
    }

    @Override
    public void perfectUserInfoSuccess() {
        if (TextUtils.isEmpty(avatarPath) || TextUtils.isEmpty(sex + nickName)) {
            if (!TextUtils.isEmpty(avatarPath)) {
                ToastUtil.show("您上传的头像已提交成功，管理员将尽快为您审核，审核通过后才会显示出来");
            } else {
                ToastUtil.show("保存成功！");
            }
        } else {
            ToastUtil.show("保存成功，其中头像审核通过才可以显示出来哦~");
        }

        // The birthday is posted only after the other fields saved. In that branch the screen
        // closes only once the birthday request succeeds. Otherwise it broadcasts login_success
        // and finishes at once.
        if (needEditBirthday) {
            HttpHelper.getInstance().loadServer(APIManager.setBirthday(birthDate), presenter, new LoadListener<BaseResponse>() {
                @Override
                public void onSuccess(String tag, BaseResponse response) {
                    UserUtil.setBirthday(birthDate);
                    UserUtil.setSetBirthday("1");
                    EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));
                    EventBus.getDefault().post(new BaseEvent<>("login_success"));
                    finishActivity();
                }
            });
        } else {
            EventBus.getDefault().post(new BaseEvent<>("login_success"));
            finish();
        }

        // Runs right away and does not wait for the birthday request above to finish.
        checkAction();
    }

    /**
     * FROM "trend" opens PostTrendsActivity and "mate" opens MateGuideActivity. A missing or other
     * value opens nothing, since equals on null is false.
     */
    private void checkAction() {
        if (TREND.equals(getIntent().getStringExtra(FROM))) {
            PostTrendsActivity.start(self, PostTrendsActivity.class);
        } else if (MATE.equals(getIntent().getStringExtra(FROM))) {
            MateGuideActivity.start(self, MateGuideActivity.class);
        }
    }

    /**
     * Empty until a date is chosen in the calendar dialog; the complete handler treats "" as "no
     * birthday picked".
     */
    private String birthDate = "";

    @OnClick({R.id.activity_perfectUserInfo_complete_tv, R.id.activity_perfectUserInfo_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_perfectUserInfo_iv:
                // Camera and gallery picks both store the returned path in avatarPath and preview
                // it. The path is uploaded only when complete is tapped.
                final ChoosePicDialog dialog = new ChoosePicDialog(self);
                dialog.show();
                dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                    @Override
                    public void onCameraClick() {
                        AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {
                            @Override
                            public void onPickResult(String result) {
                                avatarPath = result;
                                showImage(result);
                            }
                        });

                    }

                    @Override
                    public void onGalleryClick() {
                        AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {
                            @Override
                            public void onPickResult(String result) {
                                avatarPath = result;
                                showImage(result);
                            }
                        });
                    }
                });
                break;
            case R.id.activity_perfectUserInfo_complete_tv:
                // Sex becomes "1" for the man button, "2" for the woman button, or "" if neither
                // is checked.
                nickName = activityPerfectUserInfoEt.getText().trim();
                sex = activityPerfectUserInfoManRb.isChecked() ? "1" : activityPerfectUserInfoFemaleRb.isChecked() ? "2" : "";

                // Only fields not yet set on the server are required. The first missing one, in
                // avatar, nickname, sex order, shows a toast and aborts.
                if (!UserUtil.isSetAvatar() && TextUtils.isEmpty(avatarPath)) {
                    ToastUtil.show("请设置您的头像");
                    return;
                } else if (!UserUtil.isSetNickName() && TextUtils.isEmpty(nickName)) {
                    ToastUtil.show("请设置您的昵称");
                    return;
                } else if (!UserUtil.isSetSex() && TextUtils.isEmpty(sex)) {
                    ToastUtil.show("请设置您的性别");
                    return;
                }

                // The row is visible only when displayOptions found no stored birthday, so a date
                // is then required.
                if (userInfoBirthdayRl.getVisibility() == View.VISIBLE) {
                    if (birthDate.equals("")) {
                        ToastUtil.show("请设置您的生日");
                        //生日未设置
                        return;
                    } else {
                        needEditBirthday = true;
                    }

                    // When the other three fields are already set, only the birthday remains. It
                    // is posted directly, and the return skips the presenter, so
                    // perfectUserInfoSuccess does not run on this path.
                    if (UserUtil.isSetNickName() && UserUtil.isSetSex() && UserUtil.isSetAvatar()) {
                        HttpHelper.getInstance().loadServer(APIManager.setBirthday(birthDate), presenter, new LoadListener<BaseResponse>() {
                            @Override
                            public void onSuccess(String tag, BaseResponse response) {
                                UserUtil.setBirthday(birthDate);
                                UserUtil.setSetBirthday("1");
                                EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));

                                EventBus.getDefault().post(new BaseEvent<>("login_success"));

                                ToastUtil.show("保存成功");
                                checkAction();
                                finishActivity();
                            }
                        });
                        return;
                    }
                } else {
                    needEditBirthday = false;
                }

                // The date argument is always "" here. needEditBirthday tells
                // perfectUserInfoSuccess to post birthDate itself afterwards.
                presenter.setUserInfo(nickName, sex, avatarPath, needEditBirthday, "");
                break;
        }
    }

    /**
     * Decodes the picked file from disk and sets it directly on the view, replacing the image
     * loaded from the stored avatar URL.
     */
    private void showImage(String path) {
        Bitmap bitmap = BitmapUtil.getDiskBitmap(path);
        activityPerfectUserInfoIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to AvatarHelper, and super is not called.
        AvatarHelper.getInstance().onActivityResult(self, requestCode, resultCode, data, false);
    }


    @OnClick({R.id.activity_perfectUserInfo_man_ll, R.id.activity_perfectUserInfo_female_ll})
    public void checkSex(View view) {
        switch (view.getId()) {

            case R.id.activity_perfectUserInfo_man_ll:
                activityPerfectUserInfoRg.check(R.id.activity_perfectUserInfo_man_rb);
                if (!tips) {
                    tips = true;
                    ToastUtil.show("设置性别后不可修改哦~");
                }
                manTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                manTv.setTextColor(Color.parseColor("#34353a"));
                womanTv.setTextColor(Color.parseColor("#babcc8"));
                womanTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.activity_perfectUserInfo_female_ll:
                activityPerfectUserInfoRg.check(R.id.activity_perfectUserInfo_female_rb);
                if (!tips) {
                    tips = true;
                    ToastUtil.show("设置性别后不可修改哦~");
                }
                manTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                womanTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                womanTv.setTextColor(Color.parseColor("#34353a"));
                manTv.setTextColor(Color.parseColor("#babcc8"));
                break;

        }
    }

    @OnClick(R.id.user_info_birthday_rl)
    public void onViewClicked() {
        CalendarDialog dialog = new CalendarDialog(self);
        dialog.show(birthDate, "生日信息将作为匹配同龄玩家的重要依据，请如实填写！");
        dialog.setOnCalendarDataSelectedListener(new CalendarDialog.CalendarDataSelectedListener() {
            @Override
            public void onDataSelected(String data) {
                birthDate = data;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date dte = sdf.parse(data);
                    int age = AgeUtil.getAgeByBirth(dte);
                    setDate(age + "岁");
                } catch (ParseException e) {
                    e.printStackTrace();
                    setDate("0岁");
                }
            }
        });

    }

    /**
     * The hint becomes INVISIBLE rather than GONE, so the row keeps its layout space.
     */
    private void setDate(String age) {
        userInfoBirthdayTv.setText(age);
        userInfoBirthdayTv.setVisibility(View.VISIBLE);
        userInfoBirthdayHintTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Intent extra key and its two recognized values, read by checkAction.
     */
    public static final String FROM = "from";
    public static final String TREND = "trend";
    public static final String MATE = "mate";
}
