package com.syroria.app.activity.gameDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameDetailHolder_ViewBinding<T extends GameDetailHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.holderGameDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.holder_gameDetail_recyclerView, "field 'holderGameDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderGameDetailRecyclerView = null;

    this.target = null;
  }
}
