/*
 * Shows a paged list of one user's voice recordings, where the user comes from the "user_id"
 * argument, plays a chosen recording and handles like, flower, nickname and item taps. The
 * presenter fetches pages and hands them back to getBeautifulVoiceListSuccess, which replaces the
 * list on page 1 and appends it on later pages. Playback state lives in three places that must
 * change together: mediaPlayer, currentPosition and the adapter's per-row play flags. Completion,
 * lifecycle callbacks and EventBus events all clear that state. Each new player is also handed to
 * the host PlayerHomeActivity, which lets another holder be told to stop through the
 * "change_mediaplayer" event.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BeautifulVoiceDetailEntity.HotBean;
import com.syroria.app.entity.BeautifulVoiceEntity.DataBean.ListBean;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.LoadMoreRecyclerView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for the presenter and as the list's load-more listener. The pull-to-refresh
 * gesture itself is wired separately in initView.
 */
public class PlayerHomeBeautifulVoiceFragment extends BaseFragment<IPlayerHomeBeautifulVoicePresenter> implements IPlayerHomeBeautifulVoiceView, PullRefreshListView4MVP.IXListViewListener, LoadMoreRecyclerView.onLoadMoreListener {

    @BindView(R.id.beautiful_voice_list)
    LoadMoreRecyclerView beautifulVoiceList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private PlayerHomeBeautifulVoiceListAdapter adapter;

    /**
     * Id of the user whose recordings are listed. It is sent with every page request and picks
     * which empty state is shown.
     */
    private String user_id;
    /**
     * Adapter row whose audio is loaded in mediaPlayer, or -1 when none is. It is passed to
     * adapter.setPlayStatus even while it is -1.
     */
    private int currentPosition = -1;
    /**
     * At most one player exists at a time. Tapping a different row stops and releases it and
     * creates a fresh one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Debounce flag for play taps. The play handler sets it and clears it 500 ms later, and
     * onRefresh also clears it.
     */
    private boolean noClick = false;
    /**
     * Shared by every player that prepareMediaPlayer creates. prepareAsync returns at once, so
     * playback only starts here, after preparation finishes.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            LogUtil.i(TAG, "获取时长:" + mp.getDuration());
        }
    };


    /**
     * Clearing currentPosition means the next tap on the same row no longer matches it. That tap
     * therefore takes the different-row branch, which releases this player and builds a new one to
     * replay from the start.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtil.i(TAG, "onCompletion");
            adapter.setPlayStatus(currentPosition, false);
            currentPosition = -1;
        }
    };
    private boolean init = false;
    /**
     * Kept as a field so the nested not-enough-coins dialog can dismiss it as well.
     */
    private SendFlowerDialog sendFlowerDialog;

    @Override
    protected void init() {
        initView();
    }



