package com.syroria.app.activity.userInfo.idAuthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the form, its commit button (to onCommitClicked) and the record text.
 */
public class IDAuthenticationActivity_ViewBinding<T extends IDAuthenticationActivity> implements Unbinder {
  protected T target;

  private View viewIdAuthCommitTv;

  @UiThread
  public IDAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.idAuthFormLl = Utils.findRequiredViewAsType(source, R.id.id_auth_form_ll, "field 'idAuthFormLl'", LinearLayout.class);
    target.idAuthNameEt = Utils.findRequiredViewAsType(source, R.id.id_auth_name_et, "field 'idAuthNameEt'", EditText.class);
    target.idAuthCardEt = Utils.findRequiredViewAsType(source, R.id.id_auth_card_et, "field 'idAuthCardEt'", EditText.class);
    target.idAuthInfoTv = Utils.findRequiredViewAsType(source, R.id.id_auth_info_tv, "field 'idAuthInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_auth_commit_tv, "field 'idAuthCommitTv' and method 'onCommitClicked'");
    target.idAuthCommitTv = Utils.castView(view, R.id.id_auth_commit_tv, "field 'idAuthCommitTv'", TextView.class);
    viewIdAuthCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idAuthFormLl = null;
    target.idAuthNameEt = null;
    target.idAuthCardEt = null;
    target.idAuthCommitTv = null;
    target.idAuthInfoTv = null;

    viewIdAuthCommitTv.setOnClickListener(null);
    viewIdAuthCommitTv = null;

    this.target = null;
  }
}
