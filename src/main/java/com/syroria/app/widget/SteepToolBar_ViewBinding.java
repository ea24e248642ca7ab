/*
 * Connects a SteepToolBar's view fields to the matching views under source, by id, and routes
 * back-button clicks to onViewClicked. The constructor looks up each view and assigns it straight
 * into the target's package-visible fields; unbind later clears every field and the click listener
 * so the toolbar no longer holds those views. One binding serves one unbind: a second call finds
 * target null and throws.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SteepToolBar_ViewBinding<T extends SteepToolBar> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its listener after the target's field is cleared.
   */
  private View view2131296691;

  @UiThread
  public SteepToolBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent from source, and the cast throws if the
    // view has another type, with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn' and method 'onViewClicked'");
    target.customActionbarBackBtn = Utils.castView(view, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn'", ImageButton.class);
    view2131296691 = view;
    // The debouncing listener ignores clicks that arrive before the re-enabling step it posts has
    // run, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.customActionbarTitle = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_title, "field 'customActionbarTitle'", TextView.class);
    target.navTitlelayout = Utils.findRequiredViewAsType(source, R.id.nav_titlelayout, "field 'navTitlelayout'", LinearLayout.class);
    target.customActionbarParent = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_parent, "field 'customActionbarParent'", RelativeLayout.class);
    target.customActionbarRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'customActionbarRightBtn'", ImageButton.class);
    target.customActionbarRightText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_text, "field 'customActionbarRightText'", TextView.class);
    target.custom_actionbar_divided_line = Utils.findRequiredView(source, R.id.custom_actionbar_divided_line, "field 'custom_actionbar_divided_line'");
    target.secBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_sec_btn, "field 'secBtn'", ImageButton.class);
    target.thirdBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_third_btn, "field 'thirdBtn'", ImageButton.class);
    target.customActionbarRight2Layout = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right2_layout, "field 'customActionbarRight2Layout'", LinearLayout.class);
    target.customActionbarRightImageLayout = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_image_layout, "field 'customActionbarRightImageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customActionbarBackBtn = null;
    target.customActionbarTitle = null;
    target.navTitlelayout = null;
    target.customActionbarParent = null;
    target.customActionbarRightBtn = null;
    target.customActionbarRightText = null;
    target.custom_actionbar_divided_line = null;
    target.secBtn = null;
    target.thirdBtn = null;
    target.customActionbarRight2Layout = null;
    target.customActionbarRightImageLayout = null;

    // Removing the listener drops the closure over target, so the button no longer references the
    // toolbar.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;

    this.target = null;
  }
}
