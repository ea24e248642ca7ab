/*
 * Lets the user play back a recorded voice file passed in through the intent, write a caption, and
 * upload both. init loads the file into a MediaPlayer, reads its length into max_time and
 * timer_time, and wires the toolbar's right button to check the caption and hand length, text and
 * path to the presenter. The play button drives the player, a countdown Timer and VoiceRateView
 * together; pausing subtracts the time played from timer_time so a resume counts down only what is
 * left. The presenter answers through onFail, which clears postLoading so the user can retry, or
 * postSuccess, which opens the detail screen and finishes.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.emojicon.EmojiEvent;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.helper.ImageLoader;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.VoiceRateView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;

/**
 * 功能:发布最美声音
 */
public class PostBeautifulVoiceActivity extends ExtraBaseActivity<IPostBeautifulVoicePresenter>
    implements IPostBeautifulVoiceView {

  /**
   * Intent extra key under which the caller passes the path of the recorded file.
   */
  public static final String VOICE_PATH = "voice_path";
  @BindView(R.id.post_beautiful_voice_bg_iv)
  ImageView postBeautifulVoiceBgIv;
  @BindView(R.id.post_beautiful_voice_avatar_iv)
  ImageView postBeautifulVoiceAvatarIv;
  @BindView(R.id.post_beautiful_voice_status_iv)
  ImageView postBeautifulVoiceStatusIv;
  @BindView(R.id.post_beautiful_voice_avatar_rl)
  RelativeLayout postBeautifulVoiceAvatarRl;
  @BindView(R.id.post_trends_et)
  EmojiconEditText postTrendsEt;
  @BindView(R.id.post_trends_scroll_view)
  MyScrollView postTrendsScrollView;
  @BindView(R.id.post_trends_emoji_keyboard)
  EmojiKeyBoardView postTrendsEmojiKeyboard;
  @BindView(R.id.voice_rate_view)
  VoiceRateView voiceRateView;
  @BindView(R.id.post_beautiful_voice_sec_tv)
  TextView postBeautifulVoiceSecTv;
  @BindView(R.id.post_beautiful_voice_re_record_tv)
  TextView postBeautifulVoiceReRecordTv;

  /**
   * Created in init, then released and nulled either after a read failure in init or in onDestroy;
   * the Timer callbacks call isPlaying on it.
   */
  MediaPlayer mediaPlayer;

  //是否正在播放中
  private boolean isPlaying = false;
  //正在发布
  private boolean postLoading = false;
  //录音时长
  private int max_time;
  //使用定时器
  private Timer timer;
  //计时剩余时间
  private long timer_time;
  //开始播放时间
  private long start_time;
  //防止多次点击
  private boolean noClick = false;
  //是否暂停播放
  private boolean pause = false;

  @Override protected int getLayoutId() {
    return R.layout.activity_post_beautiful_voice;
  }

  @Override protected boolean supportEventBus() {
    return true;
  }

  @Override protected void init() {
    setNavTitle("发布最美声音");
    getToolBar().getRightBtn().setText("发布");
    getToolBar().getRightBtn().setTextColor(Color.parseColor("#2bb0f8"));
    getToolBar().getRightBtn().setTextSize(16f);
    getToolBar().getRightBtn().setVisibility(View.VISIBLE);
    initAvatar();
    getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        checkBack();
      }
    });
    String voice_path = getIntent().getStringExtra(VOICE_PATH);
    LogUtil.i(TAG, "读取目录:" + voice_path);
    mediaPlayer = new MediaPlayer();
    // prepare runs synchronously, so getDuration below already has the length; on IOException the
    // player is released and nulled and the activity finishes before any of the setup below runs.
    try {
      mediaPlayer.setDataSource(voice_path);
      mediaPlayer.prepare();// 准备播放（缓冲）
    } catch (IOException e) {
      e.printStackTrace();
      ToastUtil.show("语音文件读取失败");
      mediaPlayer.release();
      mediaPlayer = null;
      finish();
      return;
    }
    // Length in milliseconds; for example, 15300 ms shows as "15''" because integer division drops
    // the fraction.
    max_time = mediaPlayer.getDuration();
    postBeautifulVoiceSecTv.setText((max_time / 1000 + "''"));
    timer_time = max_time;
    postTrendsEmojiKeyboard.bindEt(postTrendsEt);
    initEmoji();
    getToolBar().getRightBtn().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Blocks a second upload while one is running; only onFail sets this back to false.
        if (postLoading) return;
        postTrendsEmojiKeyboard.hideAll();
        String content = postTrendsEt.getText().toString();
        if (content.length() == 0) {
          ToastUtil.show("请输入内容后再发布~");
          return;
        }
        // A caption that contains a space and trims to nothing counts as empty, like the
        // zero-length case above.
        if (content.contains(" ")) {
          if (content.trim().length() == 0) {
            ToastUtil.show("请输入内容后再发布~");
            return;
          }
        }
        // Length is checked on the raw text, before line breaks are removed below.
        if (content.length() < 2) {
          ToastUtil.show("内容不能小于2个字");
          return;
        }
        // Removes every line break so the caption is posted as one line; for example, "hi\nthere"
        // is sent as "hithere".
        String regExp = "(\r\n|\r|\n|\n\r)";
        String newStr = content.replaceAll(regExp, "");
        LogUtil.i(TAG, "content:" + newStr);
        postLoading = true;
        // The length sent is max_time in milliseconds, the whole file, not how much was played.
        presenter.postBeautifulVoice(max_time, newStr, voice_path);
      }
    });
    // The rate view gets the same millisecond length as its animation span.
    voiceRateView.setMaxTime(max_time);
  }

  private void initEmoji() {
    postTrendsEmojiKeyboard.setOutEt(postTrendsEt, new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
    postTrendsEmojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
      // When the emoji panel opens, the scroll view first returns to the top, then the panel is
      // shown.
      @Override public void onKeyboardShowOrHide(boolean visibility) {
        LogUtil.i(TAG, "visibility:" + visibility);
        if (!visibility) {
          postTrendsEmojiKeyboard.hide();
        } else {
          postTrendsScrollView.scrollTo(0, 0);
          postTrendsEmojiKeyboard.show();
        }
      }

      @Override public void onSendClick() {
      }
    });
  }

  /**
   * 捕获返回键
   */
  @Override public void onBackPressed() {
    checkBack();
  }

  /**
   * The toolbar back button and the system back key both go through this dialog; the screen closes
   * only on confirm, after the soft keyboard is hidden.
   */
  private void checkBack() {
    CustomDialog dialog = new CustomDialog(self);
    dialog.showCusDialog(null, "确认退出发布最美声音？", "取消", "确定");
    dialog.setConfirmClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        CommonUtil.hideSoftInput(self, postTrendsEt);
        finish();
      }
    });
  }

  private void initAvatar() {
    ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), postBeautifulVoiceAvatarIv);
    ImageLoader.getInstance().loadBlurImage(UserUtil.getAvatar(), postBeautifulVoiceBgIv);
  }

  @Override protected IPostBeautifulVoicePresenter getPresenter() {
    return new PostBeautifulVoicePresenterImpl(this);
  }

  /**
   * Toggles playback through two flags: first play starts the player, a fresh countdown and the
   * rate animation; a tap while paused resumes all three from the remaining timer_time; a tap
   * while playing pauses them and stores the time left.
   */
  @OnClick(R.id.post_beautiful_voice_status_iv) public void onViewClicked() {
    if (noClick) return;
    if (!isPlaying) {
      isPlaying = true;
      postBeautifulVoiceStatusIv.setImageResource(R.mipmap.icon_post_beautiful_voice_pause);
      if (pause) {
        pause = false;
        mediaPlayer.start();
        replayTimer();
        voiceRateView.replay();
      } else {
        mediaPlayer.start();
        startTimer();
        voiceRateView.start();
      }
    } else {
      pause = true;
      mediaPlayer.pause();
      pauseTimer();
      voiceRateView.pause(timer_time);
      postBeautifulVoiceStatusIv.setImageResource(R.mipmap.icon_post_beautiful_voice_play);
      isPlaying = false;
    }
    // Taps are ignored for 800 ms after each toggle; noClick is set after the reset is queued, so
    // both branches arm it.
    voiceRateView.postDelayed(new Runnable() {
      @Override public void run() {
        noClick = false;
      }
    }, 800);
    noClick = true;
  }

  /**
   * The Timer is cancelled and the animation ended before the player is stopped and released; the
   * null check covers init having released the player already.
   */
  @Override protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
    }
    voiceRateView.endAnim();
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();// 释放资源
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  /**
   * Resume path: builds a new Timer from the reduced timer_time and, unlike startTimer, keeps that
   * value.
   */
  private void replayTimer() {
    timer = new Timer(timer_time, 980) {
      @Override public void onTick(long millisUntilFinished) {
        // Ticks every 980 ms and divides by 980; for example, 9800 ms left shows "10''".
        postBeautifulVoiceSecTv.setText((millisUntilFinished / 980) + "''");
      }

      // At the end of the countdown the label, player position, icon, timer_time and animation all
      // go back to the unplayed state.
      @Override public void onFinish() {
        postBeautifulVoiceSecTv.setText((max_time / 1000 + "''"));
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          mediaPlayer.seekTo(0);
        }
        isPlaying = false;
        postBeautifulVoiceStatusIv.setImageResource(R.mipmap.icon_post_beautiful_voice_play);
        timer_time = max_time;
        voiceRateView.endAnim();
      }
    };
    timer.start();
    // Marks when this run began, so pauseTimer can subtract only the time since the latest start
    // or resume.
    start_time = UnixUtil.getUnix();
  }

  /**
   * For example, with 15000 left and 4000 elapsed since start_time, timer_time becomes 11000, and
   * the next replayTimer counts down from there.
   */
  private void pauseTimer() {
    timer.cancel();
    long end_time = UnixUtil.getUnix();
    long time = end_time - start_time;
    timer_time -= time;
    LogUtil.i(TAG, "剩余播放时间;" + timer_time + "已播放秒数:" + time);
  }

  /**
   * Receives emoji keyboard events from EventBus: "input_cmd" inserts the emoji into the caption,
   * "delete_cmd" deletes backwards, and other types are ignored.
   */
  @Subscribe public void onEvent(EmojiEvent emojiEvent) {
    if (emojiEvent.getType().equals("input_cmd")) {
      LogUtil.i(TAG, "emojiEvent.getEmojicon():" + emojiEvent.getEmojicon());
      EmojiconFragment.input(postTrendsEt, emojiEvent.getEmojicon());
    }
    if (emojiEvent.getType().equals("delete_cmd")) {
      LogUtil.i(TAG, "emojiEvent.getEmojicon():" + emojiEvent.getEmojicon());
      EmojiconFragment.backspace(postTrendsEt);
    }
  }

  /**
   * Only reached when pause is false, which is on first play or after a finished countdown, so
   * timer_time equals max_time here.
   */
  private void startTimer() {
    timer = new Timer(timer_time, 980) {
      @Override public void onTick(long millisUntilFinished) {
        LogUtil.i(TAG, "millisUntilFinished:" + millisUntilFinished);
        postBeautifulVoiceSecTv.setText((millisUntilFinished / 980) + "''");
      }

      @Override public void onFinish() {
        postBeautifulVoiceSecTv.setText((max_time / 1000 + "''"));
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          mediaPlayer.seekTo(0);
        }
        isPlaying = false;
        postBeautifulVoiceStatusIv.setImageResource(R.mipmap.icon_post_beautiful_voice_play);
        timer_time = max_time;
        voiceRateView.endAnim();
      }
    };
    timer.start();
    start_time = UnixUtil.getUnix();
    // The Timer already holds its length; this sets the base that the next pauseTimer subtracts
    // from.
    timer_time = max_time;
  }

  /**
   * After the user confirms, VoiceRoomHelper's quit step runs first; only when it reports success
   * is the recorder opened with record_type 2 and this screen finished.
   */
  @OnClick(R.id.post_beautiful_voice_re_record_tv) public void onRecordRestViewClicked() {
    CustomDialog dialog = new CustomDialog(self);
    dialog.showCusDialog(null, "确认删除重录？", "取消", "确定");
    dialog.setConfirmClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        VoiceRoomHelper.getHelper()
            .dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
              @Override public void onRequestQuitSuccessListener() {
                Intent intent = new Intent();
                intent.putExtra("record_type", 2);
                RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                finishActivity();
              }
            });
      }
    });
  }

  /**
   * Clears the in-flight flag so the publish button works again; the caption and player are left
   * as they are.
   */
  @Override public void onFail() {
    postLoading = false;
  }

  /**
   * Opens the detail screen for the new voice_id, finishes this one, then posts
   * "beautiful_voice_post_success" for other EventBus subscribers.
   */
  @Override public void postSuccess(String voice_id) {
    Intent intent = new Intent();
    intent.putExtra("beautiful_voice_id", voice_id);
    BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);
    finishActivity();
    EventBus.getDefault().post(new BaseEvent<>("beautiful_voice_post_success"));
  }
}
