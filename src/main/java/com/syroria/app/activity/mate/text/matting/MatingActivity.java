/*
 * Shows the matching animation while a match request runs, then sends the user to a text chat or a
 * voice chat screen. On start it reads the action extra and asks the presenter to begin matching.
 * The success reply arms a timeout runnable on the matting view, then either jumps straight to a
 * chat or falls back to a love match request. Match results that arrive later through the event
 * bus also trigger the jump. A timeout closes the match on the server and shows a dialog that ends
 * the screen; leaving by back or cancel closes the match too.
 */
package com.syroria.app.activity.mate.text.matting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.IMMatchHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.MatingView;

import de.greenrobot.event.Subscribe;

public class MatingActivity extends ExtraBaseActivity<IMattingPresenter> implements IMattingView
{
    /**
     * Intent extra key holding the match type string, read again each time a request needs it.
     */
    public static final String ACTION = "action";
    public static final String VOICE = "voice";
    public static final String TEXT = "word";
    public static final String LOVE_SEC = "love_sec";
    @BindView(R.id.matting_view)
    MatingView mattingView;
    private CountDownTimer matchTimer;
    /**
     * Posted on the matting view with the server-given delay; when it runs, the presenter is asked
     * to close the match on the server.
     */
    private Runnable timeOut = new Runnable()
    {
        @Override
        public void run()
        {
            String action = getIntent().getStringExtra(ACTION);
            presenter.matchTimeOut(action);
        }
    };

    @Override
    protected void init()
    {
        // The saved filter position is passed to the view as a string, so 1 becomes "1".
        int mateFilterPosition = SPUtil.getInt("filter_position", 0);
        mattingView.setSex(mateFilterPosition + "");
        String action = getIntent().getStringExtra(ACTION);
        // Starts the server request; the reply arrives in startMatchSuccess.
        presenter.startMatch(action);
        mattingView.setMatingListener(new MatingView.MatingListener()
        {
            @Override
            public void onCancel()
            {
                // Cancel from the view goes through onBackPressed so the match is closed through
                // IMMatchHelper as well.
                onBackPressed();
            }
        });
    }

