/*
 * Connects the four header views of PlayerHomePraiseHead by id and clears them again on unbind.
 * The constructor must run first, and unbind may be called only once.
 */
package com.syroria.app.activity.playHome.praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerHomePraiseHead_ViewBinding<T extends PlayerHomePraiseHead> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerHomePraiseHead_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one that is not the requested type, fails here with a message naming the
    // field.
    target.todayPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.today_praise_num_tv, "field 'todayPraiseNumTv'", TextView.class);
    target.allPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.all_praise_num_tv, "field 'allPraiseNumTv'", TextView.class);
    target.todayRankNumTv = Utils.findRequiredViewAsType(source, R.id.today_rank_num_tv, "field 'todayRankNumTv'", TextView.class);
    target.rankRootView = Utils.findRequiredViewAsType(source, R.id.rank_root_view, "field 'rankRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.todayPraiseNumTv = null;
    target.allPraiseNumTv = null;
    target.todayRankNumTv = null;
    target.rankRootView = null;

    this.target = null;
  }
}
