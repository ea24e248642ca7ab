/*
 * Shows a player's profile header (avatar, nickname, location, counts, rank and escape badges,
 * online tag and a recorded voice intro) and sends taps to the friend, fan, flower and
 * profile-edit screens. setInfo must run before any click handler or voice action, because it
 * stores the entity and Intent those handlers read. Playing the voice intro first goes through
 * VoiceRoomHelper. On success it stops any clip in the bound PlayerVoiceView and this view's own
 * clip, then prepares a fresh MediaPlayer. A countdown Timer and a frame animation run while the
 * clip plays, and stopFrameAnim resets both and restores the duration label.
 */
package com.syroria.app.activity.playHome.ver241;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.friend.TAFriendActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.syroria.app.widget.UserSexView;

import java.io.IOException;

/**
 * 玩家首页 - 个人信息视图
 */

public class PlayerInfoView extends BaseCustomViewGroup<PlayerHomeEntity> {


    /**
     * The binding class fills these fields from custom_view_player_info by id, and its unbind sets
     * every one back to null.
     */
    @BindView(R.id.player_info_view_avatar_iv)
    ImageView playerInfoViewAvatarIv;
    @BindView(R.id.player_info_view_nick_tv)
    TextView playerInfoViewNickTv;
    @BindView(R.id.player_info_view_location_tv)
    TextView playerInfoViewLocationTv;
    @BindView(R.id.user_sex_view)
    UserSexView userSexView;
    @BindView(R.id.player_info_view_level_tv)
    TextView playerInfoViewLevelTv;
    @BindView(R.id.player_info_view_friend_num_tv)
    TextView playerInfoViewFriendNumTv;
    @BindView(R.id.player_info_view_fans_num_tv)
    TextView playerInfoViewFansNumTv;
    @BindView(R.id.player_info_view_flower_num_tv)
    TextView playerInfoViewFlowerNumTv;
    @BindView(R.id.user_escape_animation1)
    LottieAnimationView userEscapeAnimation1;
    @BindView(R.id.user_escape_rl)
    RelativeLayout userEscapeRl;
    @BindView(R.id.player_info_view_flower_rank_animation1)
    LottieAnimationView playerInfoViewFlowerRankAnimation1;
    @BindView(R.id.player_info_view_flower_rank_rl)
    RelativeLayout playerInfoViewFlowerRankRl;
    @BindView(R.id.player_info_view_user_man_rank_animation1)
    LottieAnimationView playerInfoViewUserManRankAnimation1;
    @BindView(R.id.player_info_view_user_man_rank_rl)
    RelativeLayout playerInfoViewUserManRankRl;
    @BindView(R.id.player_info_view_user_woman_rank_animation1)
    LottieAnimationView playerInfoViewUserWomanRankAnimation1;
    @BindView(R.id.player_info_view_user_woman_rank_rl)
    RelativeLayout playerInfoViewUserWomanRankRl;
    @BindView(R.id.player_info_view_online_tv)
    TextView playerInfoViewOnlineTv;
    @BindView(R.id.player_info_view_edit_tv)
    TextView playerInfoViewEditTv;

    @BindView(R.id.player_info_voice_time_tv)
    TextView playerInfoVoiceTimeTv;
    @BindView(R.id.player_info_voice_ll)
    LinearLayout playerInfoVoiceLl;
    @BindView(R.id.player_info_view_friend_num_ll)
    LinearLayout playerInfoViewFriendNumLl;
    @BindView(R.id.player_info_view_fans_num_ll)
    LinearLayout playerInfoViewFansNumLl;
    @BindView(R.id.player_info_view_flower_num_ll)
    LinearLayout playerInfoViewFlowerNumLl;
    @BindView(R.id.player_info_view_flower_god_iv)
    ImageView playerInfoViewFlowerGodIv;
    @BindView(R.id.player_voice_iv)
    ImageView playerVoiceIv;
    @BindView(R.id.player_voice_anim_iv)
    ImageView playerVoiceAnimIv;

