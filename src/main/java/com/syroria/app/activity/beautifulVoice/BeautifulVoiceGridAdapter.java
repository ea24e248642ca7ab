package com.syroria.app.activity.beautifulVoice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BeautifulVoiceDetailEntity.HotBean;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

/**
 * The grid of users who liked a beautiful voice: one round avatar per liker. Clicks go through
 * the base adapter's item click listener.
 */
public class BeautifulVoiceGridAdapter extends BaseSimpleListAdapter<HotBean, BeautifulVoiceGridAdapter.Holder> {

  public BeautifulVoiceGridAdapter(Context context, List<HotBean> listInfo) {
    super(context, listInfo);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.grid_item_beautiful_voice;
  }

  @Override
  protected void bindView(int position, Holder holder, View view, HotBean hotBean) {
    ImageHelper.getInstance().loadCirImage(hotBean.getHead_pic(), holder.avatarIv);
  }

  @Override
  public Holder getHolder(View view) {
    return new Holder(view);
  }

  public class Holder extends BaseViewHolder {
    ImageView avatarIv;

    public Holder(View itemView) {
      super(itemView);
      avatarIv = (ImageView) itemView.findViewById(R.id.grid_item_beautiful_voice_avatar_iv);
    }
  }
}
