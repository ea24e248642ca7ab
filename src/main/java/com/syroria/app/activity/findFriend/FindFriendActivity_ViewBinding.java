/*
 * Connects FindFriendActivity's sixteen view fields to their ids in the inflated layout and wires
 * three debounced clicks: the no-like image, the like image and the filter layout. Every lookup is
 * required, so a missing id or a view of another type makes the constructor throw. unbind must run
 * once, after binding; it nulls each field, removes the three listeners and drops the target.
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
import com.syroria.app.widget.FindFriendGuideInfoView;
import com.syroria.app.widget.FindFriendLoveAnimView;
import com.syroria.app.widget.RadarView;
import com.syroria.app.widget.pageTouch.PageTouchView;

public class FindFriendActivity_ViewBinding<T extends FindFriendActivity>
        implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already released.
     */
    protected T target;
    /**
     * The three clickable views are kept separately so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View findFriendNoLikeIvView;
    private View findFriendLikeIvView;
    private View filterLLView;

    @UiThread
    public FindFriendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each id that needs both a field and a click listener.
        View view;
        target.pageTouchView = Utils.findRequiredViewAsType(source, R.id.page_touch_view, "field 'pageTouchView'",
                PageTouchView.class);
        target.likeOrNoll = Utils.findRequiredViewAsType(source, R.id.like_or_no_ll, "field 'likeOrNoll'",
                LinearLayout.class);
        // Looked up once as a plain View and then cast, so the same instance gets the field and
        // the click handler.
        view = Utils.findRequiredView(source, R.id.find_friend_no_like_iv, "field 'findFriendNoLikeIv' and " +
                "method 'onFindFriendNoLikeIvClicked'");
        target.findFriendNoLikeIv = Utils.castView(view, R.id.find_friend_no_like_iv, "field " +
                "'findFriendNoLikeIv'", ImageView.class);
        findFriendNoLikeIvView = view;
        // Debouncing drops a click that arrives before the previous one was handled, so a quick
        // double tap sends one like or no-like.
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
        target.noDateDesTv = Utils.findRequiredViewAsType(source, R.id.no_date_des_tv, "field 'noDateDesTv'",
                TextView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'",
                LinearLayout.class);
        target.guideInfoView = Utils.findRequiredViewAsType(source, R.id.guide_info_view, "field 'guideInfoView'",
                FindFriendGuideInfoView.class);
        target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'",
                RadarView.class);
        target.likeGuideTv = Utils.findRequiredViewAsType(source, R.id.like_guide_tv, "field 'likeGuideTv'",
                TextView.class);
        target.noLikeGuideTv = Utils.findRequiredViewAsType(source, R.id.no_like_guide_tv, "field 'noLikeGuideTv'",
                TextView.class);
        // findFriendGuideView is this package's FindFriendGuideView overlay; the cast fails if the
        // layout holds another class at that id.
        target.findFriendGuideView = Utils.findRequiredViewAsType(source, R.id.find_friend_add_guide_view,
                "field 'findFriendGuideView'", FindFriendGuideView.class);
        target.filter_tv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filter_tv'",
                TextView.class);
        target.loveAnimView = Utils.findRequiredViewAsType(source, R.id.love_anim_view, "field 'loveAnimView'",
                FindFriendLoveAnimView.class);
        // The filter layout is the third clickable view; its taps go to filterClicked.
        view = Utils.findRequiredView(source, R.id.filter_ll, "field 'filterLL' and " +
                "method 'filterClicked'");
        target.filterLL = Utils.castView(view, R.id.filter_ll, "field 'filterLL'", LinearLayout.class);
        filterLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterClicked();
            }
        });
        target.tipsLL = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'tipsLL'", LinearLayout.class);
        // addFriendTipsTv is bound as an ImageView, so the view at add_friend_tips_tv must be one.
        target.addFriendTipsTv = Utils.findRequiredViewAsType(source, R.id.add_friend_tips_tv, "field " +
                "'addFriendTipsTv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException here rather than failing on the null
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pageTouchView = null;
        target.likeOrNoll = null;
        target.findFriendNoLikeIv = null;
        target.findFriendLikeIv = null;
        target.noDateDesTv = null;
        target.noDataLl = null;
        target.guideInfoView = null;
        target.radarView = null;
        target.likeGuideTv = null;
        target.noLikeGuideTv = null;
        target.findFriendGuideView = null;
        target.filter_tv = null;
        target.loveAnimView = null;
        target.filterLL = null;
        target.tipsLL = null;
        target.addFriendTipsTv = null;
        // Listeners are removed through the saved views because the target's fields are already
        // null at this point.
        findFriendNoLikeIvView.setOnClickListener(null);
        findFriendNoLikeIvView = null;
        findFriendLikeIvView.setOnClickListener(null);
        findFriendLikeIvView = null;
        filterLLView.setOnClickListener(null);
        filterLLView = null;

        // Clearing target last lets the check above detect a repeated unbind.
        this.target = null;
    }
}
