/*
 * Resolves a device id (udid) from three places: a Config cache, a file on external storage and a
 * server request through dataProvider. getUdid fills the in-memory value from Config first, then
 * from the file, and keeps the two in line. loadUdidData asks the server, and when the answer is
 * new it replaces the value, notifies listeners, reports the old/new pair through postProvider,
 * and writes the file and Config on a background task. A network listener, registered on the first
 * init, calls requestUdid whenever the network comes back while the id is still empty.
 */
package com.framework.manager.udid;

import android.os.Environment;
import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.manager.network.NetworkStats;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.storage.StorageManager;
import com.framework.manager.storage.StorageVolume;
import com.framework.net.ILoadPageEventListener;
import com.framework.providers.udid.PostNewUdidProvider;
import com.framework.providers.udid.UdidDataProvider;
import com.framework.utils.FileUtils;
import com.framework.utils.TaskUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * udid 获取及存储管理
 */
public class UdidManager {

    private static UdidManager instance;

    private UdidDataProvider dataProvider;

    private PostNewUdidProvider postProvider;

    private File udidFile;

    /**
     * Path of the id file relative to each storage volume root; init replaces it only with a
     * non-empty name.
     */
    public String udidFileName = "/.udid";

    /**
     * An empty string means the id is not known yet; getUdid and the network listener use that
     * emptiness to decide to look it up again.
     */
    private String udid = "";

    /**
     * Listeners are called in the order added, on every local or server id and after every
     * successful server response.
     */
    private List<Callback> mListeners = new ArrayList<Callback>();

    private UdidManager() {
        init(null, null, null);
    }

    /**
     * Null providers fall back to default instances and an empty name keeps the current one; for
     * example, init(null, null, "") keeps "/.udid". Calling init again also re-runs the file
     * search.
     */
    public void init(UdidDataProvider dataProvider, PostNewUdidProvider postProvider, String udidFileName) {
        this.dataProvider = dataProvider;
        if (this.dataProvider == null)
            this.dataProvider = new UdidDataProvider();
        this.postProvider = postProvider;
        if (this.postProvider == null)
            this.postProvider = new PostNewUdidProvider();
        if (!TextUtils.isEmpty(udidFileName)) {
            this.udidFileName = udidFileName;
        }

        // The file is searched only after the name is set, so a custom name is the one looked for.
        udidFile = findUdidFile();

        if (networkChangeListener == null) {
            networkChangeListener = new NetworkStatusManager.NetworkChange() {

                @Override
                public void change(NetworkStats stats) {
                    if (stats.networkAvalible() && TextUtils.isEmpty(udid)) {
                        requestUdid();
                    }
                }
            };
            NetworkStatusManager.addNetworkChangeListener(networkChangeListener);
        }
    }

    /**
     * Returns the first volume that already has the file; if none does, it returns a path on
     * primary external storage, which writeUdidToFile creates later.
     */
    private File findUdidFile() {
        for (StorageVolume volume : StorageManager.getStorageVolumes()) {
            File file = new File(volume.getPath(), udidFileName);
            if (file.exists()) {
                return file;
            }
        }
        return new File(Environment.getExternalStorageDirectory(), udidFileName);
    }

    private NetworkStatusManager.NetworkChange networkChangeListener;

    public static UdidManager getInstance() {
        synchronized (UdidManager.class) {
            if (instance == null) {
                instance = new UdidManager();
            }
        }
        return instance;
    }

