/*
 * Header view of a voice-clip detail screen that shows the clip's author, sex icon, date,
 * description and like, flower and play counts, and plays the clip. A MediaPlayer is prepared
 * asynchronously in init and again in onResume. Four wave images, a rotating avatar and a
 * countdown label follow the same state. Clicks toggle between first start, pause and resume using
 * the playing, end and voiceResReady flags. A Timer counts down the clip length and its onFinish
 * resets the UI, while pauseTimer stores the remaining time so replayTimer can continue from it.
 * Like, flower, avatar and nickname clicks go to the presenter or to other screens.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.IBeautifulVoiceDetailPresenter;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.RotateImageView;
import com.syroria.app.widget.WaveImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BeautifulVoiceDetailHeadHolder extends BaseHolder<Object, IBeautifulVoiceDetailPresenter> {
    @BindView(R.id.wave_view_1)
    WaveImageView waveView1;
    @BindView(R.id.wave_view_2)
    WaveImageView waveView2;
    @BindView(R.id.wave_view_3)
    WaveImageView waveView3;
    @BindView(R.id.wave_view_4)
    WaveImageView waveView4;
    @BindView(R.id.beautiful_voice_time_tv)
    TextView beautifulVoiceTimeTv;
    @BindView(R.id.beautiful_voice_play_btn)
    ImageView beautifulVoicePlayBtn;
    @BindView(R.id.beautiful_voice_des_tv)
    TextView beautifulVoiceDesTv;
    @BindView(R.id.beautiful_voice_avatar_iv)
    RotateImageView beautifulVoiceAvatarIv;
    @BindView(R.id.beautiful_voice_nick_tv)
    EmojiconTextView beautifulVoiceNickTv;
    @BindView(R.id.beautiful_voice_sex_iv)
    ImageView beautifulVoiceSexIv;
    @BindView(R.id.beautiful_voice_date_tv)
    TextView beautifulVoiceDateTv;
    @BindView(R.id.icon_beautiful_voice_like_tv)
    TextView iconBeautifulVoiceLikeTv;
    @BindView(R.id.icon_beautiful_voice_flower_tv)
    TextView iconBeautifulVoiceFlowerTv;
    @BindView(R.id.icon_beautiful_voice_play_num_tv)
    TextView iconBeautifulVoicePlayNumTv;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.beautiful_voice_detail_like_ll)
    LinearLayout beautifulVoiceDetailLikeLl;
    @BindView(R.id.beautiful_voice_detail_like_tv)
    TextView beautifulVoiceDetailLikeTv;
    @BindView(R.id.beautiful_voice_flower_ll)
    LinearLayout beautifulVoiceFlowerLl;


    /**
     * Created in readyVoice; released and set to null in onPause, but only while it is playing,
     * and in onDestroy, so onResume knows to prepare a new one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Becomes true only when async preparation completes; the play click checks it to choose
     * between starting at once and waiting for the prepared callback.
     */
    private boolean voiceResReady = false;
    /**
     * Clip length treated as milliseconds: it is divided by 1000 for the label and passed straight
     * to Timer. The 10-second default is replaced in init.
     */
    private long max_time = 10 * 1000L;
    private Timer timer;
    /**
     * Click debounce flag, set after each handled click and cleared 500 ms later.
     */
    private boolean noClick = false;
    private boolean playing = false;
    /**
     * True before the first play and after a countdown finishes, false once startPlay runs; with
     * playing false it tells a fresh start apart from a resume after pause.
     */
    private boolean end = true;

    /**
     * Value of UnixUtil.getUnix() taken when a countdown starts or resumes; pauseTimer subtracts
     * it to find the elapsed part.
     */
    private long time;
    /**
     * Countdown remaining for replayTimer: set to max_time in startTimer and reduced by each
     * pause.
     */
    private long timer_time;
    private BeautifulVoiceDetailEntity.DataBean dataBean;
    private BeautifulVoiceEntity.DataBean.ListBean info;
    private SendFlowerDialog sendFlowerDialog;

    public BeautifulVoiceDetailHeadHolder(Context mContext, IBeautifulVoiceDetailPresenter presenter) {
        super(mContext, presenter);
    }

    /**
     * Gives each wave view its own image and an index from 0 to 3.
     */
    public void initWaveView() {
        waveView1.setSrc(R.mipmap.img_wave_1, 0);
        waveView2.setSrc(R.mipmap.img_wave_2, 1);
        waveView3.setSrc(R.mipmap.img_wave_3, 2);
        waveView4.setSrc(R.mipmap.img_wave_4, 3);
    }

    /**
     * Starts preparing the audio before binding the rest, so loading overlaps with the UI work. A
     * non-numeric getSec throws NumberFormatException here; for example "8000" shows "8''".
     */
    public void init(BeautifulVoiceDetailEntity.DataBean bean) {
        dataBean = bean;
        readyVoice(bean.getInfo().getFile_path());
        max_time = Long.parseLong(bean.getInfo().getSec());
        beautifulVoiceTimeTv.setText((max_time / 1000) + "''");
        setUserInfo(bean.getInfo());
    }

    /**
     * Keeps the bean in info, which the click handlers and notifyLikeVoice read later.
     */
    private void setUserInfo(BeautifulVoiceEntity.DataBean.ListBean bean) {
        info = bean;
        beautifulVoiceDateTv.setText(bean.getDay() + "录制");
        ImageHelper.getInstance().loadCirImage(bean.getHead_pic(), beautifulVoiceAvatarIv);
        beautifulVoiceNickTv.setText(bean.getName());
        // "1" and "2" pick the boy or girl icon; any other value hides the icon but keeps its
        // layout space (INVISIBLE, not GONE).
        if (bean.getSex().equals("1")) {
            beautifulVoiceSexIv.setVisibility(View.VISIBLE);
            beautifulVoiceSexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if (bean.getSex().equals("2")) {
            beautifulVoiceSexIv.setVisibility(View.VISIBLE);
            beautifulVoiceSexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            beautifulVoiceSexIv.setVisibility(View.INVISIBLE);
        }
        beautifulVoiceDesTv.setText(bean.getInfo());
        // An already-liked clip starts with the red praise icon, matching what notifyLikeVoice
        // sets after a new like.
        if (bean.is_good()) {
            UiUtil.setTextLeftDrawable(mContext, iconBeautifulVoiceLikeTv, R.mipmap.icon_praise_red);
        } else {
            UiUtil.setTextLeftDrawable(mContext, iconBeautifulVoiceLikeTv, R.mipmap.icon_beautiful_voice_like);
        }
        iconBeautifulVoiceLikeTv.setText(bean.getHot_good());
        iconBeautifulVoiceFlowerTv.setText(bean.getFlower());
        iconBeautifulVoicePlayNumTv.setText(bean.getLook_num());

    }

    @Override
    public void onResume() {
        // Does nothing until init has stored dataBean.
        if (dataBean != null) {
            // When onPause has released the player, a fresh one is prepared from the same path on
            // return.
            if (mediaPlayer == null) {
                readyVoice(dataBean.getInfo().getFile_path());
            }
        }
    }

    /**
     * Builds a new player each call. If setDataSource throws IOException, the trace is printed and
     * voiceResReady stays false.
     */
    private void readyVoice(String path) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    voiceResReady = true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the row of users who liked the clip when the list is empty.
     */
    public void setLikeHeadDes(List<BeautifulVoiceDetailEntity.HotBean> list) {
        if (list.size() == 0) {
            beautifulVoiceDetailLikeLl.setVisibility(View.GONE);
        } else {
            beautifulVoiceDetailLikeLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshView(Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_beautiful_detail_holder;
    }

    /**
     * Acts only while audio is playing; a paused player is kept as is. onFinish is called directly
     * after cancel so the label, button, avatar and waves go back to the stopped state.
     */
    @Override
    public void onPause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceResReady = false;
                timer.cancel();
                timer.onFinish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The toggle runs only inside the success callback of VoiceRoomHelper's quit check. Playing
     * leads to pause; not playing with end true leads to a fresh start; not playing with end false
     * leads to a resume.
     */
    @OnClick(R.id.beautiful_voice_play_btn)
    public void onViewClicked() {
        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePlay((Activity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
            @Override
            public void onRequestQuitSuccessListener() {
                if (noClick) {
                    return;
                }
                if (!playing) {
                    LogUtil.i(TAG, "end:" + end);
                    if (end) {
                        // If preparation is still running, the prepared listener is replaced so
                        // startPlay fires as soon as it completes.
                        if (!voiceResReady) {
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    startPlay();
                                    voiceResReady = true;
                                }
                            });
                        } else {
                            startPlay();
                        }
                    } else {
                        // Resume path: continues the paused player and restarts the countdown from
                        // the remaining timer_time instead of the full length.
                        mediaPlayer.start();
                        playing = true;
                        replayWaveView();
                        replayTimer();
                        beautifulVoiceAvatarIv.replay();
                        notifyBtnStatus();
                    }
                } else {
                    // Pause path: pauseTimer records how much countdown is left before playing is
                    // cleared.
                    mediaPlayer.pause();
                    pauseWaveView();
                    pauseTimer();
                    beautifulVoiceAvatarIv.pause();
                    playing = false;
                    notifyBtnStatus();
                }
                // ignore further clicks for a short while
                waveView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        noClick = false;
                    }
                }, 500);
                // The flag is set after the reset runnable is posted; any click within 500 ms
                // returns at the noClick check.
                noClick = true;
            }
        });
    }

    /**
     * Stops the countdown and subtracts the time since the last start or resume. For example,
     * timer_time 10000 with now - time of 3000 leaves 7000 for replayTimer.
     */
    private void pauseTimer() {
        timer.cancel();
        long now = UnixUtil.getUnix();
        long sub = now - time;
        timer_time = timer_time - sub;
        LogUtil.i(TAG, "剩余播放时间;" + timer_time + "已播放秒数:" + sub);
    }

    private void pauseWaveView() {
        waveView1.pause();
        waveView2.pause();
        waveView3.pause();
        waveView4.pause();
    }

    /**
     * Counts down from the remaining timer_time and restamps time, so the next pause measures only
     * the span since this resume; timer_time itself is not reset here.
     */
    private void replayTimer() {
        int interval = 980;
        timer = new Timer(timer_time, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                // Divides by the 980 ms interval, not 1000, so for example 4900 ms left shows
                // "5''".
                beautifulVoiceTimeTv.setText((millisUntilFinished / interval) + "''");
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "onFinish Timer");
                beautifulVoiceTimeTv.setText((max_time / 1000L) + "''");
                end = true;
                playing = false;
                notifyBtnStatus();
                beautifulVoiceAvatarIv.endAnim();
                stopWaveView();
            }
        };
        timer.start();
        time = UnixUtil.getUnix();
    }

    private void replayWaveView() {
        waveView1.replay();
        waveView2.replay();
        waveView3.replay();
        waveView4.replay();
    }

    /**
     * Reports the play to the presenter, then starts the waves, audio, avatar rotation and full
     * countdown. Setting end false makes the next non-playing click resume rather than restart.
     */
    private void startPlay() {
        presenter.voicePlayNumCount(info.getId());
        waveView1.start();
        waveView2.start();
        waveView3.start();
        waveView4.start();
        mediaPlayer.start();
        beautifulVoiceAvatarIv.startRotate(max_time);
        startTimer();
        playing = true;
        notifyBtnStatus();
        end = false;
        UmengUtil.beautifulVoicePlay();
    }

    private void notifyBtnStatus() {
        if (!playing) {
            beautifulVoicePlayBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
        } else {
            beautifulVoicePlayBtn.setImageResource(R.mipmap.icon_beautiful_voice_detail_pause);
        }
    }

    /**
     * Runs the full max_time countdown and stores max_time in timer_time as the base that later
     * pauses subtract from.
     */
    private void startTimer() {
        int interval = 980;
        timer = new Timer(max_time, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                beautifulVoiceTimeTv.setText((millisUntilFinished / interval) + "''");
            }

            @Override
            public void onFinish() {
                beautifulVoiceTimeTv.setText((max_time / 1000L) + "''");
                end = true;
                playing = false;
                notifyBtnStatus();
                beautifulVoiceAvatarIv.endAnim();
                stopWaveView();
            }
        };
        timer.start();
        time = UnixUtil.getUnix();
        timer_time = max_time;
    }

    /**
     * Ends the wave animations without destroying them, so a later start can run them again.
     */
    private void stopWaveView() {
        waveView1.endAnim();
        waveView2.endAnim();
        waveView3.endAnim();
        waveView4.endAnim();
    }

    /**
     * The timer is null-checked because it exists only after the first play; player and timer are
     * set to null after release.
     */
    @Override
    public void onDestroy() {
        waveView1.destroy();
        waveView2.destroy();
        waveView3.destroy();
        waveView4.destroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Acts only when the liked id matches this clip. The count is read back from the label text,
     * so a non-integer label throws on parse.
     */
    public void notifyLikeVoice(String vid, String uid, BeautifulVoiceDetailListAdapter adapter) {
        if (vid.equals(info.getId())) {
            UiUtil.setTextLeftDrawable(mContext, iconBeautifulVoiceLikeTv, R.mipmap.icon_praise_red);
            Integer likeNum = Integer.valueOf(iconBeautifulVoiceLikeTv.getText().toString()) + 1;
            iconBeautifulVoiceLikeTv.setText(likeNum + "");

            // Flattens the adapter's nested lists, puts the current user first and passes the
            // result through cutArray with 5 before handing it back to the adapter.
            List<BeautifulVoiceDetailEntity.HotBean> lists = restLists(adapter.getLists());
            BeautifulVoiceDetailEntity.HotBean hotBean = new BeautifulVoiceDetailEntity.HotBean();
            hotBean.setHead_pic(UserUtil.getAvatar());
            hotBean.setName(UserUtil.getNickName());
            // The uid is set only when it is non-null and non-empty.
            if (uid != null && !uid.equals("")) {
                hotBean.setUid(uid);
            }
            lists.add(0, hotBean);
            adapter.setLists(new ArrayUtil<BeautifulVoiceDetailEntity.HotBean>().cutArray(lists, 5));
            beautifulVoiceDetailLikeLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Concatenates the inner lists in order, for example [[a, b], [c]] gives [a, b, c]; an empty
     * outer list gives an empty result.
     */
    private List<BeautifulVoiceDetailEntity.HotBean> restLists(List<List<BeautifulVoiceDetailEntity.HotBean>> origins) {
        List<BeautifulVoiceDetailEntity.HotBean> result = new ArrayList<>();
        for (int i = 0; i < origins.size(); i++) {
            List<BeautifulVoiceDetailEntity.HotBean> list = origins.get(i);
            for (int j = 0; j < list.size(); j++) {
                result.add(list.get(j));
            }
        }
        return result;
    }

    /**
     * Adds one to the play count shown in the label; like notifyLikeVoice, it parses the current
     * label text.
     */
    public void playNumAdd() {
        Integer play_num = Integer.valueOf(iconBeautifulVoicePlayNumTv.getText().toString()) + 1;
        iconBeautifulVoicePlayNumTv.setText(play_num + "");
    }

    /**
     * Logged-out users are sent to login; otherwise the like request for this clip goes to the
     * presenter.
     */
    @OnClick(R.id.icon_beautiful_voice_like_tv)
    public void onLickViewClicked() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        presenter.lickVoice(info.getId());
        UmengUtil.beautifulVoiceLike();
    }

    /**
     * Requires login and blocks sending flowers to one's own clip before the flower dialog opens.
     */
    @OnClick(R.id.beautiful_voice_flower_ll)
    public void onFlowerViewClicked() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        if (info.getUid().equals(UserUtil.getUid())) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        UmengUtil.beautifulVoiceSendFlower();
        sendFlowerDialog = new SendFlowerDialog((Activity) mContext, info.getName(), new SendFlowerDialog.SendFlowerListener() {
            @Override
            public void sendFlower(final int num) {
                LogUtil.i(TAG, "num:" + num);
                // One coin per flower: the chosen count is compared with the balance parsed from
                // UserUtil.getCoin(), so a balance of 3 with 5 flowers opens the top-up prompt.
                int needTob = num;
                int hasb = Integer.parseInt(UserUtil.getCoin());
                if (hasb < needTob) {
                    // When coins are short, both buttons close the prompt and the flower dialog;
                    // only the confirm button also opens BuyZhuoBiActivity.
                    final CustomDialog customDialog = new CustomDialog(mContext);
                    customDialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                    customDialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                    customDialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendFlowerDialog.dismiss();
                            BuyZhuoBiActivity.start(mContext, BuyZhuoBiActivity.class);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            sendFlowerDialog.dismiss();
                        }
                    });
                } else {
                    // With enough coins, the flower dialog closes first and the presenter sends
                    // the flowers for the author and clip ids.
                    sendFlowerDialog.dismiss();
                    presenter.sendFlowerToVoice(info.getUid(), num, info.getId());
                }
            }
        });
        sendFlowerDialog.show();
    }

    /**
     * Opens PlayerActivity for the clip author's uid; a click on the nickname does the same.
     */
    @OnClick(R.id.beautiful_voice_avatar_iv)
    public void onBeautifulVoiceAvatarIvClicked() {
        PlayerActivity.start(mContext, info.getUid());
    }

    @OnClick(R.id.beautiful_voice_nick_tv)
    public void onBeautifulVoiceNickTvClicked() {
        PlayerActivity.start(mContext, info.getUid());
    }
}
