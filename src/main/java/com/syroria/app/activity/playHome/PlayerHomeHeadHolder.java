/*
 * Fills the header of a player's home page from a PlayerHomeEntity: a square avatar, nickname and
 * sex icon, friend and fan counts, a voice introduction with a play countdown, an intimacy entry,
 * a few evaluation tags, and an empty-state panel when the user has no posts. refreshView stores
 * entity.getData() in a field, and every click handler reads that field, so handlers assume
 * refreshView has already run. Most branches depend on whether the shown uid is the logged-in
 * user. Voice playback is shared state across playVoiceTvClick, showTimeCounter and onDestroy,
 * held in mediaPlayer, isPrepared, isPlaying, pauseTime and subscription. The friend and fan
 * handlers read the "ways" extra from the intent passed in through setIntent.
 */
package com.syroria.app.activity.playHome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.comment.CommentActivity;
import com.syroria.app.activity.intimacy.IntimacyActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.friend.TAFriendActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.adapter.PlayerHomeHolderTACommentAdapter;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * View holder for the home page header; the presenter is used only to open the send dialog or to
 * start login when a guest taps the send button.
 */
public class PlayerHomeHeadHolder extends BaseHolder<PlayerHomeEntity, IPlayerHomePresenter> {
    @BindView(R.id.holder_player_avatar_iv)
    ImageView holderPlayerAvatarIv;
    @BindView(R.id.holder_player_nick_tv)
    EmojiconTextView holderPlayerNickTv;
    @BindView(R.id.holder_player_nick_sex_iv)
    ImageView holderPlayerSexIv;
    @BindView(R.id.holder_player_edit_tv)
    TextView holderPlayerEditTv;    //编辑
    @BindView(R.id.holder_player_sendMsg_tv)
    TextView holderPlayerSendTv;    //送花
    @BindView(R.id.holder_player_friend_num_tv)
    TextView holderPlayerFriendNumTv;
    @BindView(R.id.holder_player_fans_num_tv)
    TextView holderPlayerFansNumTv;

    /**
     * Badge showing "+N" new fans; shown only on the user's own page, and only when
     * UserUtil.getNewFriend() is not the string "0".
     */
    @BindView(R.id.holder_player_fans_new_tv)
    TextView holder_player_fans_new_tv;
    @BindView(R.id.holder_player_home_comment_tv)
    TextView holder_player_home_comment_tv;
    /**
     * Hint shown only on other users' pages; refreshView resets it to full opacity and then fades
     * it to 0 after two seconds, and changeAlpha also writes its alpha.
     */
    @BindView(R.id.holder_player_home_ta_info_tv)
    TextView holder_player_home_ta_info_tv;

    @BindView(R.id.holder_player_home_voice_iv)
    ImageView holderPlayerHomeVoiceIv;
    @BindView(R.id.holder_player_home_voice_tv)
    TextView holderPlayerHomeVoiceTv;
    @BindView(R.id.holder_player_home_voice_notice_tv)
    TextView holder_player_home_voice_notice_tv;
    /**
     * Prompt row shown in place of the voice row whenever the voice URL is empty, on both own and
     * other pages.
     */
    @BindView(R.id.holder_player_home_voice_notice_ll)
    LinearLayout holderPlayerHomeVoiceNoticeLl;
    @BindView(R.id.holder_player_home_voice_retake_tv)
    TextView holderPlayerHomeVoiceRetakeTv;
    @BindView(R.id.holder_player_home_voice_retake_iv)
    ImageView holder_player_home_voice_retake_iv;

    @BindView(R.id.holder_player_home_recyclerView)
    RecyclerView holderPlayerHomeRecyclerView;
    @BindView(R.id.holder_player_home_recyclerView_noData_tv)
    TextView holder_player_home_recyclerView_noData_tv;
    @BindView(R.id.holder_player_home_recyclerView_rl)
    RelativeLayout holder_player_home_recyclerView_rl;

