/*
 * Binds PlayerEvaluateView's tag container and evaluation layout by id, and forwards debounced
 * clicks on the layout to the view's onViewClicked. The layout is also kept here, so unbind can
 * remove its listener after clearing the target's fields. Calling unbind a second time throws.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.syroria.app.R;

public class PlayerEvaluateView_ViewBinding<T extends PlayerEvaluateView> implements Unbinder {
  protected T target;

  private View playerEvaluateLlClickView;

  @UiThread
  public PlayerEvaluateView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagContainerLayout.class);
    // The same View instance becomes both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.player_evaluate_ll, "field 'playerEvaluateLl' and method 'onViewClicked'");
    target.playerEvaluateLl = Utils.castView(view, R.id.player_evaluate_ll, "field 'playerEvaluateLl'", LinearLayout.class);
    playerEvaluateLlClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tagLayout = null;
    target.playerEvaluateLl = null;

    // Detaching the listener drops the layout's hold on the target captured by the anonymous
    // listener.
    playerEvaluateLlClickView.setOnClickListener(null);
    playerEvaluateLlClickView = null;

    this.target = null;
  }
}
