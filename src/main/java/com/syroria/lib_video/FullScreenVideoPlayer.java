/*
 * A SimpleVideoPlayer variant that changes only the layout it inflates: getLayoutId returns the
 * control layout. Every constructor passes its arguments straight through to the superclass, and
 * CoverVideoView builds it for the full-screen type.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

public class FullScreenVideoPlayer extends SimpleVideoPlayer {

    @Override
    protected int getLayoutId() {
        return R.layout.video_control_layout;
    }

    public FullScreenVideoPlayer(Context context) {
        super(context);
    }

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullScreenVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
