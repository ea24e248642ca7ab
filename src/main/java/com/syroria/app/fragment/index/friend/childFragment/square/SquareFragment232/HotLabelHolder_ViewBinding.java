/*
 * Connects HotLabelHolder's annotated fields and click methods to views in a source view tree, and
 * undoes that in unbind. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, which throw if the view is absent or of the wrong type. Three clickable
 * views get DebouncingOnClickListeners that forward to the holder's click handlers. unbind nulls
 * the fields, removes those listeners, and throws if it is called a second time.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class HotLabelHolder_ViewBinding<T extends HotLabelHolder> implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three view fields hold the clickable views only so that unbind can remove their listeners
   * again.
   */
  private View view2131297340;

  private View view2131297331;

  private View view2131297344;

  @UiThread
  public HotLabelHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hotLabelView = Utils.findRequiredViewAsType(source, R.id.hot_label_view, "field 'hotLabelView'", SquareHotLabelView.class);
    target.hotLabelRecommendTv = Utils.findRequiredViewAsType(source, R.id.hot_label_recommend_tv, "field 'hotLabelRecommendTv'", TextView.class);
    target.hotLabelRecommendLine = Utils.findRequiredView(source, R.id.hot_label_recommend_line, "field 'hotLabelRecommendLine'");
    // The recommend container is both a field and a click target, so it is found once and then
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.hot_label_recommend_rl, "field 'hotLabelRecommendRl' and method 'onHotLabelRecommendRlClicked'");
    target.hotLabelRecommendRl = Utils.castView(view, R.id.hot_label_recommend_rl, "field 'hotLabelRecommendRl'", RelativeLayout.class);
    view2131297340 = view;
    // The debouncing listener collapses rapid repeated clicks into a single call of the holder's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotLabelRecommendRlClicked();
      }
    });
    target.hotLabelAllTv = Utils.findRequiredViewAsType(source, R.id.hot_label_all_tv, "field 'hotLabelAllTv'", TextView.class);
    target.hotLabelAllLine = Utils.findRequiredView(source, R.id.hot_label_all_line, "field 'hotLabelAllLine'");
    view = Utils.findRequiredView(source, R.id.hot_label_all_rl, "field 'hotLabelAllRl' and method 'onHotLabelAllRlClicked'");
    target.hotLabelAllRl = Utils.castView(view, R.id.hot_label_all_rl, "field 'hotLabelAllRl'", RelativeLayout.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotLabelAllRlClicked();
      }
    });
    target.hotLabelArrow = Utils.findRequiredViewAsType(source, R.id.hot_label_arrow, "field 'hotLabelArrow'", ImageView.class);
    target.hotLabelSortTv = Utils.findRequiredViewAsType(source, R.id.hot_label_sort_tv, "field 'hotLabelSortTv'", TextView.class);
    target.hotLabelRl = Utils.findRequiredViewAsType(source, R.id.hot_label_rl, "field 'hotLabelRl'", RelativeLayout.class);
    // Only a click method is bound to the sort container; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.hot_label_sort_ll, "method 'onHotLabelSortLlClicked'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotLabelSortLlClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLabelView = null;
    target.hotLabelRecommendTv = null;
    target.hotLabelRecommendLine = null;
    target.hotLabelRecommendRl = null;
    target.hotLabelAllTv = null;
    target.hotLabelAllLine = null;
    target.hotLabelAllRl = null;
    target.hotLabelArrow = null;
    target.hotLabelSortTv = null;
    target.hotLabelRl = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous listener classes.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;

    this.target = null;
  }
}
