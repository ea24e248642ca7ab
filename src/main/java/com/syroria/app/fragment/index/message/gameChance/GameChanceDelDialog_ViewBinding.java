package com.syroria.app.fragment.index.message.gameChance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameChanceDelDialog_ViewBinding<T extends GameChanceDelDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GameChanceDelDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogIntimacyExplainCancel = Utils.findRequiredViewAsType(source, R.id.dialog_intimacy_explain_cancel, "field 'dialogIntimacyExplainCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogIntimacyExplainCancel = null;

    this.target = null;
  }
}
