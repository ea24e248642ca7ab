/*
 * Runs the index screen as a pull-to-refresh list whose body depends on the server's audit flag.
 * In audit mode it shows voice clips with play, like and flower actions; otherwise it shows a grid
 * of H5 games. init adds the header holder and requests the index list, and getIndexListSuccess
 * picks an adapter and hands the rows to the presenter. The presenter's callbacks then patch
 * single rows in place. Playback shares one MediaPlayer, currentPosition, a rotation animator and
 * endAnimTime, and EventBus events keep the header and the voice rows in step with other screens.
 */
package com.syroria.app.fragment.index.index;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.gameDetails.version212.doubleSingleH5.DosGameGridAdapter;
import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.IndexPlayGameAdapter;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback target, the list's refresh listener and the team-item
 * click target, so all three talk back through these methods.
 */
public class IndexFragment extends BaseFragment<IndexFragmentPresenterImpl> implements IndexView, PullRefreshListView4MVP.IXListViewListener, IndexPlayGameAdapter.TeamItemClickListener {

    /**
     * The header view is built in init and is used in onResume, onPause and onDestroy, so init
     * must run before any of them.
     */
    private IndexHolder holder;

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    private DosGameGridAdapter adapter;

    /**
     * Created lazily, only in audit mode and only when the response carries flower data; it is
     * added to the list at most once.
     */
    private IndexAuditingFooter indexAuditingFooter;


    /**
     * Static, so it is shared by every instance. It is rewritten on each index response and
     * decides which list is shown and whether the voice cleanup in onPause, onDestroy and onEvent
     * runs.
     */
    public static boolean isAuditing = false;

    private BeautifulVoiceListAdapter beautifulVoiceListAdapter;

    private MediaPlayer mediaPlayer;

    /**
     * Adapter row whose clip is loaded in mediaPlayer; -1 means no clip is loaded.
     */
    private int currentPosition = -1;

    private ValueAnimator rotateAnim;

    /**
     * Remaining rotation time in milliseconds. Example: a clip sec of "30000" sets it to 30000, a
     * pause after 12000 ms played leaves 18000, and the resume animator then runs for 18000.
     */
    private long endAnimTime;

    /**
     * Blocks repeated play taps until 500 ms after the last handled tap.
     */
    private boolean noClick = false;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init() {
        // The holder takes the presenter, so it is built here, after the presenter exists, and is
        // then added as the list header.
        holder = new IndexHolder(self, presenter);
        listView.addHeaderView(holder.getContentView());
        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; onLoadMore is empty.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setmIsFooterReady(true);
        // First load; the result comes back through getIndexListSuccess.
        presenter.getIndexList();
    }

    public IndexHolder getHolder() {
        return holder;
    }

