/*
 * Wires the picture selector activity to its inflated layout with Butter Knife. The constructor
 * looks up nine views by resource id and stores each in a field of the activity. It then attaches
 * click listeners to six of them that call the activity's handler methods. unbind() reverses this:
 * it nulls the activity's fields, detaches the six listeners through privately kept references,
 * and clears the target. The constructor must run once after the layout exists, and unbind() may
 * run only once; a second call throws IllegalStateException.
 */
package com.syroria.app.activity.picSelect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PicSelectorActivity_ViewBinding<T extends PicSelectorActivity> implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind() can still
   * reach it after the activity's own fields are nulled.
   */
  private View view2131298251;

  private View view2131296529;

  private View view2131298258;

  private View view2131298252;

  private View view2131298257;

  private View view2131298256;

  @UiThread
  public PicSelectorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves the field, the stored
    // reference and the listener.
    View view;
    // The required-view lookups throw if the id is absent from source or the view has a different
    // type, so the layout must contain every id bound here.
    target.picSelectorGridview = Utils.findRequiredViewAsType(source, R.id.pic_selector_gridview, "field 'picSelectorGridview'", GridView.class);
    // Lookup and cast are split so the same View can be cast into the field and also kept untyped
    // for the listener.
    view = Utils.findRequiredView(source, R.id.pic_selector_back_btn, "field 'picSelectorBackBtn' and method 'onPicSelectorBackBtnClicked'");
    target.picSelectorBackBtn = Utils.castView(view, R.id.pic_selector_back_btn, "field 'picSelectorBackBtn'", ImageView.class);
    view2131298251 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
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
    // The commit view shares the confirm handler, so both views end the selection the same way.
    view = Utils.findRequiredView(source, R.id.pic_selector_commit, "field 'picSelectorCommit' and method 'onPickImageConfirmTvClicked'");
    target.picSelectorCommit = Utils.castView(view, R.id.pic_selector_commit, "field 'picSelectorCommit'", TextView.class);
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickImageConfirmTvClicked();
      }
    });
    // The cancel view reuses the back button's handler.
    view = Utils.findRequiredView(source, R.id.pick_image_cancel_tv, "field 'pickImageCancelTv' and method 'onPicSelectorBackBtnClicked'");
    target.pickImageCancelTv = Utils.castView(view, R.id.pick_image_cancel_tv, "field 'pickImageCancelTv'", TextView.class);
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicSelectorBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_selector_preview, "field 'previewText' and method 'onPreview'");
    target.previewText = Utils.castView(view, R.id.pic_selector_preview, "field 'previewText'", TextView.class);
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target first so the null check and the field clearing below act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.picSelectorGridview = null;
    target.picSelectorBackBtn = null;
    target.categoryBtn = null;
    target.picSelectorFolderListview = null;
    target.picSelectorFolderView = null;
    target.pickImageConfirmTv = null;
    target.picSelectorCommit = null;
    target.pickImageCancelTv = null;
    target.previewText = null;

    // Listeners are removed through the stored references because the activity's fields were
    // already nulled above.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;

    // The target is cleared last, so a second unbind() hits the null check above.
    this.target = null;
  }
}
