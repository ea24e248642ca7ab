/*
 * Lists one user's voice recordings in a pull-to-refresh list, plays one at a time with a
 * MediaPlayer, and spins an animation on the playing row through the adapter. The presenter loads
 * pages and reports back through the view callbacks, which patch adapter rows in place. The
 * play-click handler, the player listeners and the rotation helpers share mediaPlayer,
 * currentPosition, rotateAnim and endAnimTime. A pause records the remaining animation time so a
 * resume can carry on from the adapter's current angle. EventBus events keep the add-friend button
 * and the list in step.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 美声列表
 */
public class UserVoiceListActivity extends ExtraBaseActivity<IUserVoicePresenter> implements IUserVoiceView, PullRefreshListView4MVP.IXListViewListener {
    /**
     * Intent extra key for the listed user's id; init reads it and every list load passes it to
     * the presenter.
     */
    public static final String USER_ID = "user_id";
    /**
     * Intent extra key; setNavInfo hides the add-friend button for another user only when its
     * value is "1".
     */
    public static final String IS_FRIEND = "is_friend";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.nav_title)
    EmojiconTextView navTitle;
    @BindView(R.id.toolbar_add_tv)
    TextView toolbarAddTv;
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.user_voice_top_btn)
    ImageView userVoiceTopBtn;
    @BindView(R.id.tool_bar_rl)
    RelativeLayout toolBarRl;
    private BeautifulVoiceListAdapter adapter;
    private String userID;
    private MediaPlayer mediaPlayer;//音频播放器
    /**
     * -1 means no row owns the player; it is set on a new play and reset on completion, on stop
     * while playing, or on a failed setDataSource.
     */
    private int currentPosition = -1;//正在播放的position
    private ValueAnimator rotateAnim;//旋转 动画器
    /**
     * Milliseconds left on the rotation, written by pauseRotate and used as the duration in
     * replayRotate.
     */
    private long endAnimTime;// 动画剩余时间
    /**
     * Set by onPlayClick and cleared 500 ms later, so taps inside that window are dropped.
     */
    private boolean noClick = false;
    /**
     * Kept as a field so the nested not-enough-coins dialog can dismiss it too.
     */
    private SendFlowerDialog sendFlowerDialog;
    /**
     * getStringExtra in init may leave this null; setNavInfo compares with "1".equals, which is
     * false for null.
     */
    private String is_friend = "";

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        finishActivity();
    }

    @OnClick(R.id.toolbar_add_tv)
    public void onToolbarAddTvClicked() {
        // On success the presenter calls addFriendSuccess, whose broadcast comes back to onEvent
        // and hides this button.
        presenter.addFriend(userID);
    }

    @OnClick(R.id.user_voice_top_btn)
    public void onViewClicked() {
        // Jumping to the first row makes the scroll listener hide this button again.
        listView.setSelection(0);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_voice_list;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        // The extras must be read before setNavInfo, which decides the title and button from
        // userID and is_friend.
        userID = getIntent().getStringExtra(USER_ID);
        is_friend = getIntent().getStringExtra(IS_FRIEND);
        setNavInfo();
        adapter = new BeautifulVoiceListAdapter(this.self, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // This activity receives onRefresh and onLoadMore and forwards both to the presenter.
        listView.setXListViewListener(this);
        // Requests the first page; rows arrive through getBeautifulVoiceListSuccess once the
        // adapter above is attached.
        getListAPI();

        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<BeautifulVoiceEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(BeautifulVoiceEntity.DataBean.ListBean bean, View view, int position) {
                Intent intent = new Intent();
                // Opens the detail screen for the tapped voice, identified only by its id.
                intent.putExtra("beautiful_voice_id", bean.getId());
                BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);
            }
        });
        adapter.setVoiceItemClickListener(new BeautifulVoiceListAdapter.voiceItemClickListener() {
            @Override
            public void onPlayClick(BeautifulVoiceEntity.DataBean.ListBean bean, final int position, View itemView) {
                // The network check comes before noClick is set, so an offline tap does not lock
                // out the next 500 ms.
                if (!CommonUtil.isNetworkAvailable(self)) {
                    ToastUtil.show(R.string.net_work_bad);
                    return;
                }

                if (noClick) {
                    return;
                } else {
                    noClick = true;
                }
                String file_path = bean.getFile_path();
                try {
                    // Tapping the row that already owns the player toggles pause and resume on
                    // that same player, with no re-prepare.
                    if (currentPosition == position) {
                        if (adapter.getPlayStatus(position)) {
                            mediaPlayer.pause();//暂停，之后可以使用start()继续播放
                            adapter.setPausePotion(position);
                            // Must run while rotateAnim is still the live animator, since
                            // pauseRotate reads its played time before cancelling.
                            pauseRotate(bean.getSec(), position);
                            adapter.setPlayStatus(position, false);
                        } else {
                            adapter.setPausePotion(-1);
                            // Resumes the spin for the time stored in endAnimTime by the previous
                            // pause.
                            replayRotate(bean.getSec(), position);
                            mediaPlayer.start();
                            UmengUtil.beautifulVoicePlay();
                            adapter.setReplayPlayStatus(position, true);
                        }
                    } else {
                        // Another row was tapped: the old player is stopped and released and the
                        // old row's status and animation cleared before a new player is built.
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();//停止正在播放的音频
                            mediaPlayer.release();
                        }
                        adapter.setPausePotion(-1);
                        adapter.setPlayStatus(currentPosition, false);
                        if (rotateAnim != null)
                            rotateAnim.cancel();
                        adapter.clearCurrentAnim(currentPosition);
                        adapter.setPlayStatus(position, true);
                        // Updated before prepareAsync so the completion listener and later taps
                        // refer to the new row.
                        currentPosition = position;//赋予最新位置

                        mediaPlayer = new MediaPlayer();
                        // Listeners are registered before prepareAsync so the prepared callback
                        // starts playback and the rotation.
                        addListener(bean.getSec(), position);
                        mediaPlayer.setDataSource(file_path);
                        mediaPlayer.prepareAsync();  //prepare之后自动播放
                        //voicePlayCount
                        presenter.voicePlayNumCount(bean.getId());
                        //播放数量直接+1
                        int playCountView = R.id.list_item_beautiful_voice_list_play_iv;
                        int playCountTv = R.id.list_item_beautiful_voice_list_play_tv;
                        // The play icon's tag must equal position, so a view rebound to another
                        // row is left alone; a null itemView from auto-play skips the local count.
                        // Example: "12" shows as "13" and is saved back into the bean so rebinding
                        // keeps it.
                        if (itemView != null && ((Integer) (itemView.findViewById(playCountView).getTag())) == position) {
                            TextView playCountTvSF = itemView.findViewById(playCountTv);
                            int value = Integer.valueOf(playCountTvSF.getText().toString()) + 1;
                            playCountTvSF.setText("" + value);
                            bean.setLook_num("" + value);
                        }
                    }
                } catch (IOException e) {
                    // setDataSource failed: the row is marked not playing, the player dropped and
                    // currentPosition reset, so the next tap on this row starts a fresh play.
                    e.printStackTrace();
                    adapter.setPlayStatus(position, false);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    currentPosition = -1;
                }

                // Clears the debounce 500 ms after every accepted tap, including one that ended in
                // IOException.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        noClick = false;
                    }
                }, 500);
            }

            @Override
            public void onLikeClick(BeautifulVoiceEntity.DataBean.ListBean bean, final int position, View view, final BeautifulVoiceListAdapter.ViewHolder viewHolder) {
                // Likes and flowers need a logged-in user; otherwise login() is called and nothing
                // is sent.
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                UmengUtil.player_home_beautiful_voice_like();
                // The same position, bean and viewHolder come back in lickVoiceSuccess once the
                // presenter succeeds.
                presenter.lickVoice(bean.getId(), view, position, bean, viewHolder);
            }

            @Override
            public void onFlowerClick(final BeautifulVoiceEntity.DataBean.ListBean bean, final int position, final View itemView) {
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                // Sending flowers to one's own recording is refused with a toast.
                if (bean.getUid().equals(UserUtil.getUid())) {
                    ToastUtil.show("不能给自己送花哦~");
                    return;
                }
                UmengUtil.beautifulVoiceSendFlower();
                sendFlowerDialog = new SendFlowerDialog(self, bean.getName(), new SendFlowerDialog.SendFlowerListener() {
                    @Override
                    public void sendFlower(int num) {
                        LogUtil.i(TAG, "num:" + num);
                        // The coin balance string is parsed and compared with the chosen count.
                        // Example: balance "5" and num 10 opens the recharge prompt; balance "20"
                        // and num 10 sends.
                        if (Integer.parseInt(UserUtil.getCoin()) < num) {
                            final CustomDialog dialog = new CustomDialog(self);
                            dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                            dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming closes both dialogs and opens the coin purchase
                                    // screen.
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
                            // The flower dialog closes first; the count update happens later in
                            // sendFlowerSuccess.
                            presenter.sendFlowerToVoice(bean.getUid(), num, bean.getId(), itemView, position);
                        }
                    }
                });
                sendFlowerDialog.show();
            }

            @Override
            public void onNickClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, View itemView) {
                // Tapping the nickname opens that uploader's home screen.
                PlayerActivity.start(self, bean.getUid());
            }
        });
        listView.setPullListMVPScrollListener(new PullRefreshListView4MVP.pullListMVPScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once the first visible row passes btnTopCountView
                // and hides otherwise.
                if (listView.getFirstVisiblePosition() > btnTopCountView) {
                    userVoiceTopBtn.setVisibility(View.VISIBLE);
                } else {
                    userVoiceTopBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Friend events touch the button only when their value equals this screen's userID; a
        // delete_voice event drops the row with that voice id.
        if (event.getEvent().equals("add_friend_notify_all")) {
            if (event.getValue().equals(userID))
                toolbarAddTv.setVisibility(View.GONE);
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            if (event.getValue().equals(userID))
                toolbarAddTv.setVisibility(View.VISIBLE);
        } else if (event.getEvent().equals("delete_voice")) {
            List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getId().equals(event.getValue())) {
                    lists.remove(i);
                    adapter.notifyDataSetChanged();
                }
            }
            // Once the list is empty the no-data background replaces it.
            if (lists.size() == 0)
                showDefaultBg();
        }
    }

    /**
     * 设置nav 标题信息
     */
    private void setNavInfo() {
        // On the user's own list the add button stays hidden whatever is_friend holds.
        if (UserUtil.isSelf(userID)) {
            navTitle.setText("我的最美声音");
            toolbarAddTv.setVisibility(View.GONE);
        } else {
            navTitle.setText("Ta的最美声音");
            if ("1".equals(is_friend)) {
                toolbarAddTv.setVisibility(View.GONE);
            } else {
                toolbarAddTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 给mediaPlayer添加播放监听器
     *
     * @param sec      秒
     * @param position 当前点击的位置
     */
    private void addListener(final String sec, final int position) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback and rotation start only here, once preparation finishes, so the spin
                // begins with the audio.
                mp.start();//开启正常播放
                // sec is parsed as a long and given to setDuration, which counts milliseconds.
                rotateStart(Long.parseLong(sec), position);//开启旋转
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the row's animation and play status are cleared before any
                // auto-advance.
                if (rotateAnim != null)
                    rotateAnim.cancel();
                adapter.clearCurrentAnim(position);
                adapter.setPlayStatus(currentPosition, false);
                // The finished index is kept before currentPosition resets, to find the next row.
                int autoPalyPosition = currentPosition;
                currentPosition = -1;
                // The next row plays automatically only on Wi-Fi. Example: with 5 rows, finishing
                // index 4 stops, while finishing index 2 plays index 3.
                if (CommonUtil.isWifi(self)) {
                    //WiFi下自动播放下一条
                    List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
                    if (autoPalyPosition == lists.size() - 1) return;
                    int nextPosition = autoPalyPosition + 1;
                    BeautifulVoiceEntity.DataBean.ListBean bean = lists.get(nextPosition);
                    BeautifulVoiceListAdapter.ViewHolder viewHolder = adapter.getViewHolder(nextPosition);
                    // Without a bound holder for the next row, itemView is null, so onPlayClick
                    // skips its local play-count update.
                    if (viewHolder == null) {
                        // Going through onPlayClick applies its network check and its 500 ms
                        // noClick window to auto-play as well.
                        adapter.getVoiceClickListener().onPlayClick(bean, nextPosition, null);
                    } else {
                        adapter.getVoiceClickListener().onPlayClick(bean, nextPosition, viewHolder.itemView);
                    }
                    LogUtil.i(TAG, "onCompletion:");
                }
            }
        });
    }

    /**
     * 开启旋转
     *
     * @param sec      时长
     * @param position 当前播放的位置
     */
    private void rotateStart(long sec, final int position) {
        // One full turn, 0 to 360, spread over the whole clip; every frame's angle goes to the
        // adapter for this row.
        rotateAnim = ValueAnimator.ofInt(0, 360);
        rotateAnim.setDuration(sec);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                adapter.notifyAnim(animatedValue, position);
            }
        });
        rotateAnim.start();
    }

    /**
     * 继续旋转
     *
     * @param sec      时长
     * @param position 当前播放的位置
     */
    private void replayRotate(String sec, final int position) {
        // Continues from the angle the adapter holds at the pause up to 360, over the remaining
        // time stored by pauseRotate.
        rotateAnim = ValueAnimator.ofInt(adapter.getCurrentRotate(), 360);
        rotateAnim.setDuration(endAnimTime);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                float v = animation.getAnimatedFraction();
                // The final frame and frames whose angle equals the adapter's current angle are
                // not forwarded.
                if (v < 1) {
                    if (animatedValue != adapter.getCurrentRotate()) {
                        adapter.notifyAnim(animatedValue, position);
                    }
                }
            }
        });
        rotateAnim.start();
    }

    /**
     * 暂停旋转
     *
     * @param sec      时长s
     * @param position 暂停的positon
     */
    private void pauseRotate(String sec, int position) {
        // Played time is read before cancel; with no animator it counts as 0, so the full clip
        // length remains.
        long currentPlayTime = rotateAnim != null ? rotateAnim.getCurrentPlayTime() : 0;
        LogUtil.i(TAG, "currentPlayTime:" + currentPlayTime + "-----sec:" + sec);
        if (rotateAnim != null)
            rotateAnim.cancel();
        // Remaining time for the resumed rotation: the running animator's duration (sec, or the
        // remainder after a resume) minus its played time. For example, sec "30000" paused after
        // 12000 ms gives endAnimTime 18000.
        endAnimTime = (rotateAnim != null ? rotateAnim.getDuration() : Long.valueOf(sec)) - currentPlayTime;
        // The adapter is told to hold this row's spin at its current angle.
        adapter.pauseRotate(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels the spin and stops playback if it is running.
        restAnimStatus();
    }

    /**
     * 停止播放
     */
    private void stopMediaPlayer() {
        if (null != mediaPlayer) {
            // Only a playing player is stopped; a paused one keeps currentPosition, so tapping
            // that row again goes down the resume path.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                adapter.setPlayStatus(currentPosition, false);
                currentPosition = -1;
            }
        }
    }

    /**
     * 还原动画和播放状态
     */
    private void restAnimStatus() {
        if (rotateAnim != null) {
            // The animation is cleared before stopMediaPlayer because clearCurrentAnim needs
            // currentPosition, which stopMediaPlayer may set to -1.
            rotateAnim.cancel();
            adapter.clearCurrentAnim(currentPosition);
        }
        stopMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released here; onPause only stops it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        super.onDestroy();
    }

    @Override
    public BeautifulVoiceListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getListAPI() {
        presenter.getBeautifulVoiceList(userID);
    }

    @Override
    protected IUserVoicePresenter getPresenter() {
        return new UserVoicePresenterImpl(this);
    }

    @Override
    public void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> beans, String msg) {
        // On page 1 an empty result shows the no-data background; a non-empty refresh first stops
        // playback and animation, since the rows are about to change.
        if (presenter.getPage() == 1) {
            //如果数据为空 那么直接展示空状态
            if (beans.size() == 0) {
                showDefaultBg();
                return;
            } else {
                this.restAnimStatus();
            }
        }
        // Later pages skip both checks and go straight to the presenter's list loading.
        presenter.loadList(beans);
    }

    @Override
    public void lickVoiceSuccess(View view, int position, BeautifulVoiceEntity.DataBean.ListBean bean, final BeautifulVoiceListAdapter.ViewHolder viewHolder) {
        // The like count is bumped on the bean itself. Example: "0" becomes 1 and "7" becomes 8;
        // the bean is also marked as liked.
        BeautifulVoiceEntity.DataBean.ListBean listBean = adapter.getLists().get(position);
        int likeCount = 0;
        if (!listBean.getHot_good().equals("0"))
            likeCount = Integer.valueOf(listBean.getHot_good());
        likeCount++;
        listBean.setHot_good("" + likeCount);
        listBean.set_good(true);
        // The screen changes only if the holder still shows this position; the bean is updated
        // either way.
        if (((Integer) viewHolder.listItemBeautifulVoiceListLikeTv.getTag()) == position) {
            viewHolder.listItemBeautifulVoiceListLikeTv.setText("" + likeCount);
            viewHolder.praiseAnimIv.setVisibility(View.VISIBLE);
            viewHolder.praiseIv.setVisibility(View.INVISIBLE);
            viewHolder.praiseAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
            AnimationDrawable d = (AnimationDrawable) viewHolder.praiseAnimIv.getBackground();
            d.setOneShot(true);
            d.start();
            int duration = 0;
            // Summing every frame's duration gives the run time of the one-shot like animation,
            // after which the static red icon replaces it.
            for (int i = 0; i < d.getNumberOfFrames(); ++i) {
                duration += d.getDuration(i);
            }

            viewHolder.praiseIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A finishing activity skips the delayed icon swap.
                    if (!isFinishing()) {
                        viewHolder.praiseIv.setImageResource(R.mipmap.icon_praise_red);
                        viewHolder.praiseIv.setVisibility(View.VISIBLE);
                        viewHolder.praiseAnimIv.setVisibility(View.INVISIBLE);
                    }
                }
            }, duration);
        }
    }

    @Override
    public void removeVoiceID(String voiceID) {
        // Removes only the first matching id, then stops the loop.
        List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(voiceID)) {
                lists.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (lists.size() == 0)
            showDefaultBg();
    }

    private void showDefaultBg() {
        showNoData(R.mipmap.img_label_no_data_bg, "暂时没有数据哦~");
        // The no-data view is pushed 48 dp down from the top.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getNoDataView().getLayoutParams();
        layoutParams.topMargin = UiUtil.dp2Px(48);
        getNoDataView().setLayoutParams(layoutParams);
    }

    @Override
    public void sendFlowerSuccess(int position, View itemView, int flowerNum) {
        // Adds the number sent to the bean's flower count and the row text. Example: "0" with 10
        // sent shows 10, and "3" with 5 sent shows 8.
        BeautifulVoiceEntity.DataBean.ListBean listBean = adapter.getLists().get(position);
        TextView textView = itemView.findViewById(R.id.list_item_beautiful_voice_list_flower_tv);
        int count = 0;
        if (!listBean.getFlower().equals("0"))
            count = Integer.valueOf(listBean.getFlower());
        LogUtil.i(TAG, "送了：" + count);
        count = count + flowerNum;
        listBean.setFlower("" + count);
        textView.setText("" + count);
    }

    @Override
    public void addFriendSuccess(String user_id) {
        // The broadcast reaches other screens and this activity's onEvent, which hides the add
        // button.
        BaseEvent baseEvent = new BaseEvent<>("add_friend_notify_all");
        baseEvent.setValue(user_id);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh and load-more both go to the presenter, which tracks the page that
        // getBeautifulVoiceListSuccess checks.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        Log.i(TAG, "onLoadMore");
        presenter.loadMore();
    }

    // 拦截标题栏的点击
    @OnClick(R.id.tool_bar_rl)
    public void onToolBarRlClicked() {
    }
}
