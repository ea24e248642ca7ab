/*
 * Binds the user dynamic screen's views into the activity's fields and wires up its four click
 * handlers; unbind reverses this. The constructor looks up each view by id in the inflated source
 * view, casts it to the field's type and stores it on the target. The four clickable views are
 * also kept in private fields so their listeners can be removed later. unbind may run only once
 * per binding, and afterwards the activity's view fields are null.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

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
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class UserDynamicActivity_ViewBinding<T extends UserDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's click listener; the same holds for the three fields
   * below.
   */
  private View view2131296421;

  private View view2131298961;

  private View view2131298958;

  private View view2131299020;

  @UiThread
  public UserDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing, so
    // the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackBtnClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296421 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // runs onBackBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_add_tv, "field 'toolbarAddTv' and method 'onAddViewClicked'");
    target.toolbarAddTv = Utils.castView(view, R.id.toolbar_add_tv, "field 'toolbarAddTv'", TextView.class);
    view2131298961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_rl, "field 'toolBarRl' and method 'onToolBarRlClicked'");
    target.toolBarRl = Utils.castView(view, R.id.tool_bar_rl, "field 'toolBarRl'", RelativeLayout.class);
    view2131298958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarRlClicked();
      }
    });
    // These four views get no listener and are only assigned, so unbind just nulls them.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", EmojiKeyboardLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", EmojiconTextView.class);
    view = Utils.findRequiredView(source, R.id.user_dynamic_top_btn, "field 'userDynamicTopBtn' and method 'onViewClicked'");
    target.userDynamicTopBtn = Utils.castView(view, R.id.user_dynamic_top_btn, "field 'userDynamicTopBtn'", ImageView.class);
    view2131299020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.toolbarAddTv = null;
    target.toolBarRl = null;
    target.listView = null;
    target.emojiKeyboard = null;
    target.keyboardLayout = null;
    target.navTitle = null;
    target.userDynamicTopBtn = null;

    // Detaching the listeners stops the held views from calling back into the activity after it is
    // unbound.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
    view2131299020.setOnClickListener(null);
    view2131299020 = null;

    this.target = null;
  }
}
