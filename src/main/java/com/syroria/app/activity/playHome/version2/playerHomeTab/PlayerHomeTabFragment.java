/*
 * Shows one player's home tab: uid, location, signature, recently played games, other players'
 * evaluations, a combat-record entry, an ability line and a short voice introduction that can be
 * played, paused and resumed. The presenter delivers data to getPlayerHomeDataSuccess, which
 * stores the entity and fills every section from it. EventBus events either reload through the
 * presenter or patch one section in place. Voice playback shares mediaPlayer, pauseTime, isPlaying
 * and subscription across the tap handler, the RxJava countdown, resetVoicePlayer, the
 * "change_mediaplayer" event and onPause. The hosting PlayerHomeActivity holds the player last
 * started here, so a different player can be told to stop.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.activity.comment.CommentActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.activity.userInfo.signature.UserSignatureActivity;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.PlayerHomeHolderTACommentAdapter;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.klinker.android.link_builder.LinkBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PlayerHomeTabFragment extends BaseFragment<IPlayerHomeTabPresenter> implements IPlayerHomeTabView {

    @BindView(R.id.last_play_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.player_signature_tv)
    TextView playerSignatureTv;
    @BindView(R.id.fragment_playerhome_tab_location_tv)
    TextView fragmentPlayerhomeTabLocationTv;
    @BindView(R.id.fragment_playerhome_tab_uid_tv)
    TextView fragmentPlayerhomeTabUidTv;
    @BindView(R.id.last_play_ll)
    LinearLayout lastPlayLl;
    @BindView(R.id.fragment_playerhome_tab_comment_nav_tv)
    TextView fragment_playerhome_tab_comment_nav_tv;
    @BindView(R.id.holder_player_home_recyclerView)
    RecyclerView holderPlayerHomeRecyclerView;
    @BindView(R.id.holder_player_home_recyclerView_rl)
    RelativeLayout holderPlayerHomeRecyclerViewRl;
    @BindView(R.id.holder_player_home_recyclerView_noData_tv)
    TextView holderPlayerHomeRecyclerViewNoDataTv;
    @BindView(R.id.holder_player_home_voice_iv)
    ImageView holderPlayerHomeVoiceIv;
    @BindView(R.id.holder_player_home_voice_tv)
    TextView holderPlayerHomeVoiceTv;
    @BindView(R.id.holder_player_home_voice_notice_tv)
    TextView holderPlayerHomeVoiceNoticeTv;
    @BindView(R.id.ability_tv)
    TextView abilityTv;
    @BindView(R.id.ability_des_tv)
    TextView abilityDesTv;
    @BindView(R.id.combat_des_tv)
    TextView combatDesTv;
    @BindView(R.id.holder_player_home_voice_ll)
    LinearLayout holderPlayerHomeVoiceLl;
    @BindView(R.id.holder_player_home_voice_notice_ll)
    LinearLayout holderPlayerHomeVoiceNoticeLl;
    @BindView(R.id.combat_rl)
    RelativeLayout combatRl;
    /**
     * Uid of the player whose home is shown, read from the fragment arguments in init; comparing
     * it with the logged-in uid picks owner or visitor text and actions throughout.
     */
    private String user_id;
    /**
     * Null until the first successful load; replaced on every reload, and read later by click
     * handlers and the voice player.
     */
    private PlayerHomeEntity.DataBean entity;
    /**
     * Polled by the countdown's takeWhile on each tick; setting it false ends the countdown at the
     * next tick instead of at once.
     */
    private boolean isPlaying = false;
    /**
     * Null when no clip is loaded; when set, it holds a prepared player that is either playing or
     * paused.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.holder_player_home_voice_retake_iv)
    ImageView holderPlayerHomeVoiceRetakeIv;
    @BindView(R.id.holder_player_home_voice_retake_tv)
    TextView holder_player_home_voice_retake_tv;
    /**
     * Countdown from the latest showTimeCounter call; it is unsubscribed on pause and on reset.
     */
    private Subscription subscription;
    /**
     * Remaining clip time in milliseconds: a resume restarts the countdown from it, and
     * resetVoicePlayer sets it back to the full clip length.
     */
    private long pauseTime = 0;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public IPlayerHomeTabPresenter getPresenter() {
        return new PlayerHomeTabPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playerhometab;
    }

    @Override
    protected void init() {
        // getArguments() returns null if the fragment was created without a Bundle, so callers
        // must supply one with "user_id".
        user_id = getArguments().getString("user_id");
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        // Loaded here too: the player's data (and its "player_home_refresh") can come before the
        // pager first lays this tab out.
        presenter.getPlayerHomeData(user_id);
    }

    @Override
    public void getPlayerHomeDataSuccess(PlayerHomeEntity.DataBean entity) {
        // Stored before the views are filled, because setTAComment and later click handlers read
        // this field rather than the parameter.
        this.entity = entity;
        fragmentPlayerhomeTabUidTv.setText(entity.getUid());

        // The check is on the joined string, so "-" is shown only when both parts are empty;
        // province "" and city "" give "" and hence "-".
        if (!TextUtils.isEmpty(entity.getProvince() + entity.getCity())) {
            // Province and city are separated by a fixed run of five spaces.
            fragmentPlayerhomeTabLocationTv.setText(entity.getProvince() + "     " +entity.getCity() );
        } else {
            fragmentPlayerhomeTabLocationTv.setText("-");
        }

        // Owner view: the evaluation header gets the self-view label, and an empty voice URL shows
        // the recording prompt instead of the play row.
        if (UserUtil.isSelf(user_id)) {
            fragment_playerhome_tab_comment_nav_tv.setText("大家对我的评价");
            if (TextUtils.isEmpty(this.entity.getVoice().getUrl())) {
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.VISIBLE);
                holderPlayerHomeVoiceLl.setVisibility(View.GONE);
                holderPlayerHomeVoiceNoticeTv.setText("点击这里，让全世界听见你的声音~");
            } else {
                // The seconds value is a millisecond count held as a string; integer division
                // drops the remainder, so "15999" shows 15''.
                holderPlayerHomeVoiceTv.setText(Integer.parseInt(this.entity.getVoice().getSec()) / 1000 + "''");
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.GONE);
                holderPlayerHomeVoiceLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Visitor view with no clip: the notice row is shown without setting its text, so it
            // keeps whatever text it already has.
            if (TextUtils.isEmpty(this.entity.getVoice().getUrl())) {
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.VISIBLE);
                holderPlayerHomeVoiceLl.setVisibility(View.GONE);

            } else {
                holderPlayerHomeVoiceTv.setText(Integer.parseInt(this.entity.getVoice().getSec()) / 1000 + "''");
                // INVISIBLE rather than GONE hides the retake controls from visitors while keeping
                // their space in the row.
                holder_player_home_voice_retake_tv.setVisibility(View.INVISIBLE);
                holderPlayerHomeVoiceRetakeIv.setVisibility(View.INVISIBLE);
                holderPlayerHomeVoiceNoticeLl.setVisibility(View.GONE);
                holderPlayerHomeVoiceLl.setVisibility(View.VISIBLE);
            }
        }

        // Order matters only in that entity is already stored; each call below rebuilds its own
        // section from the new data.
        setTAComment(this.entity.getEvaluate().getList());
        setSignature(entity.getSignature());
        setGameList(entity.getGameList());
        setCombatShow(entity.isRecordShow());
        setRecord(entity.getRecord());
    }

    /**
     * Fills the level text and a sentence where the "exceed%" part is turned into a bold, colored
     * link; with exceed "80", the substring "80%" gets that styling.
     */
    private void setRecord(PlayerHomeEntity.DataBean.RecordBean bean) {
        String exceed = bean.getExceed();
        String level = bean.getLevel();

        abilityTv.setText(level);

        String s = "已超过了" + exceed + "%的玩家";
        CharSequence sequence = LinkBuilder.from(self, s)
                .addLink(
                        LinkUtil.getBoldLink(exceed + "%", "#877eff"))
                .build();

        abilityDesTv.setText(sequence);
    }

    /**
     * Null or empty signature: the owner gets a clickable prompt in a highlight color, and a
     * visitor gets a fixed placeholder. Otherwise the text is shown on one line, and the owner
     * gets a trailing " >" and the editor click.
     */
    private void setSignature(String s) {
        if (s == null || s.equals("")) {
            if (UserUtil.getUid().equals(user_id)) {
                playerSignatureTv.setText("编辑签名，展示你的独特态度 >");
                playerSignatureTv.setTextColor(Color.parseColor("#4b75ac"));
                playerSignatureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserSignatureActivity.start(self, UserSignatureActivity.class);
                    }
                });
            } else {
                playerSignatureTv.setText("TA太懒了，什么都没说~");
                playerSignatureTv.setTextColor(Color.parseColor("#34353a"));
            }

        } else {
            // replaceAll turns each newline into a space, so "a\nb" displays as "a b".
            String displayText = s.replaceAll("\n", " ");
            // The color is set again here because an earlier empty-signature call may have left
            // the highlight color in place, for example after an "update_signature" event.
            playerSignatureTv.setTextColor(Color.parseColor("#34353a"));
            if (UserUtil.getUid().equals(user_id)) {
                playerSignatureTv.setText(displayText + " >");
                playerSignatureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserSignatureActivity.start(self, UserSignatureActivity.class);
                    }
                });
            } else {
                playerSignatureTv.setText(displayText);
            }
        }
    }

    @OnClick(R.id.combat_rl)
    public void onCombatRlClicked() {

        // A guest is sent to login() and the combat screen is not opened.
        if (!UserUtil.getLogin()) {
            login();
            return;
        }

        Intent intent = new Intent();
        // "uid_to" carries the viewed player's uid, so the combat screen shows this player and not
        // the viewer.
        intent.putExtra("uid_to", user_id);
        CombatActivity.start(self, intent, CombatActivity.class);
    }

    /**
     * Visibility follows the server flag or the "combat_setting_update" event; the label depends
     * only on whether the viewer is the owner.
     */
    private void setCombatShow(boolean isShow) {
        if (isShow) {
            combatRl.setVisibility(View.VISIBLE);
        } else {
            combatRl.setVisibility(View.GONE);
        }
        if (user_id.equals(UserUtil.getUid())) {
            combatDesTv.setText("我的战绩");
        } else {
            combatDesTv.setText("TA的战绩");
        }
    }

    /**
     * An empty list hides the whole section. Otherwise a new horizontal manager and adapter
     * replace any earlier ones, so each reload rebuilds the list. A tap checks the game by its
     * flag, and on success hands the game data to FrameLauncherHelper's dialog; a failed check
     * does nothing.
     */
    private void setGameList(final List<PlayerHomeEntity.DataBean.GameListBean> gameList) {
        if (gameList.size() == 0) {
            lastPlayLl.setVisibility(View.GONE);
        } else {
            lastPlayLl.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(self);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            final GameListAdapter adapter = new GameListAdapter(self, gameList);
            recyclerView.setAdapter(adapter);

            adapter.setItemClickedListener(new BaseRecyclerAdapter.ItemClickedListener<PlayerHomeEntity.DataBean.GameListBean>() {
                @Override
                public void onItemClicked(PlayerHomeEntity.DataBean.GameListBean data, View view, int viewId) {
                    GameVerCheckUtil.check(data.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity gameInfoEntity, String flag) {
                            FrameLauncherHelper.getInstance()
                                    .checkFrameWithDialog(self, gameInfoEntity.getData(), flag);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        String event = baseEvent.getEvent();
        if (event.equals("delete_trends_success") ||
                event.equals("add_friend_notify_all") ||
                event.equals("record_voice_complete") ||
                event.equals("player_home_delete_friend") ||
                event.equals("login_success") ||
                event.equals("edit_user_info") ||
                event.equals("player_home_refresh")) {
            presenter.getPlayerHomeData(user_id);
        } else if (event.equals("change_mediaplayer")) {

            // The reset runs before the release so the label and animation return to the idle
            // state; it does nothing if no data has loaded yet.
            resetVoicePlayer((AnimationDrawable)holderPlayerHomeVoiceIv.getBackground());
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

        } else if (event.equals("combat_setting_update")) {
            if (user_id.equals(UserUtil.getUid())) {
                // Only the value "2" shows the combat entry; any other value hides it.
                if (baseEvent.getValue().equals("2")) {
                    setCombatShow(true);
                } else {
                    setCombatShow(false);
                }
            }

        } else if (event.equals("update_signature")) {
            if (user_id.equals(UserUtil.getUid())) {
                setSignature(baseEvent.getValue());
            }

        }
    }


    @OnClick(R.id.holder_player_home_voice_tv)
    void playVoiceTvClick() {
        if (CommonUtil.isNetworkAvailable(self)) {
            VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                @Override
                public void onRequestQuitSuccessListener() {
                    UmengUtil.userHomeRecordDes();
                    //我语音简介点击事件，播放/暂停
                    PlayerHomeActivity activity = (PlayerHomeActivity) getActivity();
                    MediaPlayer mediaPlayer = activity.getMediaPlayer();
                    // When the activity holds a different player, the broadcast asks its owner to
                    // stop it, so two clips do not play at once.
                    if (mediaPlayer != null && mediaPlayer != PlayerHomeTabFragment.this.mediaPlayer) {
                        EventBus.getDefault().post(new BaseEvent<String>("change_mediaplayer"));
                    }
                    // Clearing the foreground image lets the background AnimationDrawable show
                    // while the clip plays.
                    holderPlayerHomeVoiceIv.setImageResource(0);
                    final AnimationDrawable animationDrawable = (AnimationDrawable) holderPlayerHomeVoiceIv.getBackground();
                    if (PlayerHomeTabFragment.this.mediaPlayer == null) {
                        PlayerHomeTabFragment.this.mediaPlayer = new MediaPlayer();
                        try {
                            PlayerHomeTabFragment.this.mediaPlayer.setDataSource(entity.getVoice().getUrl());
                            // prepare() is synchronous, so start() below can be called directly
                            // without waiting for a prepared callback.
                            PlayerHomeTabFragment.this.mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Not loaded: the player is dropped, so the next tap tries the URL again.
                            PlayerHomeTabFragment.this.mediaPlayer.release();
                            PlayerHomeTabFragment.this.mediaPlayer = null;
                            resetVoicePlayer(animationDrawable);
                            return;
                        }

                        // On natural completion, resetVoicePlayer restores the full-length label
                        // and the idle icon.
                        PlayerHomeTabFragment.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                LogUtil.i(TAG, "onCompletion");
                                resetVoicePlayer(animationDrawable);
                            }
                        });
                        PlayerHomeTabFragment.this.mediaPlayer.start();
                        // The countdown starts from the full clip length in milliseconds.
                        long count = Long.parseLong(entity.getVoice().getSec());
                        showTimeCounter(count);
                        animationDrawable.start();

                        // Registering the player with the activity lets a later tap elsewhere
                        // detect that a different player is active.
                        activity.setMediaPlayer(PlayerHomeTabFragment.this.mediaPlayer);

                    } else {
                        // Not playing but still set means the player is paused, so the animation,
                        // playback and countdown resume from the saved remaining time.
                        if (!PlayerHomeTabFragment.this.mediaPlayer.isPlaying()) {
                            animationDrawable.start();
                            PlayerHomeTabFragment.this.mediaPlayer.start();
                            showTimeCounter(pauseTime);
                        } else {
                            // Clearing isPlaying and unsubscribing stops the countdown, leaving
                            // pauseTime at the last remaining value for the resume branch; the
                            // animation rests on frame 0.
                            isPlaying = false;
                            subscription.unsubscribe();
                            PlayerHomeTabFragment.this.mediaPlayer.pause();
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
     * Does nothing when no data is loaded or the clip has no length. Otherwise it restores the
     * full length into pauseTime and the label, stops the countdown and animation on frame 1, and
     * puts the play icon back over the background.
     */
    private void resetVoicePlayer(AnimationDrawable animationDrawable) {
        if (entity == null || TextUtils.isEmpty(entity.getVoice().getSec())) {
            return;
        }

        pauseTime = Long.parseLong(entity.getVoice().getSec());
        holderPlayerHomeVoiceTv.setText(pauseTime / 1000 + "''");
        if (subscription != null)
            subscription.unsubscribe();
        animationDrawable.stop();
        animationDrawable.selectDrawable(1);
        holderPlayerHomeVoiceIv.setImageResource(R.mipmap.icon_player_home_play_default);
    }

    /**
     * Emits ticks 0, 1, 2… one second apart, observed on the main thread so the TextView can be
     * updated. Tick n shows count - 1000*(n+1). With count 5000, ticks 0 to 3 show 4'' down to
     * 1''. Tick 4 reaches 0, so isPlaying is cleared and the label returns to 5'', and takeWhile
     * ends the stream on the next tick. Resuming with pauseTime 3000 shows 2'' on the first tick.
     */
    private void showTimeCounter(final long count) {

        isPlaying = true;
        LogUtil.i(TAG, "showTimeCounter" + " count:" + count);
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        LogUtil.i(TAG, "showTimeCounter call" + " aLong:" + aLong);
                        //true循环 false停止 动态改变
                        return isPlaying;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Any exception in a tick is logged and swallowed, so it does not reach
                        // the subscriber's error path and end the countdown.
                        try {
                            pauseTime = count - 1000 * (aLong + 1);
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

    /**
     * An empty list shows the owner or visitor no-data text. Otherwise the area opens the full
     * comment screen, and a trimmed list feeds a horizontal staggered grid.
     */
    private void setTAComment(final List<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> evaluateList) {

        if (evaluateList.size() == 0) {
            if (UserUtil.isSelf(entity.getUid())) {
                holderPlayerHomeRecyclerViewNoDataTv.setText(R.string.holder_playerHome_comment_mine_noData);
            } else {
                holderPlayerHomeRecyclerViewNoDataTv.setText(R.string.holder_playerHome_comment_ta_noData);
            }
            holderPlayerHomeRecyclerViewNoDataTv.setVisibility(View.VISIBLE);
            holderPlayerHomeRecyclerViewRl.setVisibility(View.GONE);
        } else {
            holderPlayerHomeRecyclerViewNoDataTv.setVisibility(View.GONE);
            holderPlayerHomeRecyclerViewRl.setVisibility(View.VISIBLE);
            holderPlayerHomeRecyclerViewRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(CommentActivity.USER_ID, entity.getUid());
                    CommentActivity.start(self, intent, CommentActivity.class);
                }
            });
            // With HORIZONTAL orientation, the span count is the number of rows, so two spans lay
            // chips out in two rows.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL);

            ArrayList<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> evaluateList1 = new ArrayList<>();


            // Running total of name and count characters. Entries are kept while the index is
            // below 6 and the total stays under 35. Because the total only grows, once it reaches
            // 35 every later entry is dropped too. With lengths 3+2, 4+1 and 30+2, the totals are
            // 5, 10 and 42, so only the first two are kept.
            int string_length = 0;
            for (int i = 0; i < evaluateList.size(); i++) {
                PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean evaluateListBean = evaluateList.get(i);
                string_length = string_length + evaluateListBean.getName().length() + evaluateListBean.getNum().length();
                LogUtil.i(TAG, "string_length==" + string_length);
                if (i < 6 && string_length < 35) {
                    evaluateList1.add(evaluateListBean);
                }
            }

            // Three or fewer chips fit in a single row.
            if (evaluateList1.size() <= 3)
                manager.setSpanCount(1);

            holderPlayerHomeRecyclerView.setLayoutManager(manager);

            PlayerHomeHolderTACommentAdapter adapter = new PlayerHomeHolderTACommentAdapter(self, evaluateList1, new PlayerHomeHolderTACommentAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String user_id) {
                    Intent intent = new Intent();
                    intent.putExtra(CommentActivity.USER_ID, entity.getUid());
                    CommentActivity.start(self, intent, CommentActivity.class);
                }
            });
            holderPlayerHomeRecyclerView.setAdapter(adapter);
        }

    }


    @OnClick({R.id.holder_player_home_voice_notice_ll, R.id.holder_player_home_voice_retake_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.holder_player_home_voice_notice_ll:
                if (entity != null) {
                    if (UserUtil.isSelf(entity.getUid())) {
                        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
                            @Override
                            public void onRequestQuitSuccessListener() {
                                Intent intent = new Intent();
                                // isVoice is passed through so the recorder receives the player's
                                // current voice state.
                                intent.putExtra("isVoice", entity.getIsVoice());
                                RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                            }
                        });

                    } else {
                        //和聊天功能贯通
                        if (entity.getIsBlack().equals("0")) {
                            if (entity.getIsFriend().equals("1")) {
                                Intent msgIntent = new Intent();
                                msgIntent.putExtra("send_msg", "个人主页可以录制语音简介哦，让全世界听听你的声音~");
                                msgIntent.putExtra("friend_uid", entity.getUid());
                                msgIntent.putExtra("friend_name", entity.getNickname());
                                ChattingActivity.start(self, msgIntent, ChattingActivity.class);
                                UmengUtil.playerHomeSendMsgClick();
                            } else {
                                ToastUtil.show("加好友才可以发送私信提醒哦");
                            }

                        } else {
                            ToastUtil.show("拉黑后不能聊天哦");
                        }

                    }
                }

                break;
            case R.id.holder_player_home_voice_retake_ll:
                if (UserUtil.isSelf(entity.getUid())) {
                    VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
                        @Override
                        public void onRequestQuitSuccessListener() {
                            Intent intent = new Intent();
                            intent.putExtra("isVoice", entity.getIsVoice());
                            RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetVoicePlayer((AnimationDrawable)holderPlayerHomeVoiceIv.getBackground());
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
