/*
 * Playback progress strip that shows elapsed and total time, keeps two display-only seek bars in
 * step, and has a button that flips the hosting activity between portrait and landscape. The range
 * is set with setData, setDataPlay or setDataPreview. update is then called repeatedly with
 * current and secondary positions in the same unit as that range. The mute icon, the layout and
 * the bottom bar are handed out through getters for the caller to wire up, and the mute flag is
 * only stored here.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;

/**
 * 视频进度
 *
 */
public class VideoPlaySeeBarView extends BaseCustom2ViewGroup<VideoInfoEntity> {
    @BindView(R.id.video_play_see_bar_current_time_txt)
    TextView videoPlaySeeBarCurrentTimeTxt;
    @BindView(R.id.video_play_see_bar_seek_bar)
    SeekBar videoPlaySeeBarSeekBar;
    @BindView(R.id.video_play_see_bar_total_time_txt)
    TextView videoPlaySeeBarTotalTimeTxt;
    @BindView(R.id.video_play_see_bar_full_screen_img)
    ImageView videoPlaySeeBarFullScreenImg;
    @BindView(R.id.video_play_see_bar_mute_img)
    ImageView videoPlaySeeBarMuteImg;
    @BindView(R.id.video_play_see_bar_bottom_seek_bar)
    SeekBar videoPlaySeeBarBottomSeekBar;
    @BindView(R.id.video_play_see_bar_layout)
    LinearLayout videoPlaySeeBarLayout;
    /**
     * Layout taken from the view's first styleable attribute; 0 means none was given, and the
     * default layout is used.
     */
    @LayoutRes
    private int mLayoutResId = 0;

    private boolean isMute = false;

    public VideoPlaySeeBarView(Context context) {
        super(context);
    }

    public VideoPlaySeeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlaySeeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        TypedArray typedArray;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VideoPlaySeeBarView);
            // Index 0 is the first attribute of the VideoPlaySeeBarView styleable. When it is
            // absent, or attrs is null, no custom layout is read.
            if (typedArray.hasValue(0))
                mLayoutResId = typedArray.getResourceId(0, 0);
            // The TypedArray is recycled right after reading, as the API requires, and before any
            // inflation.
            typedArray.recycle();
        }
        // With attachToRoot false, the inflated view is returned rather than added to this group
        // here, though this group still supplies its layout parameters.
        return mLayoutResId > 0
                ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false)
                : LayoutInflater.from(getContext()).inflate(R.layout.custom_view_video_play_see_bar, this, false);

    }


    @Override
    protected void init() {
        videoPlaySeeBarFullScreenImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation 0 is the display's natural orientation. From it the button forces
                // landscape, from any other rotation it forces portrait, and the icon switches to
                // match the requested state.
                if (activity.getWindowManager().getDefaultDisplay().getRotation() == 0) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    videoPlaySeeBarFullScreenImg.setImageResource(R.mipmap.icon_video_full_screen_close);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    videoPlaySeeBarFullScreenImg.setImageResource(R.mipmap.icon_video_full_screen_open);
                }
            }
        });
        // Both seek bars swallow every touch, so the user cannot drag them; they move only through
        // update.
        videoPlaySeeBarBottomSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        videoPlaySeeBarSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void setData(VideoInfoEntity videoInfoEntity) {
        // The total-time text and both maxima come from play_time, so later update positions must
        // use the same unit.
        videoPlaySeeBarTotalTimeTxt.setText(TimeUtil.getVideoTime(videoInfoEntity.getPlay_time()));
        videoPlaySeeBarSeekBar.setMax(videoInfoEntity.getPlay_time());
        videoPlaySeeBarBottomSeekBar.setMax(videoInfoEntity.getPlay_time());
    }


    public void setDataPlay(VideoInfoEntity videoInfoEntity) {
        setData(videoInfoEntity);
        // The full-screen button is offered only for videos at least as wide as they are tall: a
        // 1280x720 video shows it, and a 720x1280 video hides it.
        if (videoInfoEntity.getWidth() >= videoInfoEntity.getHeight()) {
            videoPlaySeeBarFullScreenImg.setVisibility(VISIBLE);
        } else {
            videoPlaySeeBarFullScreenImg.setVisibility(GONE);
        }
        // The starting icon follows the current rotation, the same test the click handler in init
        // uses to choose its next state.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        LogUtil.i(TAG, "rotation:" + rotation);
        if (rotation == 0) {
            videoPlaySeeBarFullScreenImg.setImageResource(R.mipmap.icon_video_full_screen_open);
        } else {
            videoPlaySeeBarFullScreenImg.setImageResource(R.mipmap.icon_video_full_screen_close);
        }
    }

    /**
     * Sets up the same range as setData, but from a MediaFile's time instead of a VideoInfoEntity.
     */
    public void setDataPreview(MediaFile mediaFile) {
        int time = mediaFile.getTime();
        videoPlaySeeBarTotalTimeTxt.setText(TimeUtil.getVideoTime(time));
        videoPlaySeeBarSeekBar.setMax(time);
        videoPlaySeeBarBottomSeekBar.setMax(time);
    }

    public void update(int currentPosition, int secondaryProgress) {
        // Both bars get the same primary and secondary progress so they stay in step. SeekBar
        // clamps any value above the maximum set earlier.
        videoPlaySeeBarCurrentTimeTxt.setText(TimeUtil.getVideoTime(currentPosition));
        videoPlaySeeBarSeekBar.setProgress(currentPosition);
        videoPlaySeeBarSeekBar.setSecondaryProgress(secondaryProgress);

        videoPlaySeeBarBottomSeekBar.setProgress(currentPosition);
        videoPlaySeeBarBottomSeekBar.setSecondaryProgress(secondaryProgress);
    }

    public ImageView getVideoPlaySeeBarMuteImg() {
        return videoPlaySeeBarMuteImg;
    }

    public LinearLayout getVideoPlaySeeBarLayout() {
        return videoPlaySeeBarLayout;
    }

    public SeekBar getVideoPlaySeeBarBottomSeekBar() {
        return videoPlaySeeBarBottomSeekBar;
    }

    /**
     * The flag is only recorded here; nothing in this class changes the icon or the audio when it
     * changes.
     */
    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }
}
