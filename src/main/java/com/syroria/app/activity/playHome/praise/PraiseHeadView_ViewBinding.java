/*
 * Connects the two count views of PraiseHeadView by id and clears them on unbind, which throws if
 * called a second time.
 */
package com.syroria.app.activity.playHome.praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PraiseHeadView_ViewBinding<T extends PraiseHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public PraiseHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with a message naming the field if the view is missing or of another type.
    target.todayPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.today_praise_num_tv, "field 'todayPraiseNumTv'", TextView.class);
    target.allPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.all_praise_num_tv, "field 'allPraiseNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the view's references to the bound text views.
    target.todayPraiseNumTv = null;
    target.allPraiseNumTv = null;

    this.target = null;
  }
}
