/*
 * Binds the collect screen's views into fields of the target activity by finding each one by
 * resource id inside the source view, and routes taps on the top button to the activity's
 * onTopBtnClicked. The constructor must run before unbind, and both are meant for the UI thread.
 * unbind reverses the binding: it clears the fields, detaches the click listener and drops the
 * target, so a second call throws.
 */
package com.syroria.app.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  /**
   * The top button is kept here as well so that unbind can remove its listener even though
   * target.collectTopBtn is nulled first.
   */
  private View topBtnView;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    View view;
    // This view backs both a field and a click method, so it is looked up once untyped and then
    // cast. The description names both members, so an error about a missing view says which of
    // them needed it.
    view = Utils.findRequiredView(source, R.id.collect_top_btn, "field 'collectTopBtn' and method 'onTopBtnClicked'");
    target.collectTopBtn = Utils.castView(view, R.id.collect_top_btn, "field 'collectTopBtn'", ImageView.class);
    topBtnView = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopBtnClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.player_home_all_ll = Utils.findRequiredViewAsType(source, R.id.player_home_all_ll, "field 'player_home_all_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emojiKeyboard = null;
    target.emojiLayout = null;
    target.recyclerView = null;
    target.collectTopBtn = null;
    target.swipeRefreshLayout = null;
    target.player_home_all_ll = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;

    // Clearing the target marks these bindings as released and makes any later unbind throw.
    this.target = null;
  }
}
