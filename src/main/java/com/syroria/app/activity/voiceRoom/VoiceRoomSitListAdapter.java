/*
 * Turns a list of seat beans into grid item views for the voice room, reusing each item view
 * through a ViewHolder stored as its tag. getView picks which parts of the item are shown from the
 * seat status (empty, taken or sealed). It then applies the mute flag and the speaking ripple on
 * top of that choice. Taps on an item's seat area go, after a fast-click check, to the listener
 * set with setOnSitItemListener, together with the item's position.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ClickUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class VoiceRoomSitListAdapter extends BaseListAdapter<VoiceRoomSitBean> {

  /**
   * May be null; taps are ignored until a listener is set.
   */
  private OnSitItemListener onSitItemListener;

  public void setOnSitItemListener(OnSitItemListener onSitItemListener) {
    this.onSitItemListener = onSitItemListener;
  }

  public VoiceRoomSitListAdapter(Context context, List<VoiceRoomSitBean> list) {
    super(context, list);
  }

  private int width;

  class ViewHolder {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.mute_img)
    ImageView muteImg;
    @BindView(R.id.nickname_txt)
    TextView nicknameTxt;
    @BindView(R.id.sit_head_bg_txt)
    TextView headBgTxt;
    @BindView(R.id.sit_status_img)
    ImageView sitStatusImg;
    @BindView(R.id.sit_layout)
    View sitLayout;
    @BindView(R.id.sit_ripple_view)
    VoiceRoomRippleView rippleView;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      // The width is the device width minus 8dp, split into four columns by integer division; for
      // example, 1080 px at density 3 gives (1080 - 24) / 4 = 264.
      width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(8.0F)) / 4;
    }

  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;
    // The holder is created only for a new view; a recycled view brings its holder back through
    // the tag.
    if (null == convertView) {
      view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_voice_room_sit, parent, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ViewHolder) view.getTag();
    }

    // A new listener is set on every bind, so the captured position matches the item now shown in
    // a recycled view.
    holder.sitLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Returns early when ClickUtil.isFast reports that this tap came too soon after the last
        // one.
        if (ClickUtil.isFast()) return;
        if (onSitItemListener != null) {
          onSitItemListener.onSitItemListener(position);
        }
      }
    });

    VoiceRoomSitBean itemBean = getItem(position);
    if (null != itemBean) {
      LogUtil.i(TAG, "position:" + position + ",status:" + itemBean.getStatus() + ",mute_status:" + itemBean.getMute_status());
      // getEnum maps unknown codes to NONE, which falls to default and leaves the views as the
      // recycled item last set them.
      switch (VoiceRoomSitStatusEnum.getEnum(itemBean.getStatus())) {
        case NORMAL:
          holder.sitStatusImg.setVisibility(View.VISIBLE);
          holder.sitStatusImg.setImageResource(R.mipmap.img_voice_room_sit);
          holder.nicknameTxt.setVisibility(View.GONE);
          holder.muteImg.setVisibility(View.VISIBLE);
          holder.headImg.setVisibility(View.GONE);
          holder.headBgTxt.setBackgroundResource(R.drawable.shape_voice_room_sit_head_bg);
          break;
        case SIT:
          holder.sitStatusImg.setVisibility(View.GONE);
          holder.nicknameTxt.setVisibility(View.VISIBLE);
          holder.muteImg.setVisibility(View.VISIBLE);
          holder.headImg.setVisibility(View.VISIBLE);
          ImageHelper.getInstance().loadCirImage(itemBean.getHead_pic(), holder.headImg);
          holder.nicknameTxt.setText("" + itemBean.getNickname());
          holder.headBgTxt.setBackgroundResource(R.drawable.shape_voice_room_sit_head_bg);
          break;
        case SEAL:
          holder.nicknameTxt.setVisibility(View.GONE);
          holder.muteImg.setVisibility(View.GONE);
          holder.headImg.setVisibility(View.GONE);
          holder.sitStatusImg.setVisibility(View.VISIBLE);
          holder.sitStatusImg.setImageResource(R.mipmap.img_voice_room_sit_seal);
          holder.headBgTxt.setBackgroundResource(R.drawable.shape_voice_room_sit_seal_bg);
          break;
        default:
          break;
      }

      // This overrides the muteImg visibility chosen in the switch, so a sealed seat with
      // mute_status 1 still shows the mute icon.
      if (itemBean.getMute_status() == 1) {
        holder.muteImg.setVisibility(View.VISIBLE);
      } else {
        holder.muteImg.setVisibility(View.GONE);
      }
      // close_ripple hides the ripple outright; otherwise it stays visible and animates only when
      // the seat has a uid and isRipple is true.
      if (itemBean.isClose_ripple()) {
        holder.rippleView.setVisibility(View.GONE);
      } else {
        holder.rippleView.setVisibility(View.VISIBLE);
        // With no uid, the ripple is stopped even if isRipple is true.
        if (TextUtils.isEmpty(itemBean.getUid())) {
          holder.rippleView.stopRipple();
        }else {
          if (itemBean.isRipple()) {
            holder.rippleView.startRipple();
          } else {
            holder.rippleView.stopRipple();
          }
        }
      }
    }

    return view;
  }

  /**
   * Callback that receives the position of the tapped seat.
   */
  public interface OnSitItemListener {
    void onSitItemListener(int position);
  }
}
