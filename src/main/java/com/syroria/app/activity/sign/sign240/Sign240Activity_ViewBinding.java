/*
 * Connects Sign240Activity to its layout for ButterKnife: the constructor finds each view by id in
 * the source view, casts it to the field's type and stores it in the activity, and wires five
 * views to the activity's click handlers. Utils.findRequiredView fails when an id is missing and
 * names the field in its message, so a layout lacking any of these ids fails at bind time rather
 * than at first use. The five clickable views are kept in private fields so unbind can detach
 * their listeners, and unbind clears everything and may run only once per instance.
 */
package com.syroria.app.activity.sign.sign240;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.HorizontalListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * T lets the same binding serve the activity or a subclass of it; target holds the activity until
 * unbind sets it to null.
 */
public class Sign240Activity_ViewBinding<T extends Sign240Activity> implements Unbinder {
  protected T target;

  /**
   * References to the five views given click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View newTaskRlView;

  private View dailyTaskRlView;

  private View inviteTaskRlView;

  private View customActionbarBackBtnView;

  private View customActionbarRightImagebtnView;

  @UiThread
  public Sign240Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view between finding it and storing it in its field.
    View view;
    target.hListView = Utils.findRequiredViewAsType(source, R.id.h_list_view, "field 'hListView'", HorizontalListView.class);
    target.signInfoView = Utils.findRequiredViewAsType(source, R.id.sign_info_view, "field 'signInfoView'", SignInfoView.class);
    target.signTaskInfoTv = Utils.findRequiredViewAsType(source, R.id.sign_task_info_tv, "field 'signTaskInfoTv'", TextView.class);
    target.signSqlIv = Utils.findRequiredViewAsType(source, R.id.sign_sql_iv, "field 'signSqlIv'", ImageView.class);
    target.newTaskIv = Utils.findRequiredViewAsType(source, R.id.new_task_iv, "field 'newTaskIv'", ImageView.class);
    target.newTaskDesTv = Utils.findRequiredViewAsType(source, R.id.new_task_des_tv, "field 'newTaskDesTv'", TextView.class);
    target.newTaskArrow = Utils.findRequiredViewAsType(source, R.id.new_task_arrow, "field 'newTaskArrow'", ImageView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View so it can be stored
    // and given a listener, then castView checks that it is a RelativeLayout before assigning the
    // field.
    view = Utils.findRequiredView(source, R.id.new_task_rl, "field 'newTaskRl' and method 'onNewTaskRlClicked'");
    target.newTaskRl = Utils.castView(view, R.id.new_task_rl, "field 'newTaskRl'", RelativeLayout.class);
    newTaskRlView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one's handling is
    // released on the main thread, so rapid taps do not open the same task screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewTaskRlClicked();
      }
    });
    target.dailyTaskIv = Utils.findRequiredViewAsType(source, R.id.daily_task_iv, "field 'dailyTaskIv'", ImageView.class);
    target.dailyTaskArrow = Utils.findRequiredViewAsType(source, R.id.daily_task_arrow, "field 'dailyTaskArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.daily_task_rl, "field 'dailyTaskRl' and method 'onDailyTaskRlClicked'");
    target.dailyTaskRl = Utils.castView(view, R.id.daily_task_rl, "field 'dailyTaskRl'", RelativeLayout.class);
    dailyTaskRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyTaskRlClicked();
      }
    });
    target.inviteTaskIv = Utils.findRequiredViewAsType(source, R.id.invite_task_iv, "field 'inviteTaskIv'", ImageView.class);
    target.inviteTaskDesTv = Utils.findRequiredViewAsType(source, R.id.invite_task_des_tv, "field 'inviteTaskDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_task_rl, "field 'inviteTaskRl' and method 'onInviteTaskRlClicked'");
    target.inviteTaskRl = Utils.castView(view, R.id.invite_task_rl, "field 'inviteTaskRl'", RelativeLayout.class);
    inviteTaskRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteTaskRlClicked();
      }
    });
    target.newTaskFinishTv = Utils.findRequiredViewAsType(source, R.id.new_task_finish_tv, "field 'newTaskFinishTv'", TextView.class);
    target.newTaskAllCount = Utils.findRequiredViewAsType(source, R.id.new_task_all_count, "field 'newTaskAllCount'", TextView.class);
    target.dailyTaskFinishTv = Utils.findRequiredViewAsType(source, R.id.daily_task_finish_tv, "field 'dailyTaskFinishTv'", TextView.class);
    target.dailyTaskAllCountTv = Utils.findRequiredViewAsType(source, R.id.daily_task_all_count_tv, "field 'dailyTaskAllCountTv'", TextView.class);
    target.signSuccessView = Utils.findRequiredViewAsType(source, R.id.sign_success_view, "field 'signSuccessView'", SignSuccessView.class);
    // The back button and the right action bar button are wired the same way, to onBackViewClicked
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn' and method 'onBackViewClicked'");
    target.customActionbarBackBtn = Utils.castView(view, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn'", ImageButton.class);
    customActionbarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    target.customActionbarTitle = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_title, "field 'customActionbarTitle'", EmojiconTextView.class);
    target.navTitlelayout = Utils.findRequiredViewAsType(source, R.id.nav_titlelayout, "field 'navTitlelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_actionbar_right_imagebtn, "field 'customActionbarRightImagebtn' and method 'onViewClicked'");
    target.customActionbarRightImagebtn = Utils.castView(view, R.id.custom_actionbar_right_imagebtn, "field 'customActionbarRightImagebtn'", ImageButton.class);
    customActionbarRightImagebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.customActionbarParent = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_parent, "field 'customActionbarParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hListView = null;
    target.signInfoView = null;
    target.signTaskInfoTv = null;
    target.signSqlIv = null;
    target.newTaskIv = null;
    target.newTaskDesTv = null;
    target.newTaskArrow = null;
    target.newTaskRl = null;
    target.dailyTaskIv = null;
    target.dailyTaskArrow = null;
    target.dailyTaskRl = null;
    target.inviteTaskIv = null;
    target.inviteTaskDesTv = null;
    target.inviteTaskRl = null;
    target.newTaskFinishTv = null;
    target.newTaskAllCount = null;
    target.dailyTaskFinishTv = null;
    target.dailyTaskAllCountTv = null;
    target.signSuccessView = null;
    target.customActionbarBackBtn = null;
    target.customActionbarTitle = null;
    target.navTitlelayout = null;
    target.customActionbarRightImagebtn = null;
    target.customActionbarParent = null;

    // Each listener captures target, so leaving them set would keep the activity reachable from
    // its views.
    newTaskRlView.setOnClickListener(null);
    newTaskRlView = null;
    dailyTaskRlView.setOnClickListener(null);
    dailyTaskRlView = null;
    inviteTaskRlView.setOnClickListener(null);
    inviteTaskRlView = null;
    customActionbarBackBtnView.setOnClickListener(null);
    customActionbarBackBtnView = null;
    customActionbarRightImagebtnView.setOnClickListener(null);
    customActionbarRightImagebtnView = null;

    // Cleared last, so a repeat call is caught by the null check above.
    this.target = null;
  }
}
