/*
 * Binds the age-group dialog's icons, shadows, confirm button, two option panels and close icon
 * into the target's fields. It wires four views to their click methods through debouncing
 * listeners. Each clickable view is also kept in its own field, so unbind can detach its listener
 * after clearing the target's fields and dropping the target. unbind may run only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ChooseAgeGroupDialog_ViewBinding<T extends ChooseAgeGroupDialog> implements Unbinder {
  protected T target;

  private View view2131296651;

  private View view2131296547;

  private View view2131298244;

  private View view2131296371;

  @UiThread
  public ChooseAgeGroupDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.childSelectedIv = Utils.findRequiredViewAsType(source, R.id.child_selected_iv, "field 'childSelectedIv'", ImageView.class);
    target.peopleSelectedIv = Utils.findRequiredViewAsType(source, R.id.people_selected_iv, "field 'peopleSelectedIv'", ImageView.class);
    View view;
    // The view is found once without a type and then cast, because it serves both as a field and
    // as a click source. The kept reference is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Tapping the child panel runs onChildRlClicked, which updates the selection and starts the
    // scale animation on this same panel.
    view = Utils.findRequiredView(source, R.id.child_rl, "field 'childRl' and method 'onChildRlClicked'");
    target.childRl = Utils.castView(view, R.id.child_rl, "field 'childRl'", RelativeLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildRlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.people_rl, "field 'peopleRl' and method 'onPeopleRlClicked'");
    target.peopleRl = Utils.castView(view, R.id.people_rl, "field 'peopleRl'", RelativeLayout.class);
    view2131298244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleRlClicked();
      }
    });
    // The close icon is bound even when show hides it for GAME, so unbind must still clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.age_group_close_iv, "field 'closeIv' and method 'onCloseViewClicked'");
    target.closeIv = Utils.castView(view, R.id.age_group_close_iv, "field 'closeIv'", ImageView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked();
      }
    });
    // The shadows are bound as plain views because the dialog only toggles their visibility.
    target.childShadowBg = Utils.findRequiredView(source, R.id.child_shadow_bg, "field 'childShadowBg'");
    target.peopleShadowBg = Utils.findRequiredView(source, R.id.people_shadow_bg, "field 'peopleShadowBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.childSelectedIv = null;
    target.peopleSelectedIv = null;
    target.confirmBtn = null;
    target.childRl = null;
    target.peopleRl = null;
    target.closeIv = null;
    target.childShadowBg = null;
    target.peopleShadowBg = null;

    // Detaching each listener stops a late tap from calling into a target whose fields are now
    // null.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;

    this.target = null;
  }
}
