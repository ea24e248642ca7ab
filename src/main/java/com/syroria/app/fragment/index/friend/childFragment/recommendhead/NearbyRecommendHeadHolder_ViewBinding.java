/*
 * Butter Knife view binding for NearbyRecommendHeadHolder. The constructor looks up the switch
 * label, the switch icon, the sliding list and the root layout by id, and assigns them to the
 * holder's fields. unbind nulls those fields and the target.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LateralSlidingRecyclerView;

public class NearbyRecommendHeadHolder_ViewBinding<T extends NearbyRecommendHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyRecommendHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type,
    // naming the field in the error.
    target.switchTv = Utils.findRequiredViewAsType(source, R.id.holder_nearby_recommend_switch_tv, "field 'switchTv'", TextView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.holder_nearby_recommend_switch_iv, "field 'switchIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.holder_nearby_recommend_head_grid, "field 'mRecyclerView'", LateralSlidingRecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.holder_nearby_recommend_head_rl, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the bindings were cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchTv = null;
    target.switchIv = null;
    target.mRecyclerView = null;
    target.rootView = null;

    this.target = null;
  }
}
