/*
 * Binds GameSearchActivity's ten view fields by id. Clicks on the back, confirm and delete-all
 * views go to the activity's single onViewClicked(View), which switches on the clicked view's id.
 * Each click listener is a DebouncingOnClickListener that passes the clicked view through as p0.
 * The three clickable views are kept here only so that unbind can remove their listeners; unbind
 * nulls the activity's fields and the target, and a second call throws IllegalStateException.
 */
package com.syroria.app.activity.gamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SearchEditText;
import com.syroria.app.widget.SearchPromotionView;

public class GameSearchActivity_ViewBinding<T extends GameSearchActivity> implements Unbinder {
  protected T target;

  private View searchBackView;

  private View searchActivityConfirmView;

  private View searchHistoryDeleteAllView;

  @UiThread
  public GameSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of another class fails here at
    // binding time, not later as a null field. The string names the field in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'searchHistoryLl'", LinearLayout.class);
    target.holder_search_hotWords_tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.holder_search_hotWords_tagContainerLayout, "field 'holder_search_hotWords_tagContainerLayout'", TagContainerLayout.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recyclerView, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.main_keyboard = Utils.findRequiredViewAsType(source, R.id.main_keyboard, "field 'main_keyboard'", EmojiKeyBoardView.class);
    target.search_result_listView = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listView'", PullRefreshListView4MVP.class);
    target.gameSearchHotLl = Utils.findRequiredViewAsType(source, R.id.game_search_hot_ll, "field 'gameSearchHotLl'", LinearLayout.class);
    target.searchPromotionView = Utils.findRequiredViewAsType(source, R.id.search_promotion_view, "field 'searchPromotionView'", SearchPromotionView.class);
    // Clickable views are fetched without a type because only setOnClickListener is needed. The
    // description names the handler method for error reporting.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked tell the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_activity_confirm, "method 'onViewClicked'");
    searchActivityConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_delete_all, "method 'onViewClicked'");
    searchHistoryDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs twice, because the first call nulls the target field at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds references into the view tree, and any of its code
    // that reads these fields sees null.
    target.searchEt = null;
    target.searchHistoryLl = null;
    target.holder_search_hotWords_tagContainerLayout = null;
    target.searchHistoryRecyclerView = null;
    target.searchLayout = null;
    target.emojiLayout = null;
    target.main_keyboard = null;
    target.search_result_listView = null;
    target.gameSearchHotLl = null;
    target.searchPromotionView = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchActivityConfirmView.setOnClickListener(null);
    searchActivityConfirmView = null;
    searchHistoryDeleteAllView.setOnClickListener(null);
    searchHistoryDeleteAllView = null;

    this.target = null;
  }
}