    /**
     * Builds the voice adapter once with an empty list, and the presenter fills it later through
     * loadList. setAdapter runs on every call so that the list switches back from the game grid.
     */
    private void initBeautifulVoiceList() {
        if (beautifulVoiceListAdapter == null) {
            List<BeautifulVoiceEntity.DataBean.ListBean> list = new ArrayList<>();
            beautifulVoiceListAdapter = new BeautifulVoiceListAdapter(self, list);
            beautifulVoiceListAdapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<BeautifulVoiceEntity.DataBean.ListBean>() {
                @Override
                public void onItemClick(BeautifulVoiceEntity.DataBean.ListBean listBean, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("beautiful_voice_id",listBean.getId());
                    BeautifulVoiceDetailActivity232.start(self,intent, BeautifulVoiceDetailActivity232.class);
                }
            });
            beautifulVoiceListAdapter.setVoiceItemClickListener(new BeautifulVoiceListAdapter.voiceItemClickListener() {
                @Override
                public void onPlayClick(BeautifulVoiceEntity.DataBean.ListBean listBean, int position, View view) {
                    beautifulVoiceClick(listBean,position,view);
                }

                @Override
                public void onLikeClick(BeautifulVoiceEntity.DataBean.ListBean listBean, int position, View view, BeautifulVoiceListAdapter.ViewHolder holder) {
                    // Liking needs a logged-in user; when logged out, only login() runs.
                    if (!UserUtil.getLogin()) {
                        login();
                        return;
                    }

                    UmengUtil.beautifulVoiceLike();
                    presenter.lickVoice(listBean.getId(),view,position);
                }

                @Override
                public void onFlowerClick(BeautifulVoiceEntity.DataBean.ListBean listBean, int position, View view) {
                    if (!UserUtil.getLogin()) {
                        login();
                        return;
                    }

                    // A user cannot send flowers to their own clip; the uploader uid is compared
                    // with the current uid.
                    if (listBean.getUid().equals(UserUtil.getUid())) {
                        ToastUtil.show("不能给自己送花哦~");
                        return;
                    }

                    UmengUtil.beautifulVoiceSendFlower();

                    // The dialog is kept in a field so that the nested buy and cancel handlers can
                    // dismiss it.
                    sendFlowerDialog = new SendFlowerDialog(self, listBean.getName(), new SendFlowerDialog.SendFlowerListener() {
                        @Override
                        public void sendFlower(int num) {
                            LogUtil.i(TAG, "num:" + num);

                            // The coin string is parsed as an int and compared with the chosen
                            // count. Example: coins "5" and num 10 open the buy prompt, while
                            // coins "20" and num 10 dismiss the dialog and send the flowers.
                            if (Integer.parseInt(UserUtil.getCoin()) < num) {
                                CustomDialog dialog = new CustomDialog(self);
                                dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                                dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                                dialog.setConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both dialogs are closed before the purchase screen
                                        // opens.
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
                                sendFlowerDialog.dismiss();
                                presenter.sendFlowerToVoice(listBean.getUid(),num,listBean.getId(),view,position);
                            }
                        }
                    });

                    sendFlowerDialog.show();
                }

                @Override
                public void onNickClick(BeautifulVoiceEntity.DataBean.ListBean listBean, int position, View view) {
                    // A tap on the nickname opens the uploader's player page by uid.
                    PlayerActivity.start(self,listBean.getUid());
                }
            });
        }

