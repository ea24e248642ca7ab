/*
 * Connects an ImgFragment to its layout. The constructor looks up five views by id, stores them in
 * the fragment's fields, and routes clicks on the gallery, camera and send views to the matching
 * fragment methods through DebouncingOnClickListener. The three clickable views are also kept
 * here, so unbind can detach their listeners after nulling the fragment's fields. unbind throws if
 * called a second time.
 */
package com.syroria.app.im.widget.keyboard.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ImgFragment_ViewBinding<T extends ImgFragment> implements Unbinder {
  protected T target;

  private View view2131297100;

  private View view2131296498;

  private View view2131298721;

  @UiThread
  public ImgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.galleryRecycler = Utils.findRequiredViewAsType(source, R.id.gallery_recycler, "field 'galleryRecycler'", RecyclerView.class);
    View view;
    // Each clickable view is found once as a plain View, cast for the field, and kept for unbind,
    // so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.gallery_tv, "field 'galleryTv' and method 'onGalleryTvClicked'");
    target.galleryTv = Utils.castView(view, R.id.gallery_tv, "field 'galleryTv'", TextView.class);
    view2131297100 = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onGalleryTvClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_tv, "field 'cameraTv' and method 'onCameraTvClicked'");
    target.cameraTv = Utils.castView(view, R.id.camera_tv, "field 'cameraTv'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onSendTvClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131298721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendTvClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.im_board_img_empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryRecycler = null;
    target.galleryTv = null;
    target.cameraTv = null;
    target.sendTv = null;
    target.emptyView = null;

    // Removing the listeners drops their references to the fragment held through target.
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131298721.setOnClickListener(null);
    view2131298721 = null;
  }
}
