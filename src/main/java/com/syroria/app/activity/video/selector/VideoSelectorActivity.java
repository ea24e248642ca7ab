/*
 * Lets the user pick mp4 videos from external storage. A CursorLoader queries MediaStore for
 * non-empty mp4 videos, newest first. onLoadFinished turns each row whose file exists and passes
 * VideoUtil.isAbleVideo into a MediaFile and fills the grid adapter; on the first load only, it
 * also groups the files by parent directory into folders for the folder list. Choosing a folder
 * either reloads all videos (position 0) or shows that folder's files in the grid, and confirming
 * stores the grid adapter's selection in MediaHelper and posts a VideoSelectorEvent. Tapping a
 * grid item opens VideoEditActivity, while a VideoEditEvent, or a VideoSelectorEvent carrying a
 * file, closes the screen.
 */
package com.syroria.app.activity.video.selector;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.video.edit.VideoEditActivity;
import com.syroria.app.adapter.VideoFolderAdapter;
import com.syroria.app.adapter.VideoGridAdapter;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.MediaFolder;
import com.syroria.app.event.VideoEditEvent;
import com.syroria.app.event.VideoSelectorEvent;
import com.syroria.app.helper.MediaHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.VideoUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择界面
 */

public class VideoSelectorActivity extends ExtraBaseActivity {

