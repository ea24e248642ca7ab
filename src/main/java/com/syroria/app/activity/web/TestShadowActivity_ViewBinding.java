package com.syroria.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import pl.droidsonroids.gif.GifImageView;

public class TestShadowActivity_ViewBinding<T extends TestShadowActivity> implements Unbinder {
  protected T target;

  private View view2131298729;

  private View view2131298250;

  @UiThread
  public TestShadowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.uidEt = Utils.findRequiredViewAsType(source, R.id.uid_et, "field 'uidEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_line, "field 'startLine' and method 'onStartLineViewClicked'");
    target.startLine = Utils.castView(view, R.id.start_line, "field 'startLine'", Button.class);
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartLineViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.readJson = Utils.findRequiredViewAsType(source, R.id.read_json, "field 'readJson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gifView = null;
    target.tv = null;
    target.uidEt = null;
    target.startLine = null;
    target.deleteBtn = null;
    target.readJson = null;

    view2131298729.setOnClickListener(null);
    view2131298729 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;

    this.target = null;
  }
}
