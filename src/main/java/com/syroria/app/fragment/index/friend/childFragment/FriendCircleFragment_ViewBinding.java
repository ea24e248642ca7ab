/*
 * Binds the friend-circle fragment's list, root layout, recommend view and top button into the
 * target fragment, and sends top-button clicks through a debouncing listener to
 * target.onViewClicked(). The constructor looks up each view by id in the source view and casts
 * it. It keeps the top button so unbind() can remove its listener later. unbind() nulls every
 * bound field and then the target, so it can run only once; a second call throws.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.RecommendFriendView;

public class FriendCircleFragment_ViewBinding<T extends FriendCircleFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the top button from binding until unbind(), so its click listener can be cleared.
   */
  private View view2131297030;

  @UiThread
  public FriendCircleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragmentFriendChildListView = Utils.findRequiredViewAsType(source, R.id.fragment_friend_child_list_view, "field 'fragmentFriendChildListView'", PullRefreshListView4MVP.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_friend_child_root_view, "field 'rootView'", RelativeLayout.class);
    target.circleRecommendView = Utils.findRequiredViewAsType(source, R.id.circle_recommend_view, "field 'circleRecommendView'", RecommendFriendView.class);
    // findRequiredView and castView are split here so the raw view is kept for the listener as
    // well as stored in topBtn.
    view = Utils.findRequiredView(source, R.id.fragment_friend_child_top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = Utils.castView(view, R.id.fragment_friend_child_top_btn, "field 'topBtn'", ImageView.class);
    view2131297030 = view;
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

    target.fragmentFriendChildListView = null;
    target.rootView = null;
    target.circleRecommendView = null;
    target.topBtn = null;

    view2131297030.setOnClickListener(null);
    view2131297030 = null;

    this.target = null;
  }
}