    /**
     * Reads Config first and the file second, and only while the in-memory id is empty; once set,
     * the value is returned without touching storage.
     */
    public String getUdid() {
        if (TextUtils.isEmpty(udid)) {
            String readUDIDFromConfig = (String) Config.getValue(SysConfigKey.APP_UDID);
            Timber.i("UdidManger readUDID from config, result %s", readUDIDFromConfig);
            if (!TextUtils.isEmpty(readUDIDFromConfig)) {
                udid = readUDIDFromConfig;
                // 检查缓存中的值和文件中的值是否一致，不一致以缓存中的值为准，也就是udid。
                TaskUtil.async(new Runnable() {

                    @Override
                    public void run() {
                        // The Config value wins: the file is rewritten in the background when it
                        // is missing or holds a different id, because equals is false for a null
                        // read.
                        if (!udid.equals(readUdidFromFile())) {
                            writeUdidToFile();
                        }
                    }
                });
            } else {
                // 从文件中读取udid
                String readUDID = readUdidFromFile();
                // Config is written even when the file gave nothing, storing an empty id; because
                // udid then stays empty, the next call repeats the lookup.
                if (!TextUtils.isEmpty(readUDID))
                    udid = readUDID;

                // 保存udid 到缓存中
                Config.setValue(SysConfigKey.APP_UDID, udid);
            }

            Timber.d("UdidManager getUdid " + udid);
        }

        return udid;
    }

    /**
     * Only onSuccess acts; failures are dropped, and a retry comes only from requestUdid, for
     * example through the network listener while the id is empty.
     */
    private void loadUdidData() {
        dataProvider.loadData(new ILoadPageEventListener() {

            @Override
            public void onSuccess() {
                String oldUdid = udid;
                String newUdid = dataProvider.getUdid();
                // Only a non-empty id that differs from the current one replaces it; for example,
                // old "" and new "abc" sends onGetUdid("abc"), reports ("", "abc") and persists
                // "abc". An equal id skips all of this.
                if (!TextUtils.isEmpty(newUdid) && !newUdid.equals(oldUdid)) {
                    udid = newUdid;
                    for (Callback callback : mListeners) {
                        callback.onGetUdid(udid);
                    }
                    reportUdidChange(oldUdid, udid);
                    // Listeners and the server report already see the new id before the file and
                    // Config are updated on this background task.
                    TaskUtil.async(new Runnable() {

                        @Override
                        public void run() {
                            writeUdidToFile();
                            // 保存到缓存
                            Config.setValue(SysConfigKey.APP_UDID, udid);
                        }
                    });
                }
                // onGetUdidData fires after every successful response, even when the id did not
                // change.
                for (Callback callback : mListeners) {
                    callback.onGetUdidData(udid);
                }
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String strResponse, int netErrorType,
                                  JSONObject errorData) {
            }

            @Override
            public void onBefore() {
            }
        });
    }

    /**
     * Listeners get any locally stored id at once, then the server refresh runs, so onGetUdid can
     * fire twice in one request.
     */
    public void requestUdid() {
        if (!TextUtils.isEmpty(getUdid())) {
            for (Callback callback : mListeners) {
                callback.onGetUdid(udid);
            }
        }
        loadUdidData();
    }

    /**
     * The old and new ids are set on the provider before loadData; the null listener means the
     * outcome of the report is not observed.
     */
    private void reportUdidChange(String oldUdid, String newUdid) {
        postProvider.setOldUdid(oldUdid);
        postProvider.setNewUdid(newUdid);
        postProvider.loadData(null);
    }

    private String readUdidFromFile() {
        String readUDID = FileUtils.readFile(udidFile.getAbsolutePath());
        Timber.i("UdidManger readUDID from file %s, result %s", udidFile, readUDID);
        return readUDID;
    }

    /**
     * A write failure is only logged; the in-memory id stays as it is.
     */
    private void writeUdidToFile() {
        try {
            FileUtils.writeToFile(udidFile, udid);
            Timber.i("UdidManger write %s to %s", udid, udidFile);
        } catch (IOException e) {
            Timber.w(e);
        }
    }

    public void addListener(Callback callback) {
        mListeners.add(callback);
    }

    public interface Callback {
        /**
         * 成功获取到UDID
         */
        void onGetUdid(String udid);

        /**
         * 从服务端读取UDID成功结束
         */
        void onGetUdidData(String udid);
    }
}
