/*
 * Shows a daily sign-in card with a reward button, a horizontal list of sign-in days, invite and
 * task entry rows, and four images that slide out from the centre and then drift back and forth.
 * The host fills the card through setData, then calls showTomorrowData after a sign-in succeeds,
 * and may call setInviteBean and setTaskInfo at any time. Taps on the sign button reach the host
 * through onSignClickListener. Taps on the task and invite rows open screens directly, or the
 * login screen when no user is logged in. The view fields are filled by the SignView_ViewBinding
 * class before init runs.
 */
package com.syroria.app.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.adapter.SignListAdapter;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.syroria.app.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter ties setData to SignEntity.DataBean, the payload the base view group hands to
 * its subclasses.
 */
public class SignView extends BaseCustomViewGroup<SignEntity.DataBean> {
    @BindView(R.id.custom_view_sign_tv)
    TextView customViewSignTv;
    @BindView(R.id.custom_view_sign_top_left_iv)
    ImageView customViewSignTopLeftIv;
    @BindView(R.id.custom_view_sign_top_right_iv)
    ImageView customViewSignTopRightIv;
    @BindView(R.id.custom_view_sign_bottom_left_iv)
    ImageView customViewSignBottomLeftIv;
    @BindView(R.id.custom_view_sign_bottom_right_rl)
    RelativeLayout customViewSignBottomRightRl;
    @BindView(R.id.custom_view_sign_tomorrow_tv)
    TextView customViewSignTomorrowTv;
    @BindView(R.id.custom_view_sign_h_list_view)
    HorizontalListView customViewSignHListView;
    @BindView(R.id.sign_invite)
    LinearLayout sign_invite;
    @BindView(R.id.invite_tips_tv)
    TextView inviteTipsTv;
    @BindView(R.id.sign_invite_title_txt)
    TextView signInviteTitleTv;
    @BindView(R.id.sign_invite_iv)
    ImageView signInviteIv;
    @BindView(R.id.invite_line)
    View inviteLine;

    private float TOP_LEFT_START_X = 0.5f;
    private float TOP_LEFT_END_X = 0.22f;
    private float TOP_LEFT_START_Y = 0.3f;
    private float TOP_LEFT_END_Y = 0.1f;
    private SignEntity.DataBean dataBean;
    /**
     * Holds the looping drift animations of the current run; startAnim replaces it, and the
     * delayed runnables add to whichever list the field holds when they fire.
     */
    List<TranslateAnimation> endAnimList;
    @BindView(R.id.task_count_tv)
    TextView taskCountTv;
    private SignListAdapter adapter;
    private onSignClickListener listener;
    private MineMenuEntity.DataBean.ListBean inviteBean;
    /**
     * Top margin of the tomorrow text as set by the layout, kept so the not-signed branch of
     * setData can undo the 32dp margin set after a sign-in.
     */
    private int tomorrowTopMargin;
    @BindView(R.id.custom_view_sign_des_tv)TextView custom_view_sign_des_tv;

    public SignView(Context context) {
        super(context);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

        // Read here, before setData or showTomorrowData can overwrite the margin, so the value is
        // the layout's own.
        tomorrowTopMargin = ((RelativeLayout.LayoutParams) customViewSignTomorrowTv.getLayoutParams()).topMargin;
        String channel = DeviceUtil.getChannel();
        LogUtil.i(TAG, "channel==" + channel);
        // Two specific channel names get an alternative coin description; every other channel gets
        // the default string.
        if (channel.equals("ppzhushou") || channel.equals("PPtg")) {
            custom_view_sign_des_tv.setText(R.string.sign_coin_des_ppZhushou);
        } else {
            custom_view_sign_des_tv.setText(R.string.sign_coin_des);
        }

    }


    /**
     * Starts the four entry slides in a staggered order: top-left at once, then bottom-right after
     * 50ms, top-right after 100ms and bottom-left after 150ms.
     */
    private void startAnim() {
        endAnimList = new ArrayList<TranslateAnimation>();

        //top left
        startTopLeftAnim();

        //top right
        startTopRightAnim();

        //bottom left
        startBottomLeftAnim();

        //bottom right
        startBottomRightAnim();
    }

