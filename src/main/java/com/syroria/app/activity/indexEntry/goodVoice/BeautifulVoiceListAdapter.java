/*
 * Binds beautiful-voice list rows and keeps per-row play state that callers can update without
 * rebuilding the whole list. bindView fills the texts and the avatar, gender and like icons,
 * routes four click areas to one voiceItemClickListener, and paints the play state from
 * playStatusMap, restoring the paused row from currentRotate. Each bind tags the play icon with
 * its position and records the holder in cacheHolder under that position. setReplayPlayStatus,
 * notifyAnim, clearCurrentAnim and pauseRotate fetch that holder and act only while its tag still
 * equals the position, because holders are reused for other rows when scrolling.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.MediaPlayerView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.HashMap;
import java.util.List;

/**
 * 美声列表的adapter
 */
public class BeautifulVoiceListAdapter extends BaseSimpleListAdapter<BeautifulVoiceEntity.DataBean.ListBean, BeautifulVoiceListAdapter.ViewHolder> {
  /**
   * Play state keyed by list position: true means the pause icon and the tinted background, while
   * false or a missing key means the play icon on white. Keys are positions, not items, so they
   * stay put if rows are inserted or removed.
   */
  private HashMap<Integer, Boolean> playStatusMap = new HashMap<>();
  // 每个位置最近一次绑定的holder
  private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();
  private SparseArray<ImageView> animIvCache = new SparseArray<>();

  // 记录当前的播放动画的图片的旋转度数
  private int currentRotate = 0;
  // 记录，暂停状态的位置
  private int pausePosition = -1;

  // 点击事件
  private voiceItemClickListener voiceClickListener;

  public BeautifulVoiceListAdapter(Context context, List<BeautifulVoiceEntity.DataBean.ListBean> infos) {
    super(context, infos);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.list_item_beautiful_voice;
  }

