/*
 * Connects BannerViewHead's annotated fields to views inside source. The constructor looks each
 * view up by id, casts it, and routes clicks on the intimacy label to onIntimacyViewClicked
 * through a debouncing listener. unbind reverses this exactly once, nulling the fields and
 * detaching the listener.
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
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.danmu.DanMuKuView;

public class BannerViewHead_ViewBinding<T extends BannerViewHead> implements Unbinder {
  protected T target;

  private View intimacyView;

  @UiThread
  public BannerViewHead_ViewBinding(final T target, View source) {
    this.target = target;

    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'photoViewPager'", PhotoViewPager.class);
    View view;
    // findRequiredView throws when the id is absent, naming both the field and the click method in
    // its message.
    view = Utils.findRequiredView(source, R.id.player_home_intimacy, "field 'playerHomeIntimacy' and method 'onIntimacyViewClicked'");
    target.playerHomeIntimacy = Utils.castView(view, R.id.player_home_intimacy, "field 'playerHomeIntimacy'", TextView.class);
    // Kept so unbind can still detach the click listener after the target's own field has been
    // nulled.
    intimacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntimacyViewClicked();
      }
    });
    target.danMuKuView = Utils.findRequiredViewAsType(source, R.id.dan_mu_ku_view, "field 'danMuKuView'", DanMuKuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target is cleared at the end of the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.photoViewPager = null;
    target.playerHomeIntimacy = null;
    target.danMuKuView = null;

    intimacyView.setOnClickListener(null);
    intimacyView = null;

    this.target = null;
  }
}
