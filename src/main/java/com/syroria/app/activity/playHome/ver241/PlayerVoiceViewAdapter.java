/*
 * Fills a list of voice entries and drives each row's playback look: the shared avatar, the
 * entry's info, play count and show time, and a play or pause icon chosen from per-position flags.
 * Row clicks report onItemClicked and avatar-area clicks report onVoicePlay to the listener.
 * Holders are reused, so the adapter maps positions to holders and tags each status icon with its
 * position; callers can then rotate one visible row's avatar and progress sweep without rebinding.
 * To keep a paused angle across rebinds, pauseRotate saves it and setPausePotion marks the row
 * bindView restores it on.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.MediaPlayerView;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 *
 * 播放器精彩人声列表
 */
public class PlayerVoiceViewAdapter extends BaseSimpleListAdapter<BeautifulVoiceEntity.DataBean.ListBean,PlayerVoiceViewAdapter.Holder> {

    /**
     * Every row shows the same avatar image, loaded from the AVATAR string passed here, whatever
     * its entry.
     */
    public PlayerVoiceViewAdapter(Context context, List<BeautifulVoiceEntity.DataBean.ListBean> infos, String AVATAR){
        super(context, infos);
        this.AVATAR = AVATAR;
    }

    // 头像
    private String AVATAR;

    // 复用ViewHolder
    private SparseArray<Holder> holderArray = new SparseArray<>();

    // 列表播放状态
    private HashMap<Integer, Boolean> playerStatusMap = new HashMap<>();

    // 列表暂停位
    private int replayPosition = -1;

    // 当前旋转度数
    private int ROTATION = 0;

