/*
 * Fills a NoLikeListAdapter.Holder's eight view fields by looking up each id in the row view, and
 * unbind sets them back to null.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class NoLikeListAdapter$Holder_ViewBinding<T extends NoLikeListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public NoLikeListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, so the layout must contain all eight ids with matching types.
    target.cardLikeItemAvatarIv = Utils.findRequiredViewAsType(source, R.id.card_like_item_avatar_iv, "field 'cardLikeItemAvatarIv'", ImageView.class);
    target.cardLikeItemNickTv = Utils.findRequiredViewAsType(source, R.id.card_like_item_nick_tv, "field 'cardLikeItemNickTv'", TextView.class);
    target.linearSexIv = Utils.findRequiredViewAsType(source, R.id.linear_sex_iv, "field 'linearSexIv'", ImageView.class);
    target.listItemCardLikeAgeSexTv = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_age_sex_tv, "field 'listItemCardLikeAgeSexTv'", TextView.class);
    target.listItemCardLikeAgeSexLl = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_age_sex_ll, "field 'listItemCardLikeAgeSexLl'", LinearLayout.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.listItemCardLikeDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_date_tv, "field 'listItemCardLikeDateTv'", TextView.class);
    // The add button field is filled from the card_no_like_add_tv id, not a card_like id, so that
    // id must exist in this row layout.
    target.cardLikeAddTv = Utils.findRequiredViewAsType(source, R.id.card_no_like_add_tv, "field 'cardLikeAddTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    // Nulling the fields drops the row's view references from the holder.
    target.cardLikeItemAvatarIv = null;
    target.cardLikeItemNickTv = null;
    target.linearSexIv = null;
    target.listItemCardLikeAgeSexTv = null;
    target.listItemCardLikeAgeSexLl = null;
    target.sexIv = null;
    target.listItemCardLikeDateTv = null;
    target.cardLikeAddTv = null;
  }
}
