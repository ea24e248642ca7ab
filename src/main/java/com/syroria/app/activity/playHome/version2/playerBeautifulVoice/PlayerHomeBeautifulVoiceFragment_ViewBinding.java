package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

/**
 * Binds the fragment's voice list and its pull-to-refresh layout.
 */
public class PlayerHomeBeautifulVoiceFragment_ViewBinding<T extends PlayerHomeBeautifulVoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerHomeBeautifulVoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.beautifulVoiceList = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_list, "field 'beautifulVoiceList'", LoadMoreRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.beautifulVoiceList = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
