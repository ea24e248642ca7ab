/*
 * Wires VoiceControlActivity's fields and click handlers to views found inside a source view, and
 * undoes all of it in unbind. The constructor looks up each view by id, casts it where the field
 * is typed, and attaches debouncing click listeners that call the activity's handlers. It keeps
 * its own references to the three clicked views so that unbind can detach their listeners. unbind
 * clears the activity's fields, then the listeners, then its own target, so a second call throws.
 */
package com.syroria.app.activity.voiceControl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceControlActivity_ViewBinding<T extends  VoiceControlActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * This and the next two fields are held only so that unbind can remove the listeners set on
   * these views.
   */
  private View voiceRoomTvView;

  private View beautifulVoiceTvView;

  private View backView;

  @UiThread
  public VoiceControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and the method for that failure's message.
    view = Utils.findRequiredView(source, R.id.activity_voiceRoom_tv, "field 'activityVoiceRoomTv' and method 'onViewClicked'");
    target.activityVoiceRoomTv = Utils.castView(view, R.id.activity_voiceRoom_tv, "field 'activityVoiceRoomTv'", TextView.class);
    voiceRoomTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityVoiceRoomLine = Utils.findRequiredView(source, R.id.activity_voiceRoom_line, "field 'activityVoiceRoomLine'");
    view = Utils.findRequiredView(source, R.id.activity_beautifulVoice_tv, "field 'activityBeautifulVoiceTv' and method 'onViewClicked'");
    target.activityBeautifulVoiceTv = Utils.castView(view, R.id.activity_beautifulVoice_tv, "field 'activityBeautifulVoiceTv'", TextView.class);
    beautifulVoiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBeautifulVoiceLine = Utils.findRequiredView(source, R.id.activity_beautifulVoice_line, "field 'activityBeautifulVoiceLine'");
    target.fragmentFriendViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_friend_view_pager, "field 'fragmentFriendViewPager'", ViewPager.class);
    // The back view has no field, only a handler. It dispatches to the parameterless
    // onViewClicked, not the View overload used by the two tabs.
    view = Utils.findRequiredView(source, R.id.activity_voiceRoom_back, "method 'onViewClicked'");
    backView = view;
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
    // A binding may be unbound once. A second call throws here instead of touching references that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityVoiceRoomTv = null;
    target.activityVoiceRoomLine = null;
    target.activityBeautifulVoiceTv = null;
    target.activityBeautifulVoiceLine = null;
    target.fragmentFriendViewPager = null;

    // Each anonymous listener holds target, so removing it stops the views from keeping the
    // activity referenced.
    voiceRoomTvView.setOnClickListener(null);
    voiceRoomTvView = null;
    beautifulVoiceTvView.setOnClickListener(null);
    beautifulVoiceTvView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
