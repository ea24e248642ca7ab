/*
 * Connects the five view fields of a home-menu entry holder to children of its inflated item view,
 * and later disconnects them. Each child is found by resource id through required-view lookups, so
 * an item layout lacking one fails at bind time. unbind nulls the same fields and then the stored
 * holder, and a second call throws.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

import pl.droidsonroids.gif.GifImageView;

public class IndexEntryAdapter$ViewHolder_ViewBinding<T extends IndexEntryAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public IndexEntryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewIndexEntryIv = Utils.findRequiredViewAsType(source, R.id.view_index_entry_iv, "field 'viewIndexEntryIv'", ImageView.class);
    target.viewIndexEntryTv = Utils.findRequiredViewAsType(source, R.id.view_index_entry_tv, "field 'viewIndexEntryTv'", TextView.class);
    target.viewIndexEntryLl = Utils.findRequiredViewAsType(source, R.id.view_index_entry_ll, "field 'viewIndexEntryLl'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_img_view, "field 'gifImageView'", GifImageView.class);
    target.signNoticeView = Utils.findRequiredView(source, R.id.index_sign_notice_view, "field 'signNoticeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewIndexEntryIv = null;
    target.viewIndexEntryTv = null;
    target.viewIndexEntryLl = null;
    target.gifImageView = null;
    target.signNoticeView = null;

    this.target = null;
  }
}
