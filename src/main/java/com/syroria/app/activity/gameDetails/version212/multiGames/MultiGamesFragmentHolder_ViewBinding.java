/*
 * Wires the holder's two buttons. The constructor finds each view by id, keeps it in a field and
 * sets a debouncing click listener that calls searchRoom or onHolderAppointCreateViewClick on the
 * holder. unbind removes both listeners and drops the views and the holder reference.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class MultiGamesFragmentHolder_ViewBinding<T extends MultiGamesFragmentHolder> implements Unbinder {
  /**
   * These view fields exist so unbind can remove the listeners set here; they are null after
   * unbind.
   */
  private View view2131297238;

  private View view2131297237;

  protected T target;

  @UiThread
  public MultiGamesFragmentHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.holder_multiGame_head_search_room_iv, "method 'searchRoom'");
    view2131297238 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_multiGame_create_iv, "method 'onHolderAppointCreateViewClick'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderAppointCreateViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;

    this.target = null;
  }
}