    /**
     * Countdown for the voice label. Each startTimer call replaces it, and it is cancelled before
     * a new one starts or when playback stops.
     */
    private Timer timer;
    /**
     * Last profile given to setInfo. Click handlers and playback read the uid and voice from it,
     * so setInfo must have run first.
     */
    private PlayerHomeEntity entity;
    /**
     * Intent given to setInfo. Its "ways" extra gates the friend and fan lists, and the same
     * object is reused, with a user_id extra added, to start them.
     */
    private Intent intent;
    /**
     * This view's own clip player. It is null when nothing is loaded and is set back to null by
     * stopVoice and onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Peer voice view set through bindVoiceView. It is stopped before this view plays so only one
     * clip sounds at a time.
     */
    private PlayerVoiceView playerVoiceView;

    public PlayerInfoView(Context context) {
        super(context);
    }

    public PlayerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    /**
     * Does nothing; content is applied through setInfo, which also takes the launching Intent.
     */
    @Override
    public void setData(PlayerHomeEntity entity) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_info;
    }


    /**
     * Fills every section from te.getData() and keeps te and intent for later clicks and playback.
     * Only the user's own nickname is shortened: a 12-character name becomes its first 10
     * characters plus "...", while an 11-character name is shown whole.
     */
    public void setInfo(PlayerHomeEntity te, Intent intent) {
        PlayerHomeEntity.DataBean infoData = te.getData();

        this.entity = te;
        this.intent = intent;
        String avatar = infoData.getAvatar();
        ImageHelper.getInstance().loadCirImage(avatar, playerInfoViewAvatarIv);
        String nameNumber = infoData.getNickname();

        if (UserUtil.isSelf(infoData.getUid()) && nameNumber.length() >=12){//自己展示取前10位
            nameNumber = nameNumber.substring(0,10) + "...";
        }
        playerInfoViewNickTv.setText(nameNumber);

        // The joined string is only used to test for emptiness; the shown text puts a dot
        // separator between province and city.
        String location = infoData.getProvince() + infoData.getCity();
        if (TextUtils.isEmpty(location)) {
            playerInfoViewLocationTv.setVisibility(View.GONE);
        } else {
            playerInfoViewLocationTv.setVisibility(View.VISIBLE);
            location = infoData.getProvince() + "  •  " + infoData.getCity();
            playerInfoViewLocationTv.setText(location);
        }
        // Only the user's own profile shows the edit label; onViewClicked repeats the same check.
        if (UserUtil.isSelf(infoData.getUid())){
            playerInfoViewEditTv.setVisibility(View.VISIBLE);
        }else {
            playerInfoViewEditTv.setVisibility(View.GONE);
        }


        // The voice row shows only when there is a clip URL. sec is in milliseconds and integer
        // division drops the rest, so "15999" shows 15'.
        if (TextUtils.isEmpty(infoData.getVoice().getUrl())) {
            playerInfoVoiceLl.setVisibility(View.GONE);
        } else {
            playerInfoVoiceLl.setVisibility(View.VISIBLE);
            int second = Integer.valueOf(infoData.getVoice().getSec()) / 1000;
            playerInfoVoiceTimeTv.setText(second + "\'");
        }
        // Counts are shown exactly as the entity gives them; updateFlower later parses the flower
        // text back into an int.
        playerInfoViewFriendNumTv.setText(infoData.getFriendsNum());
        playerInfoViewFansNumTv.setText(infoData.getFansNum());
        playerInfoViewFlowerNumTv.setText(infoData.getFlower());

        // Each badge helper sets its views in both branches, so calling setInfo again for another
        // player also hides badges left from the previous one.
        userSexView.setData(infoData);
        setEscape(infoData);
        setGod(infoData);
        setOnLine(infoData);
    }


    /**
     * 给接收的鲜花数加上 count
     * @param count
     */
    public void updateFlower(int count){
        // Reads the number back from the label, so the label must hold plain digits: "12" plus a
        // count of 3 shows "15".
        int total = Integer.valueOf(playerInfoViewFlowerNumTv.getText().toString()) + count;
        playerInfoViewFlowerNumTv.setText(total + "");
    }



    private void setOnLine(PlayerHomeEntity.DataBean infoData) {
        // Online tag appears only for another player who is online; the user never sees it on
        // their own profile.
        boolean isSelf = UserUtil.getUid().equals(infoData.getUid());
        if (infoData.isOnline() && !isSelf){
            playerInfoViewOnlineTv.setVisibility(View.VISIBLE);
        }else {
            playerInfoViewOnlineTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when at least one of the three rank badges is shown. When the rank tag is null,
     * all rank badges are hidden and false is returned.
     */
    private boolean setGod(PlayerHomeEntity.DataBean infoData) {
        // The three flags are handled independently, so several badges can show together. The
        // flower flag also toggles the separate flower icon.
        if (infoData.getIsGod() != null) {
            boolean flag = false;
            PlayerHomeEntity.DataBean.RankTagEntity isGod = infoData.getIsGod();
            if (isGod.isFlower_god()) {
                playerInfoViewFlowerRankRl.setVisibility(View.VISIBLE);
                playerInfoViewFlowerRankAnimation1.playAnimation();
                playerInfoViewFlowerGodIv.setVisibility(View.VISIBLE);
                flag = true;
            }else {
                playerInfoViewFlowerGodIv.setVisibility(View.GONE);
                playerInfoViewFlowerRankRl.setVisibility(View.GONE);
            }
            if (isGod.isMale_god()) {
                playerInfoViewUserManRankRl.setVisibility(View.VISIBLE);
                playerInfoViewUserManRankAnimation1.playAnimation();
                flag = true;
            } else {
                playerInfoViewUserManRankRl.setVisibility(View.GONE);
            }
            if (isGod.isGoddess()) {
                playerInfoViewUserWomanRankRl.setVisibility(View.VISIBLE);
                playerInfoViewUserWomanRankAnimation1.playAnimation();
                flag = true;
            } else {
                playerInfoViewUserWomanRankRl.setVisibility(View.GONE);
            }
            if (flag) {
                return true;
            }
        } else {
            playerInfoViewFlowerGodIv.setVisibility(View.GONE);
            playerInfoViewFlowerRankRl.setVisibility(View.GONE);
            playerInfoViewUserManRankRl.setVisibility(View.GONE);
            playerInfoViewUserWomanRankRl.setVisibility(View.GONE);
        }
        return false;
    }

    private void setEscape(PlayerHomeEntity.DataBean infoBean) {
        // The escape badge is shown and its Lottie animation started only when the flag is set.
        if (infoBean.isEscapeMaster()) {
            userEscapeRl.setVisibility(View.VISIBLE);
            userEscapeAnimation1.playAnimation();
        } else {
            userEscapeRl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.player_info_view_edit_tv)
    public void onViewClicked() {
        // Opens the profile editor and records an analytics event only for the user's own profile.
        if (UserUtil.isSelf(entity.getData().getUid())){
            UserInfoActivity.start(mContext,UserInfoActivity.class);
            UmengUtil.myInfoCLick();
        }
    }


    /**
     * 好友列表
     */
    @OnClick(R.id.player_info_view_friend_num_ll)
    public void onPlayerInfoViewFriendNumTvClicked() {
        // A "ways" value of 1000 blocks the list with a toast. A missing extra defaults to 0 and
        // lets the tap through.
        int ways = intent.getIntExtra("ways", 0);
        if (ways == 1000)
        {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        // The user's own list opens without extras. For another player, user_id is put on the
        // stored intent, so any extras it already carries go along too.
        if (UserUtil.isSelf(entity.getData().getUid())) {
            //自己的好友列表
            FriendListActivity.start(mContext, FriendListActivity.class);
        } else {
            //TA的好友列表
            intent.putExtra("user_id", entity.getData().getUid());
            TAFriendActivity.start(mContext, intent, TAFriendActivity.class);
        }
    }

    /**
     * 粉丝列表
     */
    @OnClick(R.id.player_info_view_fans_num_ll)
    public void onPlayerInfoViewFansNumTvClicked() {
        // Same "ways" gate as the friend list.
        int ways = intent.getIntExtra("ways", 0);
        if (ways == 1000)
        {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        //TA的粉丝列表
        intent.putExtra("user_id", entity.getData().getUid());
        // Unlike the friend list, fans always open TAFansActivity, even on the user's own profile,
        // with user_id set on the shared intent.
        TAFansActivity.start(mContext, intent, TAFansActivity.class);
    }

    /**
     * 鲜花
     */
    @OnClick(R.id.player_info_view_flower_num_ll)
    public void onPlayerInfoViewFlowerNumTvClicked() {
        // The user's own flowers open the page as it is. For another player the uid is appended as
        // a query, so uid 42 gives go2MyFlowers() + "?uid=42".
        if (UserUtil.isSelf(entity.getData().getUid())) {
            WebActivity.start(mContext, ActionHelper.createUrlIntent(UrlFactory.go2MyFlowers(), "我收到的鲜花"), WebActivity.class);
        } else {
            //TA的鲜花
            Intent intent2 =ActionHelper.createUrlIntent(UrlFactory.go2MyFlowers() + "?uid=" + entity.getData().getUid(), "TA收到的鲜花");
            WebActivity.start(mContext,intent2,WebActivity.class);
        }
    }



    /**
     * Must be called before the voice row is tapped, because the play path calls methods on this
     * reference.
     */
    public void bindVoiceView(PlayerVoiceView playerVoiceView){
        this.playerVoiceView = playerVoiceView;
    }

    /**
     * 个签语音
     */
    @OnClick(R.id.player_info_voice_ll)
    public void onVoiceViewClicked() {
        // Playback starts only from the success callback. The cast requires mContext to be an
        // Activity.
        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay((Activity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
            @Override
            public void onRequestQuitSuccessListener() {
                //和 PlayerVoiceView 中的语音同时只能播放一个,先停止它
                if (playerVoiceView.getMediaPlayer()!= null ){
                    if (playerVoiceView.getMediaPlayer().isPlaying())
                        playerVoiceView.stopVoice();
                }
                // stopVoice releases this view's earlier clip before startPlayVoice replaces the
                // field with a new player.
                stopVoice();
                startPlayVoice();
            }
        });
    }

    private void startPlayVoice() {
        // A new player is made for each play and prepared asynchronously from the voice URL. The
        // animation and countdown start only in onPrepared, so nothing on screen changes until the
        // clip is ready.
        mediaPlayer = new MediaPlayer();
        try {
            //设置播放的音频资源
            mediaPlayer.setDataSource(entity.getData().getVoice().getUrl());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    startFrameAnim();
                    //播放准备完成后开始播放
                    mp.start();
                }
            });
            //播放完成回调
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When the clip ends, the static icon and full duration come back, but the
                    // player is kept until stopVoice or onDestroy releases it.
                    stopFrameAnim();
                }
            });
        } catch (IOException e) {
            // An IOException from setDataSource is only printed, and the field keeps the
            // unprepared player.
            e.printStackTrace();
        }
    }

    /**
     * Cancels the countdown, swaps the animated icon back to the static one, stops its frames and
     * rewrites the full duration: sec "8000" shows 8'. The cast needs the background to be an
     * AnimationDrawable.
     */
    private void stopFrameAnim() {
        if (timer !=null){
            timer.cancel();
        }
        playerVoiceIv.setVisibility(View.VISIBLE);
        playerVoiceAnimIv.setVisibility(View.INVISIBLE);
        AnimationDrawable ad = (AnimationDrawable) playerVoiceAnimIv.getBackground();
        ad.stop();
        int second = Integer.valueOf(entity.getData().getVoice().getSec()) / 1000;
        playerInfoVoiceTimeTv.setText(second + "\'");
    }

    /**
     * Reverse of stopFrameAnim. It passes sec to startTimer parsed as an int, without the division
     * by 1000 used for the label.
     */
    private void startFrameAnim() {
        if (timer !=null){
            timer.cancel();
        }
        playerVoiceIv.setVisibility(View.INVISIBLE);
        playerVoiceAnimIv.setVisibility(View.VISIBLE);
        AnimationDrawable ad = (AnimationDrawable) playerVoiceAnimIv.getBackground();
        ad.start();
        startTimer(Integer.parseInt(entity.getData().getVoice().getSec()));
    }

    /**
     * onTick shows whole seconds left, so 7400 ms remaining shows 7'. onFinish does nothing
     * because the completion listener restores the label.
     */
    private void startTimer(int second) {
        timer = new Timer(second, 998L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000L;
                playerInfoVoiceTimeTv.setText(l + "\'");
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    /**
     * Stops and releases any loaded clip, then always runs stopFrameAnim, so it also resets the
     * icon and label when nothing is loaded. It reads entity, so setInfo must have run.
     */
    public void stopVoice() {
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopFrameAnim();
    }

    /**
     * Releases the player only; the views, frame animation and timer are left as they are.
     */
    public void onDestroy(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Returns the current player, or null when none is loaded, in the same way this view checks
     * PlayerVoiceView before playing.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    /**
     * Stops a playing clip and resets the animation but keeps the stopped player. The next tap on
     * the voice row releases it through stopVoice.
     */
    public void onPause() {
        //调用停止方法
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            stopFrameAnim();
        }
    }
}