    private void initView() {
        // Requires the fragment to have been created with an arguments bundle.
        user_id = getArguments().getString("user_id");
        // Starts empty and is filled by getBeautifulVoiceListSuccess.
        adapter = new PlayerHomeBeautifulVoiceListAdapter(self, new ArrayList<>());
        adapter.setVoiceItemClickListener(new PlayerHomeBeautifulVoiceListAdapter.voiceItemClickListener() {

            @Override
            public void onPlayClick(final ListBean bean, final int position, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView) {
                // Playback only runs inside the quit-success callback, so nothing plays until the
                // voice-room helper reports success.
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        // Ignores taps that arrive within 500 ms of the last handled tap.
                        if (noClick) {
                            return;
                        }
                        noClick = true;

                        // The host must be PlayerHomeActivity, otherwise this cast throws.
                        PlayerHomeActivity activity = (PlayerHomeActivity) getActivity();

                        MediaPlayer mPlayer = activity.getMediaPlayer();
                        if (mPlayer != null && mPlayer != mediaPlayer) {//播放器不为空的时候,并且原来的播放器的实例和现在的不相同,通知主页面停止播放
                            EventBus.getDefault().post(new BaseEvent<>("change_mediaplayer"));
                        }

                        String file_path = bean.getFile_path();
                        try {
                            // Three cases follow: no player yet, so create one; a tap on the
                            // loaded row, so toggle pause and resume; a tap on another row, so
                            // replace the player.
                            if (mediaPlayer == null) {//还没有播放过音频
                                prepareMediaPlayer(activity, file_path, position, bean, itemView);
                            } else {//当前播放过音频
                                // For example, with row 2 playing, a tap on row 2 pauses it and
                                // clears its flag. A second tap resumes it and sets the flag
                                // again.
                                if (currentPosition == position) {//点击的是当前item,正在播放就暂停,否则继续播放
                                    LogUtil.i(TAG, "currentPosition==" + currentPosition);
                                    boolean playStatus = adapter.getPlayStatus(position);
                                    if (playStatus) {
                                        mediaPlayer.pause();
                                        adapter.setPlayStatus(position, false);
                                    } else {
                                        mediaPlayer.start();

                                        UmengUtil.beautifulVoicePlay();
                                        adapter.setPlayStatus(position, true);
                                    }
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();//停止并释放旧的MediaPlayer,开启新的MediaPlayer
                                        mediaPlayer.release();
                                    }
                                    prepareMediaPlayer(activity, file_path, position, bean, itemView);

                                }
                            }
                        } catch (IOException e) {
                            // Failure from setDataSource lands here. The row flag and position are
                            // cleared and the player is dropped, so the next tap starts again from
                            // the no-player branch.
                            e.printStackTrace();
                            adapter.setPlayStatus(currentPosition, false);
                            currentPosition = -1;
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }

                        // Re-enables taps after 500 ms, whether playback started or failed.
                        beautifulVoiceList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                noClick = false;
                            }
                        }, 500);

                    }
                });


            }

            @Override
            public void onLikeClick(ListBean bean, int position, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder) {
                // Liking needs a logged-in user; otherwise the login flow runs instead.
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                UmengUtil.beautifulVoiceLike();
                // Switches the presenter's view mode to SHOW_NOTHING for this request.
                // getBeautifulVoiceListSuccess later switches it back to SHOW_TOAST.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
                presenter.lickVoice(bean.getId(), holder, position);
            }

            @Override
            public void onFlowerClick(final ListBean bean, final int position, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView) {
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                } else {
                    // Sending flowers to one's own recording is refused with a toast.
                    if (bean.getUid().equals(UserUtil.getUid())) {
                        ToastUtil.show("不能给自己送花哦~");
                        return;
                    }
                }
                UmengUtil.beautifulVoiceSendFlower();
                sendFlowerDialog = new SendFlowerDialog(self, bean.getName(), new SendFlowerDialog.SendFlowerListener() {
                    @Override
                    public void sendFlower(int num) {
                        LogUtil.i(TAG, "num:" + num);
                        // The coin balance is parsed from its stored string. For example, with a
                        // balance of "5", a choice of 10 opens the top-up prompt, while a choice
                        // of 5 goes straight to the presenter.
                        if (Integer.parseInt(UserUtil.getCoin()) < num) {
                            final CustomDialog dialog = new CustomDialog(self);
                            dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                            dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both dialogs are closed before moving to the coin purchase
                                    // screen.
                                    sendFlowerDialog.dismiss();
                                    BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                                    dialog.dismiss();
                                }
                            });

                            dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    sendFlowerDialog.dismiss();
                                }
                            });
                        } else {
                            // The picker is dismissed before the request is sent. The item view
                            // and position travel with the request so the result can be tied back
                            // to the row.
                            sendFlowerDialog.dismiss();
                            presenter.sendFlowerToVoice(bean.getUid(), num, bean.getId(), itemView, position);
                        }

                    }
                });
                sendFlowerDialog.show();
            }

            @Override
            public void onNickClick(ListBean bean, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder) {
                // Opens the poster's profile page.
                PlayerActivity.start(self, bean.getUid());
            }

            @Override
            public void onItemClick(ListBean bean) {
                // Opens the detail screen for this recording, passing its id as
                // "beautiful_voice_id".
                Intent intent = new Intent();
                intent.putExtra("beautiful_voice_id", bean.getId());
                BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(self);
        beautifulVoiceList.setLayoutManager(manager);
        beautifulVoiceList.setAdapter(adapter);
        beautifulVoiceList.setOnLoadMoreListener(this);
        // Both the swipe gesture and the initial load below request page 1 through getListAPI.
        swipeRefreshLayout.setColorScheme(R.color.refresh_arrow_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.i(TAG, "onRefresh:");
                getListAPI();
            }
        });
        getListAPI();
    }

    /**
     * Order matters here. The previous row's flag is cleared before the new row is marked, so only
     * one row shows as playing. Listeners are attached before prepareAsync so onPrepared can start
     * playback. The play count is then raised on the server and locally: a row showing "12"
     * becomes "13", and the bean gets the same value so a rebind keeps it. Finally the new player
     * is handed to the host activity.
     */
    private void prepareMediaPlayer(PlayerHomeActivity activity, String file_path, int position, ListBean bean, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView) throws IOException {
        adapter.setPlayStatus(currentPosition, false);
        adapter.setPlayStatus(position, true);
        currentPosition = position;
        mediaPlayer = new MediaPlayer();
        addListener();
        // An IOException thrown here goes to the click handler, which clears the row marked as
        // playing and releases the player.
        mediaPlayer.setDataSource(file_path);
        mediaPlayer.prepareAsync();
        // Asks the presenter to record the play for this recording id.
        presenter.voicePlayNumCount(bean.getId());
        TextView listItemBeautifulVoiceListPlayTv = itemView.listItemBeautifulVoiceListPlayTv;
        String obj = listItemBeautifulVoiceListPlayTv.getText().toString();
        // Reads the count from the row's TextView, so that text must be a plain integer.
        int num = Integer.valueOf(obj).intValue();
        listItemBeautifulVoiceListPlayTv.setText(num + 1 + "");
        bean.setLook_num((num + 1) + "");
        //在用户重新创建一个新的mediaPlayer的时候,需要将这个实例传递给主页面

        activity.setMediaPlayer(mediaPlayer);
    }


    /**
     * Leaving the screen stops any audio that is playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause");
        stopMediaPlayer();
    }

    /**
     * Only acts while audio is actually playing. A paused player keeps its position, and its flag
     * was already cleared when it was paused. A stopped player stays allocated until a later tap
     * or onDestroy releases it.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) { //有播放音频
                LogUtil.i(TAG, "currentPosition==" + currentPosition);
                mediaPlayer.stop();
                adapter.setPlayStatus(currentPosition, false);
                currentPosition = -1;
            }
        }
    }

    /**
     * Final release. A stopped player is released here too, since stop is valid in that state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * On return, if no player exists or it is not playing, every row flag is reset and
     * currentPosition is cleared. Rows marked before onPause stopped the player therefore no
     * longer show as playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onresume");
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                if (adapter != null) {
                    adapter.resetStatus();
                }
                currentPosition = -1;
            }
        } else {
            if (adapter != null) {
                adapter.resetStatus();
            }
            currentPosition = -1;
        }
    }

    /**
     * Returning false from onError makes MediaPlayer call the completion listener, which clears
     * the row's playing state.
     */
    private void addListener() {
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.i(TAG, "onError:");
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playerhome_beautifulvoice;
    }

    @Override
    protected IPlayerHomeBeautifulVoicePresenter getPresenter() {
        // Creates the presenter that serves this fragment's list, like, flower and play-count
        // requests.
        return new PlayerHomeBeautifulVoicePresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        // Opts into EventBus so onEvent below receives broadcast events.
        return true;
    }

    @Override
    public void getBeautifulVoiceListSuccess(List<ListBean> list, String beautiful_total) {
        // An empty first page shows an empty state instead of the list.
        if (presenter.getPage() == 1 && list.size() == 0) {
            // The owner is offered a publish button. Other viewers only see a message.
            if (UserUtil.isSelf(user_id)) {
                showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条最美声音吧~", "去发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
                            @Override
                            public void onRequestQuitSuccessListener() {
                                // Users with an incomplete profile are sent to complete it first.
                                // Everyone else opens the recorder with record_type 2.
                                if (!UserUtil.getInfoComplete()) {
                                    PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("record_type", 2);
                                    RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                                }
                            }
                        });

                    }
                });
            } else {
                showNoData(R.mipmap.img_label_no_data_bg, "TA还未发布最美声音哦~");
            }

            // Adds 200 dp of bottom padding to the empty-state container.
            getNoDataLl().setPadding(0, 0, 0, UiUtil.dp2Px(200.0F));
            return;
        } else {
            hideNoData();
        }
        // Page 1 replaces the list and total and scrolls to the top. Later pages are appended.
        if (presenter.getPage() == 1) {
            adapter.setBeautifulTotal(beautiful_total);
            adapter.setList(list);
            beautifulVoiceList.scrollToPosition(0);
        } else {
            adapter.addList(list);
        }
        // Resets the list's load-more state after a page arrives.
        beautifulVoiceList.restStatus();
        // Restores SHOW_TOAST after like and load-more requests switched to SHOW_NOTHING.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_TOAST);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void lickVoiceSuccess(final PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, final int position) {
        // The model is updated even if the holder has since been recycled for another row.
        ListBean listBean = adapter.getLists().get(position);
        // "0" maps to 0 and any other text is parsed, so "7" becomes 8 after the increment.
        int likeNum = !listBean.getHot_good().equals("0") ? Integer.valueOf(listBean.getHot_good()).intValue() : 0;
        likeNum++;
        listBean.setHot_good(likeNum + "");
        listBean.set_good(true);
        //设置点赞数
        if ((Integer) holder.listItemBeautifulVoiceListLikeTv.getTag() == position) {
            // Runs only when the holder's tag still equals position, meaning it still displays
            // this row. A recycled holder keeps its own text.
            holder.listItemBeautifulVoiceListLikeTv.setText(likeNum + "");
            holder.praiseIv.setVisibility(View.INVISIBLE);
            holder.praiseAnimIv.setVisibility(View.VISIBLE);
            holder.praiseAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.praiseAnimIv.getBackground();
            animationDrawable.setOneShot(true);
            animationDrawable.start();
            //获取帧的时间
            int totalTime = 0;
            // The frame durations are summed so the static red icon replaces the animation only
            // after the last frame. For example, 10 frames of 40 ms give 400 ms.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                totalTime += animationDrawable.getDuration(i);
            }
            holder.praiseIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed swap is skipped if the screen has gone by then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    holder.praiseIv.setImageResource(R.mipmap.icon_praise_red);
                    holder.praiseIv.setVisibility(View.VISIBLE);
                    holder.praiseAnimIv.setVisibility(View.INVISIBLE);
                }
            }, totalTime);
        }
        // This fragment receives its own broadcast too. notifyLikeVoice then skips the row,
        // because is_good is already true, so the count is not raised twice.
        BaseEvent baseEvent = new BaseEvent<>("voice_like");
        baseEvent.setValue(listBean.getId());
        HotBean hotBean = new HotBean();
        hotBean.setUid(UserUtil.getUid());
        baseEvent.setObject(hotBean);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void sendFlowerSuccess(int num, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, int position) {
        // Only broadcasts the event; the row's counts are not changed here.
        EventBus.getDefault().post(new BaseEvent<>("voice_send_flower"));
    }

    /**
     * Removes the first recording with this id and refreshes the total. The empty state is then
     * shown whenever 0 or 1 items remain after the scan.
     */
    @Override
    public void removeVoiceId(String id) {
        List<ListBean> lists = adapter.getLists();
        // Stopping right after the removal avoids walking a list whose indexes have just shifted.
        for (int i = 0; i < lists.size(); i++) {
            ListBean listBean = lists.get(i);
            if (listBean.getId().equals(id)) {
                lists.remove(i);
                adapter.updateBeautifulTotal();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (lists.size() == 0 || lists.size() == 1) {
            showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条最美声音吧~", "去发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("record_type", 2);
                        RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                    }
                }
            });
        }
    }


    /**
     * Dispatches on the event name, and each name reaches at most one branch.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        String event = baseEvent.getEvent();
        if (event.equals("voice_like")) {
            notifyLikeVoice(baseEvent.getValue());
        } else if (event.equals("delete_voice")) {
            deleteVoice(baseEvent.getValue());
        } else if (event.equals("login_success") || event.equals("login_out") || event.equals("record_voice_complete")) {
            //登录成功或者注销要刷新
            onRefresh();
        } else if (event.equals("player_home_refresh")) {
            getListAPI();
        } else if (event.equals("main_selected")) {
            // Any main tab other than value 3 stops playback here.
            int intValue = baseEvent.getIntValue();
            if (intValue != 3) {
                stopMediaPlayer();
            }
        } else if (event.equals("find_selected_flower") || event.equals("find_selected_voice_room")) {
            // Switching to either of these find tabs also stops playback.
            stopMediaPlayer();
        } else if (event.equals("beautiful_voice_post_success")) {
            //刷新
            onRefresh();
        } else if (event.equals("voice_num_count")) {//点击播放,更新播放数量
            notifyPlayNum(baseEvent.getValue());
        } else if (event.equals("voice_detail_delete")) {//删除声音
            deleteVoice(baseEvent.getValue());
        } else if (event.equals("playerhome_refresh_info")) {//刷新列表显示
            LogUtil.i(TAG, "baseEvent:PLAYERHOME_REFRESH_INFO");
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else if (event.equals("change_mediaplayer")) {//播放器切换,释放当前播放器
            // Stops and fully releases the player, so the next tap goes through the no-player
            // branch and creates a fresh one.
            LogUtil.i(TAG, "CHANGE_MEDIAPLAYER");
            stopMediaPlayer();
            if(mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
        }
    }

    /**
     * 更新播放数据
     */
    private void notifyPlayNum(String voice_id) {
        // Raises the stored play count of the matching recording by one and redraws the list. For
        // example, "4" becomes "5".
        List<ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            ListBean listBean = lists.get(i);
            if (listBean.getId().equals(voice_id)) {
                String look_num = listBean.getLook_num();
                int i1 = Integer.valueOf(look_num).intValue();
                listBean.setLook_num(i1 + 1 + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 更新花数量
     */
    private void notifyVoiceFlower(String voiceId, int flowerNum) {
        // Overwrites the flower count of the matching recording without asking the adapter to
        // redraw.
        List<ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            ListBean listBean = lists.get(i);
            if (listBean.getId().equals(voiceId)) {
                listBean.setFlower(flowerNum + "");
                break;
            }
        }
    }

    /**
     * Same removal as removeVoiceId, plus 200 dp of bottom padding on the empty state.
     */
    private void deleteVoice(String id) {
        List<ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            ListBean listBean = lists.get(i);
            if (listBean.getId().equals(id)) {
                lists.remove(i);
                adapter.updateBeautifulTotal();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (lists.size() == 0 || lists.size() == 1) {
            showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条最美声音吧~", "去发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("record_type", 2);
                        RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);
                    }
                }
            });
            getNoDataLl().setPadding(0, 0, 0, UiUtil.dp2Px(200.0F));
        }
    }

    /**
     * Only rows not yet liked are counted. A row already marked by lickVoiceSuccess is left as it
     * is, and one not yet liked goes from "3" to "4".
     */
    private void notifyLikeVoice(String id) {
        List<ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            ListBean listBean = lists.get(i);
            if (!listBean.is_good()) {
                if (listBean.getId().equals(id)) {
                    listBean.set_good(true);
                    String likeNum = listBean.getHot_good();
                    int likeNumInt = Integer.valueOf(likeNum).intValue();
                    listBean.setHot_good(likeNumInt + 1 + "");
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        // Clears the play-tap debounce so a refresh never leaves playback locked.
        noClick = false;
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void getListAPI() {
        // Always asks for page 1 for user_id. The result replaces the list in
        // getBeautifulVoiceListSuccess.
        presenter.setPage(1);
        presenter.getBeautifulVoiceList(user_id);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page only when the presenter reports more data. Otherwise the list
        // footer is shown.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            presenter.getBeautifulVoiceList(user_id);
        } else {
            beautifulVoiceList.showFoot();
        }
    }
}
