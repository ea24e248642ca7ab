/*
 * Shows one matched entry for a limited time and, when the user taps, confirms it with the server
 * and opens the matching conversation screen. init() parses the entry from the JSON extra and
 * schedules finishActivity() after its sec seconds. A tap picks "voice" or "word" from the entry's
 * type and goes through the presenter and the model. The success callback then starts either
 * VoiceMateActivity or ChattingActivity and finishes this one. onDestroy removes the timer so it
 * cannot fire after the screen is gone.
 */
package com.syroria.app.activity.mate.text.love;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.JsonParser;

public class LoveLingActivity extends ExtraBaseActivity<ILoveLingPresenter> implements ILoveLingView{


    private MateEntity.DataBean bean;

    @BindView(R.id.jump_to_tv)
    TextView jumpToTv;

    /**
     * Closes the screen when the countdown ends before a confirmed match has moved the user on.
     */
    private Runnable timerRunnable=new Runnable() {
        @Override
        public void run() {
            finishActivity();
        }
    };


    public static final String JSON = "json";

    @Override
    protected void init() {
        setNavTitle("恋爱铃");
        // Every later step reads bean, so the JSON extra must be present and must parse to a
        // DataBean.
        bean= JsonParser.getObject(MateEntity.DataBean.class,getIntent().getStringExtra(JSON));

        String sec=bean.getSec();

        // sec is a whole number of seconds held as a string; for example "30" schedules the finish
        // 30000 ms later, and a non-numeric value makes Integer.valueOf throw.
        jumpToTv.postDelayed(timerRunnable,Integer.valueOf(sec)*1000);
    }

    @Override
    protected void onDestroy() {
        jumpToTv.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @Override
    protected ILoveLingPresenter getPresenter() {
        return new LoveLingPresenterImpl(this);
    }

    @OnClick(R.id.jump_to_tv)
    public void onViewClicked() {
        // Types other than im_voice_love and im_word_love make the tap do nothing; the voice path
        // confirms only after record-audio permission is granted.
        if (bean.getType().equals("im_voice_love")){
            PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    presenter.matchLoveConfirm("voice",bean);
                }
            });
        }else if (bean.getType().equals("im_word_love")){
            presenter.matchLoveConfirm("word",bean);
        }
    }

    @Override
    public void matchLoveConfirmSuccess(String type, MateEntity.DataBean bean, LoveLingMatchEntity response) {
        if (type.equals("voice")){
            Intent intent=new Intent();
            MateEntity.DataBean.SendBean sendBean=bean.getSend();

            intent.putExtra("has_friend",bean.isHasFriend());
            intent.putExtra("chan_id",bean.getChan_id());
            // The countdown passed on comes from the confirm response, not from the entry's own
            // sec.
            intent.putExtra("sec",response.getData().getMatch_success_sec());
            intent.putExtra("uid",sendBean.getUid());
            intent.putExtra("nick",sendBean.getName());
            intent.putExtra("age",sendBean.getAge());
            intent.putExtra("sex",sendBean.getSex());
            intent.putExtra("avatar",sendBean.getAvatar());
            VoiceMateActivity.start(self, intent, VoiceMateActivity.class);
            finishActivity();
        }else {
            Intent intent=new Intent();
            MateEntity.DataBean.SendBean sendBean=bean.getSend();
            intent.putExtra("mate_has_friend",bean.isHasFriend());
            // The word path passes the same partner id and name under ChattingActivity's own keys,
            // along with action 2 and an empty break_topic.
            intent.putExtra("action", 2);

            intent.putExtra("friend_uid", sendBean.getUid());
            intent.putExtra("friend_name", sendBean.getName());
            intent.putExtra("timer_time", response.getData().getMatch_success_sec());
            intent.putExtra("break_topic", "");
            ChattingActivity.start(self, intent, ChattingActivity.class);
            finishActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_ling;
    }
}
