/*
 * Connects a SignView to its inflated layout: it looks up each annotated view by id, casts it,
 * stores it in the view's field, and routes clicks on four views to the matching handler methods.
 * The four clickable views are also kept here so that unbind can detach their listeners. unbind
 * must be called at most once: it clears the fields and listeners, and a second call throws.
 */
package com.syroria.app.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.HorizontalListView;

public class SignView_ViewBinding<T extends SignView> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener of the sign button, and likewise for the
   * three fields below.
   */
  private View viewSignTv;

  private View viewInvite;

  private View viewNoviceTask;

  private View viewDailyTask;

  @UiThread
  public SignView_ViewBinding(final T target, View source) {
    this.target = target;

    target.customViewSignTopLeftIv = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_top_left_iv, "field 'customViewSignTopLeftIv'", ImageView.class);
    View view;
    // findRequiredView throws when the id is absent from source, using the description string in
    // its message; castView throws when the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.custom_view_sign_tv, "field 'customViewSignTv' and method 'onViewClicked'");
    target.customViewSignTv = Utils.castView(view, R.id.custom_view_sign_tv, "field 'customViewSignTv'", TextView.class);
    viewSignTv = view;
    // butterknife's debouncing listener drops rapid repeated clicks before forwarding the first to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.customViewSignTopRightIv = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_top_right_iv, "field 'customViewSignTopRightIv'", ImageView.class);
    target.customViewSignBottomLeftIv = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_bottom_left_iv, "field 'customViewSignBottomLeftIv'", ImageView.class);
    target.customViewSignBottomRightRl = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_bottom_right_rl, "field 'customViewSignBottomRightRl'", RelativeLayout.class);
    target.customViewSignTomorrowTv = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_tomorrow_tv, "field 'customViewSignTomorrowTv'", TextView.class);
    target.customViewSignHListView = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_h_list_view, "field 'customViewSignHListView'", HorizontalListView.class);
    // The invite row is both stored in a field and wired to onInviteClick, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.sign_invite, "field 'sign_invite' and method 'onInviteClick'");
    target.sign_invite = Utils.castView(view, R.id.sign_invite, "field 'sign_invite'", LinearLayout.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    target.inviteTipsTv = Utils.findRequiredViewAsType(source, R.id.invite_tips_tv, "field 'inviteTipsTv'", TextView.class);
    target.signInviteTitleTv = Utils.findRequiredViewAsType(source, R.id.sign_invite_title_txt, "field 'signInviteTitleTv'", TextView.class);
    target.signInviteIv = Utils.findRequiredViewAsType(source, R.id.sign_invite_iv, "field 'signInviteIv'", ImageView.class);
    // Bound as a plain View because SignView only toggles its visibility.
    target.inviteLine = Utils.findRequiredView(source, R.id.invite_line, "field 'inviteLine'");
    target.taskCountTv = Utils.findRequiredViewAsType(source, R.id.task_count_tv, "field 'taskCountTv'", TextView.class);
    target.custom_view_sign_des_tv = Utils.findRequiredViewAsType(source, R.id.custom_view_sign_des_tv, "field 'custom_view_sign_des_tv'", TextView.class);
    // The task rows have no field in SignView; they are looked up only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.sign_novice_task, "method 'onMineNoviceTskCLicked'");
    viewNoviceTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineNoviceTskCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_daily_task, "method 'onMineDailyTskCLicked'");
    viewDailyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineDailyTskCLicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customViewSignTopLeftIv = null;
    target.customViewSignTv = null;
    target.customViewSignTopRightIv = null;
    target.customViewSignBottomLeftIv = null;
    target.customViewSignBottomRightRl = null;
    target.customViewSignTomorrowTv = null;
    target.customViewSignHListView = null;
    target.sign_invite = null;
    target.inviteTipsTv = null;
    target.signInviteTitleTv = null;
    target.signInviteIv = null;
    target.inviteLine = null;
    target.taskCountTv = null;
    target.custom_view_sign_des_tv = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the view can be
    // collected after unbinding.
    viewSignTv.setOnClickListener(null);
    viewSignTv = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewNoviceTask.setOnClickListener(null);
    viewNoviceTask = null;
    viewDailyTask.setOnClickListener(null);
    viewDailyTask = null;

    this.target = null;
  }
}
