/*
 * Connects IntimacyHolder's seven view fields to the views of its layout and routes clicks on the
 * empty-state send-flower button to onViewClicked. The constructor finds each view by id. unbind
 * nulls the fields, detaches the click listener and drops the target, and a second unbind throws.
 */
package com.syroria.app.activity.intimacy;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class IntimacyHolder_ViewBinding<T extends IntimacyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * fields are cleared.
   */
  private View sendFlowerView;

  @UiThread
  public IntimacyHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.holderIntimacyNoDataTv = Utils.findRequiredViewAsType(source, R.id.holder_intimacy_noData_tv, "field 'holderIntimacyNoDataTv'", TextView.class);
    View view;
    // The button is looked up once as a plain View, so the same instance serves as the typed
    // field, the listener's owner and sendFlowerView.
    view = Utils.findRequiredView(source, R.id.holder_intimacy_noData_sendFlower, "field 'holderIntimacyNoDataSendFlower' and method 'onViewClicked'");
    target.holderIntimacyNoDataSendFlower = Utils.castView(view, R.id.holder_intimacy_noData_sendFlower, "field 'holderIntimacyNoDataSendFlower'", TextView.class);
    sendFlowerView = view;
    // The debouncing listener ignores further clicks until a posted re-enable has run on the main
    // thread, which stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.holderIntimacyNoDataRl = Utils.findRequiredViewAsType(source, R.id.holder_intimacy_noData_rl, "field 'holderIntimacyNoDataRl'", RelativeLayout.class);
    target.holder_intimacy_avatar_riv = Utils.findRequiredViewAsType(source, R.id.holder_intimacy_avatar_riv, "field 'holder_intimacy_avatar_riv'", RoundedImageView.class);
    target.holder_intimacy_bg_rl = Utils.findRequiredViewAsType(source, R.id.holder_intimacy_bg_rl, "field 'holder_intimacy_bg_rl'", RelativeLayout.class);
    target.holder_intimacy_ta_tv = Utils.findRequiredViewAsType(source, R.id.holder_intimacy_ta_tv, "field 'holder_intimacy_ta_tv'", ImageView.class);
    // The field is typed View, so no cast is needed.
    target.holder_intimacy_avatar_riv_bg = Utils.findRequiredView(source, R.id.holder_intimacy_avatar_riv_bg, "field 'holder_intimacy_avatar_riv_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderIntimacyNoDataTv = null;
    target.holderIntimacyNoDataSendFlower = null;
    target.holderIntimacyNoDataRl = null;
    target.holder_intimacy_avatar_riv = null;
    target.holder_intimacy_bg_rl = null;
    target.holder_intimacy_ta_tv = null;
    target.holder_intimacy_avatar_riv_bg = null;

    sendFlowerView.setOnClickListener(null);
    sendFlowerView = null;

    this.target = null;
  }
}
