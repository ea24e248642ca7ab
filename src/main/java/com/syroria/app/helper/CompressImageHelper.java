/*
 * Compresses images with the Luban library into Constant.CACHE_DIR and reports the output paths
 * through small listener interfaces. The single-path form reports one success. The list form first
 * rejects the whole batch if any file is WebP and leaves GIFs uncompressed. It then collects each
 * output path in a shared list and calls compressSuccess once that list reaches the input size.
 * ImageSort pairs a path with an order key.
 */
package com.syroria.app.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syroria.app.common.Constant;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressImageHelper {

    private static final String TAG = "CompressImageHelper";

    private static volatile CompressImageHelper instance;

    public static CompressImageHelper getInstance() {
        if (instance == null) {
            synchronized (CompressImageHelper.class) {
                if (instance == null) {
                    instance = new CompressImageHelper();
                }
            }
        }
        return instance;
    }



    /**
     * ignoreBy(100) leaves files below about 100 KB uncompressed; errors here are only logged and
     * never reach listener.
     */
    public void compressImage(final Context context, String imagePath, final SimpleListener listener) {
        Luban.with(context)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(Constant.CACHE_DIR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i(TAG, "file:" + file.getAbsolutePath());
                        if (listener != null) {
                            listener.compressSuccess(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "error:" + e.getMessage());
                    }
                }).launch();
    }


    /**
     * onError can fire once per failing file, while compressSuccess fires only when every input
     * has produced a path.
     */
    public void compressImage(final Context context, final List<String> list, final CompressListener listener) {
        final List<String> cacheList = new ArrayList<>();
        LogUtil.i("compressImage", "list.size==" + list.size());
        for (int i = 0; i < list.size(); i++) {
            String file_type = ImageTypeUtil.getFileType(list.get(i));
            LogUtil.i(TAG, "file_type:" + file_type + "path:" + list.get(i));
            // A single WebP file aborts the whole batch before Luban starts, after one toast and
            // one onError.
            if (file_type.equals("webp")) {
                ToastUtil.show(list.get(i) + "的图片格式为WebP格式，暂不支持WebP图片");
                if (listener != null) {
                    listener.onError();
                }
                return;
            }
        }
        Luban.with(context)
                .load(list)
                .ignoreBy(300)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs fail this predicate, so Luban returns them uncompressed at their
                        // original path, and the copy branch below then moves them into the cache.
                        return !ImageTypeUtil.getFileType(path).equals("gif");
                    }
                })
                .setTargetDir(Constant.CACHE_DIR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i(TAG, "压缩开始:");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i(TAG, "file:" + file.getAbsolutePath());

                        String path = file.getAbsolutePath();

                        // Files outside the cache directory are copied into it
                        if (path.contains("ZhuoQu/Cache/")) {
                            cacheList.add(file.getAbsolutePath());
                        } else {
                            File fileTemp;
                            if (ImageTypeUtil.getFileType(path).equals("gif")) {
                                // The file name combines the current milliseconds with a random
                                // UUID, so copies made in the same millisecond still get distinct
                                // names; the extension keeps GIF apart from JPEG.
                                fileTemp = new File(Constant.CACHE_DIR + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".gif");
                            } else {
                                fileTemp = new File(Constant.CACHE_DIR + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg");
                            }
                            try {
                                if (!FileUtil.copyFile(file, fileTemp)) throw new IOException("copy failed");
                                LogUtil.i(TAG, "原始路径:" + file.getAbsolutePath());
                                cacheList.add(fileTemp.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        }
                        // Example: three inputs lead to three onSuccess calls; the third raises
                        // the size to 3 and triggers delivery of all three paths.
                        if (cacheList.size() == list.size()) {
                            LogUtil.i(TAG, "cacheList:" + JsonParser.objectToString(cacheList));
                            listener.compressSuccess(cacheList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(TAG, "压缩异常:" + e.getMessage());
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }).launch();
    }


    public interface SimpleListener {
        void compressSuccess(String filePath);
    }


    public interface CompressListener {
        void compressSuccess(List<String> filePath);
        void onError();
    }


    /**
     * compareTo orders by sort in ascending order: sort 1 comes before 2, and equal values compare
     * as 0.
     */
    public static class ImageSort implements Comparable<ImageSort> {

        private String path;
        private int sort;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int compareTo(@NonNull ImageSort o) {
            if (sort == o.getSort()) {
                return 0;
            } else return sort > o.getSort() ? 1 : -1;
        }
    }
}
