/*
 * Butter Knife binding for AddFriendRefereeAdapter.ViewHolder. The constructor finds the seven
 * required views of a referee row in the source view and stores them in the holder's fields, and
 * unbind sets them all back to null. The holder has no click handlers, so unbind releases only
 * these fields.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AddFriendRefereeAdapter$ViewHolder_ViewBinding<T extends AddFriendRefereeAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It is null after unbind, which is how a repeated unbind is detected and
     * rejected with IllegalStateException.
     */
    protected T target;

    @UiThread
    public AddFriendRefereeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different type, so a
        // layout change fails when the row is bound rather than when the view is first used.
        target.addFriendRefereeTv = Utils.findRequiredViewAsType(source, R.id.add_friend_referee_tv, "field 'addFriendRefereeTv'", TextView.class);
        target.listItemRefereeAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_referee_avatar_iv, "field 'listItemRefereeAvatarIv'", ImageView.class);
        target.listItemRefereeSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_referee_sex_iv, "field 'listItemRefereeSexIv'", ImageView.class);
        target.listItemRefereeAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_referee_avatar_rl, "field 'listItemRefereeAvatarRl'", RelativeLayout.class);
        target.listItemRefereeNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_referee_nick_tv, "field 'listItemRefereeNickTv'", TextView.class);
        target.listItemRefereeDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_referee_des_tv, "field 'listItemRefereeDesTv'", TextView.class);
        target.listItemRefereeAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_referee_add_friend_tv, "field 'listItemRefereeAddFriendTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addFriendRefereeTv = null;
        target.listItemRefereeAvatarIv = null;
        target.listItemRefereeSexIv = null;
        target.listItemRefereeAvatarRl = null;
        target.listItemRefereeNickTv = null;
        target.listItemRefereeDesTv = null;
        target.listItemRefereeAddFriendTv = null;

        this.target = null;
    }
}
