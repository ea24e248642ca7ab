/*
 * Shows a modal match prompt. startLineAnim stores the match data, starts a looping line animation
 * and a heart that repeatedly grows, shakes and shrinks, and starts a countdown that dismisses the
 * dialog when it runs out. Tapping connect (after audio permission for voice matches) runs a
 * one-time plug animation, and its end sends a confirm request. A success code opens either the
 * voice match screen or a chat, and every other outcome just dismisses. Each exit path in this
 * class goes through dismiss, which stops all animators and the timer; startLineAnim must set the
 * shared bean before connect is tapped.
 */
package com.syroria.app.activity.mate.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;

public class LoveLingMatchDialog extends BaseDialog {

    /**
     * bean.getType() is compared with LOVE_VOICE to choose the voice flow; any other type takes
     * the word flow.
     */
    public static final String LOVE_WORD = "im_word_love";
    public static final String LOVE_VOICE = "im_voice_love";

    public static final String LOVE_WORD_CONFIRM = "im_word_love_confirm";
    public static final String LOVE_VOICE_CONFIRM = "im_voice_love_confirm";

    @BindView(R.id.mate_corners_view)
    MateCornersView mateCornersView;
    @BindView(R.id.dialog_left_plug_iv)
    ImageView leftPlugIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.dialog_connect_iv)
    ImageView dialogConnectIv;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.dialog_match_love_iv)
    ImageView dialogMatchLoveIv;
    @BindView(R.id.dialog_connect_ll)
    LinearLayout dialogConnectLl;
    @BindView(R.id.dialog_close_ll)
    LinearLayout dialogCloseLl;

    /**
     * These are fields so dismiss can cancel them; each stays null until its animation first
     * starts.
     */
    private ValueAnimator animator;
    private ValueAnimator plugAnim;
    private ValueAnimator scaleAnim;
    private ValueAnimator rotateAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_love_ling_match;
    }

    public LoveLingMatchDialog(Activity context) {
        super(context);
        // The show field initializer runs before this constructor body, so show reads true from
        // construction until dismiss.
        show = true;
        // Back presses and outside touches cannot close the dialog; only the close icon, the timer
        // or the confirm result end it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mDialog.setOnDismissListener(onDismissListener);
    }

    private boolean show = false;

    public boolean getShow() {
        return show;
    }

    private MateEntity.DataBean bean;

    public void startLineAnim(MateEntity.DataBean data) {
        bean = data;
        // Only the animated fraction is used. With REVERSE and infinite repeats, setPercent
        // receives 0 to 1 and then 1 to 0, each pass lasting 600 ms, so the -10..10 range itself
        // has no effect.
        animator = ValueAnimator.ofFloat(-10, 10);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mateCornersView.setPercent(animation.getAnimatedFraction());
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        // Starts the heart loop with a grow from 0.7 to 1; isLess true makes its end hand off to
        // the shake.
        startLoveImgAnim(0.7f, 1f, true);
    }

    private CountDownTimer timer;

    /**
     * One step of the heart loop. When a grow (isLess true) ends, startRotateAnim runs; when a
     * shrink ends, a new grow starts. The cycle of grow, shake and shrink repeats until dismiss
     * removes the listeners.
     */
    private void startLoveImgAnim(float start, float end, final boolean isLess) {
        scaleAnim = ValueAnimator.ofFloat(start, end);
        scaleAnim.setDuration(600);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                dialogMatchLoveIv.setScaleY(f);
                dialogMatchLoveIv.setScaleX(f);
            }
        });
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isLess) {
                    startRotateAnim();
                } else {
                    startLoveImgAnim(0.7f, 1f, true);
                }
            }
        });
        // Without match data, a placeholder bean with a 30-second limit is used so that the timer
        // can still start.
        if (bean == null) {
            bean = new MateEntity.DataBean();
            bean.setSec("30");
        }
        // The loop calls this method again on every cycle, so the null check starts the countdown
        // only on the first call. Example: sec "30" gives 30 * 1000 = 30000 ms, ticking each
        // second with no tick work, and then onFinish dismisses. A non-numeric sec throws
        // NumberFormatException from Integer.valueOf.
        if (timer == null) {
            int time = Integer.valueOf(bean.getSec()) * 1000;
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
            timer.start();
        }
        scaleAnim.start();
    }

    private void startRotateAnim() {
        rotateAnim = ValueAnimator.ofFloat(0, 30);
        rotateAnim.setDuration(1000);
        // CycleInterpolator(4) maps time to sin(2π·4·t), so the value swings between -30 and 30
        // degrees four times in 1000 ms and ends back at 0.
        rotateAnim.setInterpolator(new CycleInterpolator(4));
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Setting the pivot to the view's center makes the shake turn around its middle.
                dialogMatchLoveIv.setPivotY(dialogMatchLoveIv.getHeight() / 2);
                dialogMatchLoveIv.setPivotX(dialogMatchLoveIv.getWidth() / 2);
                dialogMatchLoveIv.setRotation((Float) animation.getAnimatedValue());
            }
        });
        rotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the shake the heart shrinks from 1 back to 0.7; isLess false makes that
                // end restart the grow.
                startLoveImgAnim(1f, 0.7f, false);
            }
        });
        rotateAnim.start();
    }

    private void startPlugAnim() {
        // Repeated connect taps or permission callbacks start the plug only once, because plugAnim
        // stays set after the first start.
        if (plugAnim != null) {
            return;
        }
        // The top margin goes from 40dp to 75dp with an overshoot, briefly passing 75dp before
        // settling. The plug's left margin follows the same fraction from 0 to 40dp, and the
        // connect group's from 45dp to 109dp, so all of them overshoot together.
        plugAnim = ValueAnimator.ofInt(UiUtil.dp2Px(40f), UiUtil.dp2Px(75f));
        plugAnim.setDuration(1000);
        plugAnim.setInterpolator(new OvershootInterpolator());
        plugAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) leftPlugIv.getLayoutParams();
                lp.topMargin = (int) animation.getAnimatedValue();
                int left = EvaluateAnim.getValue(animation.getAnimatedFraction(), 0, UiUtil.dp2Px(40f));
                lp.leftMargin = left;
                leftPlugIv.setLayoutParams(lp);

                ViewGroup.MarginLayoutParams lpl = (ViewGroup.MarginLayoutParams) dialogConnectLl.getLayoutParams();
                int leftl = EvaluateAnim.getValue(animation.getAnimatedFraction(), UiUtil.dp2Px(45f),
                        UiUtil.dp2Px(109f));
                lpl.leftMargin = leftl;
                dialogConnectLl.setLayoutParams(lpl);
            }
        });
        plugAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.i(TAG, "onAnimationStart");
            }

            // Reaching the end is what confirms the match; dismiss removes this listener first
            // because cancel() also fires onAnimationEnd.
            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.i(TAG, "onAnimationEnd");
                matchSuccess();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        plugAnim.start();
    }

    private void matchSuccess() {
        // bean must already be set. Its type picks the confirm parameter and the next screen, for
        // example LOVE_VOICE gives "voice".
        final String type = bean.getType().equals(LOVE_VOICE) ? "voice" : "word";
        HttpHelper.getInstance().loadServer(getConfirmLoveLingAPI(type), null, new LoadListener<LoveLingMatchEntity>() {
            @Override
            protected void presenterDestroy(String msg, LoveLingMatchEntity data) {
                super.presenterDestroy(msg, data);
                // Only code 10000 continues; for any other code the server message is toasted and
                // the dialog closes. Both success branches pass the response's match_success_sec
                // on, as sec for voice and as timer_time for chat.
                if (data.getCode() == 10000) {
                    if (type.equals("voice")) {
                        Intent intent = new Intent();
                        // The voice screen gets the channel id and friend flag from the bean, and
                        // the partner's uid, nick, age, sex and avatar from its send part.
                        MateEntity.DataBean.SendBean sendBean = bean.getSend();
                        intent.putExtra("has_friend", bean.isHasFriend());
                        intent.putExtra("chan_id", bean.getChan_id());
                        intent.putExtra("sec", data.getData().getMatch_success_sec());
                        intent.putExtra("uid", sendBean.getUid());
                        intent.putExtra("nick", sendBean.getName());
                        intent.putExtra("age", sendBean.getAge());
                        intent.putExtra("sex", sendBean.getSex());
                        intent.putExtra("avatar", sendBean.getAvatar());
                        VoiceMateActivity.start(mActivity, intent, VoiceMateActivity.class);
                        dismiss();
                    } else {
                        Intent intent = new Intent();
                        // The chat screen is opened with action 2, an empty break_topic and the
                        // partner's uid and name.
                        MateEntity.DataBean.SendBean send = bean.getSend();
                        intent.putExtra("mate_has_friend", bean.isHasFriend());
                        intent.putExtra("action", 2);
                        intent.putExtra("friend_uid", send.getUid());
                        intent.putExtra("friend_name", send.getName());
                        intent.putExtra("timer_time", data.getData().getMatch_success_sec());
                        intent.putExtra("break_topic", "");
                        ChattingActivity.start(mActivity, intent, ChattingActivity.class);
                        dismiss();
                    }
                } else {
                    ToastUtil.show(data.getMessage());
                    dismiss();
                }
            }

            // Other statuses and request failures also close the dialog, after the base listener's
            // own handling.
            @Override
            protected void otherStatus(String msg, LoveLingMatchEntity data, BaseResponse errorRes) {
                super.otherStatus(msg, data, errorRes);
                dismiss();
            }

            // Results are handled in presenterDestroy; onSuccess does nothing here.
            @Override
            public void onSuccess(String msg, LoveLingMatchEntity data) {

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // animator has only an update listener, so cancelling it is enough.
        if (animator != null) {
            animator.cancel();
        }
        if (plugAnim != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also calls
            // onAnimationEnd. For plugAnim that would send the confirm request, and for scaleAnim
            // and rotateAnim it would start the next loop step.
            plugAnim.removeAllListeners();
            plugAnim.cancel();
        }
        if (scaleAnim != null) {
            scaleAnim.removeAllListeners();
            scaleAnim.cancel();
        }
        if (rotateAnim != null) {
            rotateAnim.removeAllListeners();
            rotateAnim.cancel();
        }
        if (timer != null) {
            // Cancelling the timer keeps onFinish from calling dismiss again on a closed dialog.
            timer.cancel();
        }
        show = false;
        super.dismiss();
    }

    @OnClick(R.id.dialog_connect_iv)
    public void onDialogConnectIvClicked() {
        // Hiding the close group removes the close button once connecting begins, so after that
        // the timer or the confirm result ends the dialog.
        dialogCloseLl.setVisibility(View.GONE);
        // Voice matches need record-audio permission before the plug starts, so startPlugAnim runs
        // only from the granted callback.
        if (bean.getType().equals(LOVE_VOICE)) {
            PermissionHelper.getHelper().checkRecordAudioPermission(mActivity,
                    new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            startPlugAnim();
                        }
                    });
        } else {
            startPlugAnim();
        }
    }

    @OnClick(R.id.dialog_close_iv)
    public void onDialogCloseIvClicked() {
        dismiss();
    }

    /**
     * Builds the matchLoveConfirm request under service friendsMatch with the user map and puts
     * app_id under key type; matchSuccess passes "voice" or "word".
     */
    public static APIEntity getConfirmLoveLingAPI(String app_id) {
        APIEntity entity = new APIEntity("service", "friendsMatch",
                "matchLoveConfirm",
                UserUtil.getUserMap());
        entity.getParam().put("type", app_id);
        return entity;
    }

}
