/*
 * Connects UserProtocolDialog to its inflated layout. The constructor looks up each required view
 * by ID, stores it in the dialog's fields and attaches click listeners that forward to the
 * dialog's handler methods; unbind reverses this. The four clickable views are also kept here so
 * that unbind can detach their listeners after the dialog's own fields are cleared. Construction
 * is marked for the UI thread, and unbind may succeed only once.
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

public class UserProtocolDialog_ViewBinding<T extends UserProtocolDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View protocolAgreeClickView;

  private View protocolNotAgreeClickView;

  private View userAgreementClickView;

  private View userPrivacyClickView;

  @UiThread
  public UserProtocolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.protocolDesTv = Utils.findRequiredViewAsType(source, R.id.protocol_des_tv, "field 'protocolDesTv'", TextView.class);
    // findRequiredView throws if source has no view with this ID, and the description string names
    // the field and method in that error, so a layout mismatch fails here rather than as a null
    // field later.
    view = Utils.findRequiredView(source, R.id.protocol_agree_tv, "field 'protocolAgreeTv' and method 'onProtocolAgreeTvClicked'");
    target.protocolAgreeTv = Utils.castView(view, R.id.protocol_agree_tv, "field 'protocolAgreeTv'", TextView.class);
    protocolAgreeClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolAgreeTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_not_agree_tv, "field 'protocolNotAgreeTv' and method 'onProtocolNotAgreeTvClicked'");
    target.protocolNotAgreeTv = Utils.castView(view, R.id.protocol_not_agree_tv, "field 'protocolNotAgreeTv'", TextView.class);
    protocolNotAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolNotAgreeTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv' and method 'onUserAgreementTvClicked'");
    target.userAgreementTv = Utils.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'", TextView.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgreementTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_tv, "field 'userPrivacyTv' and method 'onUserPrivacyTvClicked'");
    target.userPrivacyTv = Utils.castView(view, R.id.user_privacy_tv, "field 'userPrivacyTv'", TextView.class);
    userPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPrivacyTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of dereferencing the click views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.protocolDesTv = null;
    target.protocolAgreeTv = null;
    target.protocolNotAgreeTv = null;
    target.userAgreementTv = null;
    target.userPrivacyTv = null;

    // Detaching each listener drops the anonymous class that captures target, so the views no
    // longer hold a reference to the dialog.
    protocolAgreeClickView.setOnClickListener(null);
    protocolAgreeClickView = null;
    protocolNotAgreeClickView.setOnClickListener(null);
    protocolNotAgreeClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    userPrivacyClickView.setOnClickListener(null);
    userPrivacyClickView = null;

    this.target = null;
  }
}
