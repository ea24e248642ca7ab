/*
 * Process-wide singleton that checks the server for a newer app version and walks it through to
 * install. checkVer fetches version data; if the server version is newer and remind is "1",
 * downloadNewVersion shows a VersionUpdateDialog. On confirm, a verified local APK is installed,
 * otherwise it is downloaded, MD5-checked and installed. When no update is due, the APK named
 * after the current version code is deleted. Fields activity, dataBean, force, mDialog and
 * callBack are shared across these steps, so each call overwrites state used by later callbacks.
 */
package com.syroria.app.helper;

import android.content.DialogInterface;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.VersionUpdateDialog;
import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.MD5Utils;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;

public class AppVerHelper {


    private static final String TAG = "AppVerHelper";

    private FileDownLoadCallBack callBack;

    /**
     * Set true on each progress report and false on finish or error. Before the first progress
     * report it is still false, so downloadApk's guard does not yet block a second start.
     */
    public boolean isDownload = false;

    private static volatile AppVerHelper instance;

    /**
     * SharedPreferences key under which setVerPath stores the target APK path.
     */
    private static String version = "ZhuoQu_Version";

    private BaseActivity activity;

    /**
     * 版本强制更新
     */
    private String force;
    private VersionUpdateDialog mDialog;

    public void setListener(FileDownLoadCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads.
     */
    public static AppVerHelper getInstance() {
        if (instance == null) {
            synchronized (AppVerHelper.class) {
                if (instance == null) {
                    instance = new AppVerHelper();
                }
            }
        }
        return instance;
    }


    public void checkVer(BaseActivity activity) {
        this.activity = activity;
        HttpHelper.getInstance().loadServer(APIManager.getVerInfo(), null, new LoadListener<AppVerEntity>() {

            @Override
            public void onSuccess(String url, AppVerEntity object) {
            }

            @Override
            protected void presenterDestroy(String url, AppVerEntity obj) {
                super.presenterDestroy(url, obj);
                // Stores the response in the dataBean field, which fileDownLoadCallBack later
                // reads for MD5 and force.
                dataBean = obj.getData();
                LogUtil.i(TAG, "是否需要更新：" + checkVerInfo(dataBean));
                if (checkVerInfo(dataBean)) {
                    LogUtil.i(TAG, "是否需要提醒更新：" + "1".equals(dataBean.getRemind()));
                    if ("1".equals(dataBean.getRemind())) {
                        downloadNewVersion(dataBean, activity);
                    }
                } else {
                    // Path is UPDATE_VERSION_DIR plus the current version code plus ".apk". For
                    // example, code 240 gives UPDATE_VERSION_DIR + "240.apk", deleted if present.
                    String path = Constant.UPDATE_VERSION_DIR + DeviceUtil.getAppVersionCode() + ".apk";
                    LogUtil.i(TAG, "旧版apk:" + path);
                    if (FileUtil.isExists(path)) {
                        FileUtil.deleteFile(path);
                    }
                }
            }
        });
    }

    private AppVerEntity.DataBean dataBean;

    public boolean checkVerInfo(AppVerEntity.DataBean dataBean) {
        // Returns false when the version or download URL is missing, so no update is offered.
        if (dataBean == null || dataBean.getVersion() == null || dataBean.getResourceUrl() == null) {
            return false;
        }
        // Strips the dots and parses the rest. For example, "2.4.1" becomes 241, so with installed
        // code 240 the check returns true. Any non-digit besides '.' makes Integer.valueOf throw
        // NumberFormatException.
        int ver = Integer.valueOf(dataBean.getVersion().replace(".", ""));
        int current = DeviceUtil.getAppVersionCode();
        LogUtil.i(TAG, "current:" + current + "-----------ver:" + ver);
        if (current < ver) {
            return true;
        }
        return false;
    }

    public void downloadNewVersion(AppVerEntity.DataBean dataBean, BaseActivity activity) {
        String url = dataBean.getResourceUrl();
        String path = Constant.UPDATE_VERSION_DIR + "怡玩" + dataBean.getVersion() + ".apk";
        // The APK path is saved to preferences before the dialog shows, so getVerPath returns it
        // even if the user never confirms.
        AppVerHelper.getInstance().setVerPath(path);
        LogUtil.i(TAG, "FileUtil.isExists(path)==" + FileUtil.isExists(path));
        LogUtil.i(TAG, "path==" + path);
        LogUtil.i(TAG, "(mDialog == null?  " + (mDialog == null));
        LogUtil.i(TAG, "(this.activity != activity?  " + (this.activity != activity));
        this.activity = activity;
        // Builds a new dialog on every call and replaces mDialog, which the download callbacks use
        // for progress and reset.
        mDialog = new VersionUpdateDialog(activity, dataBean, new VersionUpdateDialog.VersionUpdateListener() {
            @Override
            public void onConfirm() {
                FileUtil.createAPPPath();
                updateVersion(dataBean, url, path);
            }
        });
        mDialog.show();
    }

    private void updateVersion(final AppVerEntity.DataBean dataBean, final String url, final String path) {
        // Reuses an already downloaded file only if its MD5 matches the server's. Otherwise the
        // file is deleted and fetched again.
        if (FileUtil.isExists(path) && judgeMD5(dataBean, path)) {
            FileUtil.installNewVersion(activity, path);
        } else {
            if (FileUtil.isExists(path)) {
                FileUtil.deleteFile(path);
            }
            // force and dataBean must be set before downloadApk, because fileDownLoadCallBack
            // reads them when the download ends.
            force = dataBean.getForce();
            this.dataBean = dataBean;
            setListener(fileDownLoadCallBack);
            downloadApk(url, path);
        }
    }

    //版本更新
    private FileDownLoadCallBack fileDownLoadCallBack = new FileDownLoadCallBack() {
        @Override
        public void onError(Request request, Exception e) {
            ToastUtil.show(R.string.no_net_des);
            if (mDialog != null) {
                mDialog.resetDialog();
                // With force "1" the dialog is shown again after a failure.
                if ("1".equals(force)) {//强制升级
                    mDialog.show();
                }
            }
        }

        @Override
        public void onResponse(String path) {
            // A completed download whose MD5 differs is deleted and handled as an error. onError
            // here ignores both arguments, so nulls are acceptable.
            if (!judgeMD5(dataBean, path)) {
                if (FileUtil.isExists(path)) {
                    FileUtil.deleteFile(path);
                }
                onError(null, null);
                return;
            }
            FileUtil.installNewVersion(activity, path);
            if (mDialog != null) {
                mDialog.resetDialog();
            }
        }

        @Override
        public void onProgress(double total, double current) {
            if (mDialog != null) {
                mDialog.onProgress(total, current);
            }
        }
    };

    private void downloadApk(String url, String path) {
        // Returns without starting when a download has already reported progress.
        if (isDownload) {
            return;
        }
        if (FileUtil.isExists(path)) {
            FileUtil.deleteFile(path);
        }
        // Results pass through this wrapper, which updates isDownload and then forwards to
        // callBack if one is set.
        HttpHelper.getInstance().downLoadServerOnOtherThread(url, path, null, new FileDownLoadCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.i(TAG, "onError:" + e.getMessage());
                isDownload = false;
                if (callBack != null) {
                    callBack.onError(request, e);
                }
            }

            @Override
            public void onResponse(String path) {
                isDownload = false;
                LogUtil.i(TAG, "path:" + path);
                if (callBack != null) {
                    callBack.onResponse(path);
                }
            }

            @Override
            public void onProgress(double total, double current) {
                isDownload = true;
                LogUtil.i(TAG, "total:" + total + "current:" + current);
                if (callBack != null) {
                    callBack.onProgress(total, current);
                }
            }
        });

    }

    public void setVerPath(String ver) {
        SPUtil.setString(version, ver);
    }

    public String getVerPath() {
        return SPUtil.getString(version, "");
    }


    /**
     * Compares the file's MD5 to the server value with String.equals, which is case-sensitive. A
     * missing file, a null hash or a hashing or read exception all return false.
     */
    public static boolean judgeMD5(AppVerEntity.DataBean dataBean, String path) {
        LogUtil.i(TAG, "dataBean.getMd5():" + dataBean.getMd5());
        try {
            if (!FileUtil.isExists(path)) {
                return false;
            }
            String fileMD5 = MD5Utils.getFileMD5(path);
            LogUtil.i(TAG, "fileMD5:" + fileMD5);
            if (fileMD5 != null && fileMD5.equals(dataBean.getMd5())) {
                return true;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showUpdateDialog(String title,
                                  String des,
                                  String ok,
                                  String cancel,
                                  boolean cancelable,
                                  final String path) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.showCusDialog(title, des, ok, cancel);
        // Both flags take the negation of cancelable. Passing true makes the dialog impossible to
        // dismiss by back press or outside touch.
        dialog.setCanceledOnTouchOutside(!cancelable);
        dialog.setCancelable(!cancelable);
        dialog.setContentType(false);
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                FileUtil.installNewVersion(activity, path);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface element) {
                LogUtil.i(TAG, "cancel");
                //取消更新
                dataBean.setRemind("0");
            }
        });
    }

    /**
     * Returns the same flag as the public isDownload field.
     */
    public boolean getDownLoading() {
        return isDownload;
    }
}
