/*
 * Attaches a PlayerVoiceView's count text, list view and "all" text to its fields by id, and
 * routes clicks on the "all" text to the view's onViewClicked through ButterKnife's debouncing
 * click listener. Unbind clears the three fields, removes that listener and drops the target, so a
 * second unbind fails.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;

public class PlayerVoiceView_ViewBinding<T extends PlayerVoiceView> implements Unbinder {
  /**
   * Kept apart from the target's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View playerVoiceListAllTvView;
  protected T target;

  @UiThread
  public PlayerVoiceView_ViewBinding(final T target, View source) {
    this.target = target;

    target.playerVoiceViewNumTv = Utils.findRequiredViewAsType(source, R.id.player_voice_view_num_tv, "field 'playerVoiceViewNumTv'", TextView.class);
    target.playerVoiceListView = Utils.findRequiredViewAsType(source, R.id.player_voice_list_view, "field 'playerVoiceListView'", AutoListView.class);
    // Looked up as a plain View first so one reference serves both the cast field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.player_voice_list_all_tv, "field 'playerVoiceListAllTv' and method 'onViewClicked'");
    target.playerVoiceListAllTv = Utils.castView(view, R.id.player_voice_list_all_tv, "field 'playerVoiceListAllTv'", TextView.class);
    playerVoiceListAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.playerVoiceViewNumTv = null;
    target.playerVoiceListView = null;
    target.playerVoiceListAllTv = null;

    playerVoiceListAllTvView.setOnClickListener(null);
    playerVoiceListAllTvView = null;
    this.target = null;
  }
}
