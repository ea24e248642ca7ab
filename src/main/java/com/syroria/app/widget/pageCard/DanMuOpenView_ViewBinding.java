/*
 * Connects DanMuOpenView's layout views to its fields and click methods, and later undoes it. The
 * constructor finds each required id in the source view and casts it to the field's type. For the
 * four clickable views it keeps a reference and sets a debouncing click listener that calls the
 * matching method. unbind clears the fields and listeners and may run only once.
 */
package com.syroria.app.widget.pageCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class DanMuOpenView_ViewBinding<T extends DanMuOpenView> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the exact views it was set on.
   */
  private View cardDanmuView;

  private View danmuStatusView;

  private View danmuSendView;

  private View danmuManageView;

  @UiThread
  public DanMuOpenView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and it appears in the error when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.card_danmu_iv, "field 'cardDanmuIv' and method 'onViewClicked'");
    target.cardDanmuIv = Utils.castView(view, R.id.card_danmu_iv, "field 'cardDanmuIv'", ImageView.class);
    cardDanmuView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a single tap
    // yields one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The toolbar gets no click listener, so it is looked up and cast in one step.
    target.danmuToolBar = Utils.findRequiredViewAsType(source, R.id.danmu_tool_bar, "field 'danmuToolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.danmu_open_status_iv, "field 'danmuOpenStatusIv' and method 'onDanmuOpenStatusIvClicked'");
    target.danmuOpenStatusIv = Utils.castView(view, R.id.danmu_open_status_iv, "field 'danmuOpenStatusIv'", ImageView.class);
    danmuStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDanmuOpenStatusIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.danmu_send_iv, "field 'danmuSendIv' and method 'onDanmuSendIvClicked'");
    target.danmuSendIv = Utils.castView(view, R.id.danmu_send_iv, "field 'danmuSendIv'", ImageView.class);
    danmuSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDanmuSendIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.danmu_open_manage_iv, "field 'danmuManage' and method 'onDanmuManageClicked'");
    target.danmuManage = Utils.castView(view, R.id.danmu_open_manage_iv, "field 'danmuManage'", ImageView.class);
    danmuManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDanmuManageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardDanmuIv = null;
    target.danmuToolBar = null;
    target.danmuOpenStatusIv = null;
    target.danmuSendIv = null;
    target.danmuManage = null;

    cardDanmuView.setOnClickListener(null);
    cardDanmuView = null;
    danmuStatusView.setOnClickListener(null);
    danmuStatusView = null;
    danmuSendView.setOnClickListener(null);
    danmuSendView = null;
    danmuManageView.setOnClickListener(null);
    danmuManageView = null;

    this.target = null;
  }
}
