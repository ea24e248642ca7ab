/*
 * Adapter that shows each list entry, itself a list of HotBean, as one row of avatar slots.
 * bindView walks the children of the row's parent layout in order, pairing slot n with bean n.
 * Each filled slot shows that bean's head picture as a circular image and opens the player screen
 * for the bean's uid on tap. Slots left over are hidden, and the line view shows only on the first
 * row.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BeautifulVoiceDetailEntity.HotBean;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class BeautifulVoiceDetailListAdapter extends BaseSimpleListAdapter<List<HotBean>, BeautifulVoiceDetailListAdapter.Holder> {

  public BeautifulVoiceDetailListAdapter(Context context, List<List<HotBean>> listInfo) {
    super(context, listInfo);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.list_item_beautiful_voice_detail;
  }

  @Override
  protected void bindView(int i, Holder holder, View view, List<HotBean> hotModels) {
    int count = hotModels.size();
    for (int i1 = 0; i1 < holder.beautifulVoiceItemParent.getChildCount(); i1++) {
      View child = holder.beautifulVoiceItemParent.getChildAt(i1);
      ImageView icon = child.findViewById(R.id.grid_item_beautiful_voice_avatar_iv);
      // Example: 4 slots and 3 beans fill slots 0 to 2 and hide slot 3. Beans beyond the slot
      // count are not shown. INVISIBLE rather than GONE keeps empty slots taking up space, so a
      // short row keeps the same slot positions.
      if (i1 <= count - 1) {
        child.setVisibility(View.VISIBLE);
        HotBean hotBean = hotModels.get(i1);
        ImageHelper.getInstance().loadCirImage(hotBean.getHead_pic(), icon);
        // A new listener is set on every bind because recycled rows reuse their children, and each
        // listener must point at the bean now shown.
        child.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            PlayerActivity.start(mContext, hotBean.getUid());
          }
        });
      } else {
        child.setVisibility(View.INVISIBLE);
      }
    }
    // Line visibility depends only on position: shown for row 0 and gone for every other row.
    if (i == 0) {
      holder.line.setVisibility(View.VISIBLE);
    } else {
      holder.line.setVisibility(View.GONE);
    }
  }

  @Override
  public Holder getHolder(View view) {
    return new Holder(view);
  }



  public class Holder extends BaseViewHolder {
    @BindView(R.id.beautiful_voice_item_parent)
    LinearLayout beautifulVoiceItemParent;
    @BindView(R.id.line)
    View line;
    public Holder(View itemView) {
      super(itemView);
    }
  }


}