    @BindView(R.id.pic_selector_gridview)
    GridView videoGridview;
    @BindView(R.id.pic_selector_back_btn)
    TextView picSelectorBackBtn;
    @BindView(R.id.category_btn)
    TextView categoryBtn;
    @BindView(R.id.pic_selector_folder_listview)
    ListView picSelectorFolderListview;
    @BindView(R.id.pic_selector_folder_view)
    LinearLayout picSelectorFolderView;
    @BindView(R.id.pick_image_confirm_tv)
    TextView pickImageConfirmTv;
    private VideoGridAdapter videoGridAdapter;
    private VideoFolderAdapter videoFolderAdapter;
    /**
     * The upper bound passed to VideoGridAdapter. It comes from the "max_num" extra, which is 1
     * when the screen is started through start(Context).
     */
    private int max_num;
    /**
     * Every toggle calls showFolderView and then flips this flag, which keeps the two in step.
     */
    private boolean isShowFolderView = false;
    /**
     * Set after the first onLoadFinished. Later loads, such as the one restarted when position 0
     * is chosen, refresh only the grid and leave the folder list as first built.
     */
    private boolean hasFolderGened = false;

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        // The code below uses these indices: 0 path, 1 name, 2 date added, 3 MIME type, 4 size, 6
        // duration. Reordering the array breaks both the query and the column reads.
        private final String[] VIDEO_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // This single selection argument binds to the "=?" placeholder, so only rows whose
            // MIME type is exactly video/mp4 match.
            String[] mimeTypes = new String[]{"video/mp4"};
            // Builds the selection "size > 0 AND MIME type = ?" from the projection and sorts by
            // date added descending. As a result zero-size rows are dropped and the newest videos
            // come first.
            return new CursorLoader(self,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                    VIDEO_PROJECTION[4] + "> 0 AND " + VIDEO_PROJECTION[3] + "=? ",
                    mimeTypes, VIDEO_PROJECTION[2] + " DESC");
        }

        // A null or empty path counts as missing; any other path is checked on the file system.
        private boolean fileExist(String path) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                return file.exists();
            } else {
                return false;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            LogUtil.i(TAG, "onLoadFinished=====");
            List<MediaFile> videoList = new ArrayList<MediaFile>();
            List<MediaFolder> folderList = new ArrayList<MediaFolder>();
            // A null or empty cursor leaves both lists empty, and the grid is still reset to that
            // empty list below.
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                LogUtil.i(TAG, "onLoadFinished=====count " + data.getCount());
                // Inside this do-while a continue jumps to the moveToNext condition, so a skipped
                // row does not end the loop.
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                    // MediaStore gives the duration in milliseconds, and the division below keeps
                    // whole seconds: 65432 ms becomes 65.
                    long time = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
                    if (!fileExist(path)) {
                        continue;
                    }
                    MediaFile videoFile = new MediaFile(MediaFile.VIDEO, path);
                    videoFile.setTime((int) (time / 1000));
                    videoFile.setName(name);
                    // Time and name are set first, so they are already on the file
                    // VideoUtil.isAbleVideo receives. A rejected file appears in neither list.
                    if (!VideoUtil.isAbleVideo(videoFile)) {
                        continue;
                    }
                    videoList.add(videoFile);
                    // Folders are built only on the first load. A video whose parent directory is
                    // missing stays in the grid list but joins no folder, because it was added
                    // above.
                    if (!hasFolderGened) {
                        // 获取视频的上级文件夹目录
                        File videoParentFile = new File(path).getParentFile();
                        if (videoParentFile == null || !videoParentFile.exists()) {
                            continue;
                        }
                        String folderPath = videoParentFile.getAbsolutePath();
                        // A linear search by absolute path gives one folder per directory. The
                        // first video met, which is the newest given the sort order, becomes the
                        // folder's cover.
                        MediaFolder mediaFolder = getFolderByPath(folderList, folderPath);
                        if (mediaFolder == null) {
                            MediaFolder folder = new MediaFolder();
                            folder.setName(videoParentFile.getName());
                            folder.setPath(folderPath);
                            folder.setCoverMediaFile(videoFile);
                            List<MediaFile> videoFileList = new ArrayList<MediaFile>();
                            videoFileList.add(videoFile);
                            folder.setMediaFileList(videoFileList);
                            folderList.add(folder);
                        } else {
                            mediaFolder.getMediaFileList().add(videoFile);
                        }
                    }
                } while (data.moveToNext());
            }
            // setData replaces the grid contents, so a reload discards any folder view that was
            // shown before.
            videoGridAdapter.setData(videoList);
            // 防止二次调用,生成两次
            if (!hasFolderGened) {
                // 设置文件夹的数据
                videoFolderAdapter.setData(folderList);
                hasFolderGened = true;
            }
            // Loader 0 is destroyed after every delivery, so it does not deliver again;
            // restartLoader in the folder click creates it anew and runs the query again.
            getSupportLoaderManager().destroyLoader(0);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    public static void start(Context context) {
        start(context, 1);
    }

    /**
     * max_num travels in a Bundle that init reads back with getExtras(), so that Bundle must be
     * present.
     */
    public static void start(Context context, int max_num) {
        Intent intent = new Intent(context, VideoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("max_num", max_num);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_video;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {

        // If the key is absent, getInt returns 0.
        max_num = getIntent().getExtras().getInt("max_num");
        // The button stays disabled until the grid's selection listener reports at least one
        // selected file.
        pickImageConfirmTv.setEnabled(false);
        initGridView();
        initListView();
        // Tapping the overlay toggles the folder list exactly as the category button does.
        picSelectorFolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTTTTTTTT", isShowFolderView + "");
                if (isShowFolderView) {
                    showFolderView(false);
                    isShowFolderView = false;
                } else {
                    showFolderView(true);
                    isShowFolderView = true;
                }
            }
        });
    }

    private void initGridView() {
        // The adapter starts empty and is filled by the loader started at the end of this method.
        videoGridAdapter = new VideoGridAdapter(self, new ArrayList<MediaFile>(), max_num);
        videoGridAdapter.setVideoSelectListener(new VideoGridAdapter.VideoSelectListener() {
            @Override
            public void selectVideo(int selectSize) {
                // Reads the size of the adapter's selection list rather than the selectSize
                // argument: more than zero enables confirm, zero disables it again.
                if (videoGridAdapter.getSelectFileList().size() > 0) {
                    pickImageConfirmTv.setTextColor(Color.parseColor("#2bb0f8"));
                    pickImageConfirmTv.setEnabled(true);
                } else {
                    pickImageConfirmTv.setTextColor(Color.parseColor("#babcc8"));
                    pickImageConfirmTv.setEnabled(false);
                }
            }
        });
        videoGridview.setAdapter(videoGridAdapter);
        videoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index points into the adapter's current list, which holds either all videos
                // or the chosen folder's files.
                MediaFile mediaFile = videoGridAdapter.getLists().get(position);
                VideoEditActivity.start(self, mediaFile);
            }
        });
        // Loader id 0 is the same loader that onLoadFinished destroys and the folder list
        // restarts.
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
    }

    private void initListView() {
        videoFolderAdapter = new VideoFolderAdapter(self);
        picSelectorFolderListview.setAdapter(videoFolderAdapter);
        picSelectorFolderListview.setSelection(videoFolderAdapter.getSelectIndex());
        picSelectorFolderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The index is recorded at once, while hiding the list and changing the grid run
                // 100 ms later from the list's message queue.
                videoFolderAdapter.setSelectIndex(position);
                picSelectorFolderListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFolderView(false);
                        isShowFolderView = false;
                        // Position 0 reloads all videos from MediaStore. Any other position casts
                        // the adapter item to MediaFolder and shows its file list without a new
                        // query.
                        if (position == 0) {
                            categoryBtn.setText("所有视频");
                            getSupportLoaderManager().restartLoader(0, null, mLoaderCallback);
                        } else {
                            MediaFolder mediaFolder = (MediaFolder) parent.getAdapter().getItem(position);
                            if (null != mediaFolder) {
                                videoGridAdapter.setData(mediaFolder.getMediaFileList());
                                categoryBtn.setText(mediaFolder.getName());
                            }
                        }
                        // Both branches scroll the grid back to its first item.
                        videoGridview.smoothScrollToPosition(0);
                    }
                }, 100);


            }
        });
    }

    /**
     * The list and overlay change visibility at once, and then a 500 ms slide plays on the list
     * and a 500 ms fade on the overlay.
     */
    private void showFolderView(boolean isShow) {
        int location[] = new int[2];
        picSelectorFolderListview.getLocationOnScreen(location);
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (isShow) {
            // Showing starts the slide three quarters of the device height above the list; hiding
            // ends it a full device height above.
            translateAnimation = new TranslateAnimation(0, 0, -UiUtil.getDeviceHeight() * 3 / 4, location[0]);
            alphaAnimation = new AlphaAnimation(0, 1);
            picSelectorFolderListview.setVisibility(View.VISIBLE);
            picSelectorFolderView.setVisibility(View.VISIBLE);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, location[0], -UiUtil.getDeviceHeight());
            alphaAnimation = new AlphaAnimation(1, 0);
            picSelectorFolderListview.setVisibility(View.GONE);
            picSelectorFolderView.setVisibility(View.GONE);
        }
        translateAnimation.setDuration(500);
        picSelectorFolderListview.startAnimation(translateAnimation);
        alphaAnimation.setDuration(500);
        picSelectorFolderView.startAnimation(alphaAnimation);
    }

    /**
     * Returns the first folder whose path equals the given one, or null when the list is null or
     * nothing matches.
     */
    private MediaFolder getFolderByPath(List<MediaFolder> folders, String path) {
        if (folders != null) {
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i).getPath().equals(path)) {
                    return folders.get(i);
                }
            }
        }
        return null;
    }

    @OnClick(R.id.pic_selector_back_btn)
    public void onPicSelectorBackBtnClicked() {
        finish();
    }

    @OnClick(R.id.category_btn)
    public void onCategoryBtnClicked() {
        if (isShowFolderView) {
            showFolderView(false);
            isShowFolderView = false;
        } else {
            showFolderView(true);
            isShowFolderView = true;
        }
    }

    @OnClick(R.id.pick_image_confirm_tv)
    public void onPickImageConfirmTvClicked() {
        // Hands the selection to MediaHelper, posts a VideoSelectorEvent without a file, then
        // finishes.
        List<MediaFile> list = videoGridAdapter.getSelectFileList();
        MediaHelper.getHelper().setVideoFileList(list);
        EventBus.getDefault().post(new VideoSelectorEvent());
        finish();
    }

    /**
     * VideoPreviewActivity posts this event when its confirm button is used. The file in the event
     * replaces the grid's selection, confirm is enabled, and the confirm path runs, which finishes
     * this screen. An event without a file changes nothing.
     */
    @Subscribe
    public void onEvent(VideoSelectorEvent event) {
        if (event == null) {
            return;
        }

        MediaFile mediaFile = event.getVideoFile();
        if (mediaFile != null) {
            List<MediaFile> list = new ArrayList<>();
            list.add(mediaFile);
            videoGridAdapter.setSelectedFileList(list);
            pickImageConfirmTv.setTextColor(Color.parseColor("#2bb0f8"));
            pickImageConfirmTv.setEnabled(true);
            onPickImageConfirmTvClicked();
        }
    }

    /**
     * Any VideoEditEvent that arrives closes this screen.
     */
    @Subscribe
    public void onEvent(VideoEditEvent event) {
        if (event == null) {
            return;
        }

        finish();
    }
}
