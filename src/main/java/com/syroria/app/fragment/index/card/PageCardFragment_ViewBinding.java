/*
 * Connects a PageCardFragment to its layout. The constructor finds each child by id in source,
 * checks its type and assigns it to the target's fields, which include the PageCardView, the
 * empty-state views, the radar and animation views, and the two info widgets. Four views get
 * debounced click listeners that forward to the fragment: the filter text, the top-list icon, the
 * edit-user icon and the like area. unbind sets all eighteen fields to null, detaches the four
 * listeners, and throws if called twice.
 */
package com.syroria.app.fragment.index.card;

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
import com.syroria.app.widget.FindFriendGuideInfoView;
import com.syroria.app.widget.FindFriendLoveAnimView;
import com.syroria.app.widget.RadarView;
import com.syroria.app.widget.pageCard.PageCardView;

public class PageCardFragment_ViewBinding<T extends PageCardFragment> implements Unbinder {
  /**
   * Non-null while bound; set to null last in unbind so a repeat call reaches the guard and
   * throws.
   */
  protected T target;

  /**
   * One reference per clickable view, so unbind can remove exactly the listeners it added.
   */
  private View filterTvClick;
  private View cardTopListIvClick;
  private View cardEditUserIvClick;
  private View cardLikeRlClick;

  @UiThread
  public PageCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different class, so the layout must
    // contain every id bound here.
    target.cardContentRl = Utils.findRequiredViewAsType(source, R.id.card_content_rl, "field 'cardContentRl'", RelativeLayout.class);
    target.pageCard = Utils.findRequiredViewAsType(source, R.id.page_card, "field 'pageCard'", PageCardView.class);
    // The filter text forwards to onViewClicked. The fragment's method names must match the ones
    // called in these listeners, or this class stops compiling.
    view = Utils.findRequiredView(source, R.id.card_filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.card_filter_tv, "field 'filterTv'", TextView.class);
    filterTvClick = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_top_list_iv, "field 'cardTopListIv' and method 'onCardTopListIvClicked'");
    target.cardTopListIv = Utils.castView(view, R.id.card_top_list_iv, "field 'cardTopListIv'", ImageView.class);
    cardTopListIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardTopListIvClicked();
      }
    });
    // cardLikeIv is only bound, with no listener; taps on the like area are handled through
    // cardLikeRl below.
    target.cardLikeIv = Utils.findRequiredViewAsType(source, R.id.card_like_iv, "field 'cardLikeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_edit_user_iv, "field 'cardEditUserIv' and method 'onCardEditUserIvClicked'");
    target.cardEditUserIv = Utils.castView(view, R.id.card_edit_user_iv, "field 'cardEditUserIv'", ImageView.class);
    cardEditUserIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardEditUserIvClicked();
      }
    });
    // The toolbar, empty-state views, radar and animation views are bound without listeners, for
    // the fragment to show, hide or fill.
    target.cardToolbar = Utils.findRequiredViewAsType(source, R.id.card_toolbar, "field 'cardToolbar'", RelativeLayout.class);
    target.noDateDesIv = Utils.findRequiredViewAsType(source, R.id.no_date_des_iv, "field 'noDateDesIv'", ImageView.class);
    target.noDateDesTv = Utils.findRequiredViewAsType(source, R.id.no_date_des_tv, "field 'noDateDesTv'", TextView.class);
    target.noDataOperTv = Utils.findRequiredViewAsType(source, R.id.no_data_oper_tv, "field 'noDataOperTv'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
    target.onLineAnimIv = Utils.findRequiredViewAsType(source, R.id.on_line_anim_iv, "field 'onLineAnimIv'", ImageView.class);
    target.cardLikeAnimIv = Utils.findRequiredViewAsType(source, R.id.card_like_anim_iv, "field 'cardLikeAnimIv'", ImageView.class);
    target.likeDesPopTv = Utils.findRequiredViewAsType(source, R.id.like_des_pop_tv, "field 'likeDesPopTv'", TextView.class);
    // The whole like area, not just its icon, forwards taps to onCardLikeViewClicked.
    view = Utils.findRequiredView(source, R.id.card_like_rl, "field 'cardLikeRl' and method 'onCardLikeViewClicked'");
    target.cardLikeRl = Utils.castView(view, R.id.card_like_rl, "field 'cardLikeRl'", RelativeLayout.class);
    cardLikeRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardLikeViewClicked();
      }
    });
    // Custom widget types; the cast fails if the layout declares a different class for these ids.
    target.loveAnimView = Utils.findRequiredViewAsType(source, R.id.love_anim_view, "field 'loveAnimView'", FindFriendLoveAnimView.class);
    target.guideInfoView = Utils.findRequiredViewAsType(source, R.id.guide_info_view, "field 'guideInfoView'", FindFriendGuideInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardContentRl = null;
    target.pageCard = null;
    target.filterTv = null;
    target.cardTopListIv = null;
    target.cardLikeIv = null;
    target.cardEditUserIv = null;
    target.cardToolbar = null;
    target.noDateDesIv = null;
    target.noDateDesTv = null;
    target.noDataOperTv = null;
    target.noDataLl = null;
    target.radarView = null;
    target.onLineAnimIv = null;
    target.cardLikeAnimIv = null;
    target.likeDesPopTv = null;
    target.cardLikeRl = null;
    target.loveAnimView = null;
    target.guideInfoView = null;

    // Detaching each listener ends its reference to the fragment, and then the view reference
    // itself is dropped.
    filterTvClick.setOnClickListener(null);
    filterTvClick = null;
    cardTopListIvClick.setOnClickListener(null);
    cardTopListIvClick = null;
    cardEditUserIvClick.setOnClickListener(null);
    cardEditUserIvClick = null;
    cardLikeRlClick.setOnClickListener(null);
    cardLikeRlClick = null;

    this.target = null;
  }
}
