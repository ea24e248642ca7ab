/*
 * ButterKnife Unbinder for DanMuManageActivity. The constructor finds each view by id under the
 * given root and assigns it to the activity's package-private fields, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout ids must match these.
 */
package com.syroria.app.activity.danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class DanMuManageActivity_ViewBinding<T extends DanMuManageActivity> implements Unbinder {
  /**
   * Kept until unbind nulls it, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public DanMuManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullRefreshListView4MVP.class);
    target.bottomRootView = Utils.findRequiredViewAsType(source, R.id.bottom_seleted_layout, "field 'bottomRootView'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.manageBtn = Utils.findRequiredViewAsType(source, R.id.manage_btn, "field 'manageBtn'", TextView.class);
    target.allCheckImage = Utils.findRequiredViewAsType(source, R.id.all_check_image, "field 'allCheckImage'", ImageView.class);
    target.allSeletedLayout = Utils.findRequiredViewAsType(source, R.id.all_seleted_layout, "field 'allSeletedLayout'", RelativeLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.bottomRootView = null;
    target.backBtn = null;
    target.manageBtn = null;
    target.allCheckImage = null;
    target.allSeletedLayout = null;
    target.deleteBtn = null;

    this.target = null;
  }
}
