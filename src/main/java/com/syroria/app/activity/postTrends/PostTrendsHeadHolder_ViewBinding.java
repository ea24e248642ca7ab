/*
 * Fills the header holder's text field and picture picker from its view and clears them on unbind.
 * No view here gets a listener, so unbind only nulls the two fields after checking that the
 * binding has not already been cleared.
 */
package com.syroria.app.activity.postTrends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PicSelectRecycleView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class PostTrendsHeadHolder_ViewBinding<T extends PostTrendsHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostTrendsHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a header layout missing either id throws here with the quoted
    // field name.
    target.postTrendsEt = Utils.findRequiredViewAsType(source, R.id.post_trends_et, "field 'postTrendsEt'", EmojiconEditText.class);
    target.postTrendsRecycleView = Utils.findRequiredViewAsType(source, R.id.post_trends_recycle_view, "field 'postTrendsRecycleView'", PicSelectRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTrendsEt = null;
    target.postTrendsRecycleView = null;
  }
}
