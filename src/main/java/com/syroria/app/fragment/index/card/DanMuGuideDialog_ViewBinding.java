/*
 * Binds DanMuGuideDialog's image and full-screen layout by id. The layout view serves as the
 * dialogDanmuRl field, cast by castView, which checks its class. It is also the click source,
 * forwarding to onViewClicked through a debouncing listener. That view is kept in a field so
 * unbind can remove the listener after nulling the target's fields. A second unbind throws
 * IllegalStateException.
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

public class DanMuGuideDialog_ViewBinding<T extends DanMuGuideDialog> implements Unbinder {
  protected T target;

  private View view2131296788;

  @UiThread
  public DanMuGuideDialog_ViewBinding(final T target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.dialogDanmuIv = null;
    target.dialogDanmuRl = null;

    view2131296788.setOnClickListener(null);
    view2131296788 = null;

    this.target = null;
  }
}
