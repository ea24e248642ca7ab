/*
 * ButterKnife binding for InviteFriendActivity. The constructor looks up each bound view by ID in
 * the given root and assigns it to the activity's field, failing if a view is missing or has the
 * wrong type. unbind clears those fields.
 */
package com.syroria.app.activity.inviteFriend;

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

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InviteFriendActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_list_view, "field 'friendListView'", PullRefreshListView4MVP.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.friend_list_side_bar, "field 'sideBar'", SideBar.class);
        target.letterShowText = Utils.findRequiredViewAsType(source, R.id.letter_show_text, "field 'letterShowText'", TextView.class);
        target.friendListRl = Utils.findRequiredViewAsType(source, R.id.friend_list_rl, "field 'friendListRl'", RelativeLayout.class);
        target.friendListSubTv = Utils.findRequiredViewAsType(source, R.id.friend_list_sub_tv, "field 'friendListSubTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.friendListView = null;
        target.sideBar = null;
        target.letterShowText = null;
        target.friendListRl = null;
        target.friendListSubTv = null;

        this.target = null;
    }
}
