/*
 * Connects a VideoSelectorActivity's six view fields and three click handlers to its layout. The
 * constructor looks up each required view and casts it to the field's type. For the back, category
 * and confirm views it also installs a debouncing listener that calls the matching handler method.
 * Those three views are kept in private fields so that unbind can remove their listeners. unbind
 * then nulls every field and the target, and refuses a second call.
 */
package com.syroria.app.activity.video.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VideoSelectorActivity_ViewBinding<T extends VideoSelectorActivity> implements Unbinder {
  protected T target;

  private View view2131298251;

  private View view2131296529;

  private View view2131298258;

  @UiThread
  public VideoSelectorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The grid, the folder list and the folder overlay are bound as fields only, because the
    // activity sets up their clicks itself in init.
    target.videoGridview = Utils.findRequiredViewAsType(source, R.id.pic_selector_gridview, "field 'videoGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.pic_selector_back_btn, "field 'picSelectorBackBtn' and method 'onPicSelectorBackBtnClicked'");
    target.picSelectorBackBtn = Utils.castView(view, R.id.pic_selector_back_btn, "field 'picSelectorBackBtn'", TextView.class);
    view2131298251 = view;
    // This listener ignores further clicks on any debounced view until a runnable it posts to the
    // main thread re-enables them, so a double tap on back or confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicSelectorBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_btn, "field 'categoryBtn' and method 'onCategoryBtnClicked'");
    target.categoryBtn = Utils.castView(view, R.id.category_btn, "field 'categoryBtn'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryBtnClicked();
      }
    });
    target.picSelectorFolderListview = Utils.findRequiredViewAsType(source, R.id.pic_selector_folder_listview, "field 'picSelectorFolderListview'", ListView.class);
    target.picSelectorFolderView = Utils.findRequiredViewAsType(source, R.id.pic_selector_folder_view, "field 'picSelectorFolderView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pick_image_confirm_tv, "field 'pickImageConfirmTv' and method 'onPickImageConfirmTvClicked'");
    target.pickImageConfirmTv = Utils.castView(view, R.id.pick_image_confirm_tv, "field 'pickImageConfirmTv'", TextView.class);
    view2131298258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickImageConfirmTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoGridview = null;
    target.picSelectorBackBtn = null;
    target.categoryBtn = null;
    target.picSelectorFolderListview = null;
    target.picSelectorFolderView = null;
    target.pickImageConfirmTv = null;

    // Removing the listeners means a click arriving after unbind can no longer reach the cleared
    // target.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;

    // Cleared last, so that the null check at the top catches any unbind after this one.
    this.target = null;
  }
}
