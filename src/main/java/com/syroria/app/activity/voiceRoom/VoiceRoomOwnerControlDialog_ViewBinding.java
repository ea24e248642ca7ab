/*
 * Connects VoiceRoomOwnerControlDialog to its inflated layout. The constructor looks up the three
 * text rows by id, stores them in the dialog's fields and routes each row's clicks through a
 * debouncing listener to the matching dialog method. unbind reverses each of these steps. The row
 * views are kept here so their click listeners can be removed later.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomOwnerControlDialog_ViewBinding<T extends VoiceRoomOwnerControlDialog> implements Unbinder {
  protected T target;

  private View sealTxtView;

  private View muteTxtView;

  private View cancelTxtView;

  @UiThread
  public VoiceRoomOwnerControlDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.seal_txt, "field 'sealTxt' and method 'sealTxt'");
    target.sealTxt = Utils.castView(view, R.id.seal_txt, "field 'sealTxt'", TextView.class);
    sealTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sealTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_txt, "field 'muteTxt' and method 'muteTxt'");
    target.muteTxt = Utils.castView(view, R.id.mute_txt, "field 'muteTxt'", TextView.class);
    muteTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'cancelTxt'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    cancelTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTxt();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sealTxt = null;
    target.muteTxt = null;
    target.cancelTxt = null;

    // Clearing each listener drops the anonymous callbacks that hold the dialog, so the views no
    // longer reference it.
    sealTxtView.setOnClickListener(null);
    sealTxtView = null;
    muteTxtView.setOnClickListener(null);
    muteTxtView = null;
    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;

    this.target = null;
  }
}
