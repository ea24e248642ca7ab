/*
 * Connects VoiceMateAddAnimView's two image fields and its click handler to views found in a
 * source view, and undoes this in unbind(). The constructor looks up both images by id and wires
 * the add image's click to onViewClicked through a debouncing listener. unbind() nulls the fields,
 * removes that click listener and clears target, so a second unbind() throws.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceMateAddAnimView_ViewBinding<T extends VoiceMateAddAnimView> implements Unbinder {
  protected T target;

  private View voiceMateAddIvView;

  @UiThread
  public VoiceMateAddAnimView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.voice_mate_add_iv, "field 'voiceMateAddIv' and method 'onViewClicked'");
    target.voiceMateAddIv = Utils.castView(view, R.id.voice_mate_add_iv, "field 'voiceMateAddIv'", ImageView.class);
    // Kept so unbind() can detach the click listener after the target's fields are nulled.
    voiceMateAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.voiceMateTipsIv = Utils.findRequiredViewAsType(source, R.id.voice_mate_tips_iv, "field 'voiceMateTipsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceMateAddIv = null;
    target.voiceMateTipsIv = null;

    voiceMateAddIvView.setOnClickListener(null);
    voiceMateAddIvView = null;

    this.target = null;
  }
}
