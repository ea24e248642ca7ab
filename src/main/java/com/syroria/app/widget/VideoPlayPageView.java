/*
 * Full-page video player built on JZVideoPlayerStandard that supplies its own layout and sends
 * touches on a covering click layout through a gesture detector. Single taps toggle the controls,
 * double taps press the start button, and long presses go to the optional listener set with
 * setOnVideoPlayPageListener. A finished video is rewound and started again. URLs beginning with
 * "http" are rewritten through the application's proxy before the base player is set up.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;

public class VideoPlayPageView extends JZVideoPlayerStandard {
    /**
     * Optional; long presses are ignored while this is null.
     */
    private OnVideoPlayPageListener onVideoPlayPageListener;
    private LinearLayout videoPlayClickLayout;

    public VideoPlayPageView(Context context) {
        super(context);
    }

    public VideoPlayPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlayPageListener(OnVideoPlayPageListener onVideoPlayPageListener) {
        this.onVideoPlayPageListener = onVideoPlayPageListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_view_video_play_page;
    }

    private GestureDetector gestureDetector;

    @Override
    public void init(Context context) {
        super.init(context);
        videoPlayClickLayout = (LinearLayout) findViewById(R.id.video_play_click_layout);
        // Back finishes the hosting screen, so this view's context must be an Activity or the cast
        // fails.
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Restarts the auto-hide timer first. If a position drag is under way, it then
                // shows the pending seek as a percentage on the bottom bar.
                startDismissControlViewTimer();
                if (mChangePosition) {
                    long duration = getDuration();
                    // A zero duration is replaced by 1 to avoid dividing by zero. For example,
                    // seeking to 30000 of 120000 gives 30000*100/120000 = 25.
                    int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                    bottomProgressBar.setProgress(progress);
                }
                // Only a plain tap, with no position or volume drag in progress, reports event 102
                // and shows or hides the controls.
                if (!mChangePosition && !mChangeVolume) {
                    onEvent(102);
                    onClickUiToggle();
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtil.i("JiaoZiVideoPlayer", "onDoubleTap");
                // Reuses the start button's own click handling, so a double tap acts exactly as
                // pressing that button would.
                startButton.performClick();
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onVideoPlayPageListener != null) {
                    onVideoPlayPageListener.onLongPressListener();
                }
            }
        });
        videoPlayClickLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, including the first down. This lets the
                // detector see whole gestures, and views beneath this layout receive none.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onAutoCompletion() {
        // Rewinds to 0 and starts again, so a video loops instead of ending. The thumbnail is
        // hidden so it does not cover the replay.
        thumbImageView.setVisibility(GONE);
        JZMediaManager.seekTo(0);
        startVideo();
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        // Any URL starting with "http", which includes https, is replaced by the proxy's URL.
        // Other paths go to the base player unchanged.
        if (url.startsWith("http")) {
            super.setUp(Application.getProxy().getProxyUrl(url), screen, objects);
        } else {
            super.setUp(url, screen, objects);
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void changeStartButtonSize(int startButtonSize) {
    }

    public interface OnVideoPlayPageListener {
        void onLongPressListener();
    }
}
