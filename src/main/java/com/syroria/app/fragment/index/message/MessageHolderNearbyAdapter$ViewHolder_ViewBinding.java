/*
 * Fills the nearby-user row holder's five view fields and later clears them. The constructor looks
 * up each view by id in the row, checks its type and assigns it to the holder. unbind nulls every
 * field and drops the holder. The constructor must run first, and unbind may run only once.
 */
package com.syroria.app.fragment.index.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageHolderNearbyAdapter$ViewHolder_ViewBinding<T extends MessageHolderNearbyAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MessageHolderNearbyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail; the quoted text names the
    // field in that failure message.
    target.listItemHolderAppiontHeadIv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_iv, "field 'listItemHolderAppiontHeadIv'", RoundedImageView.class);
    target.listItemHolderAppiontHeadNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_nick_tv, "field 'listItemHolderAppiontHeadNickTv'", TextView.class);
    target.listItemHolderAppiontHeadLocationTv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_location_tv, "field 'listItemHolderAppiontHeadLocationTv'", TextView.class);
    target.listItemHolderAppiontHeadSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_sex_iv, "field 'listItemHolderAppiontHeadSexIv'", ImageView.class);
    target.listItemHolderAppiontLayout = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_layout, "field 'listItemHolderAppiontLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemHolderAppiontHeadIv = null;
    target.listItemHolderAppiontHeadNickTv = null;
    target.listItemHolderAppiontHeadLocationTv = null;
    target.listItemHolderAppiontHeadSexIv = null;
    target.listItemHolderAppiontLayout = null;

    // Cleared last, after every field is nulled, so the guard above only trips once all views are
    // released.
    this.target = null;
  }
}
