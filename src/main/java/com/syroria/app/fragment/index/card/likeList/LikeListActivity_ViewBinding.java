/*
 * Connects LikeListActivity's annotated fields and click handlers to views found in a source view.
 * The constructor looks up each view by id, casts it to the field's type and assigns it to the
 * target. It attaches debounced click listeners to back_btn, like_tv, no_like_tv and contact_iv,
 * and keeps those four views so unbind can detach them. unbind clears the fields and listeners,
 * then drops the target so a second call throws.
 */
package com.syroria.app.fragment.index.card.likeList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LikeListActivity_ViewBinding<T extends LikeListActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * These four view fields hold the views that received click listeners, so unbind can still reach
   * them after the target's fields are cleared.
   */
  private View view2131296421;

  private View view2131297570;

  private View view2131298162;

  private View view2131296655;

  @UiThread
  public LikeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method given
    // in this text; castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackBtnClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296421 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a fast double tap does not run the handler twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_tv, "field 'likeTv' and method 'onLikeTvClicked'");
    target.likeTv = Utils.castView(view, R.id.like_tv, "field 'likeTv'", TextView.class);
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeTvClicked();
      }
    });
    // The underlines take no clicks and are used as plain Views, so they are only looked up, with
    // no cast.
    target.likeLine = Utils.findRequiredView(source, R.id.like_line, "field 'likeLine'");
    view = Utils.findRequiredView(source, R.id.no_like_tv, "field 'noLikeTv' and method 'onNoLikeTvClicked'");
    target.noLikeTv = Utils.castView(view, R.id.no_like_tv, "field 'noLikeTv'", TextView.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLikeTvClicked();
      }
    });
    target.noLikeLine = Utils.findRequiredView(source, R.id.no_like_line, "field 'noLikeLine'");
    view = Utils.findRequiredView(source, R.id.contact_iv, "field 'contactIv' and method 'onContactIvClicked'");
    target.contactIv = Utils.castView(view, R.id.contact_iv, "field 'contactIv'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactIvClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.customActionbarParent = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_parent, "field 'customActionbarParent'", RelativeLayout.class);
    target.customActionbarShadow = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_shadow, "field 'customActionbarShadow'", ImageView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.likeTv = null;
    target.likeLine = null;
    target.noLikeTv = null;
    target.noLikeLine = null;
    target.contactIv = null;
    target.customActionbarParent = null;
    target.customActionbarShadow = null;
    target.viewPage = null;

    // Listeners are detached from the kept views as well, so those views no longer hold listeners
    // that call into the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;

    // Dropping the target last lets the guard above reject any later call.
    this.target = null;
  }
}
