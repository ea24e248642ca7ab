/*
 * Shows recording progress. Each setData call with the elapsed milliseconds makes the view
 * visible, writes the whole seconds, blinks an indicator, and shows a tip during the first three
 * seconds.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;

/**
 * 视频录制进度条
 *
 */
public class VideoRecorderProgressView extends BaseCustomViewGroup<Integer> {
    @BindView(R.id.video_recorder_progress_view)
    View videoRecorderProgressView;
    @BindView(R.id.video_recorder_progress_time_txt)
    TextView videoRecorderProgressTimeTxt;
    @BindView(R.id.video_recorder_progress_tip_txt)
    TextView videoRecorderProgressTipTxt;

    public VideoRecorderProgressView(Context context) {
        super(context);
    }

    public VideoRecorderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoRecorderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_video_recorder_progress;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Integer millisecond) {
        LogUtil.i(TAG,"millisecond:"+millisecond);
        setVisibility(VISIBLE);
        // Integer division truncates, so 2999 ms is shown as 2.
        int second = millisecond / 1000;
        // The indicator is visible in one 100 ms slot out of every four, a 400 ms blink when this
        // is called often. For example, 1250 gives 12 % 4 = 0 and shows it, while 1350 gives 13 %
        // 4 = 1 and hides it.
        if(((millisecond/100)%4)==0){
            videoRecorderProgressView.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
            // while it blinks.
            videoRecorderProgressView.setVisibility(INVISIBLE);
        }
        // The tip stays visible up to and including 3000 ms and is gone from 3001.
        if (millisecond <= 3000) {
            videoRecorderProgressTipTxt.setVisibility(VISIBLE);
        } else {
            videoRecorderProgressTipTxt.setVisibility(GONE);
        }
        videoRecorderProgressTimeTxt.setText(second + "秒");
    }
}
