/*
 * Connects UserSexView's three annotated fields to views found by id under a source view, and
 * releases them again. The constructor must run before the fields are used, and unbind may be
 * called only once.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class UserSexView_ViewBinding<T extends UserSexView> implements Unbinder {
  protected T target;

  @UiThread
  public UserSexView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view
    // there has another type.
    target.userSexViewSexIv = Utils.findRequiredViewAsType(source, R.id.user_sex_view_sex_iv, "field 'userSexViewSexIv'", ImageView.class);
    target.userSexViewAgeTv = Utils.findRequiredViewAsType(source, R.id.user_sex_view_age_tv, "field 'userSexViewAgeTv'", TextView.class);
    target.userSexViewSexContentLl = Utils.findRequiredViewAsType(source, R.id.user_sex_view_sex_content_ll, "field 'userSexViewSexContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userSexViewSexIv = null;
    target.userSexViewAgeTv = null;
    target.userSexViewSexContentLl = null;

    this.target = null;
  }
}
