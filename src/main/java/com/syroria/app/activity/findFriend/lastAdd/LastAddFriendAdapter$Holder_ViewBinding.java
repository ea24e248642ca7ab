/*
 * ButterKnife binding for one row of the recently added friends list. The constructor finds seven
 * required views in the row by id and stores them in the holder's fields; unbind nulls all of them
 * and drops the target. findRequiredViewAsType fails when an id is absent or the view has another
 * type, so the row layout and these ids must stay in step with the holder's fields.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class LastAddFriendAdapter$Holder_ViewBinding<T extends LastAddFriendAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public LastAddFriendAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemLastAddAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_last_add_avatar_iv, "field 'listItemLastAddAvatarIv'", ImageView.class);
    target.listItemLastAddNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_last_add_nick_tv, "field 'listItemLastAddNickTv'", EmojiconTextView.class);
    target.listItemLastAddAgeSexTv = Utils.findRequiredViewAsType(source, R.id.list_item_last_add_age_sex_tv, "field 'listItemLastAddAgeSexTv'", TextView.class);
    target.listItemLastAddAgeSexLl = Utils.findRequiredViewAsType(source, R.id.list_item_last_add_age_sex_ll, "field 'listItemLastAddAgeSexLl'", LinearLayout.class);
    target.listItemLastAddDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_last_add_date_tv, "field 'listItemLastAddDateTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    // The field name lineSexIv differs from its id, linear_sex_iv; the adapter sets the badge's
    // sex icon through this field.
    target.lineSexIv = Utils.findRequiredViewAsType(source, R.id.linear_sex_iv, "field 'lineSexIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemLastAddAvatarIv = null;
    target.listItemLastAddNickTv = null;
    target.listItemLastAddAgeSexTv = null;
    target.listItemLastAddAgeSexLl = null;
    target.listItemLastAddDateTv = null;
    target.sexIv = null;
    target.lineSexIv = null;

    this.target = null;
  }
}