    private void startBottomRightAnim() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Coordinates are fractions of the parent's size; in a 1000px-wide parent the
                // layout moves from x=500px to x=650px over two seconds.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.65f,
                        Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0.35f);
                translateAnimation.setDuration(2000);
                customViewSignBottomRightRl.startAnimation(translateAnimation);

                // Starts where the entry slide ends, so the hand-over is seamless, and drifts by
                // 0.02 of the parent, which is 20px in a 1000px parent.
                TranslateAnimation endAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.65f, Animation.RELATIVE_TO_PARENT, 0.63f,
                        Animation.RELATIVE_TO_PARENT, 0.35f, Animation.RELATIVE_TO_PARENT, 0.33f);
                endAnim.setDuration(2000);
                // Infinite repeats with REVERSE make the view swing back and forth between the two
                // points instead of jumping back to the start.
                endAnim.setRepeatCount(Animation.INFINITE);
                endAnim.setRepeatMode(Animation.REVERSE);
                endAnimList.add(endAnim);
                // The listener is set after startAnimation but inside the same runnable, well
                // before the two-second slide ends, so onAnimationEnd still fires.
                translateAnimation.setAnimationListener(new AnimListener(customViewSignBottomRightRl, endAnim));
            }
        }, 50);
    }

    private void startBottomLeftAnim() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Slides the bottom-left image from the centre point down and to the left.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.26f,
                        Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0.45f);
                translateAnimation.setDuration(2000);
                customViewSignBottomLeftIv.startAnimation(translateAnimation);

                TranslateAnimation endAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.26f, Animation.RELATIVE_TO_PARENT, 0.28f,
                        Animation.RELATIVE_TO_PARENT, 0.45f, Animation.RELATIVE_TO_PARENT, 0.43f);
                endAnim.setDuration(2000);
                endAnim.setRepeatCount(Animation.INFINITE);
                endAnim.setRepeatMode(Animation.REVERSE);
                endAnimList.add(endAnim);
                translateAnimation.setAnimationListener(new AnimListener(customViewSignBottomLeftIv, endAnim));
            }
        }, 150);
    }

    private void startTopRightAnim() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Slides the top-right image up and to the right; its loop then drifts back 0.02
                // on both axes.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.64f,
                        Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0.08f);
                translateAnimation.setDuration(2000);
                customViewSignTopRightIv.startAnimation(translateAnimation);

                TranslateAnimation endAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.64f, Animation.RELATIVE_TO_PARENT, 0.62f,
                        Animation.RELATIVE_TO_PARENT, 0.08f, Animation.RELATIVE_TO_PARENT, 0.1f);
                endAnim.setDuration(2000);
                endAnim.setRepeatCount(Animation.INFINITE);
                endAnim.setRepeatMode(Animation.REVERSE);
                endAnimList.add(endAnim);
                translateAnimation.setAnimationListener(new AnimListener(customViewSignTopRightIv, endAnim));
            }
        }, 100);
    }

    /**
     * Unlike the other three, this one is not posted, so it starts on the calling thread as soon
     * as startAnim runs.
     */
    private void startTopLeftAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.24f,
                Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0.06f);
        translateAnimation.setDuration(2000);
        customViewSignTopLeftIv.startAnimation(translateAnimation);

        TranslateAnimation endAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.24f, Animation.RELATIVE_TO_PARENT, 0.26f,
                Animation.RELATIVE_TO_PARENT, 0.06f, Animation.RELATIVE_TO_PARENT, 0.08f);
        endAnim.setDuration(2000);
        endAnim.setRepeatCount(Animation.INFINITE);
        endAnim.setRepeatMode(Animation.REVERSE);
        endAnimList.add(endAnim);
        translateAnimation.setAnimationListener(new AnimListener(customViewSignTopLeftIv, endAnim));
    }

    @Override
    public void setData(SignEntity.DataBean dataBean) {
        this.dataBean = dataBean;
        startAnim();
        List<SignEntity.DataBean.IniBean> iniBeen = dataBean.getIni();
        String count = dataBean.getSignCount();
        adapter = new SignListAdapter(mContext, iniBeen, count, dataBean.getIsSign());
        customViewSignHListView.setAdapter(adapter);
        // An isSign of "1" gives the signed-in look: the button is hidden and the reward shows as
        // tomorrow's coins. Any other value gives the sign-in button with today's reward.
        if (dataBean.getIsSign().equals("1")) {
            // Copies the values into a DoSignEntity bean so this branch shows the same fields as
            // showTomorrowData does after a live sign-in.
            DoSignEntity.DataBean dataBean1 = new DoSignEntity.DataBean();
            dataBean1.setTomorrowCoin(dataBean.getSignCoin());
            dataBean1.setSignCount(dataBean.getSignCount());
            RelativeLayout.LayoutParams tippsTomorrowLle = (RelativeLayout.LayoutParams) customViewSignTomorrowTv.getLayoutParams();
            // The fixed 32dp margin moves the tomorrow text into the space the hidden button
            // leaves. The else branch restores tomorrowTopMargin.
            tippsTomorrowLle.topMargin = UiUtil.dp2Px(32);
            customViewSignTomorrowTv.setLayoutParams(tippsTomorrowLle);
            customViewSignTv.setVisibility(INVISIBLE);
            customViewSignTomorrowTv.setText("可得" + dataBean1.getTomorrowCoin() + "金币");
            adapter.setSignCount(dataBean1.getSignCount());
            adapter.setIsSign();
            adapter.notifyDataSetChanged();
        } else {
            // Not signed yet: the reward goes on the button itself and the tomorrow line gets its
            // layout margin back.
            RelativeLayout.LayoutParams tippsTomorrowLle = (RelativeLayout.LayoutParams) customViewSignTomorrowTv.getLayoutParams();
            tippsTomorrowLle.topMargin = tomorrowTopMargin;
            customViewSignTomorrowTv.setLayoutParams(tippsTomorrowLle);
            customViewSignTv.setVisibility(VISIBLE);
            customViewSignTv.setText("可得" + dataBean.getSignCoin() + "金币");
        }

    }


    @OnClick(R.id.custom_view_sign_tv)
    public void onViewClicked() {
        if (null != listener) {
            listener.onSignClick();
        }
    }


    @OnClick(R.id.sign_novice_task)
    public void onMineNoviceTskCLicked() {
        // A logged-in user goes straight to the task screen; otherwise login is started with a
        // request code specific to this row.
        if (UserUtil.getLogin()) {
            UmengUtil.mineTask();
            NoviceTaskActivity.start(mContext, NoviceTaskActivity.class);
        } else {
            ActionHelper.startLogin(mContext, 30002);
        }
    }

    @OnClick(R.id.sign_daily_task)
    public void onMineDailyTskCLicked() {
        if (UserUtil.getLogin()) {
            UmengUtil.mineDailyTask();
            DailyTaskActivity.start(mContext, DailyTaskActivity.class);
        } else {
            ActionHelper.startLogin(mContext, 30003);
        }
    }

    /**
     * 邀请码点击
     */
    @OnClick(R.id.sign_invite)
    void onInviteClick() {
        // Does nothing until setInviteBean has supplied an invite entry.
        if (inviteBean != null) {
            if (UserUtil.getLogin()) {
                InviteActivity.start(mContext, inviteBean.getUrl());
            } else {
                // A logged-out user goes to the web login screen, with the action code and the
                // invite URL as extras.
                Intent intent = new Intent();
                intent.putExtra("action", 40004);
                intent.putExtra("action_value", inviteBean.getUrl());

                WebLoginActivity.start(mContext, intent, WebLoginActivity.class);
            }
        }
    }

    /**
     * 显示得分结果
     */
    public void showTomorrowData(DoSignEntity.DataBean tomorrowData){
        // Uses the adapter built in setData, so setData must have run first. Applies the same
        // signed-in layout as the isSign "1" branch, but with the counts from the sign-in result.
        RelativeLayout.LayoutParams tippsTomorrowLle = (RelativeLayout.LayoutParams) customViewSignTomorrowTv.getLayoutParams();
        tippsTomorrowLle.topMargin = UiUtil.dp2Px(32);
        customViewSignTomorrowTv.setLayoutParams(tippsTomorrowLle);
        customViewSignTv.setVisibility(INVISIBLE);
        customViewSignTomorrowTv.setText("可得" + tomorrowData.getTomorrowCoin() + "金币");
        adapter.setSignCount(tomorrowData.getSignCount());
        adapter.setIsSign();
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置邀请码内容
     */
    public void setInviteBean(MineMenuEntity.DataBean temData) {
        // The field is set even when the invite is null, which disables onInviteClick and hides
        // the row together with its divider.
        this.inviteBean = temData.getInvite();
        if (temData.getInvite() == null) {
            sign_invite.setVisibility(GONE);
            inviteLine.setVisibility(GONE);
        } else {
            sign_invite.setVisibility(VISIBLE);
            inviteLine.setVisibility(VISIBLE);
            signInviteTitleTv.setText(temData.getInvite().getTitle());

            // The tip is parsed as HTML markup; an empty or null tip hides its line rather than
            // showing a blank one.
            if (!TextUtils.isEmpty(temData.getInvite().getTip())) {
                inviteTipsTv.setVisibility(VISIBLE);
                inviteTipsTv.setText(Html.fromHtml(temData.getInvite().getTip()));
            } else {
                inviteTipsTv.setVisibility(GONE);
            }
            ImageHelper.getInstance().load(temData.getInvite().getIcon(), signInviteIv);
        }
    }

    public void setTaskInfo(String coinCount) {
        // Shows the given count between a plus sign and the coin suffix, with no formatting
        // applied.
        taskCountTv.setText("+" + coinCount + "金币");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_sign_view;
    }

    /**
     * After an entry slide ends, hands the matching looping drift animation to the same view. Each
     * constructor fills just one of the two view fields, and onAnimationEnd picks whichever one is
     * set.
     */
    public class AnimListener implements Animation.AnimationListener {

        public AnimListener(ImageView imageView, TranslateAnimation translateAnimation) {
            this.imageView = imageView;
            this.endAnim = translateAnimation;
        }

        public AnimListener(RelativeLayout layout, TranslateAnimation translateAnimation) {
            this.layout = layout;
            this.endAnim = translateAnimation;
        }

        private RelativeLayout layout;
        private ImageView imageView;
        private TranslateAnimation endAnim;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.i(TAG, "onAnimationEnd");
            // A null image means the layout constructor was used, so the layout gets the loop.
            if (null != imageView) {
                imageView.setAnimation(endAnim);
            } else {
                layout.setAnimation(endAnim);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Replaces any previous listener; passing null turns sign-button taps into no-ops.
     */
    public void setOnSignClickListener(onSignClickListener listener) {
        this.listener = listener;
    }

    public interface onSignClickListener {
        void onSignClick();
    }
}
