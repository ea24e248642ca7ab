/*
 * Shows a photo picker over the device's MediaStore images, or goes straight to the system camera
 * when the launch extras ask for it. A CursorLoader query fills the grid adapter, and on the first
 * load the same pass also groups the images into per-folder entries for the dropdown list. Launch
 * extras set the source tag, a caller id that is echoed back, the selection limit and the
 * preselected list. Results leave through EventBus as a PicSelectorEvent: "grid_select" from the
 * confirm buttons or "camera" from a shot, and the activity then finishes. The activity is
 * registered on EventBus from init until onDestroy so that preview screens can push selection and
 * path changes back into the grid.
 */
package com.syroria.app.activity.picSelect;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.adapter.ImageFolderAdapter;
import com.syroria.app.adapter.ImageGridAdapter;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.ImageFolder;
import com.syroria.app.entity.PicPreviewEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UriUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicSelectorActivity extends ExtraBaseActivity {

    /**
     * Value of the FROM extra that adds "image/gif" to the MIME types the loader accepts.
     */
    public static final String POST_TRENDS = "post_trends";
    /**
     * Event name that onEvent(PicPreviewEndEvent) accepts; events with any other name are ignored.
     */
    public static final String PIC_SELECTOR_SHOW = "pic_selector_show";
    public static final String FROM = "from";
    /**
     * Extra key for the selection limit; init falls back to 9 when it is absent.
     */
    public static final String Max_Num = "max_num";
    /**
     * Value of the FROM extra that switches the confirm labels to "发送".
     */
    public static final String IM_BOARD = "im_board";
    /**
     * Static, so it is shared by every instance. onLoadFinished replaces it with a new list on
     * each load, and a folder click points it at that folder's own list.
     */
    public static List<ImageFile> images = new ArrayList<ImageFile>();
    // 请求加载系统照相机
    private static final int REQUEST_CAMERA = 100;
    /**
     * Loader ids used by onCreateLoader. Within this class only LOADER_ALL is ever started, while
     * LOADER_CATEGORY would need a "path" string in its args.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;
    @BindView(R.id.pic_selector_folder_listview)
    ListView picSelectorFolderListview;
    @BindView(R.id.pic_selector_gridview)
    GridView picSelectorGridview;
    @BindView(R.id.pic_selector_folder_view)
    LinearLayout picSelectorFolderView;
    @BindView(R.id.category_btn)
    TextView categoryBtn;
    @BindView(R.id.pic_selector_commit)
    TextView picSelectorCommit;
    @BindView(R.id.pic_selector_back_btn)
    ImageView picSelectorBackBtn;
    @BindView(R.id.pic_selector_preview)
    TextView previewText;
    @BindView(R.id.pick_image_cancel_tv)
    TextView pickImageCancelTv;
    @BindView(R.id.pick_image_confirm_tv)
    TextView pickImageConfirmTv;
    /**
     * Launch extras, kept so that onCreateLoader can read FROM again when the loader is created.
     */
    private Bundle bundle;
    private String from;
    /**
     * Caller-supplied id that is copied into every PicSelectorEvent so the receiver can tell which
     * request it belongs to.
     */
    private int id;
    private int max_num;
    /**
     * Mirrors whether the folder panel is shown. Every toggle flips it right after calling
     * showFolderView, so the two stay in step.
     */
    private boolean isShowFolderView = false;
    private ImageGridAdapter imageGridAdapter;
    /**
     * Camera output file, created before the camera launches and read back in onActivityResult
     * when the camera returns no data URI.
     */
    private File mTmpFile;
    /**
     * Set once the folder list has been built, so later loads only refresh the grid and never
     * duplicate folders.
     */
    private boolean hasFolderGened = false;
    // ListView 数据适配器
    private ImageFolderAdapter imageFolderAdapter;
    /**
     * Folders found on the first load, each holding the same ImageFile objects that also sit in
     * images.
     */
    private ArrayList<ImageFolder> mResultFolder = new ArrayList<>();
    private List<ImageFile> imageFiles = new ArrayList<>();
    private int takePicID = 999998;


    /**
     * init reads these extras back with getExtras and calls methods on the result directly, so
     * callers must pass a bundle. That bundle should hold "pic_list" JSON unless "camera" is true.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, PicSelectorActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registered first so that preview events arriving while this screen is in the background
        // still reach the handlers below.
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        from = bundle.getString(FROM);
        id = bundle.getInt("id");
        max_num = bundle.getInt(Max_Num, 9);

        // In camera mode the grid and folder adapters are never created, and the activity ends in
        // onActivityResult.
        if (bundle.getBoolean("camera")) {
            showCameraAction();
        } else {
            initGridView();
            initListView();
        }
        LogUtil.i(TAG,"from:"+from);
        if (from != null && from.equals(IM_BOARD)) {
            pickImageConfirmTv.setText("发送");
        }

        // Tapping the folder panel closes it when it is open, the same toggle as the category
        // button.
        picSelectorFolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Preview text takes one color while at least one image is selected and another when none is.
     */
    private void changePreviewColor(int selectedCount) {
        if (selectedCount > 0) {
            previewText.setTextColor(Color.parseColor("#000000"));
        } else {
            previewText.setTextColor(Color.parseColor("#a4a7ae"));
        }
    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        // The adapter enforces max_num and starts from the empty imageFiles list until the loader
        // delivers data.
        imageGridAdapter = new ImageGridAdapter(self, imageFiles, max_num);
        imageGridAdapter.setFrom(from);
        // After each tap the counter label is rebuilt, for example 2 selected with a limit of 9
        // gives "确定(2/9)". The confirm-button state is also updated so confirm is blocked at zero.
        imageGridAdapter.setImageSelectListener(new ImageGridAdapter.ImageSelectListener() {
            @Override
            public void selectImage(int selectedPostion) {
                if (from != null && from.equals(IM_BOARD)) {
                    picSelectorCommit.setText("发送(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
                } else {
                    picSelectorCommit.setText("确定(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
                }
                changePreviewColor(imageGridAdapter.getSelectedCount());
                if (imageGridAdapter.getSelectedCount() == 0) {
                    setUnSelectedColor(true);
                } else {
                    setUnSelectedColor(false);
                }
            }
        });
        // Preselects the images the caller passed in as JSON, so the counter below can start above
        // zero.
        List<ImageFile> list = JsonParser.getObject(ImageEntity.class, bundle.getString("pic_list")).getList();
        imageGridAdapter.setSelectedList(list);
        picSelectorGridview.setAdapter(imageGridAdapter);
        // Starts the MediaStore query, and the rows arrive asynchronously in onLoadFinished.
        getSupportLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);

        // Opens the preview at the tapped grid position, passing the current selection as JSON
        // plus the limit and source tag.
        picSelectorGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("pic_list", JsonParser.objectToString(new ImageEntity(imageGridAdapter.getSelectImageList())));
                intent.putExtra("position", position);
                intent.putExtra("max_num", max_num);
                intent.putExtra(FROM, from);
                PostTrendPicPreviewActivity.start(self, intent, PostTrendPicPreviewActivity.class);
            }
        });
        // Same label and button-state logic as the listener, run once here so preselected images
        // are counted on entry.
        if (from != null && from.equals(IM_BOARD)) {
            picSelectorCommit.setText("发送(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
        } else {
            picSelectorCommit.setText("确定(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
        }
        changePreviewColor(imageGridAdapter.getSelectedCount());
        if (imageGridAdapter.getSelectedCount() == 0) {
            setUnSelectedColor(true);
        } else {
            setUnSelectedColor(false);
        }
    }

    /**
     * The Boolean stored in the tag is what onPickImageConfirmTvClicked reads to ignore confirm
     * taps while nothing is selected.
     */
    private void setUnSelectedColor(boolean isTrue) {
        pickImageConfirmTv.setTag(isTrue);
        if (isTrue) {
            pickImageConfirmTv.setTextColor(Color.parseColor("#babcc8"));
        } else {
            pickImageConfirmTv.setTextColor(Color.parseColor("#2bb0f8"));
        }
    }

    /**
     * 加载系统相机
     */
    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an activity that handles ACTION_IMAGE_CAPTURE, only a toast is shown and the
        // activity stays open.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                // If creating the file throws, the trace is printed and mTmpFile stays as it was,
                // so the existence check below decides whether the camera opens.
                mTmpFile = PicSelectorUtil.createTmpFile(this);
                LogUtil.i(TAG, "临时文件地址:" + mTmpFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            String model = Build.MODEL;
            // Spaces are stripped from the model name before the comparison, so the check matches
            // whether or not the reported name contains spaces.
            model = model.replaceAll(" ", "");
            if (mTmpFile != null && mTmpFile.exists()) {
                // For the one model checked, no EXTRA_OUTPUT is passed. onActivityResult then
                // takes the path from the returned data URI, or falls back to mTmpFile.
                if (!model.equals("HTCA9w")) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));

                }
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
            } else {
                ToastUtil.show("图片错误");
            }
        } else {
            ToastUtil.show("没有系统相机");
        }
    }

    /**
     * Builds a capture intent that writes to a fresh temp file. If the file could not be created,
     * the intent is still returned, just without EXTRA_OUTPUT.
     */
    private Intent getImagePickerFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        // 设置系统相机拍照后的输出路径
        // 创建临时文件
        try {
            mTmpFile = PicSelectorUtil.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
        }
        return cameraIntent;
    }


    /**
     * 初始化ListView
     */
    private void initListView() {
        imageFolderAdapter = new ImageFolderAdapter(self);
        picSelectorFolderListview.setAdapter(imageFolderAdapter);
        // Scrolls the list to the folder index the adapter reports as selected.
        picSelectorFolderListview.setSelection(imageFolderAdapter.getSelectIndex());

        picSelectorFolderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The selection is recorded at once, while the panel closes and the grid reloads
                // after a 100 ms delay.
                imageFolderAdapter.setSelectIndex(position);
                picSelectorFolderListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFolderView(false);
                        isShowFolderView = false;
                        // Row 0 is treated as "all photos". LOADER_ALL is restarted because
                        // onLoadFinished destroys it after each delivery.
                        if (position == 0) {
                            imageGridAdapter.setShowCamera(true);
                            categoryBtn.setText("所有照片");
                            getSupportLoaderManager().restartLoader(LOADER_ALL, null, mLoaderCallback);

                        } else {
                            // Other rows show the folder's images from memory without a new query.
                            // The camera tile is hidden and the category label takes the folder
                            // name.
                            ImageFolder folder = (ImageFolder) parent.getAdapter().getItem(position);
                            if (null != folder) {
                                // images now refers to the folder's own list, so changes made
                                // through the grid also reach that folder entry.
                                images = folder.getImages();
                                LogUtil.i(TAG, "imagessize:" + images.size() + "----- " + JsonParser.objectToString(images));
                                imageGridAdapter.setShowCamera(false);
                                imageGridAdapter.setData(images);
                                categoryBtn.setText(folder.getName());
                            }
                        }
                        // Returns the grid to the top so the new content starts at its first item.
                        picSelectorGridview.smoothScrollToPosition(0);
                    }
                }, 100);

            }
        });
    }


    /**
     * Visibility is set before the animation starts. Showing slides the list down from three
     * quarters of the device height above, for example -1440 px on a 1920 px screen. Hiding slides
     * it up by the full device height. Both last 500 ms and run with a fade of the panel.
     */
    private void showFolderView(boolean isShow) {
        int[] location = new int[2];
        picSelectorFolderListview.getLocationOnScreen(location);
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (isShow) {
            translateAnimation = new TranslateAnimation(0, 0, -UiUtil.getDeviceHeight() * 3 / 4, location[0]);
            alphaAnimation = new AlphaAnimation(0f, 1f);
            picSelectorFolderListview.setVisibility(View.VISIBLE);
            picSelectorFolderView.setVisibility(View.VISIBLE);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, location[0], -UiUtil.getDeviceHeight());
            alphaAnimation = new AlphaAnimation(1f, 0f);
            picSelectorFolderListview.setVisibility(View.GONE);
            picSelectorFolderView.setVisibility(View.GONE);
        }
        translateAnimation.setDuration(500);
        picSelectorFolderListview.startAnimation(translateAnimation);
        alphaAnimation.setDuration(500);
        picSelectorFolderView.startAnimation(alphaAnimation);
    }

    /**
     * 加载图片资源
     */
    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // The selections below refer to columns by index: 0 is the file path, 2 the date added, 3
        // the MIME type and 4 the size. Reordering this array changes the queries.
        private final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            //根据不同from加载不同类型图片
            String fromType = bundle.getString(FROM);
            String[] types = null;
            // Each branch yields exactly four MIME strings, one for each "?" in the LOADER_ALL
            // selection. Adding a type needs another placeholder as well.
            if (fromType != null && fromType.equals(POST_TRENDS)) {
                types = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif",};
            } else {
                types = new String[]{"image/jpeg", "image/png", "image/jpg", "image/www"};
            }
            // Non-empty files of the four MIME types, newest first by date added.
            if (id == LOADER_ALL) {
                CursorLoader cursorLoader = new CursorLoader(PicSelectorActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND (" +
                                IMAGE_PROJECTION[3] + "=? OR " +
                                IMAGE_PROJECTION[3] + "=? OR " +
                                IMAGE_PROJECTION[3] + "=? OR " +
                                IMAGE_PROJECTION[3] + "=?) ",
                        types,
                        IMAGE_PROJECTION[2] + " DESC");
                return cursorLoader;
            } else if (id == LOADER_CATEGORY) {
                // Matches any path containing the given "path" string, also newest first.
                return new CursorLoader(PicSelectorActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[0] + " like ?",
                        new String[]{"%" + args.getString("path") + "%"}, IMAGE_PROJECTION[2] + " DESC");
            }

            // Unknown ids get no loader.
            return null;
        }

        // Returns false for a null or empty path. Otherwise it checks the disk, which drops rows
        // still indexed by MediaStore whose file is gone.
        private boolean fileExist(String path) {
            if (!TextUtils.isEmpty(path)) {
                return new File(path).exists();
            } else {
                return false;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves the grid, images and folders untouched.
            if (data != null && data.getCount() > 0) {
                // A fresh list is built, so a folder list that images pointed to is not changed by
                // the reload.
                images = new ArrayList<>();
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    String real_path = "file://" + path;
                    if (fileExist(path)) {
                        ImageFile Imagefile = new ImageFile(path, name, dateTime);
                        Imagefile.setRealPath(real_path);
                        // The id is the index in images at insertion, so skipped rows take no id.
                        // For example, with rows A (exists), B (missing) and C (exists), A gets 0
                        // and C gets 1. The BaseEvent handler matches grid items by this id.
                        Imagefile.setId(images.size());
                        // The gif type is detected by a case-sensitive ".gif" suffix on the path.
                        if(path.endsWith(".gif")){
                            Imagefile.setFile_type("gif");
                        }else{
                            Imagefile.setFile_type("");
                        }
                        images.add(Imagefile);
                        // Images are grouped by the absolute path of their parent directory. Rows
                        // come newest first, so the first image of a folder, which becomes its
                        // cover, is that folder's newest.
                        if (!hasFolderGened) {
                            // 获取文件夹名称
                            File imageFile = new File(path);
                            File folderFile = imageFile.getParentFile();
                            if (folderFile != null && folderFile.exists()) {
                                String fp = folderFile.getAbsolutePath();
                                // Linear search, so building folders costs about rows times
                                // folders comparisons.
                                ImageFolder f = getFolderByPath(fp);
                                if (f == null) {
                                    ImageFolder folder = new ImageFolder();
                                    folder.setName(folderFile.getName());
                                    folder.setPath(fp);
                                    folder.setCover(Imagefile);
                                    List<ImageFile> imageFiles = new ArrayList<>();
                                    imageFiles.add(Imagefile);
                                    folder.setImages(imageFiles);
                                    mResultFolder.add(folder);
                                } else {
                                    f.getImages().add(Imagefile);
                                }
                            }

                        }
                    }

                } while (data.moveToNext());
                if (images.size() > 0) {
                    LogUtil.i(TAG, "打印第一张:" + images.get(0).getPath());
                }
                LogUtil.i(TAG, "images:" + images.size());
                // The grid is refilled from the new list and the camera tile turned off whenever a
                // load delivers rows.
                imageGridAdapter.setShowCamera(false);
                imageGridAdapter.setData(images);
                if (!hasFolderGened) {
                    LogUtil.i(TAG, "mResultFolder:" + mResultFolder.size());
                    imageFolderAdapter.setData(mResultFolder);
                    hasFolderGened = true;
                }
                // The loader is destroyed after one delivery, so later MediaStore changes do not
                // refresh the grid until row 0 restarts it.
                getSupportLoaderManager().destroyLoader(LOADER_ALL);


            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Returns the first folder whose path equals the given one exactly, or null when none matches.
     */
    private ImageFolder getFolderByPath(String path) {
        if (mResultFolder != null) {
            for (int i = 0; i < mResultFolder.size(); i++) {
                if (mResultFolder.get(i).getPath().equals(path)) {
                    return mResultFolder.get(i);
                }
            }

        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_image;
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
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Back and cancel finish without posting any event, so the caller receives no selection.
     */
    @OnClick({R.id.pic_selector_back_btn, R.id.pick_image_cancel_tv})
    public void onPicSelectorBackBtnClicked() {

        this.finish();

    }

    /**
     * Same open and close toggle as tapping the panel itself.
     */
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

    /**
     * Takes over the selection edited in the preview. It then either closes via finishActivity or
     * refreshes the counter label, the preview color and the confirm-button state.
     */
    @Subscribe
    public void onEvent(PicPreviewEndEvent event) {
        if (event.getEvent().equals(PIC_SELECTOR_SHOW)) {
            List<ImageFile> imageFileList = event.getList();
            imageGridAdapter.setSelectedList(imageFileList);
            if (event.isNeedFinish()) {
                finishActivity();
            } else {
                if (from != null && from.equals(IM_BOARD)) {
                    picSelectorCommit.setText("发送(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
                } else {
                    picSelectorCommit.setText("确定(" + imageGridAdapter.getSelectedCount() + "/" + max_num + ")");
                }
                changePreviewColor(imageGridAdapter.getSelectedCount());

                if (imageGridAdapter.getSelectedCount() == 0) {

                    setUnSelectedColor(true);
                } else {
                    setUnSelectedColor(false);

                }
            }

        }
    }

    /**
     * Every REQUEST_CAMERA result finishes the activity. A successful result returns early after
     * posting the "camera" event, and any other outcome reaches the finish at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            Uri uri;
            String absolutePath;
            LogUtil.i(TAG, "resultCode:" + resultCode);
            if (resultCode == RESULT_OK) {
                // When the camera wrote to EXTRA_OUTPUT and returned no data, the temp file is the
                // photo. The media scanner broadcast gets it indexed for later gallery queries.
                if (data == null || data.getData() == null) {
                    //掉相机拍照返回的data为空
                    LogUtil.i(TAG, "intent 为空 ");
                    uri = Uri.fromFile(mTmpFile);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    absolutePath = mTmpFile.getAbsolutePath();
                } else {
                    uri = data.getData();
                    // Otherwise the content URI from the camera is turned into a file path through
                    // UriUtil.
                    absolutePath = UriUtil.getRealPathFromUri(self, uri);
                }
                LogUtil.i(TAG, "uri:" + uri);
                if (uri != null) {
                    try {
                        LogUtil.i(TAG, "absolutePath:" + absolutePath);
                        ImageFile imageFile = new ImageFile(absolutePath, "camera_back", UnixUtil.getUnixStamp());
                        imageFile.setFile_type("jpg");
                        imageFile.setRealPath("file://" + absolutePath);
                        PicSelectorEvent picSelectorEvent = new PicSelectorEvent("camera");
                        picSelectorEvent.setFile(imageFile);
                        picSelectorEvent.setId(id);
                        picSelectorEvent.setFrom(from);
                        EventBus.getDefault().post(picSelectorEvent);
                        this.finish();
                        return;
                    } catch (Exception ex) {
                        LogUtil.i(TAG, "异常:" + ex.getMessage());
                        this.finish();
                    }

                }

            } else {
                // On cancel the empty temp file is deleted, and the field is cleared only if the
                // delete succeeded.
                if (mTmpFile != null && mTmpFile.exists()) {
                    boolean success = mTmpFile.delete();
                    if (success) {
                        mTmpFile = null;
                    }
                }
            }
            this.finish();
        }

    }

    @OnClick({R.id.pick_image_confirm_tv, R.id.pic_selector_commit})
    public void onPickImageConfirmTvClicked() {
        // A null tag, which occurs when setUnSelectedColor never ran as in camera mode, does not
        // block. Only an explicit true does.
        Boolean unSelectd = (Boolean) pickImageConfirmTv.getTag();
        if (unSelectd != null && unSelectd) {
            return;
        }
        List<ImageFile> imageFileList = imageGridAdapter.getSelectImageList();
        // Sends the selected list with the caller's id and source tag, then closes.
        PicSelectorEvent picSelectorEvent = new PicSelectorEvent("grid_select", imageFileList, id, from);
        EventBus.getDefault().post(picSelectorEvent);
        this.finish();
    }

    @OnClick({R.id.pic_selector_preview})
    public void onPreview() {
        // Opens the preview on the current selection starting at item 0, marked as local and
        // editable. This activity's hashCode is passed as the preview's id.
        if (imageGridAdapter.getSelectedCount() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putBoolean("has_edit", true);
            bundle.putInt("id", hashCode());
            bundle.putBoolean("from_local", true);
            bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(imageGridAdapter.getSelectImageList())));
            PicPreviewActivity.start(this, bundle);
        } else {
            ToastUtil.show("请先选择图片");
        }

    }


    /**
     * For "update_preview_tag" events, finds the grid item whose id equals the edited image's id.
     * That item's current path is kept as its original path before the new path and time are
     * applied. Only the first match is updated, and a null payload is ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("update_preview_tag")) {
            if (event.getObject() == null) {
                return;
            }
            PicPreviewEntity picPreviewEntity = (PicPreviewEntity) event.getObject();
            for (int i = 0; i < imageGridAdapter.getLists().size(); i++) {
                if (imageGridAdapter.getLists().get(i).getId() == picPreviewEntity.getImageFile().getId()) {
                    imageGridAdapter.getLists().get(i).setOriginalPath(imageGridAdapter.getLists().get(i).getPath());
                    imageGridAdapter.getLists().get(i).setDateTime(picPreviewEntity.getImageFile().getDateTime());
                    imageGridAdapter.getLists().get(i).setPath(picPreviewEntity.getImageFile().getPath());
                    imageGridAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

}
