/*
 * Connects FastReplyView's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up each view by id, checks its type, assigns it to the target, and
 * attaches debounced click listeners that call onMoreViewClicked and onCloseViewClicked. The two
 * clickable views are kept so unbind can detach their listeners, after clearing every bound field
 * on the target. A second unbind throws.
 */
package com.syroria.app.im.widget.FastReplyView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FastReplyView_ViewBinding<T extends FastReplyView> implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View view2131296966;

  private View view2131296964;

  @UiThread
  public FastReplyView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException naming this field and method if the
    // layout lacks the id, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.fast_reply_more_tv, "field 'fastReplyMoreTv' and method 'onMoreViewClicked'");
    // castView fails with the same kind of message if the view is not a TextView.
    target.fastReplyMoreTv = Utils.castView(view, R.id.fast_reply_more_tv, "field 'fastReplyMoreTv'", TextView.class);
    view2131296966 = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreViewClicked();
      }
    });
    target.fastReplyRecycle = Utils.findRequiredViewAsType(source, R.id.fast_reply_recycle, "field 'fastReplyRecycle'", RecyclerView.class);
    target.imgView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'imgView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fast_reply_close_tv, "field 'fastReplyCloseTv' and method 'onCloseViewClicked'");
    target.fastReplyCloseTv = Utils.castView(view, R.id.fast_reply_close_tv, "field 'fastReplyCloseTv'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Assigned as a plain View, with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.fastReplyNormalRl = Utils.findRequiredViewAsType(source, R.id.fast_reply_normal_rl, "field 'fastReplyNormalRl'", RelativeLayout.class);
    target.fastReplyMoreRl = Utils.findRequiredViewAsType(source, R.id.fast_reply_more_rl, "field 'fastReplyMoreRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even if a later step fails.
    this.target = null;

    target.fastReplyMoreTv = null;
    target.fastReplyRecycle = null;
    target.imgView1 = null;
    target.fastReplyCloseTv = null;
    target.rl = null;
    target.view = null;
    target.listView = null;
    target.fastReplyNormalRl = null;
    target.fastReplyMoreRl = null;

    // Detaching the listeners stops the views from calling back into a target whose fields are now
    // null.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
