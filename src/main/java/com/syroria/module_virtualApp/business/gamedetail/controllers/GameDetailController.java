/*
 * Shows one game's detail page. The fragment asks its view model for the page data of the game id,
 * which must be set before creation. Each LiveData update fills the title, icon, list adapter and
 * download button, and decides whether a video header is shown. With a video URL, the video view
 * sits in a container behind the list: scroll callbacks move that header at half speed, slide and
 * restyle the toolbar, fade in the title and pause or resume playback. Without one, the list is
 * pushed below an opaque toolbar and only the title fade runs. Toolbar height is read after layout
 * through posted runnables, so scroll math uses zero until then.
 */
package com.syroria.module_virtualApp.business.gamedetail.controllers;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_image.ImageLoader;
import com.syroria.lib_statistics.AnalyticsUtils;
import com.syroria.lib_support.controllers.BasePageFragment;
import com.syroria.lib_support.helper.StatusBarHelper;
import com.syroria.lib_utils.utils.JsonUtilsExt;
import com.syroria.lib_utils.utils.core.ApplicationProvider;
import com.syroria.lib_video.ControlVideoPlayer;
import com.syroria.lib_video.CoverVideoView;
import com.syroria.lib_video.SimpleVideoPlayer;
import com.syroria.lib_virtualApp.DownloadCallback;
import com.syroria.lib_virtualApp.helper.DownloadButton;
import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.gamedetail.view.CustomRelativeLayout;
import com.framework.utils.ActivityStateUtils;
import com.framework.utils.DensityUtils;
import com.framework.utils.DeviceUtils;
import com.framework.utils.UMengEventUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import app.gamedetail.ActivityModel;
import app.gamedetail.AppManager2;
import app.gamedetail.GameDetailAdapter;
import app.gamedetail.GameDetailModel;
import app.gamedetail.GameInfoModel;
import app.gamedetail.MultiTypeAdapter;
import app.gamedetail.RecommendModel;
import app.gamedetail.RouteNavigator;
import app.gamedetail.Router;
import app.gamedetail.StatisticsLifecycleCallbacks;

/**
 * Implements DownloadCallback to pick the action that follows a download, and the adapter's click
 * listener to route taps on list items.
 */
public class GameDetailController extends BasePageFragment<GameDetailViewModel> implements DownloadCallback, MultiTypeAdapter.OnItemClickedListener {


    private DownloadButton downloadButton;
    private int gameId;

    /**
     * Returns "launchGame" only when page data is loaded and its game's package name equals the
     * given package; otherwise returns "showSnackBar". For example, a finished download of some
     * other game's package while this page is open yields "showSnackBar".
     */
    @Override
    public String onGameDownloadSuc(String s) {
        String type = "showSnackBar";
        if (pageDataViewModel.getDataRepository().getPageNetDataProvider().getPageData() != null && pageDataViewModel.getDataRepository().getPageNetDataProvider().getPageData().getGameInfoModel().getPackageName().equals(s)) {
            type = "launchGame";
        }
        return type;
    }

    /**
     * The source is a JSON string: its entries are merged into the end-of-view analytics
     * parameters, and the string is handed to the app manager when the download button is clicked.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Read from the video view once it is built; it is reported as the orientation in click and
     * playback events.
     */
    private boolean videoLandscape = false;

    private String source = "";

    /**
     * Receives a pass-through height that follows the part of the video header still visible below
     * the toolbar offset, and 0 once the header has scrolled away.
     */
    private CustomRelativeLayout containerLayout;
    private RecyclerView mRecyclerView;
    private RelativeLayout videoContainer;
    private CoverVideoView coverVideoView;


    /**
     * 播放容器的高度
     */
    private int mVideoHeight;
    private Toolbar toolbar;
    private GameDetailAdapter gameDetailAdapter;
    /**
     * Measured toolbar height in pixels; it stays 0 until a posted runnable reads it after layout.
     */
    private int toolbarHeight;
    /**
     * 14dp in pixels, subtracted from the header height when deciding where the header ends.
     */
    private int toolbarOffset;
    /**
     * Screen width in pixels, reused as the grid's span count so that one span equals one pixel.
     */
    private int screenWidth;
    /**
     * Start position handed to the video view when it is first bound.
     */
    private int videoProgress;


