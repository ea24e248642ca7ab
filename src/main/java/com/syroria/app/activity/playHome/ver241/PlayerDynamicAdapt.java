/*
 * Adapts a list of dynamic-post items into fixed-size square cells for a horizontal row on the
 * player home screen. getHolder sizes each new cell's container to the shared width computed once
 * per adapter. bindView then chooses per item among a hidden placeholder, the first thumbnail
 * image and the text content. Items whose content is null act as empty placeholders.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.PlayerHomeEntity.DataBean.DynamicBean.ListBeanX;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlayerDynamicAdapt extends BaseRecyclerAdapter<ListBeanX, PlayerDynamicAdapt.Holder> {
  /**
   * Cell side length, fixed at construction: device width minus 15, 40 and 42 dp margins and three
   * 12 dp gaps, split across four cells. For example, at a density of 3 on a 1080 px screen:
   * 1080-45-120-108-126 = 681, and 681/4 gives 170 px after integer division.
   */
  private int width = (UiUtil.getDeviceWidth()-UiUtil.dp2Px(15.0f)-UiUtil.dp2Px(40.0f)-UiUtil.dp2Px(12)*3-UiUtil.dp2Px(42.0f))/4;
  public PlayerDynamicAdapt(Context context, List<ListBeanX> list) {
    super(context, list);
  }

  @Override
  protected void bindView(Holder holder, ListBeanX item, int position) {
    //判断是否有内容
    if (item.getContent() == null) {
      // INVISIBLE rather than GONE, so a placeholder still takes up its square and the row keeps
      // four evenly spaced slots.
      holder.recycleItemPlayerDynamicContentRl.setVisibility(View.INVISIBLE);
    } else {
      holder.recycleItemPlayerDynamicContentRl.setVisibility(View.VISIBLE);
      //判断是图文还是文本
      List<String> imgs = item.getContent().getImg_thumb();
      // Only the first thumbnail is shown; a post without images (or a null list) falls back to
      // its text.
      if (imgs != null && imgs.size() > 0) {
        holder.recycleItemPlayerContentIv.setVisibility(View.GONE);
        holder.recycleItemPlayerDynamicIv.setVisibility(View.VISIBLE);
        String url = imgs.get(0);
        ImageHelper.getInstance().load(url, holder.recycleItemPlayerDynamicIv);
      } else {
        holder.recycleItemPlayerContentIv.setVisibility(View.VISIBLE);
        holder.recycleItemPlayerDynamicIv.setVisibility(View.GONE);
        String content = item.getContent().getContent();
        holder.recycleItemPlayerContentIv.setText(content);
      }
    }
  }

  /**
   * Each new holder's content container is set to width by width before any binding, so every cell
   * is square whatever its content.
   */
  @Override
  protected Holder getHolder(View itemView) {
    Holder holder = new Holder(itemView);
    ViewGroup.LayoutParams params = holder.recycleItemPlayerDynamicContentRl.getLayoutParams();
    params.height = width;
    params.width = width;
    holder.recycleItemPlayerDynamicContentRl.setLayoutParams(params);
    return holder;
  }

  @Override
  protected int getLayout() {
    return R.layout.recycle_item_player_dynamic;
  }

  /**
   * Inner, not static, so each holder keeps a reference to its adapter. Its fields are filled by
   * the generated Holder binding.
   */
  public class Holder extends BaseRecyclerViewHolder {
    @BindView(R.id.recycle_item_player_dynamic_iv)
    RoundedImageView recycleItemPlayerDynamicIv;
    @BindView(R.id.recycle_item_player_content_iv)
    TextView recycleItemPlayerContentIv;
    @BindView(R.id.recycle_item_player_dynamic_content_rl)
    RelativeLayout recycleItemPlayerDynamicContentRl;

    public Holder(View view) {
      super(view);
    }
  }
}
