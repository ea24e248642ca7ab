/*
 * Binds the video edit screen's views into the activity's fields and routes taps on its cancel and
 * confirm views to the activity's onViewClicked. The constructor looks up five required views by
 * id and casts each to the type its field expects. It also keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every binding and may run only once, since a
 * second call finds target null and throws.
 */
package com.syroria.app.activity.video.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VideoEditActivity_ViewBinding<T extends VideoEditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the cancel view's listener, which holds a reference to
     * target.
     */
    private View view2131299080;

    private View view2131299081;

    @UiThread
    public VideoEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.videoViewVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_video_view, "field 'videoViewVideoView'", VideoView.class);
        target.videoEditoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_edito_recycler_view, "field 'videoEditoRecyclerView'", RecyclerView.class);
        target.videoEditImg = Utils.findRequiredViewAsType(source, R.id.video_edit_img, "field 'videoEditImg'", ImageView.class);
        target.videoEditSeeBarLayout = Utils.findRequiredViewAsType(source, R.id.video_edit_see_bar_layout, "field 'videoEditSeeBarLayout'", LinearLayout.class);
        target.videoEditTimeTxt = Utils.findRequiredViewAsType(source, R.id.video_edit_time_txt, "field 'videoEditTimeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_edit_cancel_txt, "method 'onViewClicked'");
        view2131299080 = view;
        // Both click views get ButterKnife's debouncing listener, so a quick burst of taps reaches
        // onViewClicked once instead of once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Cancel and confirm share one handler, so the activity must tell them apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_edit_confirm_txt, "method 'onViewClicked'");
        view2131299081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.videoViewVideoView = null;
        target.videoEditoRecyclerView = null;
        target.videoEditImg = null;
        target.videoEditSeeBarLayout = null;
        target.videoEditTimeTxt = null;

        // The anonymous listeners capture target, so they are detached here so the views stop
        // reaching the activity.
        view2131299080.setOnClickListener(null);
        view2131299080 = null;
        view2131299081.setOnClickListener(null);
        view2131299081 = null;

        this.target = null;
    }
}
