/*
 * Attaches GameChanceHolder's two layout fields and routes clicks on holder_game_chance_ll to
 * onViewClicked, then undoes both on unbind. Both lookups are required, so the header layout must
 * contain both ids.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameChanceHolder_ViewBinding<T extends GameChanceHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can still remove its listener after the field has been
   * nulled.
   */
  private View view2131297214;

  @UiThread
  public GameChanceHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.holder_game_chance_ll, "field 'holderGameChanceLl' and method 'onViewClicked'");
    target.holderGameChanceLl = Utils.castView(view, R.id.holder_game_chance_ll, "field 'holderGameChanceLl'", LinearLayout.class);
    view2131297214 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked on the captured
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.holderAll = Utils.findRequiredViewAsType(source, R.id.holder_all, "field 'holderAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once; target is cleared last, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderGameChanceLl = null;
    target.holderAll = null;

    // Removing the listener stops the view from holding the target through the anonymous class.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;

    this.target = null;
  }
}
