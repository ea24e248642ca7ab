/*
 * Binds the guide overlay's seven views to its fields by id and routes clicks on the inner layout
 * to onViewClicked through a debouncing listener. The constructor throws if any id is missing or
 * has the wrong type. unbind clears the fields and the click listener and may run only once.
 */
package com.syroria.app.activity.findFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FindFriendGuideView_ViewBinding<T extends FindFriendGuideView>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewClickedView;

    @UiThread
    public FindFriendGuideView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'",
                RoundedImageView.class);
        target.friendAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_avatar_iv, "field " +
                "'friendAvatarIv'", RoundedImageView.class);
        target.findFriendGuideTvTitle = Utils.findRequiredViewAsType(source, R.id.find_friend_guide_tv_title,
                "field 'findFriendGuideTvTitle'", TextView.class);
        target.findFriendGuideTvDes = Utils.findRequiredViewAsType(source, R.id.find_friend_guide_tv_des,
                "field 'findFriendGuideTvDes'", TextView.class);
        // This id is looked up once and serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.custom_view_find_friend_guide_ll, "field " +
                "'customViewFindFriendGuideLl' and method 'onViewClicked'");
        target.customViewFindFriendGuideLl = Utils.castView(view, R.id.custom_view_find_friend_guide_ll, "field " +
                "'customViewFindFriendGuideLl'", LinearLayout.class);
        viewClickedView = view;
        // Clicks that arrive before the previous one is processed are dropped, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imgLoveIv = Utils.findRequiredViewAsType(source, R.id.img_love_iv, "field 'imgLoveIv'",
                ImageView.class);
        target.shadowIv = Utils.findRequiredViewAsType(source, R.id.friend_shadow_iv, "field 'shadowIv'",
                RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userAvatarIv = null;
        target.friendAvatarIv = null;
        target.findFriendGuideTvTitle = null;
        target.findFriendGuideTvDes = null;
        target.customViewFindFriendGuideLl = null;
        target.imgLoveIv = null;
        target.shadowIv = null;
        // Removing the listener drops the anonymous class's reference to the target.
        viewClickedView.setOnClickListener(null);
        viewClickedView = null;

        // Clearing target last marks the binding as released for the check above.
        this.target = null;
    }
}
