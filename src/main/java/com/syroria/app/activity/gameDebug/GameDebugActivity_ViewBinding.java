/*
 * Binds GameDebugActivity's annotated fields to views found under a source view and wires six
 * buttons to the activity's click handlers. For each id, the constructor looks up a required view,
 * casts it to the field's type and stores it on the target. The clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run once: it nulls every
 * bound field, clears the six listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.syroria.app.activity.gameDebug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameDebugActivity_ViewBinding<T extends GameDebugActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View localStartView;

  private View netStartView;

  private View registerBtnView;

  private View loginBtnView;

  private View loginOutBtnView;

  private View addFriendView;

  /**
   * Must run on the UI thread. Each description string names the field and method, so a missing id
   * or a wrong view type fails with a message that names them.
   */
  @UiThread
  public GameDebugActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so one View instance both fills the
    // field and receives the listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.local_start, "field 'localStart' and method 'onLocalStartClicked'");
    target.localStart = Utils.castView(view, R.id.local_start, "field 'localStart'", Button.class);
    localStartView = view;
    // DebouncingOnClickListener ignores clicks on bound views until a reset posted to the main
    // thread runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.net_start, "field 'netStart' and method 'onNetStartClicked'");
    target.netStart = Utils.castView(view, R.id.net_start, "field 'netStart'", Button.class);
    netStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetStartClicked();
      }
    });
    // These views have no click handler and are only assigned to the target.
    target.localEt = Utils.findRequiredViewAsType(source, R.id.local_et, "field 'localEt'", EditText.class);
    target.netEt = Utils.findRequiredViewAsType(source, R.id.net_et, "field 'netEt'", EditText.class);
    target.horizontalModeBox = Utils.findRequiredViewAsType(source, R.id.horizontal_mode_box, "field 'horizontalModeBox'", CheckBox.class);
    target.gameDebugTipTv = Utils.findRequiredViewAsType(source, R.id.game_debug_tip, "field 'gameDebugTipTv'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.passWordEt = Utils.findRequiredViewAsType(source, R.id.pass_word_et, "field 'passWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onRegisterBtnClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginBtnClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClicked();
      }
    });
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onLoginOutClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", Button.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutClicked();
      }
    });
    target.uidEt = Utils.findRequiredViewAsType(source, R.id.uid_et, "field 'uidEt'", EditText.class);
    // The add_friend button is paired with onViewClicked, as its description string records.
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
    target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", Button.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.zbTv = Utils.findRequiredViewAsType(source, R.id.zb_tv, "field 'zbTv'", TextView.class);
    target.cookieTv = Utils.findRequiredViewAsType(source, R.id.cookie_tv, "field 'cookieTv'", TextView.class);
    target.loginInfoView = Utils.findRequiredViewAsType(source, R.id.login_info_view, "field 'loginInfoView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the views after unbinding.
    target.localStart = null;
    target.netStart = null;
    target.localEt = null;
    target.netEt = null;
    target.horizontalModeBox = null;
    target.gameDebugTipTv = null;
    target.mobileEt = null;
    target.passWordEt = null;
    target.registerBtn = null;
    target.loginBtn = null;
    target.loginView = null;
    target.loginOutBtn = null;
    target.uidEt = null;
    target.addFriend = null;
    target.uidTv = null;
    target.nickTv = null;
    target.zbTv = null;
    target.cookieTv = null;
    target.loginInfoView = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    localStartView.setOnClickListener(null);
    localStartView = null;
    netStartView.setOnClickListener(null);
    netStartView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;

    // Setting target to null arms the guard above for any later call.
    this.target = null;
  }
}
