/*
 * Wires the nine view fields of a like-list row holder to the views with matching ids under a row
 * view, and clears them again. The constructor looks each view up under source and casts it to the
 * field's type, and it must run on the UI thread before the holder's fields are read. unbind nulls
 * every field and then the stored target, so a second unbind call throws IllegalStateException.
 */
package com.syroria.app.fragment.index.card.likeList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LikeListAdapter$Holder_ViewBinding<T extends LikeListAdapter.Holder> implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it becomes null after the first unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public LikeListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error, so every later line can assume
    // its view exists.
    target.cardLikeItemAvatarIv = Utils.findRequiredViewAsType(source, R.id.card_like_item_avatar_iv, "field 'cardLikeItemAvatarIv'", ImageView.class);
    target.cardLikeItemNickTv = Utils.findRequiredViewAsType(source, R.id.card_like_item_nick_tv, "field 'cardLikeItemNickTv'", TextView.class);
    target.linearSexIv = Utils.findRequiredViewAsType(source, R.id.linear_sex_iv, "field 'linearSexIv'", ImageView.class);
    target.listItemCardLikeAgeSexTv = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_age_sex_tv, "field 'listItemCardLikeAgeSexTv'", TextView.class);
    target.listItemCardLikeAgeSexLl = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_age_sex_ll, "field 'listItemCardLikeAgeSexLl'", LinearLayout.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.listItemCardLikeDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_card_like_date_tv, "field 'listItemCardLikeDateTv'", TextView.class);
    target.cardLikeEachOtherIv = Utils.findRequiredViewAsType(source, R.id.card_like_each_other_iv, "field 'cardLikeEachOtherIv'", ImageView.class);
    target.cardLikeGoChattingTv = Utils.findRequiredViewAsType(source, R.id.card_like_go_chatting_tv, "field 'cardLikeGoChattingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder stop referencing the row's views once bindings are
    // released.
    target.cardLikeItemAvatarIv = null;
    target.cardLikeItemNickTv = null;
    target.linearSexIv = null;
    target.listItemCardLikeAgeSexTv = null;
    target.listItemCardLikeAgeSexLl = null;
    target.sexIv = null;
    target.listItemCardLikeDateTv = null;
    target.cardLikeEachOtherIv = null;
    target.cardLikeGoChattingTv = null;

    this.target = null;
  }
}