    @Override
    protected IMattingPresenter getPresenter()
    {
        return new MattingPresenterImpl(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mating;
    }

    @Override
    protected boolean hasToolBar()
    {
        return false;
    }

    @Override
    protected boolean supportEventBus()
    {
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Removing the pending timeout stops it from sending a close request after the screen is
        // gone.
        mattingView.removeCallbacks(timeOut);
        if (matchTimer != null)
        {
            matchTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void startMatchSuccess(MateEntity.DataBean dataBean)
    {
        String type = dataBean.getType();
        // sec is a count of seconds in string form: "30" posts the timeout 30000 ms later. A
        // non-numeric value throws NumberFormatException.
        int second = Integer.parseInt(dataBean.getSec());
        LogUtil.i(TAG, "超时时长:" + second);
        mattingView.postDelayed(timeOut, second * 1000);
        // im_word opens text chat with the receiver, im_voice opens voice chat, and any other type
        // sends a love match request with the same action. A null type throws here.
        if (type.equals("im_word"))
        {
            MateEntity.DataBean.ReceiveBean receive = dataBean.getReceive();
            jumpChatting(MateGuideActivity.TEXT_MATE_TIME,
                         receive.getUid(), receive.getName(),"get_break_topic", dataBean.isHasFriend());
        } else if (type.equals("im_voice"))
        {
            MateEntity.DataBean.ReceiveBean receive = dataBean.getReceive();
            jumpVoiceChatting(MateGuideActivity.VOICE_MATE_TIME, receive.getUid(),
                              receive.getName(), receive.getAge(), receive.getSex(),
                              receive.getAvatar(), dataBean.getChan_id(), dataBean.isHasFriend());
        } else
        {
            String action = getIntent().getStringExtra(ACTION);
            // No jump happens here: the screen stays up until a love_match_success event arrives
            // or the timeout fires.
            presenter.loveLing(action);
        }
    }

    /**
     * Puts the partner's profile, channel id and timer length into extras, starts the voice chat
     * screen and finishes this one.
     */
    private void jumpVoiceChatting(String timerTime, String uid, String nick, String age, String sex, String avatar, String chan_id, boolean hasFriend)
    {
        Intent intent = new Intent();
        intent.putExtra("has_friend", hasFriend);
        intent.putExtra("chan_id", chan_id);
        intent.putExtra("sec", timerTime);
        intent.putExtra("uid", uid);
        intent.putExtra("nick", nick);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("avatar", avatar);
        VoiceMateActivity.start(self, intent, VoiceMateActivity.class);
        finishActivity();
    }


    @Override
    public void matchTimeOutSuccess(final String message)
    {
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, message, null, "好的");
        // Back and outside touches do not dismiss the dialog, so the user leaves through the
        // confirm button, which also finishes the screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                finish();
            }
        });
    }


    @Override
    public void getBreakTopicSuccess(MateEntity.DataBean dataBean, BreakTopicEntity data)
    {
        MateEntity.DataBean.ReceiveBean receive = dataBean.getReceive();
        String breakTopic = JsonParser.objectToString(data);
    }

    @Override
    public void onBackPressed()
    {
        String action = getIntent().getStringExtra(ACTION);
        // Closes the match for the same action before leaving, so cancel and back both end it.
        IMMatchHelper.getInstance().closeMatch(action);
        finishActivity();
    }

    /**
     * Receives match results from the event bus, which supportEventBus returning true turns on.
     * Text and voice matches take the sender as the partner, and the text match passes an empty
     * break topic. Love matches take the receiver and choose voice or text by the
     * im_voice_love_confirm type.
     */
    @Subscribe
    public void onEvent(BaseEvent event)
    {
        /***
         * 匹配成功
         */
        if (event.getEvent().equals("match_success"))
        {
            // The event object is cast without a check, so each of these event names must carry a
            // MateEntity.DataBean.
            MateEntity.DataBean dataBean = (MateEntity.DataBean) event.getObject();
            jumpChatting(MateGuideActivity.TEXT_MATE_TIME, dataBean.getSend().getUid(),
                         dataBean.getSend().getName(), "", dataBean.isHasFriend());
        } else if (event.getEvent().equals("voice_match_success"))
        {
            MateEntity.DataBean dataBean = (MateEntity.DataBean) event.getObject();
            MateEntity.DataBean.SendBean send = dataBean.getSend();
            jumpVoiceChatting(MateGuideActivity.VOICE_MATE_TIME, send.getUid(),
                              send.getName(), send.getAge(), send.getSex(), send.getAvatar(),
                              dataBean.getChan_id(),dataBean.isHasFriend());
        }else if(event.getEvent().equals("love_match_success"))
        {
            MateEntity.DataBean dateBean = (MateEntity.DataBean) event.getObject();
            String type = dateBean.getType();
            MateEntity.DataBean.ReceiveBean receive = dateBean.getReceive();
            if(type.equals("im_voice_love_confirm"))
            {
                jumpVoiceChatting(MateGuideActivity.VOICE_MATE_TIME, receive.getUid(),
                                  receive.getName(), receive.getAge(), receive.getSex(),
                                  receive.getAvatar(), dateBean.getChan_id(),dateBean.isHasFriend());
            }else
            {
                jumpChatting(MateGuideActivity.TEXT_MATE_TIME,
                             receive.getUid(), receive.getName(),"get_break_topic", dateBean.isHasFriend());
            }

        }
    }

    /**
     * Opens the chat screen with action 2, the partner's uid and name, the timer length and a
     * break topic marker, then finishes this screen.
     */
    private void jumpChatting(String timerTime, String uid, String nick,String breakTopic,boolean hasFriend)
    {
        Intent intent = new Intent();
        intent.putExtra("mate_has_friend",hasFriend);
        intent.putExtra("action", 2);
        intent.putExtra("friend_uid", uid);
        intent.putExtra("friend_name", nick);
        intent.putExtra("timer_time", timerTime);
        intent.putExtra("break_topic", breakTopic);
        ChattingActivity.start(self, intent, ChattingActivity.class);
        finishActivity();
    }
}
