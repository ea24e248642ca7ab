/*
 * Binds the dialog's views to its fields and wires its click handling. The constructor looks up
 * four required views under the given root, casts three of them to text views, and attaches
 * debounced click listeners that forward to the dialog's handler methods. unbind clears the
 * fields, detaches each listener and drops the target, so a second call throws.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TopContactDialog_ViewBinding<T extends TopContactDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a clicked view so that unbind can still remove its listener after
   * the dialog's own field has been nulled.
   */
  private View view2131298966;

  private View view2131296762;

  private View view2131296499;

  @UiThread
  public TopContactDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // edit that drops it breaks binding as soon as the binding is constructed.
    view = Utils.findRequiredView(source, R.id.top_or_cancel_tv, "field 'topOrCancelTv' and method 'onTopOrCancelTvClicked'");
    target.topOrCancelTv = Utils.castView(view, R.id.top_or_cancel_tv, "field 'topOrCancelTv'", TextView.class);
    view2131298966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopOrCancelTvClicked();
      }
    });
    // This separator is bound as a plain View, with no cast and no listener.
    target.dialogPlayerHomeDeleteTvLine = Utils.findRequiredView(source, R.id.dialog_playerHome_delete_tv_line, "field 'dialogPlayerHomeDeleteTvLine'");
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onDeleteTvClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topOrCancelTv = null;
    target.dialogPlayerHomeDeleteTvLine = null;
    target.deleteTv = null;
    target.cancel = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into a dialog whose fields are cleared.
    view2131298966.setOnClickListener(null);
    view2131298966 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;

    this.target = null;
  }
}