    @BindView(R.id.holder_player_home_voice_ll)
    LinearLayout holderPlayerHomeVoiceLl;
    @BindView(R.id.holder_player_home_recyclerView_divided_line)
    View holder_player_home_recyclerView_divided_line;

    /**
     * Intimacy entry; its text depends on own or other page, but its visibility depends only on
     * login state.
     */
    @BindView(R.id.player_home_intimacy)
    TextView player_home_intimacy;
    //播放
    private Subscription subscription;
    /**
     * Flag that the countdown's takeWhile checks on every tick; clearing it ends the countdown at
     * the next tick, even without an unsubscribe.
     */
    private boolean isPlaying = false;
    /**
     * Remaining playback time in milliseconds as shown on the voice label; a resume restarts the
     * countdown from this value.
     */
    private long pauseTime = 0;
    /**
     * Created lazily on the first play tap and kept for later taps; reset to null after a data
     * source failure, a playback error or onDestroy, so the next tap builds a new player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and an error or onDestroy; pause/resume and stop() are gated on
     * it, so taps made while the player is still preparing do nothing.
     */
    private boolean isPrepared = false;

    //无数据部分
    @BindView(R.id.no_date_iv)
    ImageView noDateIv;
    @BindView(R.id.no_date_des_tv)
    TextView noDateDesTv;
    @BindView(R.id.send_trends_tv)
    TextView sendTrendsTv;
    @BindView(R.id.no_date_view)
    RelativeLayout noDateView;

    /**
     * Data of the last refreshView call; every click handler dereferences it.
     */
    private PlayerHomeEntity.DataBean entity;