  @Override
  public BeautifulVoiceListAdapter.ViewHolder getHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  protected void bindView(final int position, final ViewHolder holder, final View convertView, final BeautifulVoiceEntity.DataBean.ListBean bean) {
    // Centers the pivot so the rotation spins the avatar in place: a 120x120 view gets pivot (60,
    // 60), and odd sizes round down, so 121 gives 60.
    int w = holder.listItemBeautifulVoiceListAvatarIv.getWidth();
    int h = holder.listItemBeautifulVoiceListAvatarIv.getHeight();
    holder.listItemBeautifulVoiceListAvatarIv.setPivotX(w / 2);
    holder.listItemBeautifulVoiceListAvatarIv.setPivotY(h / 2);
    holder.listItemBeautifulVoiceListAvatarIv.setRotation(0f);//复用的时候记得复位

    // The progress ring starts hidden on every bind; only the paused row shows it again further
    // down.
    holder.progressView.setVisibility(View.INVISIBLE);

    // The like text gets the position tag here, but the play icon's tag set just below is the one
    // the per-position methods compare against.
    holder.listItemBeautifulVoiceListLikeTv.setTag(position);
    holder.praiseIv.setVisibility(View.VISIBLE);
    holder.praiseAnimIv.setVisibility(View.GONE);
    // A like animation left on a reused row is stopped and its background removed; together with
    // hiding praiseAnimIv above, this makes every row start with the static praise icon.
    AnimationDrawable animationDrawable = (AnimationDrawable) holder.praiseAnimIv.getBackground();
    if (animationDrawable != null) {
      animationDrawable.stop();
      holder.praiseAnimIv.setBackground(null);
    }
    //设置播放图标按钮的tag
    holder.listItemBeautifulVoiceListPlayIv.setTag(position);

    // 设置内容
    holder.listItemBeautifulVoiceListNickTv.setText(bean.getName());
    holder.listItemBeautifulVoiceListDesTv.setText(bean.getInfo());

    holder.listItemBeautifulVoiceListPlayTv.setText(bean.getLook_num());
    holder.listItemBeautifulVoiceListLikeTv.setText(bean.getHot_good());
    holder.listItemBeautifulVoiceListFlowerTv.setText(bean.getFlower());
    holder.listItemBeautifulVoiceListDateTv.setText(bean.getShow_time());

    ImageHelper.getInstance().loadCirImage(bean.getHead_pic(), holder.listItemBeautifulVoiceListAvatarIv);

    // Sex code "1" picks the boy icon and "2" the girl icon; any other value hides the icon with
    // INVISIBLE, which keeps its space so the row's layout does not shift.
    if (bean.getSex().equals("1")) {
      holder.listItemBeautifulVoiceListSexIv.setVisibility(View.VISIBLE);
      holder.listItemBeautifulVoiceListSexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
    } else if (bean.getSex().equals("2")) {
      holder.listItemBeautifulVoiceListSexIv.setVisibility(View.VISIBLE);
      holder.listItemBeautifulVoiceListSexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
    } else {
      holder.listItemBeautifulVoiceListSexIv.setVisibility(View.INVISIBLE);
    }

    // Set on every bind because a reused holder still carries the previous row's praise icon.
    if (bean.is_good()) {
      holder.praiseIv.setImageResource(R.mipmap.icon_praise_red);
    } else {
      holder.praiseIv.setImageResource(R.mipmap.icon_beautiful_voice_like);
    }

    // 点赞
    holder.praiseLl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and with none set the click is ignored; bean, position, convertView and holder
        // are the values captured at this bind.
        if (voiceClickListener != null) {
          voiceClickListener.onLikeClick(bean, position, convertView, holder);
        }
      }
    });

    // 播放暂停
    holder.listItemBeautifulVoiceListPlayRl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Play, flower and nickname clicks pass the same captured values as the like click, but
        // without the holder.
        if (voiceClickListener != null) {
          voiceClickListener.onPlayClick(bean, position, convertView);
        }
      }
    });

    // 点击送花
    holder.listItemBeautifulVoiceListFlowerTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (voiceClickListener != null) {
          voiceClickListener.onFlowerClick(bean, position, convertView);
        }
      }
    });

    // 点击昵称
    holder.listItemBeautifulVoiceListNickTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (voiceClickListener != null) {
          voiceClickListener.onNickClick(bean, position, convertView);
        }
      }
    });

    // The paused position overrides this background in the pausePosition block below.
    Boolean playStatus = playStatusMap.get(position);
    // No entry means the position was never given a play state, so it is drawn like a stopped row.
    if (playStatus == null) {
      holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
      holder.listItemRl.setBackgroundColor(Color.parseColor("#ffffff"));
    } else {
      if (playStatus) {
        holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_pause);
        holder.listItemRl.setBackgroundColor(Color.parseColor("#f3faff"));
      } else {
        holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
        holder.listItemRl.setBackgroundColor(Color.parseColor("#ffffff"));
      }
    }
    // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0 to 3
    // show it.
    if (position == mInfos.size()-1) {
      holder.list_item_beautiful_voice_list_divide_line.setVisibility(View.GONE);
    } else {
      holder.list_item_beautiful_voice_list_divide_line.setVisibility(View.VISIBLE);
    }

    // Only the single paused position restores its avatar rotation and progress ring from
    // currentRotate. Every other row is reset to 0 and keeps its play-status background.
    if (pausePosition == position) {
      // 对应条目的旋转度数初始化
      int w2 = holder.listItemBeautifulVoiceListAvatarIv.getWidth();
      int h2 = holder.listItemBeautifulVoiceListAvatarIv.getHeight();
      holder.listItemBeautifulVoiceListAvatarIv.setPivotX(w2 / 2);
      holder.listItemBeautifulVoiceListAvatarIv.setPivotY(h2 / 2);
      // Example: after pauseRotate stored 135 and setPausePotion(3), rebinding position 3 turns
      // the avatar 135 degrees and draws a 135-degree ring, while every other row is set to 0.
      holder.listItemBeautifulVoiceListAvatarIv.setRotation(currentRotate);
      // 圈初始化
      holder.progressView.setVisibility(View.VISIBLE);
      holder.progressView.setSweepAngle(currentRotate);

      // The paused row always gets the tinted background, whatever its playStatusMap entry holds.
      holder.listItemRl.setBackgroundColor(Color.parseColor("#f3faff"));
    } else {
      holder.progressView.setVisibility(View.INVISIBLE);
      holder.listItemBeautifulVoiceListAvatarIv.setRotation(0f);
      holder.listItemRl.setBackgroundColor(Color.parseColor(getPlayStatus(position) ? "#f3faff" : "#ffffff"));
    }
    LogUtil.i(TAG, "getView---->:" + position);

    // A holder reused for another row also stays under its old position, so two keys can point to
    // one holder; the tag checks in the methods below skip such stale entries.
    ViewHolder exHolder = cacheHolder.get(position);
    if (exHolder == null || exHolder != holder) {
      cacheHolder.put(position, holder);
    }
  }



  /**
   * Positions with no recorded state report false.
   */
  public boolean getPlayStatus(int position) {
    Boolean playStatus = playStatusMap.get(position);
    if (playStatus == null) {
      return false;
    } else {
      return playStatus;
    }
  }

  /**
   * 记录播放状态并刷新整个列表
   */
  public void setPlayStatus(int position, boolean playStatus) {
    // notifyDataSetChanged makes bindView run again for the rows shown, which also reapplies the
    // paused-row restore and resets the avatar rotation and ring on every other visible row.
    playStatusMap.put(position, playStatus);

    notifyDataSetChanged();
  }

  /**
   * 记录播放状态，只更新该位置当前显示的条目
   */
  public void setReplayPlayStatus(int position, boolean playStatus) {
    // The state is stored even when no matching holder is found, so a later bind still paints it.
    playStatusMap.put(position, playStatus);
    ViewHolder holder = cacheHolder.get(position);
    if (holder == null || holder.listItemBeautifulVoiceListPlayIv == null) {
      return;
    }

    // Example: if position 2's cached holder now shows row 9, its tag is 9, nothing is repainted,
    // and row 2 picks up the new state when it is bound again.
    int pos = (int) holder.listItemBeautifulVoiceListPlayIv.getTag();

    // holder已被复用到其他位置时不处理
    if (pos == position) {
      if (playStatus) {
        holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_pause);
        holder.listItemRl.setBackgroundColor(Color.parseColor("#f3faff"));
      } else {
        holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
        holder.listItemRl.setBackgroundColor(Color.parseColor("#ffffff"));
      }
    }
  }

  /**
   * 更新指定位置头像的旋转角度和进度圈
   */
  public void notifyAnim(int rotate, int position) {
    // rotate serves both as the avatar angle in degrees and as the ring's sweep angle;
    // currentRotate is not updated here, since pauseRotate reads the angle back from the view.
    ViewHolder holder = cacheHolder.get(position);
    if (holder == null || holder.listItemBeautifulVoiceListPlayIv == null) {
      return;
    }
    int tag = (int) holder.listItemBeautifulVoiceListPlayIv.getTag();
    LogUtil.i(TAG, "tag:" + tag + "--position:" + position);
    // holder会被复用，所以要检测真实数据的位置
    if (tag != position) {
      return;
    }
    // 对应条目的旋转度数
    int w = holder.listItemBeautifulVoiceListAvatarIv.getWidth();
    int h = holder.listItemBeautifulVoiceListAvatarIv.getHeight();
    holder.listItemBeautifulVoiceListAvatarIv.setPivotX(w / 2);
    holder.listItemBeautifulVoiceListAvatarIv.setPivotY(h / 2);

    holder.listItemBeautifulVoiceListAvatarIv.setRotation(rotate);

    // 圈
    holder.progressView.setVisibility(View.VISIBLE);
    holder.progressView.setSweepAngle(rotate);
  }


  /**
   * 获取当前指定位置的view节点
   */
  public ViewHolder getViewHolder(int position) {
    // The returned holder may already show another row, or it may be null if the position was
    // never bound or clearCache ran; compare the play icon's tag with position before using it, as
    // the other methods do.
    ViewHolder holder = cacheHolder.get(position);
    return holder;
  }

  /**
   * 清除动画
   */
  public void clearCurrentAnim(int position) {
    // Only the views are reset; playStatusMap, currentRotate and pausePosition keep their values,
    // so a later bind of pausePosition still restores the saved angle.
    ViewHolder holder = cacheHolder.get(position);
    if (holder == null || holder.listItemBeautifulVoiceListPlayIv == null) {
      return;
    }
    int pos = (int) holder.listItemBeautifulVoiceListPlayIv.getTag();
    // holder已被复用到其他位置时不处理
    if (pos != position) {
      return;
    }
    // 对应条目的旋转度数
    int w = holder.listItemBeautifulVoiceListAvatarIv.getWidth();
    int h = holder.listItemBeautifulVoiceListAvatarIv.getHeight();
    holder.listItemBeautifulVoiceListAvatarIv.setPivotX(w / 2);
    holder.listItemBeautifulVoiceListAvatarIv.setPivotY(h / 2);

    holder.listItemBeautifulVoiceListAvatarIv.setRotation(0f);

    // 圈
    holder.progressView.setSweepAngle(0f);
    // 圈
    holder.progressView.setVisibility(View.INVISIBLE);
  }


  public void clearCache() {
    // Only the holder lookup is emptied. Until rows are bound again, setReplayPlayStatus,
    // notifyAnim, clearCurrentAnim and pauseRotate find no holder and return, while play states
    // and the saved angle are kept.
    cacheHolder.clear();
  }

  /**
   * 暂停时记录当前的旋转度数
   */
  public void pauseRotate(int position) {
    ViewHolder holder = cacheHolder.get(position);
    if (holder == null || holder.listItemBeautifulVoiceListPlayIv == null) {
      return;
    }
    int pos = (int) holder.listItemBeautifulVoiceListPlayIv.getTag();
    // holder已被复用到其他位置时不处理
    if (pos != position) {
      return;
    }
    // The float rotation is truncated, so 135.8 degrees is stored as 135. A single value is kept
    // for the whole adapter, so only one paused angle exists at a time.
    currentRotate = (int) holder.listItemBeautifulVoiceListAvatarIv.getRotation();
  }

  /**
   * This returns the last angle saved by pauseRotate, or 0 if none was saved.
   */
  public int getCurrentRotate() {
    return currentRotate;
  }

  public void setPausePotion(int pausePosition) {
    // The -1 default, like any negative value, matches no row, so no row restores the saved angle.
    this.pausePosition = pausePosition;
  }

  public void setVoiceItemClickListener(voiceItemClickListener voiceClickListener) {
    this.voiceClickListener = voiceClickListener;
  }

  public voiceItemClickListener getVoiceClickListener() {
    return voiceClickListener;
  }

  public interface voiceItemClickListener {
    void onLikeClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, View view, ViewHolder holder);

    void onPlayClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, View view);

    void onFlowerClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, View view);

    void onNickClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, View view);

  }


  /**
   * These fields are filled from the row view by BeautifulVoiceListAdapter$ViewHolder_ViewBinding;
   * the divider field is package-private, which that class can still assign from the same package.
   */
  public class ViewHolder extends BaseViewHolder {
    @BindView(R.id.list_item_beautiful_voice_list_avatar_iv)
    public ImageView listItemBeautifulVoiceListAvatarIv;
    @BindView(R.id.list_item_beautiful_voice_list_play_rl)
    public RelativeLayout listItemBeautifulVoiceListPlayRl;
    @BindView(R.id.list_item_beautiful_voice_list_nick_tv)
    public EmojiconTextView listItemBeautifulVoiceListNickTv;
    @BindView(R.id.list_item_beautiful_voice_list_sex_iv)
    public ImageView listItemBeautifulVoiceListSexIv;
    @BindView(R.id.list_item_beautiful_voice_list_des_tv)
    public TextView listItemBeautifulVoiceListDesTv;
    @BindView(R.id.list_item_beautiful_voice_list_play_tv)
    public TextView listItemBeautifulVoiceListPlayTv;
    @BindView(R.id.list_item_beautiful_voice_list_like_tv)
    public TextView listItemBeautifulVoiceListLikeTv;
    @BindView(R.id.list_item_beautiful_voice_list_flower_tv)
    public TextView listItemBeautifulVoiceListFlowerTv;
    @BindView(R.id.list_item_beautiful_voice_list_date_tv)
    public TextView listItemBeautifulVoiceListDateTv;
    @BindView(R.id.list_item_beautiful_voice_list_play_iv)
    public ImageView listItemBeautifulVoiceListPlayIv;
    @BindView(R.id.list_item_beautiful_voice_list_rl)
    public RelativeLayout listItemRl;
    @BindView(R.id.progress_view)
    public MediaPlayerView progressView;
    @BindView(R.id.list_item_beautiful_voice_list_divide_line)
    View list_item_beautiful_voice_list_divide_line;
    @BindView(R.id.praise_iv)
    public ImageView praiseIv;
    @BindView(R.id.praise_anim_iv)
    public ImageView praiseAnimIv;
    @BindView(R.id.praise_ll)
    public LinearLayout praiseLl;

    public ViewHolder(View view) {
      super(view);
    }
  }
}
