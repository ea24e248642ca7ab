/*
 * Binds the four views of the friend-circle head holder by id from the source view, and wires a
 * debounced click on the empty-tip layout to target.onViewClicked(). The empty-tip layout is kept
 * in a field so unbind() can detach its listener. unbind() then clears all fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FriendCircleHeadHolder_ViewBinding<T extends FriendCircleHeadHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the empty-tip layout, the only view here with a listener, from binding until unbind().
   */
  private View view2131297208;

  @UiThread
  public FriendCircleHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.holder_friend_circle_empty_tip_rl, "field 'holderFriendCircleEmptyTipRl' and method 'onViewClicked'");
    target.holderFriendCircleEmptyTipRl = Utils.castView(view, R.id.holder_friend_circle_empty_tip_rl, "field 'holderFriendCircleEmptyTipRl'", RelativeLayout.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the layout lacks this id or holds a view of another type,
    // so the holder's layout must contain all four ids.
    target.holderFriendCircleEmptyTipIv = Utils.findRequiredViewAsType(source, R.id.holder_friend_circle_empty_tip_iv, "field 'holderFriendCircleEmptyTipIv'", ImageView.class);
    target.friendCircleHeadTv = Utils.findRequiredViewAsType(source, R.id.friend_circle_head_tv, "field 'friendCircleHeadTv'", TextView.class);
    target.addFriendChangeLayout = Utils.findRequiredViewAsType(source, R.id.add_friend_change, "field 'addFriendChangeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderFriendCircleEmptyTipRl = null;
    target.holderFriendCircleEmptyTipIv = null;
    target.friendCircleHeadTv = null;
    target.addFriendChangeLayout = null;

    view2131297208.setOnClickListener(null);
    view2131297208 = null;

    this.target = null;
  }
}
