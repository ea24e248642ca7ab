/*
 * Binds AllGamesFragmentHolder's view fields to views found under a source view and wires the four
 * section headers' clicks to onViewClicked. unbind undoes all of it. The constructor must run
 * before the holder touches any view field, and unbind can succeed only once: it nulls every field
 * and removes the header listeners, so the holder stops referencing the view tree.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AllGamesFragmentHolder_ViewBinding<T extends AllGamesFragmentHolder> implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the duo header's click listener; the next three fields do the
   * same for the multi, H5 and single headers.
   */
  private View view2131296924;

  private View view2131298107;

  private View view2131297162;

  private View view2131298794;

  @UiThread
  public AllGamesFragmentHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the layout lacks the
    // id or the view has the wrong type, so a mismatch fails at construction rather than later.
    target.duoGameMoreTv = Utils.findRequiredViewAsType(source, R.id.duo_game_more_tv, "field 'duoGameMoreTv'", TextView.class);
    target.duoGameRecycleView = Utils.findRequiredViewAsType(source, R.id.duo_game_recycle_view, "field 'duoGameRecycleView'", RecyclerView.class);
    target.multiGameListView = Utils.findRequiredViewAsType(source, R.id.multi_game_list_view, "field 'multiGameListView'", RecyclerView.class);
    target.h5GameMoreTv = Utils.findRequiredViewAsType(source, R.id.h5_game_more_tv, "field 'h5GameMoreTv'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.duo_game_more_ll, "field 'duoGameMoreLl' and method 'onViewClicked'");
    target.duoGameMoreLl = Utils.castView(view, R.id.duo_game_more_ll, "field 'duoGameMoreLl'", LinearLayout.class);
    view2131296924 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_game_more_ll, "field 'multiGameMoreLl' and method 'onViewClicked'");
    target.multiGameMoreLl = Utils.castView(view, R.id.multi_game_more_ll, "field 'multiGameMoreLl'", LinearLayout.class);
    view2131298107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_game_more_ll, "field 'h5GameMoreLl' and method 'onViewClicked'");
    target.h5GameMoreLl = Utils.castView(view, R.id.h5_game_more_ll, "field 'h5GameMoreLl'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duoGameMoreCountLl = Utils.findRequiredViewAsType(source, R.id.duo_game_more_count_ll, "field 'duoGameMoreCountLl'", LinearLayout.class);
    target.h5GameMoreCountLl = Utils.findRequiredViewAsType(source, R.id.h5_game_more_count_ll, "field 'h5GameMoreCountLl'", LinearLayout.class);
    target.singleGameMoreCountLl = Utils.findRequiredViewAsType(source, R.id.single_game_more_count_ll, "field 'singleGameMoreCountLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.single_game_more_ll, "field 'singleGameMoreLl' and method 'onViewClicked'");
    target.singleGameMoreLl = Utils.castView(view, R.id.single_game_more_ll, "field 'singleGameMoreLl'", LinearLayout.class);
    view2131298794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleGameMoreTv = Utils.findRequiredViewAsType(source, R.id.single_game_more_tv, "field 'singleGameMoreTv'", TextView.class);
    target.singleGameRecycleView = Utils.findRequiredViewAsType(source, R.id.single_game_recycle_view, "field 'singleGameRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.duoGameMoreTv = null;
    target.duoGameRecycleView = null;
    target.multiGameListView = null;
    target.h5GameMoreTv = null;
    target.duoGameMoreLl = null;
    target.multiGameMoreLl = null;
    target.h5GameMoreLl = null;
    target.duoGameMoreCountLl = null;
    target.h5GameMoreCountLl = null;
    target.singleGameMoreCountLl = null;
    target.singleGameMoreLl = null;
    target.singleGameMoreTv = null;
    target.singleGameRecycleView = null;

    // Removing each listener drops that anonymous class's reference to the holder along with the
    // view reference.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131298794.setOnClickListener(null);
    view2131298794 = null;

    this.target = null;
  }
}
