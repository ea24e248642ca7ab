/*
 * Generated ButterKnife binder that fills the activity's two list views and root layout from a
 * source view, and nulls them on unbind. The lists are bound as PullRefreshListView4MVP.
 */
package com.syroria.app.activity.intimacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class IntimacyActivity_ViewBinding<T extends IntimacyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntimacyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout.
    target.activityIntimacyList = Utils.findRequiredViewAsType(source, R.id.activity_intimacy_list, "field 'activityIntimacyList'", PullRefreshListView4MVP.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.shareList = Utils.findRequiredViewAsType(source, R.id.share_intimacy_list, "field 'shareList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityIntimacyList = null;
    target.rootView = null;
    target.shareList = null;

    this.target = null;
  }
}
