/*
 * Shows a paged, pull-to-refresh list of voice clips under a header holder that carries a banner
 * and three sort tabs, plus a duplicate tab bar (supRl) that becomes visible once the header
 * scrolls away. One MediaPlayer plays one clip at a time: currentPosition marks the loaded row,
 * and a ValueAnimator pushes a 0–360 rotation to that row through the adapter, with the remaining
 * time saved on pause so a resume can finish the turn. The presenter loads pages and reports back
 * through the view callbacks, while EventBus events from other screens update counts, remove
 * deleted items, refresh the list or stop playback. initView runs once, from init() or the
 * "find_selected_beautiful_voice" event, and restAnimStatus is the shared stop path for tab
 * switches, page-1 reloads and onPause.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 好声音列表-fragment
 */
public class BeautifulVoiceListFragment extends BaseFragment<IBeautifulVoiceListPresenter> implements IBeautifulVoiceListView, PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.new_line)
    View newLine;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.hot_line)
    View hotLine;
    /**
     * Duplicate tab bar; supTab toggles it from the header's scroll offset.
     */
    @BindView(R.id.sup_rl)
    RelativeLayout supRl;
    /**
     * Tab labels and underlines in this layout; clicks are forwarded to the header holder, and
     * setTabCheck restyles them to mirror the chosen sort.
     */
    @BindView(R.id.find_tv)
    TextView findTv;
    /**
     * The only player; a new one is created when a different row is played and released on
     * switching, on IOException and in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Adapter index of the clip loaded in mediaPlayer, or -1 when none; play taps compare against
     * it to choose between pause/resume and a new clip.
     */
    private int currentPosition = -1;
    /**
     * Animator for the playing row's rotation, replaced by rotateStart on a new clip and by
     * replayRotate on resume.
     */
    private ValueAnimator rotateAnim;
    private BeautifulVoiceListAdapter adapter;
    @BindView(R.id.beautiful_record_voice_iv)
    ImageView beautifulRecordVoiceIv;
    @BindView(R.id.beautiful_voice_list)
    PullRefreshListView4MVP beautifulVoiceList;

    private BeautifulVoiceListHeadHolder headHolder;
    /**
     * Milliseconds of rotation left when paused, written by pauseRotate and used as the duration
     * in replayRotate.
     */
    private long endAnimTime;
    /**
     * Debounce for play taps: set on each handled tap, cleared 500 ms later and by onRefresh.
     */
    private boolean noClick = false;
    private SendFlowerDialog sendFlowerDialog;
    @BindView(R.id.find_line)
    View findLine;
    /**
     * Whether a page-1 load also refetches the banner; tab switches set it false and onRefresh
     * sets it true.
     */
    private boolean upBanner = true;
    /**
     * Guards initView so it runs once, whichever of init() or the selection event comes first.
     */
    private boolean init = false;

    @Override
    public void onResume() {
        super.onResume();
        if (headHolder!=null){
            headHolder.onResume();
        }
    }

    /**
     * Builds the header, the adapter with its item and voice listeners, the tab and scroll
     * listeners, and then requests the first page.
     */
    private void initView() {
        headHolder = new BeautifulVoiceListHeadHolder(self,presenter);
        beautifulVoiceList.addHeaderView(headHolder.getContentView());

        // Starts empty; the presenter fills it through getAdapter and loadList.
        adapter = new BeautifulVoiceListAdapter(self, new ArrayList<BeautifulVoiceEntity.DataBean.ListBean>());
        beautifulVoiceList.setPullRefreshEnable(true);
        beautifulVoiceList.setPullLoadEnable(true);
        beautifulVoiceList.setXListViewListener(this);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<BeautifulVoiceEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(BeautifulVoiceEntity.DataBean.ListBean model, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("beautiful_voice_id", model.getId());
                BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);
            }
        });

        adapter.setVoiceItemClickListener(new BeautifulVoiceListAdapter.voiceItemClickListener() {
            @Override
            public void onPlayClick(final BeautifulVoiceEntity.DataBean.ListBean bean, final int position, final View itemView) {
                // Playback only happens inside the success callback, after VoiceRoomHelper has
                // dealt with any voice room the user is in.
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        if (!CommonUtil.isNetworkAvailable(self)) {
                            ToastUtil.show(R.string.net_work_bad);
                            return;
                        }
                        // A second tap within 500 ms of the last handled one is dropped, which
                        // keeps rapid taps from creating several players.
                        if (noClick) return;
                        noClick = true;
                        String remotePath = bean.getFile_path();
                        try {
                            // Same row: toggle pause and resume on the existing player without
                            // reloading the source.
                            if (currentPosition == position) {//点击了同一个
                                if (adapter.getPlayStatus(position)) {//正在播放
                                    mediaPlayer.pause();//停音
                                    adapter.setPausePotion(position);
                                    // Captures the unfinished rotation time into endAnimTime so
                                    // replayRotate can continue from the paused angle.
                                    pauseRotate(bean.getSec(), position);
                                    adapter.setPlayStatus(position, false);
                                } else {//暂停状态
                                    adapter.setPausePotion(-1);
                                    replayRotate(bean.getSec(), position);

                                    mediaPlayer.start();
                                    UmengUtil.beautifulVoicePlay();

                                    adapter.setReplayPlayStatus(position, true);
                                }
                            } else {
                                //点击了不同的item,销毁之前的
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                }
                                // Different row: the old player is stopped and released, and the
                                // old row's play state, pause marker and animation are cleared
                                // before the new clip starts.
                                adapter.setPausePotion(-1);
                                adapter.setPlayStatus(currentPosition, false);

                                //清除之前的动画，开始当前的
                                if (rotateAnim != null) {
                                    rotateAnim.cancel();
                                }

                                adapter.clearCurrentAnim(currentPosition);

                                adapter.setPlayStatus(position, true);

                                // Updated before preparing so the completion listener and later
                                // taps refer to the new row.
                                currentPosition = position;
                                mediaPlayer = new MediaPlayer();
                                // Listeners go on before prepareAsync, so onPrepared starts both
                                // the audio and rotateStart; setDataSource can throw IOException,
                                // handled below.
                                addListener(bean.getSec(), position);
                                mediaPlayer.setDataSource(remotePath);
                                mediaPlayer.prepareAsync();

                                presenter.voicePlayNumCount(bean.getId());
                                if (itemView != null) {
                                    //条目仍显示当前位置的数据（防止快速滑动，位置又调换了）
                                    if ((int) itemView.findViewById(R.id.list_item_beautiful_voice_list_play_iv).getTag() == position) {
                                        //播放量加1
                                        TextView playTv = (TextView) itemView.findViewById(R.id.list_item_beautiful_voice_list_play_tv);
                                        // Reached only when the recycled row's play icon tag still
                                        // equals position, so it still shows this clip; text "41"
                                        // becomes "42" in the view and in the bean's look_num.
                                        int playCount = Integer.valueOf(playTv.getText().toString()) + 1;
                                        playTv.setText(playCount + "");
                                        bean.setLook_num(playCount + "");
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // On failure the row is marked not playing, currentPosition goes back
                            // to -1 and the half-built player is released.
                            e.printStackTrace();
                            adapter.setPlayStatus(position, false);
                            currentPosition = -1;
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // Re-enables taps 500 ms after any handled tap, whether it succeeded or
                        // threw.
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
            public void onLikeClick(final BeautifulVoiceEntity.DataBean.ListBean bean, final int position, final View view, final BeautifulVoiceListAdapter.ViewHolder holder) {
                // Liking needs a login; otherwise the login flow opens and nothing is sent.
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                UmengUtil.player_home_beautiful_voice_like();
                // On success the presenter calls lickVoiceSuccess with the same holder and
                // position.
                presenter.lickVoice(bean.getId(), view, position, bean, holder);
            }

            @Override
            public void onFlowerClick(final BeautifulVoiceEntity.DataBean.ListBean bean, final int position, final View itemView) {
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                // Sending to yourself is blocked by comparing the clip's uid with the logged-in
                // uid.
                if (bean.getUid().equals(UserUtil.getUid())) {
                    ToastUtil.show("不能给自己送花哦~");
                    return;
                }
                UmengUtil.beautifulVoiceSendFlower();
                sendFlowerDialog = new SendFlowerDialog(self, bean.getName(), new SendFlowerDialog.SendFlowerListener() {
                    @Override
                    public void sendFlower(int num) {
                        LogUtil.i(TAG, "num:" + num);

                        // One coin per flower: sending 5 needs at least 5 coins; the stored coin
                        // string is parsed with parseInt.
                        int myCoin = Integer.parseInt(UserUtil.getCoin());
                        int needCoin = num;
                        if (myCoin < needCoin) {
                            final CustomDialog dialog = new CustomDialog(self);
                            // Too few coins: both buttons close this dialog and the flower picker,
                            // and only the confirm button opens the coin purchase screen.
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
                            // Enough coins: the picker closes and the presenter sends;
                            // sendFlowerSuccess then updates the row's count.
                            sendFlowerDialog.dismiss();
                            presenter.sendFlowerToVoice(bean.getUid(), num, bean.getId(), itemView, position);
                        }
                    }
                });
                sendFlowerDialog.show();
            }

            @Override
            public void onNickClick(BeautifulVoiceEntity.DataBean.ListBean bean, final int position, View view) {
                // Tapping the nickname opens that user's player page by uid.
                PlayerActivity.start(self, bean.getUid());
            }
        });
        // All three tab handlers stop playback, reset to page 1, reload with the header's current
        // sort, suppress the banner refetch and restyle the tabs; they differ only in the
        // analytics call and which tab is marked.
        headHolder.setOnTabChangeListener(new BeautifulVoiceListHeadHolder.onTabChangeListener() {
            @Override
            public void onHotClick() {
                UmengUtil.beautiful_voice_hot();
                // Runs while currentPosition still names the playing row, since it clears that
                // row's animation; currentPosition is reset only at the end.
                restAnimStatus();

                presenter.setPage(1);
                presenter.getBeautifulVoiceList(headHolder.getVoiceSort());

                // A tab switch reloads the list but keeps the current banner.
                upBanner = false;
                setTabCheck(false,findTv,findLine);
                setTabCheck(true,hotTv,hotLine);
                setTabCheck(false,newTv,newLine);
                adapter.setPausePotion(-1);
                currentPosition = -1;
            }

            @Override
            public void onNewCLick() {
                UmengUtil.beautiful_voice_new();
                restAnimStatus();

                presenter.setPage(1);
                presenter.getBeautifulVoiceList(headHolder.getVoiceSort());

                upBanner = false;
                setTabCheck(false,findTv,findLine);
                setTabCheck(false,hotTv,hotLine);
                setTabCheck(true,newTv,newLine);
                adapter.setPausePotion(-1);
                currentPosition = -1;
            }

            @Override
            public void onFindClick() {
                UmengUtil.beautiful_voice_find();
                restAnimStatus();

                presenter.setPage(1);
                presenter.getBeautifulVoiceList(headHolder.getVoiceSort());

                upBanner = false;
                setTabCheck(true,findTv,findLine);
                setTabCheck(false,hotTv,hotLine);
                setTabCheck(false,newTv,newLine);
                adapter.setPausePotion(-1);
                currentPosition = -1;
            }
        });

        getListAPI();
        // Every scroll re-evaluates whether the duplicate tab bar should show.
        beautifulVoiceList.setPullListMVPScrollListener(new PullRefreshListView4MVP.pullListMVPScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                supTab(firstVisibleItem);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });

        headHolder.init();

        // The find tab starts styled as selected.
        setTabCheck(true,findTv,findLine);
    }

    /**
     * Selected: dark text, fake bold and a visible underline; otherwise grey, normal weight and
     * the underline gone. postInvalidate is needed because changing the Paint's bold flag doesn't
     * request a redraw by itself.
     */
    private void setTabCheck(boolean check,TextView tv,View line){
        if (check){
            tv.setTextColor(Color.parseColor("#34353a"));
            tv.getPaint().setFakeBoldText(true);
            line.setVisibility(View.VISIBLE);
            tv.postInvalidate();
        }else {
            tv.setTextColor(Color.parseColor("#a4a7ae"));
            tv.getPaint().setFakeBoldText(false);
            line.setVisibility(View.GONE);
            tv.postInvalidate();
        }
    }

    /**
     * Three cases: header pulled below the top hides the bar; header scrolled up by at least
     * getHeadSupHeight shows it; in between, it shows only once the first visible item is past
     * index 1. With a height of 300, a top of -120 at item 0 hides it and a top of -300 shows it.
     */
    private void supTab(int firstVisibleItemPosition) {
        LogUtil.i(TAG, "firstVisibleItem:" + firstVisibleItemPosition + "top:" + headHolder.getContentView().getTop());
        int mSupTabHeight = headHolder.getHeadSupHeight();
        if (headHolder.getContentView().getTop() > 0) {
            supRl.setVisibility(View.GONE);
        } else if (Math.abs(headHolder.getContentView().getTop()) >= mSupTabHeight) {
            supRl.setVisibility(View.VISIBLE);
        } else {
            if (firstVisibleItemPosition > 1) {
                supRl.setVisibility(View.VISIBLE);
            } else {
                //否则正常滑动
                supRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Continues from the angle the adapter holds to 360 over endAnimTime; paused at 144° with
     * 18000 ms left, the last 216° take 18 s.
     */
    private void replayRotate(final String sec, final int position) {
        //从暂停的角度继续转完剩余的时间
        rotateAnim = ValueAnimator.ofInt(adapter.getCurrentRotate(), 360);
        rotateAnim.setDuration(endAnimTime);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                // Skips the final frame and frames that repeat the stored angle, so the adapter is
                // only told about real changes.
                if (animation.getAnimatedFraction() < 1 && progress != adapter.getCurrentRotate()) {
                    adapter.notifyAnim(progress, position);
                }
            }
        });
        rotateAnim.start();
    }

    private void pauseRotate(String sec, int position) {
        // Read before the animator is cancelled, so it reflects how long this run has played.
        long playingTime = rotateAnim != null ? rotateAnim.getCurrentPlayTime() : 0;//播放的时间

        LogUtil.i(TAG, "currentPlayTime:" + playingTime + "-----sec:" + sec);

        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        // Remaining rotation time in milliseconds: the running animator's duration (sec, or the
        // remainder after a resume) minus the time it has played. For example, sec "30000" with
        // 12000 ms played leaves 18000 ms for replayRotate. With no animator, a non-numeric sec
        // makes Long.valueOf throw NumberFormatException.
        endAnimTime = (rotateAnim != null ? rotateAnim.getDuration() : Long.valueOf(sec)) - playingTime;//动画还剩多少

        adapter.pauseRotate(position);
    }

    /**
     * One full turn from 0 to 360 over the clip length in ms, each frame sent to the adapter for
     * that row; 30000 ms means 12° per second.
     */
    private void rotateStart(long totalTime, final int position) {
        rotateAnim = ValueAnimator.ofInt(0, 360);
        rotateAnim.setDuration(totalTime);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                adapter.notifyAnim(progress, position);
            }
        });
        rotateAnim.start();
    }


    /**
     * Called by the base fragment; the flag prevents a second build if the selection event already
     * ran initView.
     */
    @Override
    protected void init() {
        if (!init) {
            init = true;
            initView();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause");
        restAnimStatus();
        if (headHolder!=null){
            headHolder.onPause();
        }
    }

    //停止播放，并清除当前条目的播放状态
    private void stopMediaPlayer() {
        // Acts only while audio is actually playing; a paused player keeps its row in
        // currentPosition and is not released here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            adapter.setPlayStatus(currentPosition, false);
            currentPosition = -1;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the player and stops the animator so neither outlives the fragment.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
    }


    /**
     * Must run on a fresh player before prepareAsync, since onPrepared is what starts audio and
     * rotation.
     */
    private void addListener(final String sec, final int position) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // sec is the clip length in milliseconds; parseLong throws NumberFormatException
                // if it isn't numeric.
                rotateStart(Long.parseLong(sec), position);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion stops the rotation, clears the finished row's animation and play
                // state, and frees the current slot.
                if (rotateAnim != null) {
                    rotateAnim.cancel();
                }

                adapter.clearCurrentAnim(position);
                adapter.setPlayStatus(currentPosition, false);

                // A local copy keeps the finished index after the field is reset to -1, so the
                // next row can still be found.
                int currentPosition = BeautifulVoiceListFragment.this.currentPosition;
                BeautifulVoiceListFragment.this.currentPosition = -1;
                //只有Wi-Fi下才能自动播放下一条
                if (!CommonUtil.isWifi(self)) {
                    return;
                }

                // Auto-advance happens only on Wi-Fi and stops at the last item: with 10 items,
                // finishing index 9 ends, and finishing index 3 plays index 4.
                List<BeautifulVoiceEntity.DataBean.ListBean> models = adapter.getLists();

                if (currentPosition == models.size() - 1) {
                    return;
                }

                int nextPosition = currentPosition + 1;

                BeautifulVoiceEntity.DataBean.ListBean bean = models.get(nextPosition);
                // No holder means the next row is off screen; onPlayClick then gets a null view
                // and skips the visible play count update.
                BeautifulVoiceListAdapter.ViewHolder holder = adapter.getViewHolder(nextPosition);
                if (holder == null) {//下一条不在屏幕上时没有条目视图
                    // The next clip goes through the same path as a tap, including the voice room
                    // check and the 500 ms debounce.
                    adapter.getVoiceClickListener().onPlayClick(bean, nextPosition, null);
                } else {
                    adapter.getVoiceClickListener().onPlayClick(bean, nextPosition, holder.itemView);
                }

                LogUtil.i(TAG, "onCompletion:");
            }
        });
    }

    @Override
    public BeautifulVoiceListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return beautifulVoiceList;
    }

    @Override
    protected IBeautifulVoiceListPresenter getPresenter() {
        // Creates a new presenter bound to this view.
        return new BeautifulVoiceListPresenterImpl(this);
    }

    @Override
    public void getBannerSuccess(BannerEntity bannerEntity) {
        // Gives the banner list to the header holder for display.
        headHolder.refreshView(bannerEntity.getData().getList());
    }

    @Override
    public void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> models) {
        if (presenter.getPage() == 1&&upBanner) {
            presenter.getBanner();
        }
        if (presenter.getPage() == 1) {
            restAnimStatus();
        }
        presenter.loadList(models);
        if (presenter.getPage() == 1) {
            beautifulVoiceList.setSelection(0);
        }
    }

    //取消动画并停止播放
    private void restAnimStatus() {
        // The animation is cleared on currentPosition before stopMediaPlayer resets it to -1.
        if (rotateAnim != null) {
            rotateAnim.cancel();
            adapter.clearCurrentAnim(currentPosition);
        }
        stopMediaPlayer();
    }

    @Override
    public void lickVoiceSuccess(View view, int position, BeautifulVoiceEntity.DataBean.ListBean model, BeautifulVoiceListAdapter.ViewHolder holder) {
        BeautifulVoiceEntity.DataBean.ListBean bean = adapter.getLists().get(position);
        int likeNum = bean.getHot_good().equals("0") ? 0 : Integer.valueOf(bean.getHot_good());
        bean.setHot_good((likeNum + 1) + "");
        bean.set_good(true);
        if ((int) holder.listItemBeautifulVoiceListLikeTv.getTag() == position) {
            holder.listItemBeautifulVoiceListLikeTv.setText((likeNum + 1) + "");
            holder.praiseIv.setVisibility(View.INVISIBLE);
            holder.praiseAnimIv.setVisibility(View.VISIBLE);
            holder.praiseAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
            final AnimationDrawable drawable = (AnimationDrawable) holder.praiseAnimIv.getBackground();
            drawable.setOneShot(true);
            drawable.start();
            int duration = 0;
            // Total of the frame durations, e.g. 10 frames of 50 ms give 500 ms; after that the
            // static icon switches to red and the animated view hides.
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                duration = duration + drawable.getDuration(i);
            }
            holder.praiseIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The icon swap is skipped when the fragment is detached or the activity is finishing.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    holder.praiseIv.setImageResource(R.mipmap.icon_praise_red);
                    holder.praiseIv.setVisibility(View.VISIBLE);
                    holder.praiseAnimIv.setVisibility(View.INVISIBLE);
                }
            }, duration);

        }
    }

    @Override
    public void sendFlowerSuccess(int position, View itemView, int num) {
        BeautifulVoiceEntity.DataBean.ListBean bean = adapter.getLists().get(position);
        TextView flower_num = (TextView) itemView.findViewById(R.id.list_item_beautiful_voice_list_flower_tv);
        int sendNum = 0;
        if (bean.getFlower().equals("0")) {
            sendNum = 0;
        } else {
            sendNum = Integer.valueOf(bean.getFlower());
        }
        LogUtil.i(TAG, "送了：" + sendNum);
        sendNum = sendNum + num;
        bean.setFlower(sendNum + "");

        flower_num.setText(sendNum + "");
    }

    @Override
    public void removeVoiceId(String id) {
        final List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(id)) {
                lists.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * EventBus接收回调函数
     *
     * @param event 消息
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("voice_like")) {
            notifyLikeVoice(event.getValue());
        } else if (event.getEvent().equals("delete_voice")) {
            deleteVoice(event.getValue());
        } else if (event.getEvent().equals("voice_send_flower")) {
            notifyVoiceFlower(event.getValue(), event.getIntValue());
        }else if (event.getEvent().equals("login_success")||event.getEvent().equals("login_out")){
            onRefresh();
        }else if (event.getEvent().equals("find_selected_beautiful_voice")){
            if (!init) {
                init = true;
                initView();
            }
        }else if (event.getEvent().equals("main_selected")){
            // Any main tab other than index 3 stops playback.
            if (event.getIntValue()!=3){
                restAnimStatus();
            }
        }else if (event.getEvent().equals("find_selected_flower")||event.getEvent().equals("find_selected_voice_room")){
            restAnimStatus();
        }else if (event.getEvent().equals("beautiful_voice_post_success")){
            onRefresh();
        }else if (event.getEvent().equals("voice_num_count")){
            notifyPlayNum(event.getValue());
        }else if (event.getEvent().equals("voice_detail_delete")){
            deleteVoice(event.getValue());
        }
    }

    /**
     * Adds one to the matching clip's look_num, e.g. "41" becomes "42", and redraws.
     */
    private void notifyPlayNum(String voiceId) {
        final List<BeautifulVoiceEntity.DataBean.ListBean> list = adapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean voice = list.get(i);
            if (voice.getId().equals(voiceId)) {
                voice.setLook_num(Integer.valueOf(voice.getLook_num()) + 1 + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the matching clip's flower count to the absolute total carried by the event.
     */
    private void notifyVoiceFlower(String voiceId, int flower) {
        final List<BeautifulVoiceEntity.DataBean.ListBean> list = adapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean voice = list.get(i);
            if (voice.getId().equals(voiceId)) {
                voice.setFlower(flower + "");
                break;
            }
        }
    }

    /**
     * Removes the first clip with the given id and redraws.
     */
    private void deleteVoice(String voiceId) {
        final List<BeautifulVoiceEntity.DataBean.ListBean> list = adapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(voiceId)) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks the matching clip liked and adds one to hot_good, which is parsed here without the "0"
     * special case.
     */
    private void notifyLikeVoice(String voiceId) {
        final List<BeautifulVoiceEntity.DataBean.ListBean> list = adapter.getLists();
        for (int i = 0; i < list.size(); i++) {
            BeautifulVoiceEntity.DataBean.ListBean voice = list.get(i);
            if (voice.getId().equals(voiceId)) {
                voice.set_good(true);
                voice.setHot_good(Integer.valueOf(voice.getHot_good()) + 1 + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        noClick = false;
        upBanner = true;
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void getListAPI() {
        presenter.getBeautifulVoiceList(headHolder.getVoiceSort());
    }

    @Override
    public void onLoadMore() {
        // The presenter fetches the next page and appends it.
        presenter.loadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_voice;
    }

    @OnClick(R.id.beautiful_record_voice_iv)
    public void onViewClicked() {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost(self, new VoiceRoomHelper.OnRequestQuitListener() {
            @Override
            public void onRequestQuitSuccessListener() {
                Intent intent = new Intent();
                intent.putExtra("record_type", 2);
                RecordVoiceActivity.start(self, intent, RecordVoiceActivity.class);

                UmengUtil.beautifulVoiceRecord();
            }
        });
    }

    @OnClick(R.id.find_tv)
    public void onFindTvClicked() {
        headHolder.onFindTvClick();
    }

    @OnClick(R.id.hot_tv)
    public void onHotTvClicked() {
        headHolder.onHotTvClick();
    }

    @OnClick(R.id.new_tv)
    public void onNewTvClicked() {
        headHolder.onNewTvClick();
    }
}
