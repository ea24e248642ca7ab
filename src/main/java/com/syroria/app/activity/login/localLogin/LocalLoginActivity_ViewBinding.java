/*
 * Wires the local login screen's views into its activity and routes their clicks to it. The
 * constructor looks up eleven views by id in the source view and stores each in a field of the
 * target activity. Nine of them also get a debounced click listener that calls a handler on the
 * target; those nine are also kept in this object's own fields. unbind() reverses this, nulling
 * the activity's fields and removing each listener. It can run only once per binding.
 */
package com.syroria.app.activity.login.localLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * T is bounded by LocalLoginActivity so the constructor can assign its view fields and call its
 * click handlers directly.
 */
public class LocalLoginActivity_ViewBinding<T extends LocalLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the target's field so unbind() can still detach the listener after the
   * target's fields have been nulled.
   */
  private View wxLlView;

  private View qqLlView;

  private View protocolLlView;

  private View loginPhoneIvView;

  private View loginMoreIvView;

  private View loginWeiboIvView;

  private View login4399IvView;

  private View protocolTvView;

  private View privacyTvView;

  @UiThread
  public LocalLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the layout, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onWxLlClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlView = view;
    // The debouncing listener drops a repeat click arriving before the previous one has been
    // handled, so a double tap calls onWxLlClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onQqLlClicked'");
    target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQqLlClicked();
      }
    });
    // This row's clicks go to the generically named onViewClicked, unlike the other rows, which
    // each call a handler named after their view.
    view = Utils.findRequiredView(source, R.id.protocol_ll, "field 'protocolLl' and method 'onViewClicked'");
    target.protocolLl = Utils.castView(view, R.id.protocol_ll, "field 'protocolLl'", LinearLayout.class);
    protocolLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_iv, "field 'loginPhoneIv' and method 'onLoginPhoneIvClicked'");
    target.loginPhoneIv = Utils.castView(view, R.id.login_phone_iv, "field 'loginPhoneIv'", ImageView.class);
    loginPhoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginPhoneIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_more_iv, "field 'loginMoreIv' and method 'onLoginMoreIvClicked'");
    target.loginMoreIv = Utils.castView(view, R.id.login_more_iv, "field 'loginMoreIv'", ImageView.class);
    loginMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginMoreIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo_iv, "field 'loginWeiboIv' and method 'onLoginWeiboIvClicked'");
    target.loginWeiboIv = Utils.castView(view, R.id.login_weibo_iv, "field 'loginWeiboIv'", ImageView.class);
    loginWeiboIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginWeiboIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_4399_iv, "field 'login4399Iv' and method 'onLogin4399IvClicked'");
    target.login4399Iv = Utils.castView(view, R.id.login_4399_iv, "field 'login4399Iv'", ImageView.class);
    login4399IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin4399IvClicked();
      }
    });
    // loginLl gets a field but no click listener, so no private copy is kept and unbind() only
    // nulls the target field.
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onProtocolTvClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProtocolTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onPrivacyTvClicked'");
    target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyTvClicked();
      }
    });
    // The last binding, again field only; if any earlier id lookup had failed, the constructor
    // would have thrown before reaching here.
    target.localLoginCheckIv = Utils.findRequiredViewAsType(source, R.id.local_login_check_iv, "field 'localLoginCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails fast instead of calling
    // setOnClickListener on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's references lets the views be collected even if the activity object
    // outlives its layout.
    target.wxLl = null;
    target.qqLl = null;
    target.protocolLl = null;
    target.loginPhoneIv = null;
    target.loginMoreIv = null;
    target.loginWeiboIv = null;
    target.login4399Iv = null;
    target.loginLl = null;
    target.protocolTv = null;
    target.privacyTv = null;
    target.localLoginCheckIv = null;

    // Removing each listener drops the anonymous class's reference to target, and the view field
    // is cleared right after its listener.
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    protocolLlView.setOnClickListener(null);
    protocolLlView = null;
    loginPhoneIvView.setOnClickListener(null);
    loginPhoneIvView = null;
    loginMoreIvView.setOnClickListener(null);
    loginMoreIvView = null;
    loginWeiboIvView.setOnClickListener(null);
    loginWeiboIvView = null;
    login4399IvView.setOnClickListener(null);
    login4399IvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;

    // Clearing target last is what arms the guard above against a repeated unbind().
    this.target = null;
  }
}
