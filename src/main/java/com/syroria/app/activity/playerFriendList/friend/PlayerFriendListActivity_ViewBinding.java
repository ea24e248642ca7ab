/*
 * Binds the five required views of PlayerFriendListActivity into its fields, and clears those
 * fields again in unbind(), following ButterKnife's Unbinder contract. Construction has to come
 * first; unbind() may be called once only.
 */
package com.syroria.app.activity.playerFriendList.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SideBar;

/**
 * The type parameter lets subclasses of the activity reuse this binding for their inherited
 * fields.
 */
public class PlayerFriendListActivity_ViewBinding<T extends PlayerFriendListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PlayerFriendListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_list_view, "field 'friendListView'", PullRefreshListView4MVP.class);
        target.friendListSubTv = Utils.findRequiredViewAsType(source, R.id.friend_list_sub_tv, "field 'friendListSubTv'", TextView.class);
        target.friendListSideBar = Utils.findRequiredViewAsType(source, R.id.friend_list_side_bar, "field 'friendListSideBar'", SideBar.class);
        target.letterShowText = Utils.findRequiredViewAsType(source, R.id.letter_show_text, "field 'letterShowText'", TextView.class);
        target.friendListRl = Utils.findRequiredViewAsType(source, R.id.friend_list_rl, "field 'friendListRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.friendListView = null;
        target.friendListSubTv = null;
        target.friendListSideBar = null;
        target.letterShowText = null;
        target.friendListRl = null;

        // Clearing target here is what makes a later unbind() call fail at the check above.
        this.target = null;
    }
}
