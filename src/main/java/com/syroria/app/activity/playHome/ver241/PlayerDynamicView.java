/*
 * Renders the player's dynamic-post section: a title with the post count, a row of at most four
 * preview cells, and empty-state views. When the total is zero, setData shows the empty state that
 * fits whose profile it is and leaves the row as it was. Otherwise it trims or pads the list to
 * exactly four items for PlayerDynamicAdapt. The item clicks, the whole-view click and the button
 * handlers all open the user's dynamic list by uid. Most of them first check the stored entity so
 * an empty list never navigates. The @OnClick handlers need setData to have run first, because
 * they read entity.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.userDynamic.UserDynamicActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.PlayerHomeEntity.DataBean.DynamicBean.ListBeanX;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PlayerDynamicView extends BaseCustomViewGroup<PlayerHomeEntity> {

  @BindView(R.id.player_dynamic_view_num_tv)
  TextView playerDynamicViewNumTv;
  @BindView(R.id.player_dynamic_recycler_view)
  RecyclerView playerDynamicRecyclerView;
  @BindView(R.id.player_dynamic_view_title_ll)
  LinearLayout playerDynamicViewTitleLl;
  @BindView(R.id.player_dynamic_view_other_default_show_tv)
  TextView playerDynamicViewOtherDefaultShowTv;
  @BindView(R.id.player_dynamic_right_arrow_iv)
  ImageView playerDynamicRightArrowIv;
  @BindView(R.id.player_dynamic_view_self_default_show_ll)
  LinearLayout playerDynamicViewSelfDefaultShowLl;
  @BindView(R.id.recycle_parent)
  LinearLayout recycleParent;

  /**
   * Set by setData. The click handlers read its original, unpadded list, so placeholders never
   * count as posts.
   */
  private PlayerHomeEntity entity;

  public PlayerDynamicView(Context context) {
    super(context);
  }

  public PlayerDynamicView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerDynamicView(Context context, AttributeSet attrs,
          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.custom_view_player_dynamic;
  }

  @Override
  protected void init() {

  }

  @Override
  public void setData(PlayerHomeEntity entity) {
    this.entity = entity;
    List<ListBeanX> list = entity.getData().getDynamic().getList();
    // total is sent as a string. A value that is not numeric makes Integer.valueOf throw
    // NumberFormatException before anything is shown.
    int total = Integer.valueOf(entity.getData().getDynamic().getTotal());
    if(total == 0){
      playerDynamicViewNumTv.setText("动态");
      // When the profile is the viewer's own, the zero state is the self prompt, whose tap opens
      // post creation; any other profile gets a passive message.
      if (UserUtil.isSelf(entity.getData().getUid())) {
        playerDynamicViewOtherDefaultShowTv.setVisibility(GONE);
        playerDynamicViewSelfDefaultShowLl.setVisibility(VISIBLE);
      }else{
        playerDynamicViewSelfDefaultShowLl.setVisibility(GONE);
        playerDynamicViewOtherDefaultShowTv.setVisibility(VISIBLE);
      }
      // Returning early skips the adapter and listener setup. A view that earlier held posts keeps
      // its old row and click listener.
      return;
    }else{
      playerDynamicViewNumTv.setText("动态("+entity.getData().getDynamic().getTotal()+")");
    }
    // Both empty-state views are hidden here because the same view can move from zero posts to
    // some posts across setData calls.
    playerDynamicViewOtherDefaultShowTv.setVisibility(GONE);
    playerDynamicViewSelfDefaultShowLl.setVisibility(GONE);
    // Over four posts: only the first four are shown and the arrow appears as a cue that there are
    // more.
    if(list.size()> 4){
      playerDynamicRightArrowIv.setVisibility(VISIBLE);
      list = list.subList(0,4);
    }else{
      // pad with empty placeholders so four cells are always shown
      int size  = list.size();
      // Copied first so the padding below never adds placeholders to the entity's own list. With 1
      // post, 4-1 = 3 placeholders are added, giving 4 cells.
      list = new ArrayList<>(list);
      for (int i = 0; i < 4-size; i++) {
        ListBeanX bean = new ListBeanX();
        bean.setContent(null);
        list.add(bean);
      }
      // INVISIBLE keeps the arrow's space in the title row, so the layout does not shift between
      // the two cases.
      playerDynamicRightArrowIv.setVisibility(INVISIBLE);
    }
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    playerDynamicRecyclerView.setLayoutManager(manager);
    PlayerDynamicAdapt adapt = new PlayerDynamicAdapt(mContext, list);
    // Every cell, placeholders included, opens the same user dynamic list; the tapped position is
    // not used.
    adapt.setItemClickedListener(new BaseRecyclerAdapter.ItemClickedListener() {
      @Override
      public void onItemClicked(Object item, final View view, final int position) {
        Intent intent = new Intent();
        intent.putExtra("uid",PlayerDynamicView.this.entity.getData().getUid());
        UserDynamicActivity.start(mContext, intent, UserDynamicActivity.class);
      }
    });
    playerDynamicRecyclerView.setAdapter(adapt);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks the entity's original list, so a view whose list is empty does not navigate.
        if(PlayerDynamicView.this.entity.getData().getDynamic().getList().size() ==0 ){
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("uid",PlayerDynamicView.this.entity.getData().getUid());
        UserDynamicActivity.start(mContext, intent, UserDynamicActivity.class);
      }
    });
  }

  /**
   * Bound to the self empty-state prompt. The isSelf check is repeated here, so the handler acts
   * only for the viewer's own profile.
   */
  @OnClick(R.id.player_dynamic_view_self_default_show_ll)
  public void onViewClicked() {
    if(UserUtil.isSelf(entity.getData().getUid())){
      PostTrendsActivity.start(mContext, PostTrendsActivity.class);
    }
  }

  /**
   * The visible other-user empty message and an empty list both block navigation from the row
   * container.
   */
  @OnClick(R.id.recycle_parent)
  public void onRecycleParentViewClicked() {
    if(playerDynamicViewOtherDefaultShowTv.getVisibility() == VISIBLE){
      return;
    }
    if(entity.getData().getDynamic().getList().size() ==0 ){
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("uid",entity.getData().getUid());
    UserDynamicActivity.start(mContext, intent, UserDynamicActivity.class);
  }

  /**
   * Uses the same guards as the row container, so the arrow cannot open an empty or hidden dynamic
   * list.
   */
  @OnClick(R.id.player_dynamic_right_arrow_iv)
  public void onArrowViewClicked() {
    if(playerDynamicViewOtherDefaultShowTv.getVisibility() == VISIBLE){
      return;
    }
    if(entity.getData().getDynamic().getList().size() ==0 ){
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("uid",entity.getData().getUid());
    UserDynamicActivity.start(mContext, intent, UserDynamicActivity.class);
  }

}
