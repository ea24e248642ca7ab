/*
 * Plays a frame animation in an ImageView by decoding each file of a directory, in sorted path
 * order, and showing a new frame every 66 ms in an endless loop. playAnimation cancels the pending
 * frame on the previously used view, resets count, reloads the path list and shows the first
 * frame. start and runnable share count, pathList and imageView. Every frame after the first is
 * posted to the view with postDelayed.
 */
package com.syroria.app.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameImageHelper {

    private static final String TAG = "FrameImageHelper";

    private List<String> pathList;

    private ImageView imageView;


    public void playAnimation(String path, ImageView iv) {
        if (imageView != null) {
            // The runnable is removed only from the previous view, so it has to happen before
            // imageView is replaced.
            imageView.removeCallbacks(runnable);
        }
        count = 0;
        pathList = getPathList(path);
        this.imageView = iv;
        start();

    }

    public class Options {
        private int interval;

    }

    private int count = 0;

    private void start() {
        // An empty or unreadable directory shows nothing and posts no runnable.
        if (pathList.isEmpty()) {
            return;
        }

        Bitmap bitmap = BitmapUtil.getDiskBitmap(pathList.get(count));
        imageView.setImageBitmap(bitmap);
        // A 66 ms delay is roughly 15 frames per second.
        imageView.postDelayed(runnable, 66);
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            count++;
            // Wraps around, e.g. with 3 files count runs 1, 2, 0, 1 and so on.
            if (count >= pathList.size()) {
                count = 0;
            }

            Bitmap bitmap = BitmapUtil.getDiskBitmap(pathList.get(count));
            imageView.setImageBitmap(bitmap);
            imageView.postDelayed(this, 66);
            LogUtil.i(TAG, "run:"+count);
        }
    };


    /**
     * 获取指定目录内所有文件路径
     *
     * @param dir 给定的目录
     */
    private List<String> getPathList(String dir) {
        File file = new File(dir);
        List<String> result = new ArrayList<>();
        File[] fileList = file.listFiles();
        // listFiles returns null when the path is not a readable directory; an empty list is
        // returned in that case too.
        if (fileList == null) {
            LogUtil.i(TAG, "list为空");
        } else if (fileList.length == 0) {
            return result;
        } else {
            // File sorting compares path names as text, so "10.png" plays before "2.png".
            Arrays.sort(fileList);
            for (int i = 0; i < fileList.length; i++) {
                String filePath = fileList[i].getAbsolutePath();
                result.add(filePath);
            }
        }

        return result;
    }


}
