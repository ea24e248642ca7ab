/*
 * Binds CardPreViewActivity's four view fields by id and sends debounced taps on the no-like and
 * like images to their click methods; likeOrNoLl and the view pager are bound without listeners.
 * unbind reverses this once: it nulls the fields, detaches both listeners and releases the target.
 */
package com.syroria.app.activity.findFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PhotoViewPager;

public class CardPreViewActivity_ViewBinding<T extends CardPreViewActivity>
        implements Unbinder {
    protected T target;
    /**
     * Held so unbind can clear the listeners after the target's fields are nulled.
     */
    private View findFriendNoLikeIvView;
    private View findFriendLikeIvView;

    @UiThread
    public CardPreViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description strings only feed the error thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.find_friend_no_like_iv, "field 'findFriendNoLikeIv' and " +
                "method 'onFindFriendNoLikeIvClicked'");
        target.findFriendNoLikeIv = Utils.castView(view, R.id.find_friend_no_like_iv, "field " +
                "'findFriendNoLikeIv'", ImageView.class);
        findFriendNoLikeIvView = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindFriendNoLikeIvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.find_friend_like_iv, "field 'findFriendLikeIv' and " +
                "method 'onFindFriendLikeIvClicked'");
        target.findFriendLikeIv = Utils.castView(view, R.id.find_friend_like_iv, "field 'findFriendLikeIv'",
                ImageView.class);
        findFriendLikeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindFriendLikeIvClicked();
            }
        });
        target.likeOrNoLl = Utils.findRequiredViewAsType(source, R.id.like_or_no_ll, "field 'likeOrNoLl'",
                LinearLayout.class);
        // Must resolve to PhotoViewPager, the type init sets an adapter on.
        target.picPreviewViewpager = Utils.findRequiredViewAsType(source, R.id.pic_preview_viewpager, "field " +
                "'picPreviewViewpager'", PhotoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.findFriendNoLikeIv = null;
        target.findFriendLikeIv = null;
        target.likeOrNoLl = null;
        target.picPreviewViewpager = null;
        findFriendNoLikeIvView.setOnClickListener(null);
        findFriendNoLikeIvView = null;
        findFriendLikeIvView.setOnClickListener(null);
        findFriendLikeIvView = null;

        // Marks the binding as released for the check above.
        this.target = null;
    }
}
