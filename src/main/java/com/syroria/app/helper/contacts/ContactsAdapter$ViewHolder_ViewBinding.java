package com.syroria.app.helper.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds ViewHolder fields to views by id. Every lookup is required, so a layout missing any of
 * these ids throws at bind time.
 */
public class ContactsAdapter$ViewHolder_ViewBinding<T extends ContactsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite_txt, "field 'invite'", TextView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter_txt, "field 'letter'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.invite = null;
    target.letter = null;
    target.dividerView = null;
    target.search = null;

    this.target = null;
  }
}
