/*
 * Binds views from the all-games activity layout into the target's fields and attaches click
 * handlers, in the way generated Butter Knife bindings do. The constructor looks up each required
 * view in the source view and casts it to its field type. For each clickable view it keeps a
 * private reference and attaches a debouncing listener that forwards to the target's
 * onViewClicked; the search view uses the no-argument overload. unbind may run only once: it
 * clears the target's fields, detaches every listener and drops the kept views.
 */
package com.syroria.app.activity.gameDetails.version212;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SlideViewPager;

public class AllGamesActivity_ViewBinding<T extends AllGamesActivity> implements Unbinder {
  /**
   * The bound object; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its click listener
   * later.
   */
  private View singleTvView;

  private View h5TvView;

  private View playedTvView;

  private View backView;

  private View duizhanTvView;

  private View duorenTvView;

  private View searchTvView;

  @UiThread
  public AllGamesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This is reused for every clickable lookup, because each such view must both be cast into a
    // target field and be kept for unbind.
    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_allgames_single_tv, "field 'activityAllgamesSingleTv' and method 'onViewClicked'");
    target.activityAllgamesSingleTv = Utils.castView(view, R.id.activity_allgames_single_tv, "field 'activityAllgamesSingleTv'", TextView.class);
    singleTvView = view;
    // The debouncing listener collapses rapid repeated clicks into one doClick, which passes the
    // clicked view on so onViewClicked can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_allgames_h5_tv, "field 'activityAllgamesH5Tv' and method 'onViewClicked'");
    target.activityAllgamesH5Tv = Utils.castView(view, R.id.activity_allgames_h5_tv, "field 'activityAllgamesH5Tv'", TextView.class);
    h5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_allgames_played_tv, "field 'activityAllgamesPlayedTv' and method 'onViewClicked'");
    target.activityAllgamesPlayedTv = Utils.castView(view, R.id.activity_allgames_played_tv, "field 'activityAllgamesPlayedTv'", TextView.class);
    playedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view pager and the image fields below have no click handler, so they are looked up and
    // cast in one call and not kept here.
    target.activityAllgamesViewPager = Utils.findRequiredViewAsType(source, R.id.activity_allgames_view_pager, "field 'activityAllgamesViewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_allgames_back, "field 'activityAllgamesBack' and method 'onViewClicked'");
    target.activityAllgamesBack = Utils.castView(view, R.id.activity_allgames_back, "field 'activityAllgamesBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_duizhan_tv, "field 'activityDuizhanTv' and method 'onViewClicked'");
    target.activityDuizhanTv = Utils.castView(view, R.id.activity_duizhan_tv, "field 'activityDuizhanTv'", TextView.class);
    duizhanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_duoren_tv, "field 'activityDuorenTv' and method 'onViewClicked'");
    target.activityDuorenTv = Utils.castView(view, R.id.activity_duoren_tv, "field 'activityDuorenTv'", TextView.class);
    duorenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allGameLocalTab1 = Utils.findRequiredViewAsType(source, R.id.allGame_local_tab1, "field 'allGameLocalTab1'", ImageView.class);
    target.allGameLocalTab2 = Utils.findRequiredViewAsType(source, R.id.allGame_local_tab2, "field 'allGameLocalTab2'", ImageView.class);
    target.allGameLocalTab3 = Utils.findRequiredViewAsType(source, R.id.allGame_local_tab3, "field 'allGameLocalTab3'", ImageView.class);
    target.allGameLocalTab4 = Utils.findRequiredViewAsType(source, R.id.allGame_local_tab4, "field 'allGameLocalTab4'", ImageView.class);
    target.allGamePlayedIv = Utils.findRequiredViewAsType(source, R.id.allGame_played_iv, "field 'allGamePlayedIv'", ImageView.class);
    // The search view has no field on the target; it is bound only for its click, which calls the
    // no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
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
    // The field is copied and then nulled before anything is cleared, so a repeated unbind hits
    // the exception rather than running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAllgamesSingleTv = null;
    target.activityAllgamesH5Tv = null;
    target.activityAllgamesPlayedTv = null;
    target.activityAllgamesViewPager = null;
    target.activityAllgamesBack = null;
    target.activityDuizhanTv = null;
    target.activityDuorenTv = null;
    target.allGameLocalTab1 = null;
    target.allGameLocalTab2 = null;
    target.allGameLocalTab3 = null;
    target.allGameLocalTab4 = null;
    target.allGamePlayedIv = null;

    // The anonymous listeners capture the target, so detaching them stops the views from holding
    // the activity after unbind.
    singleTvView.setOnClickListener(null);
    singleTvView = null;
    h5TvView.setOnClickListener(null);
    h5TvView = null;
    playedTvView.setOnClickListener(null);
    playedTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    duizhanTvView.setOnClickListener(null);
    duizhanTvView = null;
    duorenTvView.setOnClickListener(null);
    duorenTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
