/*
 * Binds the six view fields of AddTagActivity to views looked up by id under the given root, and
 * sets them to null again on unbind. Each lookup is required and typed, so a missing id or a view
 * of another type fails while binding.
 */
package com.syroria.app.activity.postTrends.addTag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SearchEditText;

public class AddTagActivity_ViewBinding<T extends AddTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddTagActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.addTagClearEt = Utils.findRequiredViewAsType(source, R.id.add_tag_clear_et, "field 'addTagClearEt'", SearchEditText.class);
    target.addTagListView = Utils.findRequiredViewAsType(source, R.id.add_tag_list_view, "field 'addTagListView'", ListView.class);
    target.noDateDesIv = Utils.findRequiredViewAsType(source, R.id.no_date_des_iv, "field 'noDateDesIv'", ImageView.class);
    target.noDateDesTv = Utils.findRequiredViewAsType(source, R.id.no_date_des_tv, "field 'noDateDesTv'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.clearAddTagTv = Utils.findRequiredViewAsType(source, R.id.clear_addtag_tv, "field 'clearAddTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addTagClearEt = null;
    target.addTagListView = null;
    target.noDateDesIv = null;
    target.noDateDesTv = null;
    target.noDataView = null;
    target.clearAddTagTv = null;

    // Dropping the target releases the reference to the activity.
    this.target = null;
  }
}