        listView.setAdapter(beautifulVoiceListAdapter);
    }

    /**
     * Handles three cases. A tap on the playing row pauses it, a tap on the paused row resumes it,
     * and a tap on any other row tears down the old player and prepares a new one.
     */
    private void beautifulVoiceClick(BeautifulVoiceEntity.DataBean.ListBean listBean,int position,View view) {
        if (noClick) {
            return;
        }

        noClick = true;

        String url = listBean.getFile_path();
        try {
            // The same row is still loaded, so the existing player is paused or restarted, and the
            // rotation is paused or continued to match.
            if (currentPosition == position) {
                if (beautifulVoiceListAdapter.getPlayStatus(position)) {
                    mediaPlayer.pause();
                    pauseRotate(listBean.getSec(), position);
                    beautifulVoiceListAdapter.setPlayStatus(position, false);
                }else {
                    replayRotate(listBean.getSec(), position);
                    mediaPlayer.start();
                    UmengUtil.beautifulVoicePlay();
                    beautifulVoiceListAdapter.setPlayStatus(position, true);
                }
            }else {
                // The previous clip's player is stopped and released before it is replaced, and
                // the old row loses its play state and rotation.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                beautifulVoiceListAdapter.setPlayStatus(currentPosition, false);

                if (rotateAnim != null) {
                    rotateAnim.cancel();
                }

                beautifulVoiceListAdapter.clearCurrentAnim(currentPosition);

                beautifulVoiceListAdapter.setPlayStatus(position, true);
                //new一个mediaplayer
                currentPosition = position;
                // Each new clip gets a fresh player. Preparation is async, so playback and
                // rotation start in the onPrepared listener that addListener sets.
                mediaPlayer = new MediaPlayer();
                //添加监听事件
                addListener(listBean.getSec(), position);
                //设置数据源头
                mediaPlayer.setDataSource(url);
                //异步准备音频
                mediaPlayer.prepareAsync();

                // The play count is reported to the server and the row's text is bumped locally.
                // Example: "7" becomes "8", and the bean gets the same value.
                presenter.voicePlayNumCount(listBean.getId());
                TextView tv = view.findViewById(R.id.list_item_beautiful_voice_list_play_tv);
                int num = Integer.valueOf(tv.getText().toString()) + 1;
                tv.setText(""+num);
                listBean.setLook_num(""+num);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            beautifulVoiceListAdapter.setPlayStatus(position, false);
            currentPosition = -1;
        }

        // The debounce is lifted 500 ms later on the list's message queue.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                noClick = false;
            }
        },500);
    }

    /**
     * Continues the rotation from the adapter's stored angle to 360 over the remaining
     * endAnimTime. The listener skips the final frame and any value equal to the stored angle.
     */
    private void replayRotate(String animDuration,int position){
        rotateAnim = ValueAnimator.ofInt(beautifulVoiceListAdapter.getCurrentRotate(), 360);
        rotateAnim.setDuration(endAnimTime);
        rotateAnim.setRepeatCount(1);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                if (animation.getAnimatedFraction() < 1 && animatedValue != beautifulVoiceListAdapter.getCurrentRotate()) {
                    beautifulVoiceListAdapter.notifyAnim(animatedValue, position);
                }
            }
        });

        rotateAnim.start();
    }

    /**
     * Works out how long the rotation still has to run. It is the time left when this run started
     * (the voice length in sec, treated as milliseconds, for the first run) minus the time this
     * run has played. The played time is read before the animator is cancelled.
     */
    private void pauseRotate(String animDuration,int position){
        // getCurrentPlayTime is read before cancel, because the time is needed to shrink
        // endAnimTime.
        long currentPlayTime = rotateAnim != null ? rotateAnim.getCurrentPlayTime() : 0;
        LogUtil.i(TAG,"currentPlayTime:"+currentPlayTime+"-----sec:"+animDuration);
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }

        endAnimTime = endAnimTime - currentPlayTime;

        beautifulVoiceListAdapter.pauseRotate(position);
    }

    /**
     * Called from onPrepared with the clip length, which resets endAnimTime to the full duration
     * before a linear 0 to 360 sweep.
     */
    private void rotateStart(long animDuration,int position){
        endAnimTime = animDuration;
        rotateAnim = ValueAnimator.ofInt(0, 360);
        rotateAnim.setDuration(animDuration);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(1);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                LogUtil.i(TAG,"animatedValue:"+animatedValue+" position:"+position);
                beautifulVoiceListAdapter.notifyAnim(animatedValue,position);
            }
        });

        rotateAnim.start();
    }

    /**
     * 添加监听
     */
    private void addListener(String duration,int position) {
        // The prepared and completion listeners capture duration and position, so each player
        // drives only its own row.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //异步准备完成后进行播放
                mp.start();
                //开始旋转动画，时长为语音时长
                rotateStart(Long.parseLong(duration),position);
            }
        });

        // When a clip ends, its rotation and play state are cleared and currentPosition returns to
        // -1, so the next tap on that row creates a new player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                rotateAnim.cancel();
                beautifulVoiceListAdapter.clearCurrentAnim(position);
                beautifulVoiceListAdapter.setPlayStatus(currentPosition, false);
                currentPosition = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This cast assumes the fragment is hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        ConvenientBanner banner = holder.getBanner();
        if (banner != null && banner.getVisibility() == View.VISIBLE) {
            // Banner auto-scroll every 5000 ms resumes only while the banner is visible.
            banner.startTurning(5000);
        }

        // The header's login-dependent parts are refreshed only when tab 0 is the current tab.
        if (activity.getCurrentTab() == 0) {
            LogUtil.i("MainActivity", "Index onResume");
            if (UserUtil.getLogin()) {
                holder.refreshHolder();
            }else {
                holder.setNoLogin();
            }
        }
    }

    @Override
    protected IndexFragmentPresenterImpl getPresenter() {
        return new IndexFragmentPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void getIndexListSuccess(NewIndexEntity newIndexEntity) {
        NewIndexEntity.DataBean data = newIndexEntity.getData();

        // A first-page load replaces the rows, so any playing clip and its rotation are stopped
        // and the position is reset.
        if (presenter.getPage() == 1) {
            restAnimStatus();
            currentPosition = -1;
        }

        // For this channel the H5 game list is emptied and its count is set to "0" before it is
        // used below.
        if (CommonUtil.judgeChannel(Constant.THQBY)) {
            newIndexEntity.getData().getH5().clear();
            newIndexEntity.getData().setH5Count("0");
        }

        // When the response has no audit block, audit mode is turned off.
        if (data.getAudit() != null) {
            isAuditing = data.getAudit().isNeedAudit();
        }else {
            isAuditing = false;
            LogUtil.i(TAG,"audit==null");
        }

        // Audit mode: the voice list is shown, with the flower footer only when flower data
        // exists.
        if (isAuditing) {

            if (data.getAudit().getFlower() == null) {
                if (indexAuditingFooter != null) {
                    indexAuditingFooter.setVisibility(View.GONE);
                }
            }else {
                if (indexAuditingFooter == null) {
                    indexAuditingFooter = new IndexAuditingFooter(self, presenter);
                }

                LogUtil.i(TAG,"listView.getFooterViewsCount()=="+listView.getFooterViewsCount());
                // The footer is added only when the list has no footer yet, so repeated refreshes
                // do not stack copies.
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(indexAuditingFooter.getContentView());
                }

                indexAuditingFooter.refreshView(data.getAudit().getFlower());
                indexAuditingFooter.setVisibility(View.VISIBLE);
            }

            initBeautifulVoiceList();
            presenter.setBaseSimpleAdapter(beautifulVoiceListAdapter);
            presenter.loadList(data.getAudit().getVoice().getList());
        }else {
            // The grid adapter is built once. Before the presenter fetches game info with task 2,
            // an item needs a non-empty flag, a logged-in user and no game download in progress.
            if (adapter == null) {
                List<List<AllGamesEntity.DataBean.GameBean>> gameBeans = new ArrayList<>();

                adapter = new DosGameGridAdapter(self, gameBeans, new DosGameGridAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AllGamesEntity.DataBean.GameBean gameBean, int position) {
                        if (TextUtils.isEmpty(gameBean.getFlag())) {
                            return;
                        }

                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self,WebLoginActivity.class);
                            return;
                        }

                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }

                        presenter.getGameInfo(gameBean.getFlag(),position,2);
                    }
                });
            }

            listView.setAdapter(adapter);

            List<AllGamesEntity.DataBean.GameBean> h5 = data.getH5();

            ArrayUtil<AllGamesEntity.DataBean.GameBean> arrayUtil = new ArrayUtil<>();
            // The H5 games are cut into groups of 4, which the grid adapter takes as rows.
            List<List<AllGamesEntity.DataBean.GameBean>> lists = arrayUtil.cutArray(h5, 4);
            presenter.setBaseSimpleAdapter(adapter);
            presenter.loadList(lists);

            // In game mode the audit footer is taken out of the list.
            if (indexAuditingFooter != null) {
                listView.removeFooterView(indexAuditingFooter.getContentView());
            }
        }

        // The special-game flag is stored in IndexHolder's static field only when it is non-null
        // and first is false.
        if (data.getSpecialGame() != null) {
            String flag = data.getSpecialGame().getFlag();
            if (flag != null && !first) {
                IndexHolder.SPECIAL_GAME_FLAG = flag;
            }
        }

        holder.refreshView(data);

        // Ends the pull-to-refresh state once the header and list are updated.
        listView.resetStatus();
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int position, int taskName) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, bean, flag);
    }

    @Override
    public void getBannerSuccess(BannerEntity bannerEntity) {
        holder.getBannerSuccess(bannerEntity);

        // Loading is chained: a banner result triggers the voice room request.
        presenter.getVoiceRoomList();
    }

    @Override
    public void getVoiceRoomListSuccess(VoiceRoomEntity entity) {
        holder.setVoiceRoomList(entity);

        // An "index_load_success" event is posted with the header's more-games view as its object.
        BaseEvent<View> event = new BaseEvent<>("index_load_success");
        event.setObject(holder.getMoreGameLL());
        EventBus.getDefault().post(event);
    }

    @Override
    public void getCheckSuccess(VoiceRoomCheckEntity entity) {
        holder.getCheckSuccess(entity);
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity) {
        holder.getCheckPwdSuccess(entity);
    }

    /**
     * Removes the first row whose id matches, then stops.
     */
    @Override
    public void removeVoiceId(String voiceId) {
        List<BeautifulVoiceEntity.DataBean.ListBean> list = beautifulVoiceListAdapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(voiceId)) {
                list.remove(i);
                beautifulVoiceListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Turns the like icon red and adds one to hot_good. "0" is special-cased and other values are
     * parsed, so "12" becomes 13.
     */
    @Override
    public void lickVoiceSuccess(View view, int position) {
        TextView tv = view.findViewById(R.id.list_item_beautiful_voice_list_like_tv);
        UiUtil.setTextLeftDrawable(self,tv,R.mipmap.icon_praise_red);

        BeautifulVoiceEntity.DataBean.ListBean listBean = beautifulVoiceListAdapter.getLists().get(position);
        LogUtil.i(TAG,"listBean:"+listBean.getHot_good());
        int goodNum = listBean.getHot_good().equals("0") ? 0 : Integer.valueOf(listBean.getHot_good());
        goodNum++;
        listBean.setHot_good(""+goodNum);
        listBean.set_good(true);
        tv.setText(""+goodNum);
    }

    private SendFlowerDialog sendFlowerDialog;

    @Override
    public void sendFlowerSuccess(int position, View view, int flowerNum) {
        // The flower count grows by the number sent. Example: "3" plus 5 gives "8", and both the
        // bean and the row text get it.
        BeautifulVoiceEntity.DataBean.ListBean listBean = beautifulVoiceListAdapter.getLists().get(position);
        TextView tv = view.findViewById(R.id.list_item_beautiful_voice_list_flower_tv);
        int flowwerCount = listBean.getFlower().equals("0") ? 0 : Integer.valueOf(listBean.getFlower());
        LogUtil.i(TAG,"送了："+flowwerCount);
        flowwerCount += flowerNum;
        listBean.setFlower(""+flowwerCount);
        tv.setText(""+flowwerCount);
    }

    /**
     * 是否第一次
     */
    private boolean first = false;

    /**
     * Stops the banner. In audit mode it also stops playback so that audio does not continue off
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConvenientBanner banner = holder.getBanner();
        if (banner != null) {
            banner.stopTurning();
        }

        LogUtil.i(TAG,"onPause");
        if (isAuditing) {
            restAnimStatus();
        }
    }

    @Override
    public void onRefresh() {
        // Clears any pending debounce so that taps work right after the refresh.
        noClick = false;
        if (presenter != null) {
            presenter.getIndexList();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Needs a logged-in user and no frame download in progress. The flag is then version-checked
     * and the game launched; a failed check does nothing.
     */
    @Override
    public void onTeamItemClick(int position, AllGamesEntity.DataBean.GameBean gameBean) {
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(self,WebLoginActivity.class);
            return;
        }

        if (FrameDownLoadHelper.downloading) {
            ToastUtil.show("当前有游戏正在下载中");
            return;
        }

        GameVerCheckUtil.check(gameBean.getFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String flag) {
                FrameLauncherHelper.getInstance().checkFrameWithDialog(self,entity.getData(),flag);
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any frame zip download that is in progress.
        FileDownloadManager.getInstance().cancelDownLoad(FrameDownLoadHelper.getInstance().getCurrentZipUrl());

        // Player and animator cleanup runs only in audit mode, the only mode that creates them.
        if (isAuditing) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (rotateAnim != null) {
                rotateAnim.cancel();
            }
        }

        // The holder is destroyed before super.onDestroy.
        holder.onDestroy();
        super.onDestroy();
    }

    /**
     * Login and sign events are always handled. Voice events are handled only in audit mode, where
     * the voice adapter is set.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
       if (event.getEvent().equals("login_exception") || event.getEvent().equals("login_out")) {
           holder.setNoLogin();
       }

        if (event.getEvent().equals("login_success")) {
            onRefresh();
        }

        if (event.getEvent().equals("sign_success")) {
            holder.updateSignStatus();
        }

        if (isAuditing) {
            if (event.getEvent().equals("voice_like")) {
                notifyLikeVoice(event.getValue());
            }else if (event.getEvent().equals("delete_voice")) {
                deleteVoice(event.getValue());
            }else if (event.getEvent().equals("voice_send_flower")) {
                notifyVoiceFlower(event.getValue(),event.getIntValue());
            }else if (event.getEvent().equals("main_selected")) {
                // Switching to any main tab other than 3 stops playback.
                if (event.getIntValue() != 3) {
                    restAnimStatus();
                }
            }else if (event.getEvent().equals("find_selected_flower") || event.getEvent().equals("find_selected_voice_room")) {
                restAnimStatus();
            }else if (event.getEvent().equals("beautiful_voice_post_success")) {
                onRefresh();
            }else if (event.getEvent().equals("voice_num_count")) {
                notifyPlayNum(event.getValue());
            }else if (event.getEvent().equals("voice_detail_delete")) {
                deleteVoice(event.getValue());
            }
        }
    }


    /**
     * Adds one to look_num of the row whose id matches; example: "4" becomes "5".
     */
    private void notifyPlayNum(String value) {
        List<BeautifulVoiceEntity.DataBean.ListBean> beanList = beautifulVoiceListAdapter.getLists();
        for (int i = 0; i < beanList.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean listBean = beanList.get(i);
            if (listBean.getId().equals(value)) {
                int num = Integer.valueOf(listBean.getLook_num());
                listBean.setLook_num(""+(num+1));
                beautifulVoiceListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The rotation is cleared only when an animator exists. stopMediaPlayer acts only while audio
     * is playing, so a paused clip keeps its currentPosition.
     */
    private void restAnimStatus() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
            beautifulVoiceListAdapter.clearCurrentAnim(currentPosition);
        }
        stopMediaPlayer();
    }

    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                beautifulVoiceListAdapter.setPlayStatus(currentPosition, false);
                currentPosition = -1;
            }
        }
    }


    /**
     * Sets the flower count to the total in the event, rather than adding to it as
     * sendFlowerSuccess does.
     */
    private void notifyVoiceFlower(String id,int flowerCount) {
        List<BeautifulVoiceEntity.DataBean.ListBean> beanList = beautifulVoiceListAdapter.getLists();
        for (int i = 0; i < beanList.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean listBean = beanList.get(i);
            if (listBean.getId().equals(id)) {
                listBean.setFlower(""+flowerCount);
                beautifulVoiceListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes the first row whose id matches and refreshes the list.
     */
    private void deleteVoice(String id) {
        List<BeautifulVoiceEntity.DataBean.ListBean> beanList = beautifulVoiceListAdapter.getLists();
        for (int i = 0; i < beanList.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean listBean = beanList.get(i);
            if (listBean.getId().equals(id)) {
                beanList.remove(i);
                beautifulVoiceListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks the row liked and parses hot_good directly before adding one; example: "9" becomes
     * "10".
     */
    private void notifyLikeVoice(String id) {
        List<BeautifulVoiceEntity.DataBean.ListBean> beanList = beautifulVoiceListAdapter.getLists();
        for (int i = 0; i < beanList.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean listBean = beanList.get(i);
            if (listBean.getId().equals(id)) {
                listBean.set_good(true);
                int count = Integer.valueOf(listBean.getHot_good());
                count++;
                listBean.setHot_good(""+count);
                beautifulVoiceListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
