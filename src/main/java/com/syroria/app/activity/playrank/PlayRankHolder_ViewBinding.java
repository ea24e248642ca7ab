package com.syroria.app.activity.playrank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayRankHolder_ViewBinding<T extends PlayRankHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayRankHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.playRankTv = Utils.findRequiredViewAsType(source, R.id.play_rank_tv, "field 'playRankTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playRankTv = null;

    this.target = null;
  }
}
