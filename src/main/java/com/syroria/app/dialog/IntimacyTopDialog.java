/*
 * Dialog that lists intimacy ranking entries and captures its root layout as a PNG file. The first
 * time a capture is saved, the file is added to the gallery; each saved capture then opens the
 * post-trends screen with the image path and the entity's description. Construction fills the list
 * and schedules a capture 500 ms later, and showDiaLog captures again before showing. Every
 * capture first empties the screenshot folder and rewrites the same file name. Each capture that
 * leaves a file on disk posts a delayed jump that also dismisses the dialog.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.intimacy.IntimacyTopAdapter;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class IntimacyTopDialog extends BaseDialog {


    @BindView(R.id.share_intimacy_list)
    PullRefreshListView4MVP activityIntimacyList;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Supplies both the list rows and the text sent to the post screen. initView dereferences
     * data.getData() at once, so a null here throws during construction.
     */
    private IntimacyEntity data;
    /**
     * Set once, as the current millisecond count followed by screenshot.png, so repeated captures
     * overwrite the same file.
     */
    private String picName;
    /**
     * Becomes true after the first gallery insertion attempt, so later captures skip that step.
     */
    private boolean isUpdate = false;

    public IntimacyTopDialog(Activity activity, IntimacyEntity data) {
        super(activity);
        this.data = data;
        initView();
    }

    protected void initView() {
        // Both pull gestures are turned off, so the list is display-only content for the capture.
        activityIntimacyList.setPullLoadEnable(false);
        activityIntimacyList.setPullRefreshEnable(false);
        IntimacyTopAdapter adapter = new IntimacyTopAdapter(mActivity, data.getData().getList());
        activityIntimacyList.setAdapter(adapter);

        picName = System.currentTimeMillis() + "screenshot.png";

        // The delay lets the list lay out and draw before its drawing cache is copied.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                downPic();
            }
        }, 500);

    }

    public void showDiaLog() {
        if (mDialog != null) {
            // Captures before show(), so this write and its delayed jump come in addition to the
            // one scheduled at construction.
            downPic();
            mDialog.show();
        }
    }

    private void downPic() {
        String folderPath = Constant.SCREENSHOT_DIR;
        File sysFolder = new File(folderPath);
        // mkdir creates only the last folder level, not missing parents. An existing folder is
        // emptied first, which removes earlier screenshots.
        if (!sysFolder.exists()) {
            sysFolder.mkdir();
        } else {
            deleteFolderFile(folderPath, true);
        }
        Bitmap bitmap = createBitmap(rootView);
        saveBitmap(bitmap, sysFolder);
    }

    private Bitmap createBitmap(View view) {
        // The drawing cache holds the view's drawn pixels. A view with zero size yields a null
        // bitmap, and compress then throws into saveBitmap's catch.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 保存截图，首次加入相册，然后打开发布页面
     */
    private void saveBitmap(Bitmap bitmap, File sysFolder) {
        // Write errors are logged and the incomplete file is removed, so the finally block only
        // proceeds with a complete capture.
        FileOutputStream out = null;
        try {
            File file = new File(sysFolder, picName);
            out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            new File(sysFolder, picName).delete();
        } finally {
            final File file = new File(sysFolder, picName);
            if (file.exists()) {
                // Gallery insertion happens at most once per dialog. The flag is set to true even
                // after insertImage throws, because the assignment after the catch runs either
                // way.
                if (!isUpdate) {
                    try {
                        // insertImage copies the file into the media store with picName as its
                        // title. The broadcast then asks the media scanner to index the file at
                        // its own path.
                        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), file.getAbsolutePath(), picName, null);
                        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    } catch (FileNotFoundException e) {
                        isUpdate = false;
                        e.printStackTrace();
                    }
                    isUpdate = true;
                }
                // The 300 ms post delays leaving the dialog. The intent carries the absolute path,
                // the description and the fixed tag id "1008".
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("file_path", file.getAbsolutePath());
                        intent.putExtra("content", data.getData().getDesc());
                        intent.putExtra("target_tag_id", "1008");
                        PostTrendsActivity.start(mActivity, intent, PostTrendsActivity.class);
                        // Closes the dialog after the post screen has been started, once for each
                        // capture that left a file.
                        dismiss();
                    }
                }, 300);
            }
        }
    }

    /**
     * 删除目录下的文件
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Null or empty paths are ignored.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Recurses with deleteThisPath set to true, so every nested regular file
                        // is removed. Directories themselves stay in place.
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        int length = file.listFiles().length;
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and ends the walk at that level, for example a null
                // listing that fails on files.length.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_intimacy_top_layout;
    }
}
