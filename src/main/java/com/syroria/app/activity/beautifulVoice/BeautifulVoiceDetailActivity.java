/*
 * Shows one recorded voice clip with its owner, like, flower and play counters and a grid of users
 * who liked it, and plays the clip with matching animations. init hides the content and asks the
 * presenter for the clip. getVoiceInfoSuccess then fills the views, stores info, reads the
 * duration into max_time and prepares a MediaPlayer from the file path. The play button moves
 * through start, pause and resume using the playing and end flags. A countdown Timer's onFinish
 * returns the button, rotating avatar and wave views to the stopped state. Presenter success
 * callbacks post BaseEvents on EventBus, and onEvent updates the counters for the event names it
 * matches.
 */
package com.syroria.app.activity.beautifulVoice;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.NoScrollGridView;
import com.syroria.app.widget.RotateImageView;
import com.syroria.app.widget.WaveImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.List;

/**
 * Describe:美妙音详情页面
 */
public class BeautifulVoiceDetailActivity extends ExtraBaseActivity<IBeautifulVoiceDetailPresenter> implements IBeautifulVoiceDetailView {
    /**
     * Intent extra key holding the clip id; init reads it for loading and deleting, and onEvent
     * compares against it and reloads with it.
     */
    public static final String VOICE_ID = "beautiful_voice_id";
    @BindView(R.id.beautiful_voice_date_tv)
    TextView beautifulVoiceDateTv;
    @BindView(R.id.beautiful_voice_avatar_iv)
    RotateImageView beautifulVoiceAvatarIv;
    @BindView(R.id.beautiful_voice_nick_tv)
    TextView beautifulVoiceNickTv;
    @BindView(R.id.beautiful_voice_sex_iv)
    ImageView beautifulSexIv;
    @BindView(R.id.beautiful_voice_des_tv)
    TextView beautifulDesTv;
    @BindView(R.id.beautiful_voice_play_btn)
    ImageView beautifulVoicePlayBtn;
    @BindView(R.id.beautiful_voice_time_tv)
    TextView beautifulVoiceTimeTv;
    @BindView(R.id.wave_view_1)
    WaveImageView waveView1;
    @BindView(R.id.wave_view_2)
    WaveImageView waveView2;
    @BindView(R.id.wave_view_3)
    WaveImageView waveView3;
    @BindView(R.id.wave_view_4)
    WaveImageView waveView4;
    @BindView(R.id.beautiful_voice_detail_like_tv)
    TextView beautifulVoiceDetailLikeTv;
    @BindView(R.id.beautiful_voice_detail_like_ll)
    LinearLayout beautifulVoiceDetailLikell;
    @BindView(R.id.beautiful_voice_grid_view)
    NoScrollGridView beautifulVoiceGridView;
    @BindView(R.id.beautiful_voice_flower_ll)
    LinearLayout beautifulVoiceFlowerLl;
    @BindView(R.id.icon_beautiful_voice_like_tv)
    TextView iconBeautifulVoiceLikeTv;
    @BindView(R.id.icon_beautiful_voice_flower_tv)
    TextView iconBeautifulVoiceFlowerTv;
    @BindView(R.id.icon_beautiful_voice_play_num_tv)
    TextView iconBeautifulVoicePlayNumTv;
    @BindView(R.id.nav_back_iv)
    ImageView navBackIv;
    @BindView(R.id.beautiful_voice_nav_title)
    TextView navTitle;
    @BindView(R.id.nav_delete_iv)
    ImageView navDeleteIv;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.nav_rl)
    RelativeLayout navRl;
    @BindView(R.id.all_view)
    RelativeLayout allView;
    /**
     * Last loaded response; onResume uses its file path to prepare a fresh player, and it stays
     * null until the first load succeeds.
     */
    private BeautifulVoiceDetailEntity.DataBean dataBean;
    /**
     * Clip and owner details stored by setUserInfo; the click handlers and onEvent read its id and
     * uid, so they expect a successful load first.
     */
    private BeautifulVoiceEntity.DataBean.ListBean info;
    private BeautifulVoiceGridAdapter adapter;

    private String user_id = "";
    private Timer timer;

    /**
     * Value of UnixUtil.getUnix() when the current countdown began; pauseTimer subtracts it to
     * find how much was played.
     */
    private long start_time;
    private boolean playing = false;
    private MediaPlayer mediaPlayer;
    /**
     * default
     */
    private long max_time = 10000;

    /**
     * Countdown time still left, in the same units as max_time. startTimer resets it to max_time,
     * pauseTimer reduces it, and replayTimer counts down from it.
     */
    private long timer_time;
    /**
     * True before the first play and after the countdown finishes, so the next tap starts from the
     * beginning instead of resuming.
     */
    private boolean end = true;
    /**
     * Set for 500 ms after each play-button tap so quick repeated taps are ignored while player
     * and animation state change.
     */
    private boolean noClick = false;

    /**
     * Set by the MediaPlayer prepared listener; while false, a start tap has to wait for
     * preparation before playing.
     */
    private boolean voiceResReady = false;

    @Override
    protected IBeautifulVoiceDetailPresenter getPresenter() {
        return new BeautifulVoiceDetailPresenterImpl(this);
    }

    @Override
    protected void init() {
        // Reports the page view to analytics before anything else runs.
        UmengUtil.beautiful_voice_detail();
        final String voiceId = getIntent().getStringExtra(VOICE_ID);
        navDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting asks for confirmation first, and the presenter is called with the
                // intent's clip id only from the confirm button.
                final CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog(null, "确认删除该声音？", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.deleteVoice(voiceId);
                    }
                });
            }
        });
        navBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWaveView();
        // The content stays invisible until getVoiceInfoSuccess makes it visible, so empty views
        // are never shown.
        allView.setVisibility(View.INVISIBLE);
        presenter.getVoiceInfo(voiceId);
        scrollView.setOnScrollListener(new MyScrollView.onScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int height = headView.getHeight();
                Log.i(TAG, "l:" + l + "t:" + t + "height:" + height);
                // Once the scroll offset passes the header height, the nav bar turns white and
                // shows its title. For example, with a 600 px header, t = 601 switches it on and t
                // = 600 switches it back to transparent.
                if (t > height) {
                    navRl.setBackgroundColor(getResources().getColor(R.color.white));
                    navTitle.setVisibility(View.VISIBLE);
                } else {
                    navTitle.setVisibility(View.GONE);
                    navRl.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        // An empty click listener that consumes taps on the nav bar.
        navRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is prepared each time the page resumes after a load, because onPause
        // releases the old one.
        if (dataBean != null)
            readyVoice(dataBean.getInfo().getFile_path());
    }

    @Override
    protected void onPause() {
        LogUtil.i(TAG, "onPause");
        // The player is always released, and voiceResReady is cleared so a tap waits for the
        // new player that onResume prepares. If playback was started or paused, calling onFinish
        // directly resets the button, avatar and wave views to the stopped state.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            voiceResReady = false;
            if (!end) {
                timer.cancel();
                timer.onFinish();
            }
        }
        super.onPause();
    }

    private void initWaveView() {
        // The second argument rises from 0 to 3 across the four wave layers, giving each its own
        // index.
        waveView1.setSrc(R.mipmap.img_wave_1, 0);
        waveView2.setSrc(R.mipmap.img_wave_2, 1);
        waveView3.setSrc(R.mipmap.img_wave_3, 2);
        waveView4.setSrc(R.mipmap.img_wave_4, 3);

    }

    @OnClick(R.id.beautiful_voice_play_btn)
    public void onViewClicked() {
        // Taps are dropped while the 500 ms guard set at the end of this method is still active.
        if (noClick)
            return;
        if (!playing) {
            LogUtil.i(TAG, "end:" + end);
            // Three cases: when end is true, playback starts from the beginning; when end is false
            // and nothing is playing, the paused clip resumes; otherwise the playing clip is
            // paused.
            if (end) {
                // If preparation has not finished, this replaces the prepared listener set by
                // readyVoice, so playback starts as soon as the clip is ready and the ready flag
                // is then set.
                if (!voiceResReady) {
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            startPlay();
                            voiceResReady = true;
                        }
                    });
                } else {
                    startPlay();
                }
            } else {
                // Resuming continues the player from where it paused and restarts the countdown
                // from the remaining timer_time, not from max_time.
                mediaPlayer.start();
                playing = true;
                replayWaveView();
                replayTimer();
                beautifulVoiceAvatarIv.replay();
                notifyBtnStatus();
            }
        } else {
            // Pausing cancels the countdown and subtracts the elapsed time from timer_time, so the
            // next resume uses only the remaining time.
            mediaPlayer.pause();
            pauseWaveView();
            pauseTimer();
            beautifulVoiceAvatarIv.pause();
            playing = false;
            notifyBtnStatus();
        }
        // The guard is cleared by a delayed post on the main thread, so noClick is already true by
        // the time the runnable runs 500 ms later.
        waveView1.postDelayed(new Runnable() {
            @Override
            public void run() {
                noClick = false;
            }
        }, 500);
        noClick = true;

    }

    private void startPlay() {
        // Each fresh start asks the presenter to count one play. Its success path posts
        // voice_num_count, which increases the play counter shown here.
        presenter.voicePlayNumCount(info.getId());
        waveView1.start();
        waveView2.start();
        waveView3.start();
        waveView4.start();
        mediaPlayer.start();
        // The avatar rotation gets the full clip length so its animation lasts as long as
        // playback.
        beautifulVoiceAvatarIv.startRotate(max_time);
        startTimer();
        playing = true;
        notifyBtnStatus();
        // end is cleared only after the timer has started, so a later tap counts as a pause or
        // resume rather than a new start.
        end = false;
        UmengUtil.beautifulVoicePlay();
    }


    private void replayWaveView() {
        waveView1.replay();
        waveView2.replay();
        waveView3.replay();
        waveView4.replay();
    }

    private void replayTimer() {
        // Same callbacks as startTimer, but counting down from the remaining timer_time.
        // start_time is reset so a later pause measures only this stretch.
        timer = new Timer(timer_time, 980) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                // Shows the seconds left by dividing by 980; for example, 4900 remaining gives
                // 4900 / 980 = 5, shown as 5''.
                beautifulVoiceTimeTv.setText((millisUntilFinished / 980) + "''");
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "onFinish Timer");
                // When time runs out, the full clip length is shown again, for example a max_time
                // of 15000 shows 15''. end is set so the next tap starts over.
                beautifulVoiceTimeTv.setText((max_time / 1000) + "''");
                end = true;
                playing = false;
                notifyBtnStatus();
                beautifulVoiceAvatarIv.endAnim();
                stopWaveView();
            }
        };
        timer.start();
        start_time = UnixUtil.getUnix();
    }

    private void pauseTimer() {
        // timer must not be null here; it is only reached after a start or resume has created one.
        timer.cancel();
        long diff = UnixUtil.getUnix() - start_time;
        // Example: with 10000 left and a diff of 3000, timer_time becomes 7000, and a resume
        // counts down from 7000.
        timer_time -= diff;
        LogUtil.i(TAG, "剩余播放时间;" + timer_time + "已播放秒数:" + diff);
    }

    private void pauseWaveView() {
        waveView1.pause();
        waveView2.pause();
        waveView3.pause();
        waveView4.pause();
    }

    @Override
    protected void onDestroy() {
        // The wave views are destroyed and the timer and player released so no callback runs
        // against a destroyed activity; nulling them makes a second cleanup skip them.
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
        super.onDestroy();
    }

    private void startTimer() {
        // Starts a countdown for the whole clip. The second argument is 980, and onTick divides
        // the remaining time by the same value to get the seconds shown.
        timer = new Timer(max_time, 980) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                beautifulVoiceTimeTv.setText((millisUntilFinished / 980) + "''");
            }

            @Override
            public void onFinish() {
                beautifulVoiceTimeTv.setText((max_time / 1000) + "''");
                end = true;
                playing = false;
                notifyBtnStatus();
                beautifulVoiceAvatarIv.endAnim();
                stopWaveView();
            }
        };
        timer.start();
        start_time = UnixUtil.getUnix();
        // timer_time starts at the full length so that a later pause can subtract from it.
        timer_time = max_time;
    }

    private void stopWaveView() {
        waveView1.endAnim();
        waveView2.endAnim();
        waveView3.endAnim();
        waveView4.endAnim();
    }

    private void notifyBtnStatus() {
        // The icon shows what a tap will do: play while stopped or paused, and pause while
        // playing.
        if (!playing)
            beautifulVoicePlayBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
        else
            beautifulVoicePlayBtn.setImageResource(R.mipmap.icon_beautiful_voice_detail_pause);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void getVoiceInfoSuccess(BeautifulVoiceDetailEntity.DataBean res) {
        LogUtil.i(TAG, "getVoiceInfoSuccess");
        // A response that arrives after the activity starts finishing is ignored, so no views or
        // player are touched.
        if (isFinishing())
            return;
        allView.setVisibility(View.VISIBLE);
        dataBean = res;
        // The player is prepared before the counters are filled, so buffering overlaps with the
        // rest of the view setup.
        readyVoice(res.getInfo().getFile_path());
        // The duration is parsed as a long and shown divided by 1000, for example "15000" shows
        // 15''. A non-numeric value throws NumberFormatException from Long.parseLong.
        max_time = Long.parseLong(res.getInfo().getSec());
        beautifulVoiceTimeTv.setText((max_time / 1000) + "''");
        setUserInfo(res.getInfo());
        setLikeList(res.getHot_list());
    }

    private void readyVoice(String url) {
        try {
            // A new player is created on each call, and onPause releases the old one first.
            // setDataSource throws IOException, which is only printed, leaving voiceResReady
            // false.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // This listener is set after prepareAsync; onViewClicked may replace it with one that
            // also starts playback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    voiceResReady = true;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setLikeList(List<BeautifulVoiceDetailEntity.HotBean> res) {
        // An empty list hides the likers section, but an adapter is still attached so
        // notifyLikeVoice can add the first liker later.
        if (res.size() == 0) {
            beautifulVoiceDetailLikell.setVisibility(View.GONE);
        } else {
            beautifulVoiceDetailLikell.setVisibility(View.VISIBLE);
        }
        adapter = new BeautifulVoiceGridAdapter(self, res);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<BeautifulVoiceDetailEntity.HotBean>() {
            @Override
            public void onItemClick(BeautifulVoiceDetailEntity.HotBean item, View view, int position) {
                // Tapping a liker opens that user's player page by uid.
                String userId = item.getUid();
                PlayerActivity.start(self, userId);
            }
        });
        beautifulVoiceGridView.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(BaseEvent<BeautifulVoiceDetailEntity.HotBean> e) {
        LogUtil.i(TAG, "event:" + e.getEvent());
        // voice_like marks the clip liked and adds the liker; the event value is the clip id, and
        // the object carries the liker's uid.
        if (e.getEvent().equals("voice_like")) {
            notifyLikeVoice(e.getValue(), e.getObject().getUid());
        } else if (e.getEvent().equals("voice_num_count")) {
            // The play counter goes up only for events about the clip this page was opened with,
            // parsing the shown text as an int and adding 1.
            if (e.getValue().equals(getIntent().getStringExtra(VOICE_ID))) {
                String text = String.valueOf(Integer.valueOf(iconBeautifulVoicePlayNumTv.getText().toString()) + 1);
                iconBeautifulVoicePlayNumTv.setText(text);
            }
        } else if (e.getEvent().equals("login_success")) {
            // After logging in, the delete icon is shown only if the logged-in uid matches the
            // clip owner, and the clip is fetched again.
            if (UserUtil.getUid().equals(info.getUid())) {
                navDeleteIv.setVisibility(View.VISIBLE);
                //如果自己是发出该语音的人
            } else {
                navDeleteIv.setVisibility(View.GONE);
            }
            String id = getIntent().getStringExtra(VOICE_ID);
            presenter.getVoiceInfo(id);
        } else if (e.getEvent().equals("login_success")) {
        }

    }

    @Override
    public void likeVoiceSuccess(String id) {
        // The like is not applied to the views here. It is posted as voice_like, and onEvent
        // handles it through notifyLikeVoice.
        BaseEvent<BeautifulVoiceDetailEntity.HotBean> event = new BaseEvent("voice_like");
        event.setValue(id);
        BeautifulVoiceDetailEntity.HotBean bean = new BeautifulVoiceDetailEntity.HotBean();
        bean.setUid(UserUtil.getUid());
        event.setObject(bean);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendFlowerSuccess(int num, String id) {
        String flowerText = iconBeautifulVoiceFlowerTv.getText().toString();
        int dest = 0;
        // The shown count is parsed unless it is exactly "0". Example: "12" with num 5 shows 17,
        // and 17 is posted as the event's int value.
        if (!flowerText.equals("0")) {
            dest = Integer.valueOf(flowerText);
        }

        iconBeautifulVoiceFlowerTv.setText(String.valueOf(dest + num));
        BaseEvent event = new BaseEvent("voice_send_flower");
        event.setIntValue(dest + num);
        event.setValue(id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void voicePlayNumCountSuccess(String id) {
        // Posts the counted clip id; onEvent increases the shown play counter only when this id
        // matches the page's clip.
        BaseEvent event = new BaseEvent("voice_num_count");
        event.setValue(id);
        EventBus.getDefault().post(event);
    }

    /**
     * 点赞成功，处理点赞点亮
     */
    private void notifyLikeVoice(String voiceId, String uid) {
        // Events for other clips are ignored. For this clip, the like icon turns red, the count
        // rises by 1 and the current user is inserted at the front of the likers grid.
        if (voiceId.equals(info.getId())) {
            UiUtil.setTextLeftDrawable(self, iconBeautifulVoiceLikeTv, R.mipmap.icon_praise_red);
            String likeValue = String.valueOf(Integer.valueOf(iconBeautifulVoiceLikeTv.getText().toString()) + 1);
            iconBeautifulVoiceLikeTv.setText(likeValue);
            List<BeautifulVoiceDetailEntity.HotBean> lists = adapter.getLists();
            BeautifulVoiceDetailEntity.HotBean bean = new BeautifulVoiceDetailEntity.HotBean();
            bean.setHead_pic(UserUtil.getAvatar());
            bean.setName(UserUtil.getNickName());
            // The uid is copied only when it is non-null and non-empty, so the new entry may have
            // no uid.
            if (uid != null && !uid.equals(""))
                bean.setUid(uid);
            lists.add(0, bean);
            adapter.notifyDataSetChanged();
            // The section is shown again in case setLikeList hid it for an empty list.
            beautifulVoiceDetailLikell.setVisibility(View.VISIBLE);
        }
    }

    private void setUserInfo(BeautifulVoiceEntity.DataBean.ListBean info) {
        this.info = info;
        // The day text gets a suffix meaning "recorded".
        beautifulVoiceDateTv.setText(info.getDay() + "录制");
        ImageHelper.getInstance().loadCirImage(info.getHead_pic(), beautifulVoiceAvatarIv);
        beautifulVoiceNickTv.setText(info.getName());
        // Sex code "1" shows the boy icon and "2" the girl icon. Any other value hides the icon
        // but keeps its space, since it is set INVISIBLE rather than GONE.
        if (info.getSex().equals("1")) {
            beautifulSexIv.setVisibility(View.VISIBLE);
            beautifulSexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if (info.getSex().equals("2")) {
            beautifulSexIv.setVisibility(View.VISIBLE);
            beautifulSexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            beautifulSexIv.setVisibility(View.INVISIBLE);
        }
        beautifulDesTv.setText(info.getInfo());
        // A red icon means the server reports the current user has already liked the clip.
        if (info.is_good()) {
            UiUtil.setTextLeftDrawable(self, iconBeautifulVoiceLikeTv, R.mipmap.icon_praise_red);
        } else
            UiUtil.setTextLeftDrawable(self, iconBeautifulVoiceLikeTv, R.mipmap.icon_beautiful_voice_like);
        iconBeautifulVoiceLikeTv.setText(info.getHot_good());
        iconBeautifulVoiceFlowerTv.setText(info.getFlower());
        iconBeautifulVoicePlayNumTv.setText(info.getLook_num());
        // The delete icon appears only for the clip's owner, matching the check onEvent makes
        // after login.
        if (info.getUid().equals(UserUtil.getUid())) {
            navDeleteIv.setVisibility(View.VISIBLE);
            navDeleteIv.setImageResource(R.mipmap.icon_nav_delete);
            //如果自己是发出该语音的人
        } else {
            navDeleteIv.setVisibility(View.GONE);
        }
    }

    @OnClick(2131297354)
    public void onLickViewClicked() {
        // Liking needs a login; without one it calls login() and sends nothing to the presenter.
        if (!UserUtil.getLogin()) {
            this.login();
            return;
        }
        presenter.lickVoice(info.getId());
        UmengUtil.beautifulVoiceLike();
    }

    private SendFlowerDialog sendFlowerDialog;

    @OnClick(R.id.beautiful_voice_flower_ll)
    public void onFlowerViewClicked() {
        if (!UserUtil.getLogin()) {
            this.login();
            return;
        }
        // Sending flowers needs a login and is refused on the owner's own clip, with a toast
        // instead of the dialog.
        if (info.getUid().equals(UserUtil.getUid())) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        UmengUtil.beautifulVoiceSendFlower();
        sendFlowerDialog = new SendFlowerDialog(self, info.getName(), new SendFlowerDialog.SendFlowerListener() {
            @Override
            public void sendFlower(int num) {

                LogUtil.i(TAG, "num:" + num);
                // The coin balance is parsed as an int and compared with the chosen count. If it
                // is too low, a recharge prompt opens over the flower dialog and both buttons
                // close the two dialogs. Otherwise the presenter sends the flowers.
                if (Integer.parseInt(UserUtil.getCoin()) < num) {
                    final CustomDialog dialog = new CustomDialog(self);
                    dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                    dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendFlowerDialog.dismiss();
                            BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            sendFlowerDialog.dismiss();
                        }
                    });

                } else {
                    sendFlowerDialog.dismiss();
                    presenter.sendFlowerToVoice(info.getUid(), num, info.getId());
                }

            }
        });
        sendFlowerDialog.show();
    }

    @Override
    protected boolean supportEventBus() {
        // Enables EventBus support for this activity; onEvent handles the events it matches.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautiful_voice;
    }

    @Override
    protected boolean hasToolBar() {
        // No toolbar is used; the nav bar in the layout, with back and delete icons, is used
        // instead.
        return false;
    }

    @OnClick(R.id.beautiful_voice_avatar_iv)
    public void onBeautifulVoiceAvatarIvClicked() {
        // The avatar and the nickname both open the clip owner's player page.
        PlayerActivity.start(self, info.getUid());
    }

    @OnClick(R.id.beautiful_voice_nick_tv)
    public void onBeautifulVoiceNickTvClicked() {
        PlayerActivity.start(self, info.getUid());
    }

}
