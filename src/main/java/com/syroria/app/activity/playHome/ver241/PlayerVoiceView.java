/*
 * Shows a player's recorded voices as a titled list and plays them one at a time through a single
 * MediaPlayer, while a 0-to-360 ValueAnimator drives a per-row rotation for the length of each
 * clip. setData(entity, presenter) fills the adapter and wires the row callbacks, and a play tap
 * flows into play(). play() either toggles pause and resume on the current row, or releases the
 * old player and prepares a new one asynchronously. currentPosition, mediaPlayer, rotateAnim and
 * endAnimTime are shared by play, the player listeners and the lifecycle methods.
 * bindPlayerInfoView must be called before any play, because each play first stops the
 * PlayerInfoView voice when that view holds a player.
 */
package com.syroria.app.activity.playHome.ver241;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.playHome.ver241.userVoice.UserVoiceListActivity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.AutoListView;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.io.IOException;
import java.util.List;

public class PlayerVoiceView extends BaseCustomViewGroup<PlayerHomeEntity> {
    @BindView(R.id.player_voice_view_num_tv)
    TextView playerVoiceViewNumTv;
    @BindView(R.id.player_voice_list_view)
    AutoListView playerVoiceListView;
    @BindView(R.id.player_voice_list_all_tv)
    TextView playerVoiceListAllTv;

    /**
     * Read by both click handlers, so the two-argument setData must run before the view or its
     * title can be tapped.
     */
    private PlayerHomeEntity entity;
    private MediaPlayer mediaPlayer;

    private PlayerVoiceViewAdapter adapter;
    /**
     * -1 means no row is current; since no real position equals it, the next play always builds a
     * new player.
     */
    private int currentPosition = -1;
    private ValueAnimator rotateAnim;
    /**
     * Milliseconds of rotation left at the last pause; replayRotate uses it as its duration.
     */
    private long endAnimTime;

    private PlayerInfoView playerInfoView;
    /**
     * Told the id of every clip that starts on a new player, through voicePlayNumCount.
     */
    IPlayerPresenter playerPresenter;

    public PlayerVoiceView(Context context) {
        super(context);
    }

