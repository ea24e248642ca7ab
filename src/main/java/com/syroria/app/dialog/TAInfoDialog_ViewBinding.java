/*
 * Wires a TAInfoDialog to its inflated layout: the constructor looks up six views by id, stores
 * them in the dialog's fields and hooks the close view to onViewClicked, and unbind undoes both.
 * The constructor must run on the UI thread before the dialog reads those fields, and unbind may
 * run only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TAInfoDialog_ViewBinding<T extends TAInfoDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the close listener; the dialog itself has no field for this
   * view.
   */
  private View view2131298875;

  @UiThread
  public TAInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class, so a layout mismatch fails here.
    target.taPlayerHomeInfoNickname = Utils.findRequiredViewAsType(source, R.id.ta_player_home_info_nickname, "field 'taPlayerHomeInfoNickname'", TextView.class);
    target.taPlayerHomeUid = Utils.findRequiredViewAsType(source, R.id.ta_player_home_uid, "field 'taPlayerHomeUid'", TextView.class);
    target.taPlayerHomeIv = Utils.findRequiredViewAsType(source, R.id.ta_player_home_iv, "field 'taPlayerHomeIv'", RoundedImageView.class);
    target.taPlayerHomeSex = Utils.findRequiredViewAsType(source, R.id.ta_player_home_sex, "field 'taPlayerHomeSex'", TextView.class);
    target.taPlayerHomeCity = Utils.findRequiredViewAsType(source, R.id.ta_player_home_city, "field 'taPlayerHomeCity'", TextView.class);
    target.taPlayerHomeLl = Utils.findRequiredViewAsType(source, R.id.ta_player_home_ll, "field 'taPlayerHomeLl'", LinearLayout.class);
    view2131298875 = Utils.findRequiredView(source, R.id.ta_player_home_close, "method 'onViewClicked'");
    view2131298875.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled just below, so a second call throws here; the fields are then cleared so
    // the dialog no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taPlayerHomeInfoNickname = null;
    target.taPlayerHomeUid = null;
    target.taPlayerHomeIv = null;
    target.taPlayerHomeSex = null;
    target.taPlayerHomeCity = null;
    target.taPlayerHomeLl = null;

    view2131298875.setOnClickListener(null);
    view2131298875 = null;
  }
}
