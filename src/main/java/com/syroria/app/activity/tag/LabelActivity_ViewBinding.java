/*
 * Binds the activity's layout to its view fields and click handlers, and later undoes that
 * binding. The constructor looks up each required view in the source hierarchy, casts it to the
 * field's declared type and assigns it to the target. It also attaches debouncing click listeners
 * to three of those views, and each listener calls back into the activity. Those three views are
 * kept in private fields so unbind can detach their listeners. Unbind must be called at most once
 * after construction, since a second call throws.
 */
package com.syroria.app.activity.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.CollapsingTab;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;

/**
 * The type parameter lets subclasses of the activity reuse this binder; target is held from
 * construction until unbind clears it.
 */
public class LabelActivity_ViewBinding<T extends LabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the two similar fields below
   * serve the same purpose.
   */
  private View view2131298670;

  private View view2131297516;

  private View view2131297520;

  @UiThread
  public LabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type, so a layout missing any of these views fails here rather than later
    // through a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.labelDesTv = Utils.findRequiredViewAsType(source, R.id.label_des_tv, "field 'labelDesTv'", TextView.class);
    target.labelHeadIv = Utils.findRequiredViewAsType(source, R.id.label_head_iv, "field 'labelHeadIv'", ImageView.class);
    target.labelTitleTv = Utils.findRequiredViewAsType(source, R.id.label_title_tv, "field 'labelTitleTv'", TextView.class);
    target.labelNumJoinTv = Utils.findRequiredViewAsType(source, R.id.label_num_join_tv, "field 'labelNumJoinTv'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so one
    // reference serves the field, the saved copy and the listener; the description names the
    // method so an error message mentions both.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131298670 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.collapsingTab = Utils.findRequiredViewAsType(source, R.id.collapsing_tab, "field 'collapsingTab'", CollapsingTab.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.labelNavTitleTv = Utils.findRequiredViewAsType(source, R.id.label_nav_title_tv, "field 'labelNavTitleTv'", TextView.class);
    target.labelWhiteBgIv = Utils.findRequiredViewAsType(source, R.id.label_white_bg_iv, "field 'labelWhiteBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.label_arrow_iv, "field 'labelArrowIv' and method 'onArrowWhiteBgViewClicked'");
    target.labelArrowIv = Utils.castView(view, R.id.label_arrow_iv, "field 'labelArrowIv'", ImageView.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowWhiteBgViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_ll, "field 'labelLl' and method 'onPostLabelViewClicked'");
    target.labelLl = Utils.castView(view, R.id.label_ll, "field 'labelLl'", LinearLayout.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostLabelViewClicked();
      }
    });
    // The capitalized name matches the field as declared on the activity, because the binder
    // assigns by that exact name.
    target.LabelAll = Utils.findRequiredViewAsType(source, R.id.label_all_ll, "field 'LabelAll'", LinearLayout.class);
    target.joinGameLayoutBtn = Utils.findRequiredViewAsType(source, R.id.label_nav_join_game_layout, "field 'joinGameLayoutBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local before the null check means the check and all the clearing below use
    // the same reference.
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.headRl = null;
    target.labelDesTv = null;
    target.labelHeadIv = null;
    target.labelTitleTv = null;
    target.labelNumJoinTv = null;
    target.searchBack = null;
    target.collapsingTab = null;
    target.emojiKeyboard = null;
    target.emojiLayout = null;
    target.appBarLayout = null;
    target.labelNavTitleTv = null;
    target.labelWhiteBgIv = null;
    target.labelArrowIv = null;
    target.labelLl = null;
    target.LabelAll = null;
    target.joinGameLayoutBtn = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the activity reachable after unbinding.
    view2131298670.setOnClickListener(null);
    view2131298670 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;

    // Nulling target last marks the binding as cleared, which the check above relies on.
    this.target = null;
  }
}