    public PlayerVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_voice_;
    }

    @Override
    protected void init() {
        // A tap anywhere on the section opens the user's full voice list with the uid and friend
        // flag.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("user_id", entity.getData().getUid());
                intent.putExtra("is_friend", entity.getData().getIsFriend());
                UserVoiceListActivity.start(mContext, intent, UserVoiceListActivity.class);
            }
        });
    }

    /**
     * Leaves the view unchanged; rendering needs the presenter, so callers use the two-argument
     * overload.
     */
    @Override
    public void setData(PlayerHomeEntity entity) {

    }

    public void setData(PlayerHomeEntity entity, IPlayerPresenter playerPresenter) {
        this.entity = entity;
        this.playerPresenter = playerPresenter;
        // An empty list hides the whole section and skips binding.
        if (entity.getData().getVoice_list().getList().size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            playerVoiceViewNumTv.setText("最美声音(" + entity.getData().getVoice_list().getTotal() + ")");
            List<BeautifulVoiceEntity.DataBean.ListBean> list = entity.getData().getVoice_list().getList();
            // total arrives as a string and is parsed: "3" shows the see-all link, "2" hides it.
            if (Integer.valueOf(entity.getData().getVoice_list().getTotal()) > 2) {
                playerVoiceListAllTv.setVisibility(VISIBLE);
            } else {
                playerVoiceListAllTv.setVisibility(GONE);
            }
            adapter = new PlayerVoiceViewAdapter(mContext, list, entity.getData().getAvatar());
            playerVoiceListView.setAdapter(adapter);
            // onVoicePlay routes taps, and the auto-advance in onCompletion, into play;
            // onItemClicked opens the detail screen for that voice id.
            adapter.setPlayerVoiceViewListener(new PlayerVoiceViewAdapter.PlayerVoiceViewListener() {
                @Override
                public void onVoicePlay(BeautifulVoiceEntity.DataBean.ListBean playItemBean, View view, int position) {
                    play(playItemBean, view, position);
                }

                @Override
                public void onItemClicked(BeautifulVoiceEntity.DataBean.ListBean bean) {
                    Intent intent = new Intent();
                    intent.putExtra("beautiful_voice_id", bean.getId());
                    BeautifulVoiceDetailActivity232.start(mContext, intent, BeautifulVoiceDetailActivity232.class);
                }
            });
        }
    }

    /**
     * Stops without releasing; resetting currentPosition to -1 makes the next play release this
     * player and create a new one instead of starting a stopped one.
     */
    public void stopVoice() {
        if (mediaPlayer != null)
            mediaPlayer.stop();
        if (adapter != null)
            adapter.setPlayStatus(currentPosition, false);
        currentPosition = -1;
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
    }


    private void play(final BeautifulVoiceEntity.DataBean.ListBean bean, View itemView, final int position) {
        // Without a network, only a toast is shown and no playback state changes.
        if (!CommonUtil.isNetworkAvailable(mContext)) {
            ToastUtil.show(R.string.net_work_bad);
            return;
        }
        checkHasOtherVoicePlay();
        Log.i(TAG, "11111111111");
        final String url = bean.getFile_path();
        try {
            // A tap on the current row toggles it, with the adapter's play flag deciding between
            // pause and resume.
            if (currentPosition == position) {
                Log.i(TAG, "2222222222");
                if (adapter.getPlayStatus(position)) {
                    mediaPlayer.pause();
                    adapter.setPausePotion(position);
                    pauseRotate(bean.getSec(), position);
                    adapter.setPlayStatus(position, false);
                } else {
                    // Resume clears the pause mark and restarts the sweep from the paused angle
                    // over endAnimTime before starting the player again.
                    adapter.setPausePotion(-1);
                    replayRotate(bean.getSec(), position);
                    mediaPlayer.start();
                    UmengUtil.beautifulVoicePlay();
                    adapter.setReplayPlayStatus(position, true);
                    Log.i(TAG, "444444444444");
                }
            } else {
                // A different row tears down the old player and resets the old row's flags and
                // animation before currentPosition moves.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                Log.i(TAG, "333333333333");
                adapter.setPausePotion(-1);
                adapter.setPlayStatus(currentPosition, false);
                if (rotateAnim != null)
                    rotateAnim.cancel();
                adapter.clearCurrentAnim(currentPosition);
                adapter.setPlayStatus(position, true);
                // Set before setDataSource, so if that throws, the catch clears the flag on this
                // new row.
                currentPosition = position;
                mediaPlayer = new MediaPlayer();
                // Listeners go on before prepareAsync, so onPrepared starts both playback and the
                // rotation once the source is ready.
                addListener(bean.getSec(), position);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                playerPresenter.voicePlayNumCount(bean.getId());
                // itemView is null when auto-advance reaches a row with no view holder; then only
                // the presenter count is made.
                if (itemView != null) {
                    // The status icon's tag holds the position the row was bound to; a match means
                    // a recycled view still shows this item. Example: look_num "5" becomes "6次"
                    // and is stored back as "6", so a rebind shows the same number.
                    int tag = (int) itemView.findViewById(R.id.list_item_player_voice_status_iv).getTag();
                    Log.i(TAG, "tag:" + tag);
                    if (tag == position) {
                        TextView textView = itemView.findViewById(R.id.list_item_beautiful_voice_list_play_tv);
                        int num = Integer.valueOf(bean.getLook_num()) + 1;
                        textView.setText(num + "次");
                        bean.setLook_num(num + "");
                    }
                }
            }
        } catch (IOException e) {
            Log.i(TAG, "222222222222:" + e.getMessage());
            e.printStackTrace();
            // Any IOException drops the row's play flag, releases and nulls the player, and
            // reports a network error.
            adapter.setPlayStatus(currentPosition, false);
            currentPosition = -1;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtil.show(R.string.net_work_bad);
        }
    }

    /**
     * 判断是否有其他语音在播放
     */
    private void checkHasOtherVoicePlay() {
        //其他的语音播放停止掉
        if (playerInfoView.getMediaPlayer() != null) {
            playerInfoView.stopVoice();
        }
    }


    /**
     * sec is parsed only in onPrepared, as the rotation length in milliseconds.
     */
    private void addListener(final String sec, final int position) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                rotateStart(Long.parseLong(sec), position);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (rotateAnim != null) {
                    rotateAnim.cancel();
                }
                // Clears the row captured when the listener was attached, which is the row this
                // player was created for.
                adapter.clearCurrentAnim(position);
                adapter.setPlayStatus(currentPosition, false);
                // The index is kept before the reset so the next row can be found.
                int tmpPosition = currentPosition;
                currentPosition = -1;
                // WiFi 下自动播放下一条
                if (CommonUtil.isWifi(mContext)) {
                    List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
                    if (tmpPosition == lists.size() - 1) {
                        return;
                    }
                    tmpPosition += 1;
                    BeautifulVoiceEntity.DataBean.ListBean bean = lists.get(tmpPosition);
                    PlayerVoiceViewAdapter.Holder holder = adapter.getViewHolder(tmpPosition);
                    if (holder == null) {
                        // Calls back into play with currentPosition already -1, so the next clip
                        // takes the new-player branch.
                        adapter.getListener().onVoicePlay(bean, null, tmpPosition);
                    } else {
                        adapter.getListener().onVoicePlay(bean, holder.itemView, tmpPosition);
                    }
                    LogUtil.i(TAG, "onCompletion:");
                }

            }
        });
    }

    private void rotateStart(long sec, final int position) {
        // One full turn over the clip length, each frame pushed to the row at position through
        // notifyAnim.
        rotateAnim = ValueAnimator.ofInt(0, 360);
        rotateAnim.setDuration(sec);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                adapter.notifyAnim(value, position);
            }
        });
        rotateAnim.start();
    }

    private void replayRotate(String sec, final int position) {
        // Resumes from the adapter's current angle to 360 over the time left, e.g. 144 to 360 over
        // 18000 ms.
        rotateAnim = ValueAnimator.ofInt(adapter.getCurrentRotate(), 360);
        rotateAnim.setDuration(endAnimTime);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Frames whose value equals adapter.getCurrentRotate(), such as a first frame
                // repeating the paused angle, and the frame at fraction 1 are not forwarded.
                if (animation.getAnimatedFraction() < 1 && value != adapter.getCurrentRotate()) {
                    adapter.notifyAnim(value, position);
                }
            }
        });
        rotateAnim.start();
    }

    /**
     * A resume has to finish in the time left, not in the full length: the running animator's
     * duration (sec, or the remainder after a resume) minus the time it has played. For example,
     * sec "30000" paused after 12000 ms of animation leaves an endAnimTime of 18000 ms.
     */
    private void pauseRotate(String sec, int position) {
        long currentPlayTime = rotateAnim != null ? rotateAnim.getCurrentPlayTime() : 0;
        LogUtil.i(TAG, "currentPlayTime:" + currentPlayTime + "-----sec:" + sec);
        if (rotateAnim != null)
            rotateAnim.cancel();
        // With no animator, currentPlayTime is 0 and endAnimTime is the full sec.
        endAnimTime = (rotateAnim != null ? rotateAnim.getDuration() : Long.valueOf(sec)) - currentPlayTime;
        // replayRotate later resumes this row from adapter.getCurrentRotate().
        adapter.pauseRotate(position);
    }

    /**
     * The title tap opens the same user voice list as the whole-section tap.
     */
    @OnClick(R.id.player_voice_view_num_tv)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getData().getUid());
        intent.putExtra("is_friend", entity.getData().getIsFriend());
        UserVoiceListActivity.start(mContext, intent, UserVoiceListActivity.class);
    }

    /**
     * Null until the first clip on a new player, and again after an IOException in play.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void bindPlayerInfoView(PlayerInfoView playerInfoView) {
        this.playerInfoView = playerInfoView;
    }


    /**
     * Only a playing clip is stopped and cleared; a paused one keeps currentPosition and can still
     * resume through play's same-row branch.
     */
    public void onPause() {
        if (rotateAnim != null)
            rotateAnim.cancel();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                adapter.setPlayStatus(currentPosition, false);
                currentPosition = -1;
            }
        }

    }

    /**
     * Stops and releases the player and clears the current row's play flag.
     */
    public void onDestroy() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (adapter != null) {
            adapter.setPlayStatus(currentPosition, false);
        }
        currentPosition = -1;
    }

    /**
     * Removes only the first item whose id equals voiceID; getId() must be non-null for each item
     * checked.
     */
    public void removeVoiceID(String voiceID) {
        if (adapter != null) {
            List<BeautifulVoiceEntity.DataBean.ListBean> lists = adapter.getLists();
            for (int i = 0; i < lists.size(); i++) {
                BeautifulVoiceEntity.DataBean.ListBean listBean = lists.get(i);
                if (listBean.getId().equals(voiceID)) {
                    lists.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // Removing the last remaining voice hides the section, matching setData's empty case.
            if(lists.size()==0){
                setVisibility(GONE);
            }
        }
    }
}
