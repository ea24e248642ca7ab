/*
 * Connects a ListDialog to its layout: the constructor looks up three required text views by id,
 * stores them in the dialog's chooseOne, chooseTwo and chooseThree fields, and wires each one to
 * its matching click handler on the dialog. The same views are kept in private fields so unbind
 * can detach the listeners later. Binding has to happen on the UI thread before the dialog's
 * fields are used, and unbind may be called only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ListDialog_ViewBinding<T extends ListDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the chooseOne view so unbind can clear its click listener; the next two fields do the
   * same for chooseTwo and chooseThree.
   */
  private View view2131296550;

  private View view2131296557;

  private View view2131296556;

  @UiThread
  public ListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // source, so a layout without this id cannot bind at all.
    view = Utils.findRequiredView(source, R.id.choose_one, "field 'chooseOne' and method 'onChooseOneClicked'");
    target.chooseOne = Utils.castView(view, R.id.choose_one, "field 'chooseOne'", TextView.class);
    view2131296550 = view;
    // The debouncing listener filters rapid repeat clicks before the dialog handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_two, "field 'chooseTwo' and method 'onChooseTwoClicked'");
    target.chooseTwo = Utils.castView(view, R.id.choose_two, "field 'chooseTwo'", TextView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_three, "field 'chooseThree' and method 'onChooseThreeClicked'");
    target.chooseThree = Utils.castView(view, R.id.choose_three, "field 'chooseThree'", TextView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseThreeClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseOne = null;
    target.chooseTwo = null;
    target.chooseThree = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the dialog.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
