/*
 * Lets the user pick a 3 to 15 second segment of a local video over a scrolling thumbnail strip,
 * previews that segment in a loop, and cuts it out with an FFmpeg command. init reads the
 * MediaFile extra and measures the duration, then builds the strip and the RangeSeekBar2 overlay,
 * starts frame extraction and starts playback. The scroll listener and the seek bar listener both
 * rewrite leftProgress and rightProgress, which are absolute millisecond bounds. The one-second
 * polling loop, the indicator animation and the confirm button all read those bounds. Confirm runs
 * FFmpeg on its own thread, hands the output file on through MediaHelper and EventBus, and
 * finishes.
 */
package com.syroria.app.activity.video.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.VideoEditAdapter;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.VideoEditEntity;
import com.syroria.app.event.VideoEditEvent;
import com.syroria.app.helper.MediaHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.ExtractVideoInfoUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PictureUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.RangeSeekBar2;
import com.media.jni.FFmpegJNI;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoEditActivity extends ExtraBaseActivity {

    /**
     * Upper bound of the selection in ms, and also the time one screen width of thumbnails covers;
     * longer videos get proportionally more thumbnails.
     */
    private static final long MAX_CUT_DURATION = 15 * 1000L;//视频最多剪切多长时间
    /**
     * Passed to the seek bar as the shortest allowed cut.
     */
    private static final long MIN_CUT_DURATION = 3 * 1000L;//最小剪切时间
    private final String TAG = getClass().getSimpleName();

    /**
     * Device width minus 35dp on each side; the pixel width of the visible selection area.
     */
    private int mMaxWidth;
    @BindView(R.id.video_edito_recycler_view)
    RecyclerView videoEditoRecyclerView;
    private VideoEditAdapter videoEditAdapter;

    @BindView(R.id.video_edit_time_txt)
    TextView videoEditTimeTxt;
    @BindView(R.id.video_view_video_view)
    VideoView videoViewVideoView;
    @BindView(R.id.video_edit_see_bar_layout)
    LinearLayout videoEditSeeBarLayout;
    @BindView(R.id.video_edit_img)
    ImageView videoEditImg;
    /**
     * Built in initEditVideo, not taken from the layout, so it is null until then; onScrolled
     * reads it.
     */
    private RangeSeekBar2 seekBar;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Last scroll offset that got past the touch-slop check; small moves are measured against it
     * until they add up past the slop.
     */
    private int lastScrollX;
    /**
     * Millisecond offset of the strip's visible left edge; it is added to the seek bar's relative
     * values to get positions in the file.
     */
    private long scrollPos = 0;
    /**
     * Set to duration / rangeWidth. For a 30 s video with mMaxWidth 1000, 20 thumbnails span 2000
     * px, giving 15 ms per px.
     */
    private float averageMsPx;//每个px占多少毫秒
    private int mScaledTouchSlop;
    /**
     * Set to mMaxWidth / selection length. For a 15 s window on 1000 px, that is about 0.067 px
     * per ms; anim uses it to place the indicator.
     */
    private float averagePxMs;//每毫秒所占的px
    /**
     * While true, a finished seek does not restart playback, so dragging does not fight with the
     * loop.
     */
    private boolean isSeeking;
    /**
     * Set by onScrolled, so that a change of scroll state pauses playback only after a real
     * movement.
     */
    private boolean isOverScaledTouchSlop;
    /**
     * Absolute selection bounds in ms, shared by the listeners, the playback loop and the trim
     * command.
     */
    private long leftProgress, rightProgress;
    private long duration;
    private ValueAnimator animator;
    /**
     * Trimming worker, kept so onDestroy can interrupt it.
     */
    private Thread thread;
    /**
     * Becomes true when the first thumbnail arrives; until then confirm only shows a wait message.
     */
    private boolean isThumbnailImgComplete = false;
    /**
     * Thumbnail output folder, deleted in onDestroy.
     */
    private String OutPutFileDirPath;
    private ExtractFrameWorkThread mExtractFrameWorkThread;

    private String path;
    /**
     * Number of thumbnails that fit the visible range, so each item is mMaxWidth / 10 wide.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LogUtil.i(TAG, "-------newState:>>>>>" + newState);
            // State 0 is RecyclerView's idle state. Dragging or settling marks seeking, and pauses
            // playback only if the last onScrolled moved past the slop.
            if (newState == 0) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isOverScaledTouchSlop && videoViewVideoView != null) {
                    if (videoViewVideoView.isPlaying())
                        videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Cleared first and set again below only when the move is large enough to seek.
            isSeeking = false;
            int scrollX = getScrollXDistance();
            //达不到滚动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            LogUtil.i(TAG, "-------scrollX:>>>>>" + scrollX);

            // getScrollXDistance gives -35dp when item 0 sits 35dp in from the left, i.e. the
            // strip is at its start, so the window offset resets to zero.
            if (scrollX == -UiUtil.dp2Px(35)) {
                scrollPos = 0;
                leftProgress = seekBar.getSelectedMinValue();
                rightProgress = seekBar.getSelectedMaxValue();
            } else {
                if (videoViewVideoView != null) {
                    if (videoViewVideoView.isPlaying()) {
                        videoPause();
                    }
                }
                isSeeking = true;
                // The 35dp inset is added back so that the strip's start maps to 0. With 35dp =
                // 105 px, scrollX = 195 and 15 ms/px, scrollPos = 300 × 15 = 4500 ms.
                scrollPos = (long) (averageMsPx * (UiUtil.dp2Px(35) + scrollX));
                LogUtil.i(TAG, "-------scrollPos:>>>>>" + scrollPos);
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                LogUtil.i(TAG, "-------leftProgress:>>>>>" + leftProgress);
                // Seeks so that the preview follows the strip; since isSeeking is true, the
                // finished seek does not resume playback.
                videoViewVideoView.seekTo((int) leftProgress);
            }
            // Updated only after the slop check passes.
            lastScrollX = scrollX;
        }
    };

    private MainHandler mUIHandler = new MainHandler(this);
    /**
     * The seek bar reports values relative to the visible window; adding scrollPos turns them into
     * file positions.
     */
    private final RangeSeekBar2.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar2.OnRangeSeekBarChangeListener() {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar2 bar, long minValue, long maxValue, int action, boolean isMin,
                                                RangeSeekBar2.Thumb pressedThumb) {

            LogUtil.i(TAG, "-----minValue----->>>>>>" + minValue);
            LogUtil.i(TAG, "-----maxValue----->>>>>>" + maxValue);
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            LogUtil.i(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            LogUtil.i(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                // Pressing a thumb stops playback and hides the indicator while the user adjusts.
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.i(TAG, "-----ACTION_MOVE---->>>>>>");
                    // Seeks to whichever edge is being dragged so that frame is shown. isSeeking
                    // keeps onSeekComplete from starting playback mid-drag.
                    isSeeking = true;
                    videoViewVideoView.seekTo((int) (pressedThumb == RangeSeekBar2.Thumb.MIN ?
                            leftProgress : rightProgress));

                    LogUtil.i(TAG, "已选" + (rightProgress - leftProgress) + "秒");
                    // Integer division truncates, so 14999 ms shows as 14.
                    videoEditTimeTxt.setText("已选" + (rightProgress - leftProgress) / 1000 + "秒");
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtil.i(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    isSeeking = false;
                    // With isSeeking false, onSeekComplete calls videoStart, so playback resumes
                    // from the new left edge on release.
                    videoViewVideoView.seekTo((int) leftProgress);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Holds the activity weakly so that pending extraction messages do not keep a closed screen
     * alive; messages that arrive after it is gone are dropped.
     */
    private static class MainHandler extends Handler {

        private final WeakReference<VideoEditActivity> mActivity;

        MainHandler(VideoEditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtil.i("MainHandler", "ffmpeg handleMessage");
            VideoEditActivity mVideoTrimmerActivity = mActivity.get();
            if (mVideoTrimmerActivity != null) {
                switch (msg.what) {
                    // Message 0 carries one VideoEditEntity for the adapter; the first one also
                    // unlocks confirm.
                    case 0:
                        if (mVideoTrimmerActivity.videoEditAdapter != null) {
                            mVideoTrimmerActivity.isThumbnailImgComplete = true;
                            VideoEditEntity videoEditEntity = (VideoEditEntity) msg.obj;
                            LogUtil.i("MainHandler", "ffmpeg handleMessage:" + JsonParser.objectToString(videoEditEntity));
                            mVideoTrimmerActivity.videoEditAdapter.addItemVideoInfo(videoEditEntity);
                        }
                        break;
                }
            }
        }
    }

    /**
     * initData reads the file back with getSerializableExtra under the same key.
     */
    public static void start(Context context, MediaFile mediaFile) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("mediaFile", mediaFile);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }


    /**
     * initData may call finish() when the file is missing, so the check stops setup there. The
     * rest needs duration and mMaxWidth from initData, and initEditVideo needs the adapter and
     * recycler set up by initView.
     */
    @Override
    protected void init() {
        initData();
        if (isFinishing()) {
            return;
        }
        initView();
        initEditVideo();
        initPlay();
    }

    private void initData() {
        MediaFile localMedia = (MediaFile) getIntent().getSerializableExtra("mediaFile");
        path = localMedia.getPath();
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(path);
        // Duration is treated as milliseconds throughout: it is compared with 15 × 1000 and passed
        // to seekTo.
        duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
        mMaxWidth = UiUtil.getDeviceWidth() - UiUtil.dp2Px(35 * 2);
        // Minimum finger travel in px before a scroll counts as a seek.
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }


    private void initView() {
        videoEditoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Item width is mMaxWidth / 10, so ten thumbnails fill the selection area.
        videoEditAdapter = new VideoEditAdapter(this, (UiUtil.getDeviceWidth() - (UiUtil.dp2Px(35 * 2))) / MAX_COUNT_RANGE, path);
        videoEditoRecyclerView.setAdapter(videoEditAdapter);
        videoEditoRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void initEditVideo() {
        int rangeWidth;
        int thumbnailsCount;
        // A video of up to 15 s fits in one screen with ten thumbnails.
        if (duration <= MAX_CUT_DURATION) {
            rangeWidth = mMaxWidth;
            thumbnailsCount = MAX_COUNT_RANGE;
        } else {
            // For a 40 s video: 40000 / 15000 × 10 = 26.67, truncated to 26 thumbnails. rangeWidth
            // is then mMaxWidth / 10 × 26, with the integer division done first.
            thumbnailsCount = (int) (duration * 1.0f / (MAX_CUT_DURATION * 1.0f) * MAX_COUNT_RANGE);
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * thumbnailsCount;
        }


        // The 35dp inset and the item count go to the spacing decoration, which sets where item 0
        // sits and so gives the -35dp start offset seen in onScrolled.
        videoEditoRecyclerView.addItemDecoration(new EditSpacingItemDecoration(UiUtil.dp2Px(35), thumbnailsCount));


        // The seek bar always spans at most 15 s; shorter videos have the whole file selected.
        if (duration > MAX_CUT_DURATION) {
            //显示截取框
            seekBar = new RangeSeekBar2(this, 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar2(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        videoEditSeeBarLayout.addView(seekBar);


        //图片数量
        LogUtil.i(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        //计算每像素所代表时间毫秒值
        averageMsPx = duration * 1.0f / rangeWidth * 1.0f;
        LogUtil.i(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        LogUtil.i(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        LogUtil.i(TAG, "-------averageMsPx--->>>>" + averageMsPx);


        OutPutFileDirPath = PictureUtil.getSaveEditThumbnailDir(this);

        // Requested frame size: three item widths wide and 55dp high.
        int picWidth = (UiUtil.getDeviceWidth() - (UiUtil.dp2Px(35 * 2))) / 10 * 3;
        int picHeight = UiUtil.dp2Px(55);
        // Frames are sampled over the whole file, 0 to duration, thumbnailsCount of them; results
        // come back through mUIHandler as message 0.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(
                picWidth, picHeight,
                mUIHandler,
                path,
                OutPutFileDirPath,
                0,
                duration,
                thumbnailsCount);
        mExtractFrameWorkThread.start();

        // The initial selection matches the seek bar's default thumbs.
        leftProgress = 0;
        if (duration > MAX_CUT_DURATION) {
            rightProgress = MAX_CUT_DURATION;
        } else {
            rightProgress = duration;
        }
        videoEditTimeTxt.setText("已选" + (rightProgress - leftProgress) / 1000 + "秒");
        // Computed once here from the initial window.
        averagePxMs = mMaxWidth * 1.0f / (rightProgress - leftProgress);
        LogUtil.i(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    /**
     * The seek-complete listener restarts playback after any seek made while not seeking (release,
     * resume, loop). The completion listener loops back to leftProgress.
     */
    private void initPlay() {

        videoViewVideoView.setVideoPath(path);
        videoViewVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        LogUtil.i(TAG, "------ok----real---start-----");
                        LogUtil.i(TAG, "------isSeeking-----" + isSeeking);
                        if (!isSeeking) {
                            videoStart();
                        }
                    }
                });
                // Restarts from leftProgress when the file ends, so playback keeps
                // looping.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtil.i(TAG, "------onCompletion-----");
                        if (!mp.isPlaying()) {
                            videoViewVideoView.seekTo((int) leftProgress);
                            videoStart();
                        }
                    }
                });
            }
        });
        // Called before preparation finishes; VideoView holds the start request until it is
        // prepared.
        videoStart();
    }

    /**
     * 获取横向滚动的距离
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) videoEditoRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Slides the indicator from the left edge to the right edge of the selection over the
     * selection's length, so it tracks playback.
     */
    private void anim() {
        LogUtil.i(TAG, "--anim--onProgressUpdate---->>>>>>>" + videoViewVideoView.getCurrentPosition());
        if (videoEditImg.getVisibility() == View.GONE) {
            videoEditImg.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoEditImg.getLayoutParams();
        // Edges are mapped back to the visible window: 35dp + (progress - scrollPos) × px per ms.
        // For 0 to 15000 ms at 0.067 px/ms with 35dp = 105, it runs from 105 to about 1105.
        int left = (int) (UiUtil.dp2Px(35) + (leftProgress - scrollPos) * averagePxMs);
        int right = (int) (UiUtil.dp2Px(35) + (rightProgress - scrollPos) * averagePxMs);
        // This reduces to rightProgress - leftProgress, so one ms of animation matches one ms of
        // video.
        long distance = rightProgress - scrollPos - (leftProgress - scrollPos);
        animator = ValueAnimator.ofInt(left, right).setDuration(distance);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                // The indicator is moved by changing its left margin on each frame.
                params.leftMargin = (int) value.getAnimatedValue();
                videoEditImg.setLayoutParams(params);
            }
        });
        animator.start();

    }

    @OnClick({R.id.video_edit_cancel_txt, R.id.video_edit_confirm_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_edit_cancel_txt:
                finish();
                break;
            case R.id.video_edit_confirm_txt:
                // Trimming is refused until at least one thumbnail has arrived.
                if (!isThumbnailImgComplete) {
                    ToastUtil.show("视频加载中，请稍等~");
                    return;
                }


                // Whole seconds for the time text; the millisecond rest is appended below.
                long start = leftProgress / 1000;
                long end = rightProgress / 1000;

                LogUtil.i(TAG, "leftProgress:" + leftProgress + ",rightProgress:" + rightProgress + ",start:" + start + ",end:" + end);


                try {
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen may be closed while this runs, so each stage checks
                            // isFinishing before touching the UI.
                            if (self.isFinishing()) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VideoEditActivity.this.showLoading(true);
                                }
                            });

                            if (self.isFinishing()) {
                                return;
                            }

                            // The file name is appended with no separator, so the output path
                            // relies on MEDIA_DIR ending in one; mkdir creates only the last
                            // folder level.
                            String dir = Constant.MEDIA_DIR;
                            File file = new File(dir);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // A timestamp in the name keeps each output file separate.
                            String videoFileName = "video_edit_" + TimeUtil.getLongTime() + ".mp4";
                            String out = dir + videoFileName;

                            String time_start = TimeUtil.getVideoTime(start);
                            // Milliseconds are appended after a dot, in three digits. For example,
                            // 12045 ms gives the time text for 12 s followed by ".045".
                            if (leftProgress % 1000 != 0) {
                                time_start = time_start + "." + String.format("%03d", leftProgress % 1000);
                            }
                            String time_end = TimeUtil.getVideoTime(end);
                            // Same millisecond suffix for the end time.
                            if (rightProgress % 1000 != 0) {
                                time_end = time_end + "." + String.format("%03d", rightProgress % 1000);
                            }

                            LogUtil.i(TAG, "time_start:" + time_start + ",time_end:" + time_end);


                            // The placeholders are the input path, start time, end time and output
                            // path. -ss and -to come after -i, so they apply to the output and the
                            // clip is re-encoded with libx264.
                            String ffmpeg = "ffmpeg -threads 5 -i %s -c:v libx264  -x264opts bitrate=2500:vbv-bufsize=166:nal_hrd=cbr -movflags +faststart -vcodec libx264 -ss %s -to %s -preset ultrafast %s";
                            String cmd = String.format(ffmpeg, path, time_start, time_end, out);
                            LogUtil.i(TAG, "ffmpeg cmd:" + cmd);
                            int isSuc;
                            try {
                                // A thrown exception is recorded as result -1.
                                isSuc = FFmpegJNI.jxFFmpegCMDRun(cmd);
                            } catch (Exception e) {
                                isSuc = -1;
                            }
                            LogUtil.i(TAG, "ffmpeg cmd success:" + isSuc);


                            if (self.isFinishing()) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VideoEditActivity.this.hideLoading();
                                }
                            });

                            // Only results 0 and 1 count as success; anything else, including -1
                            // from a thrown exception, shows an unsupported-video message.
                            if (0 != isSuc && 1 != isSuc) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ToastUtil.show("该视频不支持裁剪");
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // On success, the trimmed file is published as a one-item
                                        // list through MediaHelper, EventBus tells subscribers,
                                        // and the screen closes.
                                        MediaFile mediaFile = new MediaFile(MediaFile.VIDEO, out);
                                        List<MediaFile> list = new ArrayList<>();
                                        list.add(mediaFile);

                                        MediaHelper.getHelper().setVideoFileList(list);
                                        EventBus.getDefault().post(new VideoEditEvent());
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                    thread.start();
                } catch (Exception e) {
                    LogUtil.i(TAG, "edit video e:" + e.getMessage());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each start restarts the indicator animation from the left edge and the one-second poll;
     * removing the old callback first keeps only one poll loop running.
     */
    private void videoStart() {
        LogUtil.i(TAG, "----videoStart----->>>>>>>");

        videoViewVideoView.start();
        videoEditImg.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();

        handler.removeCallbacks(run);
        handler.post(run);
    }


    /**
     * Polled once a second, so playback can run up to about a second past rightProgress before it
     * jumps back to leftProgress and the indicator restarts.
     */
    private void videoProgressUpdate() {
        long currentPosition = videoViewVideoView.getCurrentPosition();
        LogUtil.i(TAG, "----onProgressUpdate-cp---->>>>>>>" + currentPosition);
        if (currentPosition >= rightProgress) {
            videoViewVideoView.seekTo((int) leftProgress);
            videoEditImg.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();
        }
    }

    /**
     * Also clears isSeeking, hides the indicator and cancels its animation; the poll is stopped
     * only if the video was playing.
     */
    private void videoPause() {
        isSeeking = false;
        if (videoViewVideoView != null) {
            if (videoViewVideoView.isPlaying()) {
                videoViewVideoView.pause();
                handler.removeCallbacks(run);
            }
        }
        LogUtil.i(TAG, "----videoPause----->>>>>>>");
        if (videoEditImg.getVisibility() == View.VISIBLE) {
            videoEditImg.setVisibility(View.GONE);
        }
        videoEditImg.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Runs after init on first display too, so playback begins at the selection start each time
     * the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoViewVideoView != null) {
            videoViewVideoView.seekTo((int) leftProgress);
            videoStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoViewVideoView != null) {
            if (videoViewVideoView.isPlaying()) {
                videoPause();
            }
        }
    }

    /**
     * Steps are wrapped in one try so a failure is logged and super.onDestroy still runs. Any step
     * after the failing one is skipped.
     */
    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        try {
            if (thread != null) {
                if (!thread.isInterrupted()) {
                    LogUtil.i(TAG, "thread isInterrupted false");
                    thread.interrupt();
                } else {
                    LogUtil.i(TAG, "thread isInterrupted true");
                }
            }

            if (animator != null) {
                animator.cancel();
            }

            if (videoViewVideoView != null) {
                videoViewVideoView.stopPlayback();
            }

            if (mExtractVideoInfoUtil != null) {
                mExtractVideoInfoUtil.release();
            }

            videoEditoRecyclerView.removeOnScrollListener(mOnScrollListener);
            if (mExtractFrameWorkThread != null) {
                // Extraction is told to stop and then interrupted, so it can end whichever way it
                // checks.
                mExtractFrameWorkThread.stopExtract();
                if (!mExtractFrameWorkThread.isInterrupted()) {
                    LogUtil.i(TAG, "thread isInterrupted mExtractFrameWorkThread false");
                    mExtractFrameWorkThread.interrupt();
                } else {
                    LogUtil.i(TAG, "thread isInterrupted mExtractFrameWorkThread true");
                }
            }

            // Drops pending thumbnail messages and the queued poll before both handlers are
            // released.
            mUIHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);

            // Removes the extracted thumbnails with the screen.
            if (!TextUtils.isEmpty(OutPutFileDirPath)) {
                PictureUtil.deleteFile(new File(OutPutFileDirPath));
            }

            mUIHandler = null;
            handler = null;
        } catch (Exception e) {
            LogUtil.i(TAG, "onDestroy e:" + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Created with the activity on the main thread, so the poll runs there.
     */
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {

        @Override
        public void run() {
            videoProgressUpdate();
            // Reposts itself every 1000 ms until videoPause or videoStart removes it.
            handler.postDelayed(run, 1000); // 定时1s
        }
    };
}
