/*
 * Loads device images through a CursorLoader on the activity's LoaderManager and hands the result
 * to the presenter. getGallery stores the activity first, because onCreateLoader builds its query
 * against it, and then restarts the loader. onLoadFinished turns each cursor row whose file exists
 * into an ImageFile. It reports a list to the presenter in each case, empty when the cursor is
 * null or has no rows.
 */
package com.syroria.app.im.widget.keyboard.img;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgModelImpl extends BaseModel<ImgPresenter> implements ImgModel {

    private BaseActivity activity;
    private static final int LOADER_ALL = 0;
    private static final int LOADER_CATEGORY = 1;

    public ImgModelImpl(ImgPresenter presenter) {
        super(presenter);
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // LOADER_ALL selects rows with a positive SIZE whose MIME_TYPE equals one of four
            // values, newest DATE_ADDED first. LOADER_CATEGORY keeps rows whose DATA path contains
            // the "path" string from args, so args must be non-null for that id. Any other id
            // returns null.
            if (id == LOADER_ALL)
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND (" + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=? OR " +
                                IMAGE_PROJECTION[3] + "=? OR " +
                                IMAGE_PROJECTION[3] + "=?) ",
                        new String[]{"image/jpeg", "image/png", "image/jpg", "image/www"},
                        IMAGE_PROJECTION[2] + " DESC");
            else if (id == LOADER_CATEGORY)
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[0] + " like ?",
                        new String[]{"%" + args.getString("path") + "%"}, IMAGE_PROJECTION[2] + " DESC");
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            LogUtil.i(TAG, "onLoadFinished");
            if (data != null) {
                if (data.getCount() > 0) {
                    List<ImageFile> images = new ArrayList<>();

                    // The do-while reads the current row before advancing, which relies on
                    // getCount being above zero so that moveToFirst lands on a row.
                    data.moveToFirst();
                    do {
                        String path = data.getString(
                                data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(
                                data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(
                                data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        String realPath = "file://" + path;
                        // Rows whose DATA path is empty or points to a missing file are skipped.
                        if (fileExist(path)) {
                            ImageFile image = new ImageFile(path, name, dateTime);
                            image.setRealPath(realPath);
                            // The id is the index in the kept list, so ids stay 0, 1, 2 even when
                            // rows are skipped. If the second row's file is gone, the third row
                            // gets id 1.
                            image.setId(images.size());
                            images.add(image);
                        }
                    } while (data.moveToNext());
                    LogUtil.i(TAG, "222222222222222");
                    presenter.getGallerySuccess(images);
                    // Destroying the loader after a non-empty delivery stops further callbacks for
                    // it; the two empty paths leave it running.
                    activity.getSupportLoaderManager().destroyLoader(LOADER_ALL);
                } else {
                    presenter.getGallerySuccess(new ArrayList<ImageFile>());
                }
            } else {
                presenter.getGallerySuccess(new ArrayList<ImageFile>());
            }
        }

        private boolean fileExist(String path) {
            if (!TextUtils.isEmpty(path)) {
                return new File(path).exists();
            }
            return false;
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };


    @Override
    public void getGallery(BaseActivity activity) {
        this.activity = activity;
        // restartLoader discards any existing loader with this id and starts a new query, so each
        // call gets fresh results.
        activity.getSupportLoaderManager().restartLoader(LOADER_ALL, null, mLoaderCallback);
    }
}