    // 头像旋转动画
    @Override
    protected void bindView(final int position, final Holder holder, View convertView, final BeautifulVoiceEntity.DataBean.ListBean bean) {
        // 获取头像控件长宽
        int width = holder.listItemPlayerVoiceAvatarIv.getWidth();
        // The pivot is the avatar's centre found by integer division: a 121 by 120 view gives
        // pivot (60, 60); before layout both sizes are 0 and so is the pivot.
        int height = holder.listItemPlayerVoiceAvatarIv.getHeight();
        // 初始化头像旋转参数
        holder.listItemPlayerVoiceAvatarIv.setPivotX(width / 2);
        holder.listItemPlayerVoiceAvatarIv.setPivotY(height / 2);
        // Rotation is reset first because the holder may be reused from another row that was left
        // rotated.
        holder.listItemPlayerVoiceAvatarIv.setRotation(0f);
        ImageHelper.getInstance().loadCirImage(AVATAR, holder.listItemPlayerVoiceAvatarIv);
        holder.listItemPlayerVoiceNickTv.setText(bean.getInfo());
        // The play count gets the suffix 次, e.g. 25 becomes "25次".
        holder.listItemBeautifulVoiceListPlayTv.setText(bean.getLook_num() + "次");
        holder.listItemBeautifulVoiceListTimeTv.setText(bean.getShow_time());
        // 初始化列表播放状态
        holder.listItemPlayerVoiceStatusIv.setTag(position);
        // Only the last row hides its divider; for an empty list size minus one is -1, which no
        // position matches.
        if (position == mInfos.size() - 1) {
            holder.listItemBeautifulVoiceListLineView.setVisibility(View.GONE);
        } else {
            holder.listItemBeautifulVoiceListLineView.setVisibility(View.VISIBLE);
        }
        // A position with no stored flag, or a false flag, shows the play icon; only true shows
        // the pause icon.
        Boolean status = playerStatusMap.get(position);
        if (status == null) {
            holder.listItemPlayerVoiceStatusIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
        } else if (status) {
            holder.listItemPlayerVoiceStatusIv.setImageResource(R.mipmap.icon_beautiful_voice_list_pause);
        } else {
            holder.listItemPlayerVoiceStatusIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
        }
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still gets clicks; with none set the click does nothing.
        RxViewUtil.clicks(holder.playerVoiceItem, 1000, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    listener.onItemClicked(bean);
                }
            }
        });
        RxViewUtil.clicks(holder.listItemPlayerVoiceAvatarRl, 1000, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    // The row's root view and position are passed so the caller can target this
                    // row later, e.g. with notifyAnim.
                    listener.onVoicePlay(bean,holder.itemView,position);
                }
            }
        });
        // The row marked by setPausePotion is redrawn at the angle last saved by pauseRotate, with
        // the progress sweep set to that same number, so a rebind keeps a paused row's look; any
        // other row is unrotated with its progress view invisible but still taking space.
        if (replayPosition == position) {
            // 获取头像控件长宽
            int w = holder.listItemPlayerVoiceAvatarIv.getWidth();
            int h = holder.listItemPlayerVoiceAvatarIv.getHeight();
            // 初始化头像旋转参数
            holder.listItemPlayerVoiceAvatarIv.setPivotX(w / 2);
            holder.listItemPlayerVoiceAvatarIv.setPivotY(h / 2);
            holder.listItemPlayerVoiceAvatarIv.setRotation(ROTATION);
            holder.listItemPlayerVoiceProcessView.setVisibility(View.VISIBLE);
            holder.listItemPlayerVoiceProcessView.setSweepAngle(ROTATION);
        } else {
            holder.listItemPlayerVoiceProcessView.setVisibility(View.INVISIBLE);
            holder.listItemPlayerVoiceAvatarIv.setRotation(0f);
        }
        // Records which holder last bound this position so later per-row updates can reach it; one
        // reused holder may sit under several keys, which the tag check in the update methods
        // filters out.
        Holder lastHolder = holderArray.get(position);
        if (lastHolder == null || lastHolder != holder) {
            holderArray.put(position, holder);
        }
    }

    /**
     * Positions with no stored flag count as not playing.
     */
    public boolean getPlayStatus(int position) {
        Boolean p = playerStatusMap.get(position);
        if (p == null) {
            return false;
        } else {
            return p;
        }
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    /**
     * Only stores the position; nothing redraws until the next bind, and the starting value -1
     * matches no row.
     */
    public void setPausePotion(int position) {
        replayPosition = position;
    }

    /**
     * Saves the avatar's current angle, cut to a whole number (237.8 becomes 237), as the single
     * shared ROTATION read by bindView and getCurrentRotate; nothing changes if the holder is
     * absent or now shows another position.
     */
    public void pauseRotate(int position) {
        Holder holder = holderArray.get(position);
        if (holder != null && holder.listItemPlayerVoiceStatusIv != null && (int)holder.listItemPlayerVoiceStatusIv.getTag() == position) {
            ROTATION = (int) holder.listItemPlayerVoiceAvatarIv.getRotation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_player_voice;
    }

    /**
     * Stores the flag and rebinds every row; setReplayPlayStatus stores it too but updates just
     * the one row.
     */
    public void setPlayStatus(int position, boolean flag) {
        playerStatusMap.put(position,flag);
        notifyDataSetChanged();
    }

    public int getCurrentRotate() {
        return ROTATION;
    }

    /**
     * Sets both the avatar angle and the progress sweep to rotate and shows the progress view;
     * ROTATION is left alone, so pauseRotate must read the angle back from the view.
     */
    public void notifyAnim(int rotate,int position) {
        Holder holder = holderArray.get(position);
        if (holder != null && holder.listItemPlayerVoiceStatusIv != null && (int)holder.listItemPlayerVoiceStatusIv.getTag() == position) {
            // 获取头像控件长宽
            int width = holder.listItemPlayerVoiceAvatarIv.getWidth();
            int height = holder.listItemPlayerVoiceAvatarIv.getHeight();
            // 初始化头像旋转参数
            holder.listItemPlayerVoiceAvatarIv.setPivotX(width / 2);
            holder.listItemPlayerVoiceAvatarIv.setPivotY(height / 2);
            holder.listItemPlayerVoiceAvatarIv.setRotation(rotate);
            holder.listItemPlayerVoiceProcessView.setVisibility(View.VISIBLE);
            holder.listItemPlayerVoiceProcessView.setSweepAngle(rotate);
        }
    }

    /**
     * Returns the row to its idle look: angle 0, sweep 0, progress view hidden. ROTATION and the
     * pause position stay, so a later bind of the marked row still restores the saved angle.
     */
    public void clearCurrentAnim(int position) {
        Holder holder = holderArray.get(position);
        if (holder != null && holder.listItemPlayerVoiceStatusIv != null && (int)holder.listItemPlayerVoiceStatusIv.getTag() == position) {
            int width = holder.listItemPlayerVoiceAvatarIv.getWidth();
            int height = holder.listItemPlayerVoiceAvatarIv.getHeight();
            // 初始化头像旋转参数
            holder.listItemPlayerVoiceAvatarIv.setPivotX(width / 2);
            holder.listItemPlayerVoiceAvatarIv.setPivotY(height / 2);
            holder.listItemPlayerVoiceAvatarIv.setRotation(0f);
            holder.listItemPlayerVoiceProcessView.setSweepAngle(0);
            holder.listItemPlayerVoiceProcessView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The flag is stored even when the row is off screen, so its next bind shows the right icon;
     * the visible icon is swapped only if the holder still shows this position.
     */
    public void setReplayPlayStatus(int position, boolean isPlay) {
        playerStatusMap.put(position,isPlay);
        Holder holder = holderArray.get(position);
        if (holder != null && holder.listItemPlayerVoiceStatusIv != null && (int)holder.listItemPlayerVoiceStatusIv.getTag() == position) {
            if (isPlay) {
                holder.listItemPlayerVoiceStatusIv.setImageResource(R.mipmap.icon_beautiful_voice_list_pause);
            } else {
                holder.listItemPlayerVoiceStatusIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
            }
        }
    }

    /**
     * May return null, or a holder that has since been reused for another position.
     */
    public Holder getViewHolder(int position) {
        return holderArray.get(position);
    }

    public PlayerVoiceViewListener getListener() {
        return listener;
    }

    public void setPlayerVoiceViewListener(PlayerVoiceViewListener listener) {
        this.listener = listener;
    }

    public interface PlayerVoiceViewListener{
        void onItemClicked(BeautifulVoiceEntity.DataBean.ListBean bean);

        void onVoicePlay(BeautifulVoiceEntity.DataBean.ListBean bean, View view, int position);
    }

    private PlayerVoiceViewListener listener;

    /**
     * Its fields are filled by PlayerVoiceViewAdapter$Holder_ViewBinding and set to null by its
     * unbind, which is why the update methods check the status view for null.
     */
    public class Holder extends BaseViewHolder{
        @BindView(R.id.list_item_player_voice_avatar_iv)
        ImageView listItemPlayerVoiceAvatarIv;
        @BindView(R.id.list_item_player_voice_avatar_rl)
        RelativeLayout listItemPlayerVoiceAvatarRl;
        @BindView(R.id.list_item_player_voice_status_iv)
        ImageView listItemPlayerVoiceStatusIv;
        @BindView(R.id.list_item_player_voice_nick_tv)
        TextView listItemPlayerVoiceNickTv;
        @BindView(R.id.list_item_beautiful_voice_list_play_tv)
        TextView listItemBeautifulVoiceListPlayTv;
        @BindView(R.id.list_item_beautiful_voice_list_time_tv)
        TextView listItemBeautifulVoiceListTimeTv;
        @BindView(R.id.list_item_beautiful_voice_list_line_view)
        View listItemBeautifulVoiceListLineView;
        @BindView(R.id.player_voice_item)
        RelativeLayout playerVoiceItem;
        @BindView(R.id.list_item_player_voice_process_view)
        MediaPlayerView listItemPlayerVoiceProcessView;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
