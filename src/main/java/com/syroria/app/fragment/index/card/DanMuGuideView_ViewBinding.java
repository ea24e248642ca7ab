/*
 * Binds DanMuGuideView's three fields. The image and toolbarIv are typed required views. The
 * full-screen layout is cast by castView and also gets a debouncing click listener that forwards
 * to onViewClicked. That layout view is kept so unbind can detach the listener after nulling all
 * three fields. unbind then clears target, and a second call throws IllegalStateException.
 */
package com.syroria.app.fragment.index.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class DanMuGuideView_ViewBinding<T extends DanMuGuideView> implements Unbinder {
  protected T target;

  private View view2131296788;

  @UiThread
  public DanMuGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogDanmuIv = Utils.findRequiredViewAsType(source, R.id.dialog_danmu_iv, "field 'dialogDanmuIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_danmu_rl, "field 'dialogDanmuRl' and method 'onViewClicked'");
    target.dialogDanmuRl = Utils.castView(view, R.id.dialog_danmu_rl, "field 'dialogDanmuRl'", RelativeLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarIv = Utils.findRequiredViewAsType(source, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.dialogDanmuIv = null;
    target.dialogDanmuRl = null;
    target.toolbarIv = null;

    view2131296788.setOnClickListener(null);
    view2131296788 = null;

    this.target = null;
  }
}
