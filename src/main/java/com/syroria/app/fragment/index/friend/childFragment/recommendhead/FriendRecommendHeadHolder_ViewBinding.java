package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LateralSlidingRecyclerView;

public class FriendRecommendHeadHolder_ViewBinding<T extends FriendRecommendHeadHolder> implements Unbinder {
  protected T target;

  private View view2131299850;

  @UiThread
  public FriendRecommendHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.holderFriendRecommendHeadGrid = Utils.findRequiredViewAsType(source, R.id.holder_friend_recommend_head_grid, "field 'holderFriendRecommendHeadGrid'", LateralSlidingRecyclerView.class);
    target.holderFriendRecommendHeadRl = Utils.findRequiredViewAsType(source, R.id.holder_friend_recommend_head_rl, "field 'holderFriendRecommendHeadRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_friend_recommend_more_iv, "field 'holderFriendRecommendMoreIv' and method 'onViewClicked'");
    target.holderFriendRecommendMoreIv = Utils.castView(view, R.id.holder_friend_recommend_more_iv, "field 'holderFriendRecommendMoreIv'", ImageView.class);
    view2131299850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderFriendRecommendHeadGrid = null;
    target.holderFriendRecommendHeadRl = null;
    target.holderFriendRecommendMoreIv = null;

    view2131299850.setOnClickListener(null);
    view2131299850 = null;

    this.target = null;
  }
}