    /**
     * Must be called before onCreate, which passes the id to the view model.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    /**
     * Becomes true only after loadVideo finds a non-empty video URL; it switches scroll handling
     * and toolbar styling between the video and plain layouts.
     */
    private boolean hasVideo = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Header height is the device height minus 158dp, so it depends on the screen, not on the
        // video.
        mVideoHeight = DeviceUtils.getDeviceHeightPixels(com.syroria.lib_framework.BaseApplication.Companion.get()) - DensityUtils.dip2px(getContext(), 158f);
        toolbarOffset = DensityUtils.dip2px(getContext(), 14f);
        // The id reaches the view model before observing starts, so gameId must already be set at
        // this point.
        pageDataViewModel.setId(gameId);
        // Every emitted model rebinds the whole page; because onResume reloads, this can run
        // several times during one visit.
        pageDataViewModel.getPageLiveData().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object gameDetailModel) {

                bindGameDetail((GameDetailModel) gameDetailModel);
            }


            // Logo, title, list data, download button and app-manager entry are refreshed on each
            // update, and loadVideo runs last, using the views found in initView.
            public void bindGameDetail(@Nullable final GameDetailModel gameDetailModel) {


                ImageLoader.getInstance().load(gameDetailModel.getGameInfoModel().gameLogo, getContext(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        setIcon(resource);
                    }
                });

                gameName = gameDetailModel.getGameInfoModel().gameName;

                // The statistics property "id" takes the model's app id, not the gameId field.
                StatisticsLifecycleCallbacks.updateProperty(GameDetailController.this, "id", "" + gameDetailModel.getGameInfoModel().getAppId());

                setToolbarTitle(gameName);
                if (gameDetailAdapter != null) {
                    gameDetailAdapter.replaceAll(gameDetailModel.getData());
                }

                downloadButton.bindDownload(gameDetailModel.getGameInfoModel().getPackageName(), gameDetailModel.getGameInfoModel().getStatus());
                AppManager2 appManager2 = (AppManager2) BaseApplication.Companion.getService("virtualApp");
                appManager2.updateAppItem(gameDetailModel.getGameInfoModel());
                loadVideo(gameDetailModel);

            }

        });
    }

    private String gameName;

    /**
     * Becoming visible starts the view track. Hiding ends it with game name, id, whether a video
     * was shown, plus the entries parsed from the source JSON. The game name is still null if no
     * model has been bound yet.
     */
    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            AnalyticsUtils.Companion.startTrack("app_game_view_detail");
        } else {
            HashMap<String, String> endParam = new HashMap<>();
            endParam.put("game_name", gameName);
            endParam.put("game_id", "" + gameId);
            endParam.put("video", hasVideo ? "yes" : "no");
            JsonUtilsExt.addJSONObjStrToHashMapString(source, endParam);
            AnalyticsUtils.Companion.endTrack("app_game_view_detail", endParam);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page data again on every resume, which leads to another bindGameDetail once the
        // LiveData emits.
        pageDataViewModel.initLoad();
    }


    @Override
    public void initView() {
        containerLayout = getSubContentView().findViewById(R.id.rl_container);
        mRecyclerView = getSubContentView().findViewById(R.id.recycler_view);
        videoContainer = getSubContentView().findViewById(R.id.rl_video_container);
        toolbar = getSubContentView().findViewById(R.id.toolbar);
        downloadButton = getSubContentView().findViewById(R.id.btn_bottom);
        screenWidth = DeviceUtils.getDeviceWidthPixelsAbs(getContext());

        initToolBar(toolbar);
        getToolbarMiddleLayout().setAlpha(0);
        // Span count equals the screen width in pixels, so full-width items return screenWidth
        // spans.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), screenWidth);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions beyond the data, or a missing adapter or data list, take a full row.
                if (gameDetailAdapter == null || gameDetailAdapter.getData() == null || gameDetailAdapter.getData().size() <= position) {
                    return screenWidth;
                }
                int viewType = gameDetailAdapter.getViewType(position);
                // recommended games sit four to a row
                if (viewType != 6) {
                    return screenWidth;
                }
                // With screenWidth 1080, each item of type 6 takes 270 spans. With 1081 it still
                // takes 270; the spare span stays empty and four still fit on a row.
                return screenWidth / 4;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        gameDetailAdapter = new GameDetailAdapter(getContext());
        mRecyclerView.setAdapter(gameDetailAdapter);
        gameDetailAdapter.setItemClickedListener(this);
        downloadButton.setStyle(0);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until page data has loaded.
                if (pageDataViewModel.getDataRepository().getPageNetDataProvider().getPageData() == null) {
                    return;
                }
                GameInfoModel gameInfoModel = pageDataViewModel.getDataRepository().getPageNetDataProvider().getPageData().getGameInfoModel();
                AppManager2 appManager2 = (AppManager2) ApplicationProvider.Companion.get().getService("virtualApp");
                // Source info and the page label are stored on the app manager before launchApp is
                // called, so the launch carries them.
                appManager2.setSourceInfo(source, gameInfoModel);
                appManager2.setSource("游戏详情页", gameInfoModel);
                appManager2.launchApp(gameInfoModel);
                UMengEventUtils.onEvent("game_detail_video_start_click", "name", gameName, "orientation", videoLandscape ? "transverse" : "portrait");
            }
        });

        updateToolbarTitleAlpha(0);
        // Every scroll change in the list's view tree drives header, toolbar and title updates.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateVideoOnScroll(gridLayoutManager);

            }
        });


        // The header container is shown and sized to screen width by mVideoHeight before any data
        // arrives; loadVideo hides it later if there is no video.
        videoContainer.setVisibility(View.VISIBLE);
        final int videoWidth = DeviceUtils.getDeviceWidthPixels(getContext());
        videoContainer.getLayoutParams().height = mVideoHeight;
        videoContainer.getLayoutParams().width = videoWidth;
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (gameDetailAdapter == null || gameDetailAdapter.getData() == null || gameDetailAdapter.getData().size() <= pos) {
                    return;
                }
                Object o = gameDetailAdapter.getData().get(pos);
                // Only recommended items get insets, chosen by their column, which is the item's
                // own position mod 4.
                if (o instanceof RecommendModel) {
                    int m = ((RecommendModel) o).getPosition();
                    m %= 4;
                    // Each column gets 14dp of left plus right inset, so item widths stay equal.
                    // Outer edges get 13dp, and adjacent columns sum to 10dp (1+9, 5+5, 9+1).
                    // Example: position 6 gives column 2, so 5dp left and 9dp right.
                    if (m == 0) {
                        outRect.left = DensityUtils.dip2px(BaseApplication.Companion.get(), 13f);
                        outRect.right = DensityUtils.dip2px(BaseApplication.Companion.get(), 1f);
                    } else if (m == 1) {
                        outRect.left = DensityUtils.dip2px(BaseApplication.Companion.get(), 9f);
                        outRect.right = DensityUtils.dip2px(BaseApplication.Companion.get(), 5f);
                    } else if (m == 2) {
                        outRect.left = DensityUtils.dip2px(BaseApplication.Companion.get(), 5f);
                        outRect.right = DensityUtils.dip2px(BaseApplication.Companion.get(), 9f);
                    } else if (m == 3) {
                        outRect.left = DensityUtils.dip2px(BaseApplication.Companion.get(), 1f);
                        outRect.right = DensityUtils.dip2px(BaseApplication.Companion.get(), 13f);
                    }
                }

            }
        });
    }

    /**
     * Runs on every scroll change; header position, toolbar position and style, title alpha,
     * pass-through height and playback all follow from the scroll distance.
     */
    private void updateVideoOnScroll(final GridLayoutManager gridLayoutManager) {
        if (gridLayoutManager == null) {
            return;
        }
        int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        // Only while the first item is on screen can its top give the scroll distance; any other
        // case is treated as scrolled past the header.
        if (findFirstVisibleItemPosition == 0) {
            //滑动的距离
            int scollY = -mRecyclerView.getChildAt(0).getTop();
            if (!hasVideo) {
                updateToolbarTitleAlpha(scollY);
                return;
            }
            //判断一共要滑动多高
            updateToolbarTitleAlpha(scollY - (mVideoHeight - toolbarOffset) + toolbarHeight);

            // True while part of the header still lies below the offset line.
            if (scollY < mVideoHeight - toolbarOffset) {
                if (videoContainer.getVisibility() == View.GONE) {
                    videoContainer.setVisibility(View.VISIBLE);
                }
                //判断滑动距离    然后播放
                //控件滑动
                videoContainer.setY(-scollY / 2);
                // Remaining header height above the offset line, which the container gets as its
                // pass-through height.
                int value = mVideoHeight - toolbarOffset - scollY;
                containerLayout.setPassThroughHeight(value);
                // Between one and two toolbar heights the toolbar slides down: value 2T puts it at
                // −T, fully above, and value T brings it to 0, opaque. Above 2T it sits at 0 and
                // transparent; below T it sits at 0 and opaque.
                if (value <= toolbarHeight * 2 && value >= toolbarHeight) {
                    //toolbar滑动
                    int i = -(value - toolbarHeight);
                    toolbar.setY(i);
                    updateToolbarStyle(false);
                } else if (value < toolbarHeight) {
                    toolbar.setY(0);
                    updateToolbarStyle(false);
                } else {
                    toolbar.setY(0);
                    updateToolbarStyle(true);
                }
                // Playback pauses once a fifth of the header has scrolled off and resumes when
                // scrolled back; with a header of 1800 it pauses from scroll 360.
                if (scollY >= mVideoHeight / 5) {
                    toggleVideoPlayback(true);
                } else {
                    toggleVideoPlayback(false);
                }
            } else {
                // Hiding the container and pausing happen only on the change from visible, so
                // later scroll events do not pause again.
                if (videoContainer.getVisibility() == View.VISIBLE) {
                    videoContainer.setVisibility(View.GONE);
                    toggleVideoPlayback(true);
                }
                toolbar.setY(0);
                updateToolbarStyle(false);
                containerLayout.setPassThroughHeight(0);
            }


        } else {
            // Any later first item passes a distance whose ratio is far above 1, keeping the title
            // at full opacity.
            updateToolbarTitleAlpha(1000000);
            // Only the video layout needs its header and toolbar reset here; without a video
            // nothing else changes.
            if (hasVideo) {
                if (videoContainer.getVisibility() == View.VISIBLE) {
                    videoContainer.setVisibility(View.GONE);
                    toggleVideoPlayback(true);
                }
                toolbar.setY(0);
                updateToolbarStyle(false);
                containerLayout.setPassThroughHeight(0);
            }


        }
    }

    /**
     * With pause true the player is marked off screen and auto-paused; with false it is marked on
     * screen and auto-played. Nothing happens before the video view exists.
     */
    private void toggleVideoPlayback(boolean pause){
        if (coverVideoView != null && coverVideoView.getVideoPlayer() != null) {
            coverVideoView.getVideoPlayer().setInScreen(!pause);
            if (pause) {
                coverVideoView.getVideoPlayer().autoPause();
            } else {
                coverVideoView.getVideoPlayer().autoPlay();
            }
        }
    }

    /**
     * With style2 true the toolbar gets a transparent background and the video back icon; with
     * false, a white background and the standard back icon. Ignored without a video, whose layout
     * keeps the white toolbar set in loadVideo.
     */
    private void updateToolbarStyle(boolean style2) {
        if (!hasVideo) {
            return;
        }
        getToolBar().setBackgroundColor(com.syroria.lib_framework.BaseApplication.Companion.get().getResources().getColor(style2 ? R.color.transparent : R.color.yw_ffffff));
        getToolBar().setNavigationIcon(style2 ? R.mipmap.va_gamedetail_video_back : R.mipmap.support_toolbar_back);
    }

    @Override
    public int getLayoutID() {
        return R.layout.va_gamedetail_layout;
    }

    @Override
    public boolean isSupportToolBar() {
        return false;
    }

    @Override
    public boolean isToolbarTitleCenterStyle() {
        return true;
    }

    @Override
    protected void initToolBar(@NonNull @NotNull Toolbar toolbar) {
        super.initToolBar(toolbar);
        StatusBarHelper.fitsToolbarOnBackgroundImage(toolbar);
        setToolbarMiddleLayout(toolbar.findViewById(R.id.toolbarMiddleLayout));
        // The height is only valid after layout, so it is read in a posted runnable; until that
        // runs, toolbarHeight is 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = toolbar.getMeasuredHeight();
            }
        });
    }


    private void loadVideo(final GameDetailModel gameDetailModel) {
        // A null model or an empty URL selects the plain layout.
        boolean noVideo = gameDetailModel == null || TextUtils.isEmpty(gameDetailModel.getVideoUrl());
        if (noVideo) {
            hasVideo = false;
            if (coverVideoView != null) {
                coverVideoView.setVisibility(View.GONE);
            }


            if (videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }
            if (getToolBar() == null) {
                return;
            }
            // The list is pushed below the toolbar by a top margin equal to its height. If the
            // height is not yet measured, the same work is posted to run after layout.
            if (toolbarHeight > 0) {
                containerLayout.setToolBarHeight(toolbarHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.setMargins(0, toolbarHeight, 0, 0);
                mRecyclerView.setLayoutParams(layoutParams);
            } else {
                getToolBar().post(new Runnable() {
                    @Override
                    public void run() {
                        toolbarHeight = getToolBar().getMeasuredHeight();
                        containerLayout.setToolBarHeight(toolbarHeight);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                        layoutParams.setMargins(0, toolbarHeight, 0, 0);
                        mRecyclerView.setLayoutParams(layoutParams);
                    }
                });
            }
            getToolBar().setBackgroundColor(com.syroria.lib_framework.BaseApplication.Companion.get().getResources().getColor(R.color.yw_ffffff));
            getToolBar().setNavigationIcon(R.mipmap.support_toolbar_back);
            return;
        }
        // With a video, the pass-through height starts at the full header height, and the list
        // margin is cleared so the list starts at the top, over the header area.
        hasVideo = true;
        containerLayout.setPassThroughHeight(mVideoHeight);


        if (getToolBar() != null) {
            // The toolbar height is measured after layout and handed to the container for its
            // scroll handling.
            getToolBar().post(new Runnable() {
                @Override
                public void run() {
                    toolbarHeight = getToolBar().getMeasuredHeight();
                    containerLayout.setToolBarHeight(toolbarHeight);

                }
            });
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mRecyclerView.setLayoutParams(layoutParams);
        getToolBar().setBackgroundColor(com.syroria.lib_framework.BaseApplication.Companion.get().getResources().getColor(R.color.yw_00000000));
        getToolBar().setNavigationIcon(R.mipmap.va_gamedetail_video_back);
        // Stops before building views once the activity is destroyed.
        if (ActivityStateUtils.isDestroy(getContext())) {
            return;
        }
        // The video view is built once per fragment; later updates keep the existing player and do
        // not rebind it to a new URL.
        if (coverVideoView == null) {
            // An out-of-memory error while building the view is logged, and the page stays in the
            // video layout without a player.
            try {
                coverVideoView = new CoverVideoView(getContext());
            } catch (OutOfMemoryError e) {
                Timber.e(e);
                return;

            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoContainer.addView(coverVideoView, params);
            // Binds URL, cover image and the stored start position; the orientation is read right
            // after and used by all later events.
            coverVideoView.bindView(gameDetailModel.getVideoUrl(), gameDetailModel.getVideoImg(), 1, videoProgress, true);
            coverVideoView.getVideoPlayer().setVideoModel(gameDetailModel);
            videoLandscape = coverVideoView.getVideoIsHorizontal();
            UMengEventUtils.onEvent("game_detail_video_exposure", "game_name", gameName, "game_orientation", videoLandscape ? "横向" : "纵向");
            // Playback start and finish are reported with the game name and an orientation label.
            coverVideoView.setOnVideoPlayListener(new SimpleVideoPlayer.VideoPlayListener() {
                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    UMengEventUtils.onEvent("game_detail_video_play_begin", "game_name", gameName, "game_orientation", videoLandscape ? "横向" : "纵向");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    UMengEventUtils.onEvent("game_detail_video_play_finish", "game_name", gameName, "game_orientation", videoLandscape ? "横向" : "纵向");

                }
            });
            ((ControlVideoPlayer) coverVideoView.getVideoPlayer()).setOnUmnegVideoActionListener(new ControlVideoPlayer.VideoActionListener() {
                // Player actions (muting, first seek, first pause) are reported with the game
                // name.
                @Override
                public void onSilence() {
                    super.onSilence();
                    UMengEventUtils.onEvent("game_detail_sound_silence", "game_name", gameName);
                }

                @Override
                public void onFirstSeeking() {
                    super.onFirstSeeking();
                    UMengEventUtils.onEvent("game_detail_progress_slide", "game_name", gameName);
                }

                @Override
                public void onFirstPause() {
                    super.onFirstPause();
                    UMengEventUtils.onEvent("game_detail_video_pause", "game_name", gameName);
                }
            });
        }
    }

    /**
     * Alpha is |dis| divided by 128dp plus 20sp. At density and scale 3 that is 384 + 60 = 444 px,
     * so a dis of 222 gives 0.5. Returns true only when the alpha was set.
     */
    private boolean updateToolbarTitleAlpha(int dis) {

        if (getToolbarMiddleLayout() == null) {
            return false;
        }
        // With a video, a negative distance means the fade has not started, so the title stays
        // hidden.
        if (hasVideo && dis < 0) {
            getToolbarMiddleLayout().setAlpha(0);
            return false;
        }

        int downloadHeight = DensityUtils.dip2px(BaseApplication.Companion.get(), 128f);
        downloadHeight = downloadHeight + DensityUtils.sp2px(BaseApplication.Companion.get(), 20f);
        float alpha = getToolbarMiddleLayout().getAlpha();
        float newAlpha = (float) Math.abs(dis) / downloadHeight;
        // Changes of 0.02 or less are skipped, so small scroll steps leave the alpha untouched; an
        // exact ratio of 1 is still applied.
        if (Math.abs(newAlpha - alpha) > 0.02f) {
            getToolbarMiddleLayout().setAlpha(newAlpha);
            return true;
        } else {
            if (newAlpha == 1f) {
                getToolbarMiddleLayout().setAlpha(newAlpha);
                return true;
            }
        }
        return false;
    }

    /**
     * A recommended game opens another detail page with its id and a source JSON whose game_order
     * is the 1-based position (position 0 gives "1"). Activity items navigate to their jump
     * target.
     */
    @Override
    public void onItemClicked(Object data, View view, int position) {
        if (data instanceof RecommendModel) {
            RecommendModel recommendModel = (RecommendModel) data;
            Router.getInstance().build("/virtualApp/gameDetail")
                    .withInt("id", recommendModel.getGameId())
                    .withString("source", JsonUtilsExt.easyComposeJson("source", "游戏详情页-热门推荐", "game_order", "" + (position+1)).toString()).navigation();
        } else if (data instanceof ActivityModel) {
            ActivityModel activityModel = (ActivityModel) data;
            RouteNavigator.Companion.navigation(activityModel.getJump());
        }
    }


}
