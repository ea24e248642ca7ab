/*
 * Wires the views of a settings screen's layout into fields of a SettingActivity and routes their
 * clicks to its handler methods, then undoes that wiring. The constructor looks up each view by
 * resource id under the given root and casts it to the field's type. For each clickable view it
 * also attaches a debouncing listener that calls a no-argument method on the activity, and keeps
 * that view in a private field. unbind must run at most once after construction: it nulls the
 * activity's view fields, detaches every listener through the saved views, and finally clears
 * target so that a second call throws.
 */
package com.syroria.app.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * T must be SettingActivity or a subclass, and this class assigns its fields and calls its
 * handlers directly. Every bound field and handler must therefore be accessible from this package,
 * not private.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind; unbind treats null here as the
   * sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each ClickView field holds the exact view that received a listener, one per clickable binding
   * and 23 in all, so unbind can detach the listener after the activity's own field has been
   * nulled.
   */
  private View testBtnClickView;

  private View settingCheckVerRlClickView;

  private View settingSafeLlClickView;

  private View loginOutClickView;

  private View settingFeedBackClickView;

  private View h5JsBtnClickView;

  private View chatingBtnClickView;

  private View settingAboutRlClickView;

  private View settingCacheRlClickView;

  private View settingNetOnLineClickView;

  private View settingNetOnOutClickView;

  private View settingUserInfoClickView;

  private View settingDeviceIdLlClickView;

  private View settingBlackListClickView;

  private View settingPrivacyPolicyRlClickView;

  private View testSignClickView;

  private View myTestBtnClickView;

  private View cloudGameTestClickView;

  private View settingAgeGroupRlClickView;

  private View publicH5BtnClickView;

  private View gameToastBtnClickView;

  private View msgNotifyRemindRlClickView;

  private View testToastBtnClickView;

  /**
   * Runs on the main thread, as marked. Bindings happen in the order written, so if a lookup or
   * cast throws midway, earlier fields and listeners stay set and later ones are never assigned.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw found View until that view is cast into
    // the activity field and saved into its ClickView field.
    View view;
    // findRequiredViewAsType looks up and casts in one call and is used for views that need a
    // field but no click handler. The quoted description only goes into the library's error
    // message when the id is missing or the type doesn't match.
    target.testEt = Utils.findRequiredViewAsType(source, R.id.test_et, "field 'testEt'", EditText.class);
    // findRequiredView throws rather than returning null, so a layout lacking test_btn stops the
    // whole binding here.
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'testBtn' and method 'onViewClicked'");
    // castView checks the found view against Button, so a test_btn of another widget type makes
    // this throw.
    target.testBtn = Utils.castView(view, R.id.test_btn, "field 'testBtn'", Button.class);
    testBtnClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. Two taps in the same frame, even on different views bound
    // here, therefore run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored and the handler takes no arguments, so each control needs
        // its own handler method on the activity.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_ver_rl, "field 'settingCheckVerRl' and method 'onVerViewClicked'");
    target.settingCheckVerRl = Utils.castView(view, R.id.setting_check_ver_rl, "field 'settingCheckVerRl'", RelativeLayout.class);
    settingCheckVerRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe_ll, "field 'settingSafeLl' and method 'onSafeViewClicked'");
    // The view at setting_safe_ll must be a RelativeLayout or a subclass, and the activity's
    // settingSafeLl field must accept a RelativeLayout.
    target.settingSafeLl = Utils.castView(view, R.id.setting_safe_ll, "field 'settingSafeLl'", RelativeLayout.class);
    settingSafeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onLoginOutViewClicked'");
    // The check is against TextView, so a Button at login_out would also pass because Button
    // extends TextView, but an ImageView there would throw.
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feed_back, "field 'settingFeedBack' and method 'onViewFeedBackClicked'");
    target.settingFeedBack = Utils.castView(view, R.id.setting_feed_back, "field 'settingFeedBack'", RelativeLayout.class);
    settingFeedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFeedBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_js_btn, "field 'h5JsBtn' and method 'onH5JsViewClicked'");
    target.h5JsBtn = Utils.castView(view, R.id.h5_js_btn, "field 'h5JsBtn'", Button.class);
    h5JsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onH5JsViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chating_btn, "field 'chatingBtn' and method 'onChatingBntClicked'");
    target.chatingBtn = Utils.castView(view, R.id.chating_btn, "field 'chatingBtn'", Button.class);
    chatingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatingBntClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_rl, "field 'settingAboutRl' and method 'onAboutViewClicked'");
    target.settingAboutRl = Utils.castView(view, R.id.setting_about_rl, "field 'settingAboutRl'", RelativeLayout.class);
    settingAboutRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutViewClicked();
      }
    });
    // A display-only view: it gets a field but no listener and no ClickView entry, so unbind only
    // nulls it.
    target.settingAppCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_app_cache_tv, "field 'settingAppCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cache_rl, "field 'settingCacheRl' and method 'onCacheRlViewClicked'");
    target.settingCacheRl = Utils.castView(view, R.id.setting_cache_rl, "field 'settingCacheRl'", RelativeLayout.class);
    settingCacheRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCacheRlViewClicked();
      }
    });
    // These two text views are bound without handlers; taps on the device id row go to the
    // separate setting_device_id_ll container bound below.
    target.settingDeviceId = Utils.findRequiredViewAsType(source, R.id.setting_device_id, "field 'settingDeviceId'", TextView.class);
    target.settingCurrentNet = Utils.findRequiredViewAsType(source, R.id.setting_current_net, "field 'settingCurrentNet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_net_on_line, "field 'settingNetOnLine' and method 'onSettingNetOnLineClicked'");
    target.settingNetOnLine = Utils.castView(view, R.id.setting_net_on_line, "field 'settingNetOnLine'", Button.class);
    settingNetOnLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingNetOnLineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_net_on_out, "field 'settingNetOnOut' and method 'onSettingNetOnOutClicked'");
    target.settingNetOnOut = Utils.castView(view, R.id.setting_net_on_out, "field 'settingNetOnOut'", Button.class);
    settingNetOnOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingNetOnOutClicked();
      }
    });
    // Bound only as a TextView; nothing here writes the version text.
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_userInfo, "field 'settingUserInfo' and method 'userInfoClick'");
    target.settingUserInfo = Utils.castView(view, R.id.setting_userInfo, "field 'settingUserInfo'", RelativeLayout.class);
    settingUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoClick();
      }
    });
    // setting_userLL is looked up on its own, apart from setting_userInfo, so both ids must exist
    // in the layout.
    target.setting_userLL = Utils.findRequiredViewAsType(source, R.id.setting_userLL, "field 'setting_userLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_device_id_ll, "field 'settingDeviceIdLl' and method 'onDeviceIdViewClicked'");
    target.settingDeviceIdLl = Utils.castView(view, R.id.setting_device_id_ll, "field 'settingDeviceIdLl'", LinearLayout.class);
    settingDeviceIdLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceIdViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_blackList, "field 'settingBlackList' and method 'blackListClick'");
    target.settingBlackList = Utils.castView(view, R.id.setting_blackList, "field 'settingBlackList'", RelativeLayout.class);
    settingBlackListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackListClick();
      }
    });
    // image and imageView8 are only found and cast; nothing here sets their content or reacts to
    // taps on them.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_privacyPolicy_rl, "field 'settingPrivacyPolicyRl' and method 'go2PrivacyPolicy'");
    target.settingPrivacyPolicyRl = Utils.castView(view, R.id.setting_privacyPolicy_rl, "field 'settingPrivacyPolicyRl'", RelativeLayout.class);
    settingPrivacyPolicyRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2PrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sign, "field 'testSign' and method 'testSign'");
    target.testSign = Utils.castView(view, R.id.test_sign, "field 'testSign'", Button.class);
    testSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testSign();
      }
    });
    // The description names the handler 'test', matching the call below. These strings only feed
    // error messages, so renaming a handler means changing the call in doClick, not the string.
    view = Utils.findRequiredView(source, R.id.my_test_btn, "field 'myTestBtn' and method 'test'");
    target.myTestBtn = Utils.castView(view, R.id.my_test_btn, "field 'myTestBtn'", Button.class);
    myTestBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_game_test, "field 'cloudGameTest' and method 'onCloudGameViewClicked'");
    target.cloudGameTest = Utils.castView(view, R.id.cloud_game_test, "field 'cloudGameTest'", Button.class);
    cloudGameTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudGameViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_age_group_rl, "field 'settingAgeGroupRl' and method 'onAgeGroupViewClicked'");
    target.settingAgeGroupRl = Utils.castView(view, R.id.setting_age_group_rl, "field 'settingAgeGroupRl'", RelativeLayout.class);
    settingAgeGroupRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeGroupViewClicked();
      }
    });
    // debugLayout is bound with no listener; showing or hiding it is left to the activity.
    target.debugLayout = Utils.findRequiredViewAsType(source, R.id.debug_layout, "field 'debugLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.public_h5_js_btn, "field 'publicH5Btn' and method 'onPublicH5JsBtnClicked'");
    target.publicH5Btn = Utils.castView(view, R.id.public_h5_js_btn, "field 'publicH5Btn'", Button.class);
    publicH5BtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublicH5JsBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_toast_btn, "field 'gameToastBtn' and method 'onGameToastClick'");
    target.gameToastBtn = Utils.castView(view, R.id.game_toast_btn, "field 'gameToastBtn'", Button.class);
    gameToastBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameToastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_notify_remind_rl, "field 'msgNotifyRemindRl' and method 'onMsgNotifyRemidnRlClicked'");
    target.msgNotifyRemindRl = Utils.castView(view, R.id.msg_notify_remind_rl, "field 'msgNotifyRemindRl'", RelativeLayout.class);
    msgNotifyRemindRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgNotifyRemidnRlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_toast_btn, "field 'testToastBtn' and method 'onTestToastBtnClicked'");
    target.testToastBtn = Utils.castView(view, R.id.test_toast_btn, "field 'testToastBtn'", Button.class);
    testToastBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestToastBtnClicked();
      }
    });
    // findRequiredView is used without a cast, so ageGroupLine accepts any View type in the
    // layout. Because it is the last binding, a missing age_group_line throws only after every
    // listener above has been attached.
    target.ageGroupLine = Utils.findRequiredView(source, R.id.age_group_line, "field 'ageGroupLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before the null check. A second call then throws this clear
    // IllegalStateException instead of a NullPointerException on the already-nulled ClickView
    // fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree; after this, any
    // activity code touching these fields must expect null.
    target.testEt = null;
    target.testBtn = null;
    target.settingCheckVerRl = null;
    target.settingSafeLl = null;
    target.loginOut = null;
    target.settingFeedBack = null;
    target.h5JsBtn = null;
    target.chatingBtn = null;
    target.settingAboutRl = null;
    target.settingAppCacheTv = null;
    target.settingCacheRl = null;
    target.settingDeviceId = null;
    target.settingCurrentNet = null;
    target.settingNetOnLine = null;
    target.settingNetOnOut = null;
    target.settingVersion = null;
    target.settingUserInfo = null;
    target.setting_userLL = null;
    target.settingDeviceIdLl = null;
    target.settingBlackList = null;
    target.image = null;
    target.imageView8 = null;
    target.settingPrivacyPolicyRl = null;
    target.testSign = null;
    target.myTestBtn = null;
    target.cloudGameTest = null;
    target.settingAgeGroupRl = null;
    target.debugLayout = null;
    target.publicH5Btn = null;
    target.gameToastBtn = null;
    target.msgNotifyRemindRl = null;
    target.testToastBtn = null;
    target.ageGroupLine = null;

    // Listeners are removed through the saved views because each anonymous listener captured the
    // constructor's target parameter. Leaving them attached would keep the activity reachable from
    // the views.
    testBtnClickView.setOnClickListener(null);
    testBtnClickView = null;
    settingCheckVerRlClickView.setOnClickListener(null);
    settingCheckVerRlClickView = null;
    settingSafeLlClickView.setOnClickListener(null);
    settingSafeLlClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    settingFeedBackClickView.setOnClickListener(null);
    settingFeedBackClickView = null;
    h5JsBtnClickView.setOnClickListener(null);
    h5JsBtnClickView = null;
    chatingBtnClickView.setOnClickListener(null);
    chatingBtnClickView = null;
    settingAboutRlClickView.setOnClickListener(null);
    settingAboutRlClickView = null;
    settingCacheRlClickView.setOnClickListener(null);
    settingCacheRlClickView = null;
    settingNetOnLineClickView.setOnClickListener(null);
    settingNetOnLineClickView = null;
    settingNetOnOutClickView.setOnClickListener(null);
    settingNetOnOutClickView = null;
    settingUserInfoClickView.setOnClickListener(null);
    settingUserInfoClickView = null;
    settingDeviceIdLlClickView.setOnClickListener(null);
    settingDeviceIdLlClickView = null;
    settingBlackListClickView.setOnClickListener(null);
    settingBlackListClickView = null;
    settingPrivacyPolicyRlClickView.setOnClickListener(null);
    settingPrivacyPolicyRlClickView = null;
    testSignClickView.setOnClickListener(null);
    testSignClickView = null;
    myTestBtnClickView.setOnClickListener(null);
    myTestBtnClickView = null;
    cloudGameTestClickView.setOnClickListener(null);
    cloudGameTestClickView = null;
    settingAgeGroupRlClickView.setOnClickListener(null);
    settingAgeGroupRlClickView = null;
    publicH5BtnClickView.setOnClickListener(null);
    publicH5BtnClickView = null;
    gameToastBtnClickView.setOnClickListener(null);
    gameToastBtnClickView = null;
    msgNotifyRemindRlClickView.setOnClickListener(null);
    msgNotifyRemindRlClickView = null;
    testToastBtnClickView.setOnClickListener(null);
    testToastBtnClickView = null;

    // Cleared last, so the guard at the top of unbind catches any repeated call.
    this.target = null;
  }
}
