/*
 * Binds the single player view of the play screen to its activity field, then nulls that field in
 * unbind. Only one unbind is allowed, because target is cleared at its end.
 */
package com.syroria.app.activity.video.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.VideoPlayView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VideoPlayActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.videoPlayVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play_video_play_view, "field 'videoPlayVideoPlayView'", VideoPlayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.videoPlayVideoPlayView = null;

        this.target = null;
    }
}
