/*
 * Binds the search activity's layout views to its fields by id and attaches click listeners that
 * call onViewClicked or resultTitleClick. The constructor must run before the fields are used, and
 * unbind later clears every field and listener it set. The five clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners after the activity's fields are
 * nulled. Calling unbind twice throws.
 */
package com.syroria.app.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.SearchEditText;
import com.syroria.app.widget.SearchPromotionView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131298670;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131298667;

  /**
   * Delete-all history button.
   */
  private View view2131298687;

  /**
   * Dynamic result tab title.
   */
  private View view2131298696;

  /**
   * User result tab title.
   */
  private View view2131298700;

  /**
   * Must be called on the UI thread. Each required lookup throws if the id is missing from source,
   * and each cast throws if the view has another type, with the quoted description in the message.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131298670 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field bindings need only a typed lookup and keep no extra reference.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.search_activity_confirm, "field 'searchActivityConfirm' and method 'onViewClicked'");
    target.searchActivityConfirm = Utils.castView(view, R.id.search_activity_confirm, "field 'searchActivityConfirm'", TextView.class);
    view2131298667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll' and method 'onViewClicked'");
    target.searchHistoryDeleteAll = Utils.castView(view, R.id.search_history_delete_all, "field 'searchHistoryDeleteAll'", ImageView.class);
    view2131298687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'searchHistoryLl'", LinearLayout.class);
    target.holder_search_hotWords_tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.holder_search_hotWords_tagContainerLayout, "field 'holder_search_hotWords_tagContainerLayout'", TagContainerLayout.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recyclerView, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_result_dynamic_tv, "field 'searchResultDynamicTv' and method 'resultTitleClick'");
    target.searchResultDynamicTv = Utils.castView(view, R.id.search_result_dynamic_tv, "field 'searchResultDynamicTv'", TextView.class);
    view2131298696 = view;
    // Both tab titles call resultTitleClick instead of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resultTitleClick(clicked);
      }
    });
    // The line and shadow views are bound as plain View, so no cast is needed.
    target.searchResultDynamicLine = Utils.findRequiredView(source, R.id.search_result_dynamic_line, "field 'searchResultDynamicLine'");
    view = Utils.findRequiredView(source, R.id.search_result_user_tv, "field 'searchResultUserTv' and method 'resultTitleClick'");
    target.searchResultUserTv = Utils.castView(view, R.id.search_result_user_tv, "field 'searchResultUserTv'", TextView.class);
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resultTitleClick(clicked);
      }
    });
    target.searchResultUserLine = Utils.findRequiredView(source, R.id.search_result_user_line, "field 'searchResultUserLine'");
    target.searchResultViewPager = Utils.findRequiredViewAsType(source, R.id.search_result_view_pager, "field 'searchResultViewPager'", ViewPager.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.main_keyboard = Utils.findRequiredViewAsType(source, R.id.main_keyboard, "field 'main_keyboard'", EmojiKeyBoardView.class);
    target.search_result_ll = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'search_result_ll'", LinearLayout.class);
    target.search_shadow = Utils.findRequiredView(source, R.id.search_shadow, "field 'search_shadow'");
    target.searchPromotionView = Utils.findRequiredViewAsType(source, R.id.search_promotion_view, "field 'searchPromotionView'", SearchPromotionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, and the listeners are then removed through this object's own
    // references, which this step does not touch.
    target.searchBack = null;
    target.searchEt = null;
    target.searchActivityConfirm = null;
    target.searchHistoryDeleteAll = null;
    target.searchHistoryLl = null;
    target.holder_search_hotWords_tagContainerLayout = null;
    target.searchHistoryRecyclerView = null;
    target.searchLayout = null;
    target.searchResultDynamicTv = null;
    target.searchResultDynamicLine = null;
    target.searchResultUserTv = null;
    target.searchResultUserLine = null;
    target.searchResultViewPager = null;
    target.emojiLayout = null;
    target.main_keyboard = null;
    target.search_result_ll = null;
    target.search_shadow = null;
    target.searchPromotionView = null;

    view2131298670.setOnClickListener(null);
    view2131298670 = null;
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
    view2131298687.setOnClickListener(null);
    view2131298687 = null;
    view2131298696.setOnClickListener(null);
    view2131298696 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
