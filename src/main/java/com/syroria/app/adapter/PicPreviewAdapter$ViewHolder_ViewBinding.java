/*
 * Binds the four view fields of a PicPreviewAdapter.ViewHolder by id from an item view and clears
 * them on unbind. target holds the holder between the two calls and is nulled at the end, so
 * unbind works only once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PicPreviewAdapter$ViewHolder_ViewBinding<T extends PicPreviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicPreviewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    target.listPicPreviewIv = Utils.findRequiredViewAsType(source, R.id.list_pic_preview_iv, "field 'listPicPreviewIv'", ImageView.class);
    target.listPicSelectedIv = Utils.findRequiredViewAsType(source, R.id.list_pic_preview_selected_iv, "field 'listPicSelectedIv'", ImageView.class);
    // gitTv is the label PicPreviewAdapter shows or hides depending on whether the image is a gif.
    target.gitTv = Utils.findRequiredViewAsType(source, R.id.preview_pic_gif_tv, "field 'gitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstLine = null;
    target.listPicPreviewIv = null;
    target.listPicSelectedIv = null;
    target.gitTv = null;

    this.target = null;
  }
}
