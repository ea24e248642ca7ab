/*
 * Connects a ClearEditText to its child views: it finds the EditText and the clear ImageView by id
 * in source, stores them in the target's fields, and sends clicks on the image to onViewClicked.
 * unbind clears the fields and the click listener again.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ClearEditText_ViewBinding<T extends ClearEditText> implements Unbinder {
  protected T target;

  private View customClearClearIvView;

  @UiThread
  public ClearEditText_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing or has the wrong type; the quoted text
    // goes into that error message.
    target.customClearEditText = Utils.findRequiredViewAsType(source, R.id.custom_clear_edit_text, "field 'customClearEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custom_clear_clear_iv, "field 'customClearClearIv' and method 'onViewClicked'");
    target.customClearClearIv = Utils.castView(view, R.id.custom_clear_clear_iv, "field 'customClearClearIv'", ImageView.class);
    customClearClearIvView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customClearEditText = null;
    target.customClearClearIv = null;

    // Removing the listener drops the anonymous class's hold on the target.
    customClearClearIvView.setOnClickListener(null);
    customClearClearIvView = null;

    this.target = null;
  }
}