    /**
     * The empty listener makes the root view clickable, so taps on blank parts of the header are
     * consumed by it.
     */
    PlayerHomeHeadHolder(Context context, IPlayerHomePresenter presenter) {
        super(context, presenter);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void refreshView(PlayerHomeEntity s) {
        // The DataBean is kept so click handlers and playback callbacks can read uid, nickname and
        // voice data later.
        entity = s.getData();
        // Both sides are set to the device width, so the avatar is always a full-width square.
        ViewGroup.LayoutParams layoutParams = holderPlayerAvatarIv.getLayoutParams();
        layoutParams.height = UiUtil.getDeviceWidth();
        layoutParams.width = UiUtil.getDeviceWidth();
        holderPlayerAvatarIv.setLayoutParams(layoutParams);
        ImageHelper.getInstance().load(entity.getAvatarBig(), holderPlayerAvatarIv);

        setNickname(entity.getNickname());
        setSex(entity.getSex());
        holderPlayerFriendNumTv.setText(entity.getFriendsNum());
        holderPlayerFansNumTv.setText(entity.getFansNum());

        if (UserUtil.isSelf(entity.getUid())) {
            holder_player_home_comment_tv.setText("大家对我的评价");
            // TextUtils.isEmpty treats both null and "" as no voice, which shows the recording
            // prompt instead of the player row.
            if (TextUtils.isEmpty(entity.getVoice().getUrl())) {
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.VISIBLE);
                holderPlayerHomeVoiceLl.setVisibility(View.GONE);
                holder_player_home_voice_notice_tv.setText("点击这里，让全世界听见你的声音~");
            } else {
                // sec is treated as milliseconds and cut by integer division, e.g. "15800" becomes
                // 15 and the label reads 15''.
                holderPlayerHomeVoiceTv.setText(Integer.parseInt(entity.getVoice().getSec()) / 1000 + "''");
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.GONE);
                holderPlayerHomeVoiceLl.setVisibility(View.VISIBLE);
            }
            if (!UserUtil.getNewFriend().equals("0")) {
                holder_player_fans_new_tv.setText("+" + UserUtil.getNewFriend());
                holder_player_fans_new_tv.setVisibility(View.VISIBLE);
            } else {
                holder_player_fans_new_tv.setVisibility(View.GONE);
            }
            holder_player_home_ta_info_tv.setVisibility(View.GONE);
            holderPlayerEditTv.setVisibility(View.VISIBLE);
            holderPlayerSendTv.setVisibility(View.GONE);
            player_home_intimacy.setText("谁跟我亲密");
        } else {
            holder_player_home_comment_tv.setText("大家对TA的评价");
            // For another user with no voice the prompt row is shown without setting its text, so
            // it keeps whatever text it already has; tapping it leads to the chat reminder in
            // onViewClicked.
            if (TextUtils.isEmpty(entity.getVoice().getUrl())) {
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.VISIBLE);
                holderPlayerHomeVoiceLl.setVisibility(View.GONE);
            } else {
                holderPlayerHomeVoiceTv.setText(Integer.parseInt(entity.getVoice().getSec()) / 1000 + "''");
                // The retake controls are made INVISIBLE rather than GONE, so the voice row keeps
                // the same layout as on the user's own page.
                holderPlayerHomeVoiceRetakeTv.setVisibility(View.INVISIBLE);
                holder_player_home_voice_retake_iv.setVisibility(View.INVISIBLE);
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.GONE);
                holderPlayerHomeVoiceLl.setVisibility(View.VISIBLE);
            }

            holder_player_home_ta_info_tv.setVisibility(View.VISIBLE);
            // Alpha is reset to 1 before each delayed fade, so every refresh shows the hint again
            // for two seconds.
            holder_player_home_ta_info_tv.setAlpha(1f);
            holder_player_home_ta_info_tv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder_player_home_ta_info_tv.setAlpha(0f);
                }
            },2 * 1000);
            holderPlayerSendTv.setVisibility(View.VISIBLE);
            holderPlayerEditTv.setVisibility(View.GONE);
            player_home_intimacy.setText("亲密度 " + entity.getIntimacyNum());
        }

        // Runs after both branches so login state decides visibility no matter which text was set.
        if (UserUtil.getLogin()) {
            player_home_intimacy.setVisibility(View.VISIBLE);
        } else {
            player_home_intimacy.setVisibility(View.GONE);
        }
        // With no posts the empty panel is stretched to the screen height minus 294dp, e.g. a 1920
        // px screen at density 3 gives 1920 − 882 = 1038 px.
        if (s.getData().getDynamic().getList().size() == 0) {
            noDateView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParam = noDateView.getLayoutParams();
            layoutParam.height = UiUtil.getDeviceHeight() - UiUtil.dp2Px(294);
            noDateView.setLayoutParams(layoutParam);
            if (UserUtil.isSelf(entity.getUid())) {
                showNoData(R.mipmap.player_home_guide_send, "赶紧发布一条动态吧~");
                sendTrendsTv.setVisibility(View.VISIBLE);
            } else {
                sendTrendsTv.setVisibility(View.GONE);
                showNoData(R.mipmap.player_home_no_date_bg, "TA还未发布动态哦~");
            }
        } else {
            noDateView.setVisibility(View.GONE);
        }

        // Evaluation tags are built last; setTAComment reads the entity field set at the top of
        // this method.
        setTAComment(entity.getEvaluate().getList());
    }

    private void setNickname(String nickname) {
        holderPlayerNickTv.setText(nickname);
    }

    /**
     * "0" also clears the nickname's compound drawables; "1" and "2" pick the boy or girl icon,
     * and any other value just hides the icon.
     */
    private void setSex(String sex) {
        switch (sex) {
            case "0":
                holderPlayerNickTv.setCompoundDrawables(null, null, null, null);
                holderPlayerSexIv.setVisibility(View.INVISIBLE);
                break;
            case "1":
                holderPlayerSexIv.setImageResource(R.mipmap.icon_boy);
                holderPlayerSexIv.setVisibility(View.VISIBLE);
                break;
            case "2":
                holderPlayerSexIv.setImageResource(R.mipmap.icon_girl);
                holderPlayerSexIv.setVisibility(View.VISIBLE);
                break;
            default:
                holderPlayerSexIv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showNoData(int resourceID, String nodate) {
        noDateDesTv.setText(nodate);
        noDateIv.setImageResource(resourceID);
    }

    /**
     * Only the user's own nickname opens profile editing; taps on other users' nicknames do
     * nothing.
     */
    @OnClick(R.id.holder_player_nick_tv)
    void onNickViewClicked() {
        if (UserUtil.isSelf(entity.getUid())) {
            UserInfoActivity.start(mContext, UserInfoActivity.class);
            UmengUtil.myInfoCLick();
        }
    }

    /**
     * Guests are sent to login through the presenter instead of getting the send dialog.
     */
    @OnClick(R.id.holder_player_sendMsg_tv)
    void onSendFlowersClick() {
        if (UserUtil.getLogin()) {
            presenter.showSendDialog();
        } else {
            presenter.login();
        }
    }

    @OnClick(R.id.send_trends_tv)
    void onSendTrendsViewClicked() {
        PostTrendsActivity.start(mContext, PostTrendsActivity.class);
    }

    @OnClick(R.id.holder_player_friend_ll)
    void onPlayerHomeFriendLlClicked() {
        // A "ways" extra equal to 1000 blocks the action with a toast saying it can't be done
        // during a game; this reads the field set by setIntent, not the local intent declared
        // below.
        if (intent.getIntExtra("ways", 0) == 1000) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        if (UserUtil.isSelf(entity.getUid())) {
            FriendListActivity.start(mContext, FriendListActivity.class);
            UmengUtil.playerMyFriendClick();
        } else {
            // This local Intent shadows the field and only carries the target user_id.
            Intent intent = new Intent();
            intent.putExtra("user_id", entity.getUid());
            TAFriendActivity.start(mContext, intent, TAFriendActivity.class);
            UmengUtil.playerFriendClick();
        }
    }

    @OnClick(R.id.holder_player_fans_ll)
    void onPlayerHomeFansLlClicked() {
        // Same "ways" check as the friend row, also read from the field set by setIntent.
        if (intent.getIntExtra("ways", 0) == 1000) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        // Unlike the friend row, the fan row opens TAFansActivity for both own and other pages.
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        TAFansActivity.start(mContext, intent, TAFansActivity.class);
    }

    private Intent intent;

    /**
     * Must be called before the friend or fan rows are tapped, since their handlers call
     * getIntExtra on this intent.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Needs a network; the rest runs only once VoiceRoomHelper calls back with success. The first
     * tap creates and prepares the player asynchronously, and later taps toggle pause and resume
     * once it is prepared.
     */
    @OnClick(R.id.holder_player_home_voice_tv)
    void playVoiceTvClick() {
        if (CommonUtil.isNetworkAvailable(mContext)) {
            VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay((Activity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
                @Override
                public void onRequestQuitSuccessListener() {
                    UmengUtil.userHomeRecordDes();
                    // Clearing the foreground image exposes the background, which is cast to
                    // AnimationDrawable and animated while audio plays.
                    holderPlayerHomeVoiceIv.setImageResource(0);
                    final AnimationDrawable animationDrawable = (AnimationDrawable) holderPlayerHomeVoiceIv.getBackground();
                    if (null == mediaPlayer) {
                        mediaPlayer = new MediaPlayer();
                        isPrepared = false;
                        try {
                            // If the data source can't be set, the new player is released and the
                            // field cleared before returning, so the next tap starts over.
                            mediaPlayer.setDataSource(entity.getVoice().getUrl());
                        } catch (IOException e) {
                            e.printStackTrace();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            return;
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener; the field is cleared only if it still
                        // points at this player.
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                isPlaying = false;
                                isPrepared = false;
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                                mp.release();
                                if (mediaPlayer == mp) {
                                    mediaPlayer = null;
                                }
                                return true;
                            }
                        });
                        // On completion the label returns to the full duration and the countdown
                        // stops. The player stays prepared, so the next tap takes the isPrepared
                        // branch, and start() then plays from the beginning.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // pauseTime is reset to the full length so a replay's countdown
                                // starts from the whole duration.
                                pauseTime = Long.parseLong(entity.getVoice().getSec());
                                holderPlayerHomeVoiceTv.setText(pauseTime / 1000 + "''");

                                subscription.unsubscribe();
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(1);
                                holderPlayerHomeVoiceIv.setImageResource(R.mipmap.icon_player_home_play_default);
                            }
                        });

                        // Playback, the countdown from the full duration, and the animation all
                        // start only after preparation finishes.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                isPrepared = true;
                                mp.start();
                                long count = Long.parseLong(entity.getVoice().getSec());
                                showTimeCounter(count);
                                animationDrawable.start();
                            }
                        });
                        // prepareAsync returns at once; all listeners are set before it so
                        // onPrepared cannot be missed.
                        mediaPlayer.prepareAsync();
                    } else if (isPrepared) {
                        // Resume continues the countdown from pauseTime, the value the last tick
                        // left before the pause.
                        if (!mediaPlayer.isPlaying()) {
                            animationDrawable.start();
                            mediaPlayer.start();
                            showTimeCounter(pauseTime);
                        } else {
                            // Pausing clears isPlaying and unsubscribes, so the label freezes at
                            // the remaining time.
                            isPlaying = false;
                            subscription.unsubscribe();
                            mediaPlayer.pause();
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }
                    }
                }
            });

        } else {
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
        }
    }

    /**
     * Counts down on the voice label once per second. Tick n sets pauseTime = count − (n + 1) ×
     * 1000. For count 5000, ticks 0–3 show 4'', 3'', 2'', 1''; tick 4 gives 0, clears isPlaying
     * and resets the label to 5'', and takeWhile ends the stream on the next tick. Each call
     * replaces the subscription field.
     */
    private void showTimeCounter(final long count) {
        isPlaying = true;
        LogUtil.i(TAG, "showTimeCounter count:" + count);
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        LogUtil.i(TAG, "showTimeCounter call aLong:" + aLong);
                        return isPlaying;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        try {
                            pauseTime = count - ((aLong + 1) * 1000);
                            LogUtil.i(TAG, "showTimeCounter aLong:" + aLong + ",pauseTime:" + pauseTime);
                            if (pauseTime <= 0) {
                                isPlaying = false;
                                pauseTime = Long.parseLong(entity.getVoice().getSec());
                            }
                            holderPlayerHomeVoiceTv.setText(pauseTime / 1000 + "''");
                        } catch (Exception e) {
                            LogUtil.i(TAG, "e:" + e.getMessage());
                        }
                    }
                });
    }


    //动态加载TA的评论;
    private void setTAComment(List<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> list) {
        // With no evaluations a hint text replaces the tag area, worded for own or other page
        // through string resources.
        if (list.size() == 0) {
            if (UserUtil.isSelf(entity.getUid())) {
                holder_player_home_recyclerView_noData_tv.setText(R.string.holder_playerHome_comment_mine_noData);
            } else {
                holder_player_home_recyclerView_noData_tv.setText(R.string.holder_playerHome_comment_ta_noData);
            }
            holder_player_home_recyclerView_noData_tv.setVisibility(View.VISIBLE);
            holder_player_home_recyclerView_rl.setVisibility(View.GONE);
        } else {
            holder_player_home_recyclerView_noData_tv.setVisibility(View.GONE);
            holder_player_home_recyclerView_rl.setVisibility(View.VISIBLE);
            // With evaluations present, tapping the whole tag area opens the comment page for this
            // user.
            holder_player_home_recyclerView_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(CommentActivity.USER_ID, entity.getUid());
                    CommentActivity.start(mContext, intent, CommentActivity.class);
                }
            });
            StaggeredGridLayoutManager stag = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            ArrayList<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> evaluateListBeen = new ArrayList<>();
            int string_length = 0;
            // The name and num lengths are summed across all items, and an item is kept only while
            // j < 6 and the running total is under 35. The total only grows, so once it reaches 35
            // no later item is kept, e.g. lengths 10, 12, 15 give totals 10, 22, 37 and keep the
            // first two.
            for (int j = 0; j < list.size(); j++) {
                PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean evaluateListBean = list.get(j);
                string_length += evaluateListBean.getName().length() + evaluateListBean.getNum().length();
                LogUtil.i(TAG, "string_length==" + string_length);
                if (j < 6 && string_length < 35) {
                    evaluateListBeen.add(evaluateListBean);
                }
            }
            // With three kept tags or fewer the grid uses one row; otherwise two, since span count
            // counts rows in a HORIZONTAL StaggeredGridLayoutManager.
            if (evaluateListBeen.size() <= 3) {
                stag.setSpanCount(1);
            }
            holderPlayerHomeRecyclerView.setLayoutManager(stag);
            // Every tag click opens the same comment page for this user; the clicked tag's data is
            // ignored.
            PlayerHomeHolderTACommentAdapter playerHomeHolderTACommentAdapter = new PlayerHomeHolderTACommentAdapter(mContext, evaluateListBeen, new PlayerHomeHolderTACommentAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String data) {
                    Intent intent = new Intent();
                    intent.putExtra(CommentActivity.USER_ID, entity.getUid());
                    CommentActivity.start(mContext, intent, CommentActivity.class);
                }
            });
            holderPlayerHomeRecyclerView.setAdapter(playerHomeHolderTACommentAdapter);
        }
    }

    @OnClick(R.id.player_home_intimacy)
    void go2Intimacy() {
        Intent intent = new Intent();
        intent.putExtra("uid", entity.getUid());
        intent.putExtra("name", entity.getNickname());
        IntimacyActivity.start(mContext, intent, IntimacyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_player_home_head;
    }

    @OnClick({R.id.holder_player_home_voice_retake_ll, R.id.holder_player_home_voice_notice_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.holder_player_home_voice_notice_ll:
                if (UserUtil.isSelf(entity.getUid())) {
                    VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost((BaseActivity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
                        @Override
                        public void onRequestQuitSuccessListener() {
                            Intent intent = new Intent();
                            intent.putExtra("isVoice", entity.getIsVoice());
                            RecordVoiceActivity.start(mContext, intent, RecordVoiceActivity.class);
                        }
                    });
                } else {
                    if (entity.getIsBlack().equals("0")){
                        if (entity.getIsFriend().equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("send_msg", "个人主页可以录制语音简介哦，让全世界听听你的声音~");
                            intent.putExtra("friend_uid", entity.getUid());
                            intent.putExtra("friend_name", entity.getNickname());
                            ChattingActivity.start(mContext, intent, ChattingActivity.class);
                            UmengUtil.playerHomeSendMsgClick();
                        } else {
                            ToastUtil.show("加好友才可以发送私信提醒哦");
                        }
                    }else {
                        ToastUtil.show("拉黑后不能聊天哦");
                    }
                }
                break;
            // The retake row does nothing on other users' pages, where refreshView has hidden its
            // controls.
            case R.id.holder_player_home_voice_retake_ll:
                if (UserUtil.isSelf(entity.getUid())) {
                    VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost((BaseActivity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
                        @Override
                        public void onRequestQuitSuccessListener() {
                            Intent intent = new Intent();
                            intent.putExtra("isVoice", entity.getIsVoice());
                            RecordVoiceActivity.start(mContext, intent, RecordVoiceActivity.class);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        AnimationDrawable animationDrawable = (AnimationDrawable) holderPlayerHomeVoiceIv.getBackground();
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
        isPlaying = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mediaPlayer != null) {
            if (isPrepared) {
                mediaPlayer.stop();
            }
            isPrepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Lets the host set the hint's alpha, the same property the two-second fade in refreshView
     * sets to 0.
     */
    public void changeAlpha(float alpha) {
        holder_player_home_ta_info_tv.setAlpha(alpha);
    }

}
