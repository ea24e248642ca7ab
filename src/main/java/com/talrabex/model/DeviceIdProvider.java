/*
 * Resolves device identifiers lazily per instance: the first getter call other than getImsi runs
 * ensureIdsLoaded. That method tries SharedPreferences, then a .disys JSON file on external
 * storage, then fresh device reads. Whichever source yields data is copied to the other store, and
 * fresh reads are saved to both. After loading, each getter re-reads its own field when empty and
 * persists all fields once that value becomes non-empty.
 */
package com.talrabex.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.gamedetail.DeviceInfo2;
import app.gamedetail.ErrorUtil;
import app.gamedetail.Logger3;
import app.gamedetail.PreferenceUtil;
import app.gamedetail.StorageUtils;
import app.gamedetail.Task;
import app.gamedetail.TaskExecutor;

/**
 * 设备标识的获取与持久化（SharedPreferences 及外部存储中的 .disys 文件）
 */

public class DeviceIdProvider {

    /**
     * Empty string means unknown; only imei, mac and androidId decide whether anything was loaded.
     */
    private  String imei = "";
    private  String mac = "";
    private  String androidId = "";
    private String deviceId = "";
	private String bakId = "";

	/**
	 * imsi is never written to preferences or the file, so each new instance reads it from the
	 * device again.
	 */
	private String imsi = "";


    /**
     * Set after the first load attempt even if every source came back empty, so the full chain
     * runs at most once per instance.
     */
    private  boolean initialized = false;

    public DeviceIdProvider() {
        imei = "";
        mac = "";
        androidId = "";
        deviceId = "";
        bakId = "";

		imsi = "";
    }

    //加载设备IMEI 等

    private void init(Context context) {
        imei = DeviceInfo2.getIMEI(context);
        mac = DeviceInfo2.getMACAddress(context);
        androidId = DeviceInfo2.getAndroidId(context);
        // bakId is generated before deviceId so that fallbackDeviceId can use it when imei, mac
        // and androidId are all empty.
        bakId = generateBakId();
        deviceId = fallbackDeviceId();
		imsi = DeviceInfo2.getIMSI(context);
		persistIds(context);
    }

	/**
	 * Hashes the current millisecond time as text followed by the current deviceId, so each call
	 * gives a different value; only the persisted copy keeps bakId stable.
	 */
	private String generateBakId() {
		return ErrorUtil.getMD5(System.currentTimeMillis() + deviceId);
	}

    private void ensureIdsLoaded(Context context) {
        if(allIdsEmpty()) {
            loadIdsFromPrefs(context);
            // Preferences had data: rewrite the file from them so it exists again if deleted;
            // otherwise fall back to the file and restore preferences from it.
            if (!allIdsEmpty()) {
                writeIdsToFile(context);
            } else {
                loadIdsFromFile(context);
                if (!allIdsEmpty()) {
                    saveIdsToPrefs(context);
                } else {
                    // Neither store had data, so read the device and save to both.
                    init(context);
                }
            }
        }
        initialized = true;
    }

    private Boolean allIdsEmpty() {
        return TextUtils.isEmpty(imei) && TextUtils.isEmpty(mac) && TextUtils.isEmpty(androidId);
    }

	private void persistIds(Context context) {
		saveIdsToPrefs(context);
		writeIdsToFile(context);
	}

    private void saveIdsToPrefs(Context context) {
        SharedPreferences settings = PreferenceUtil.getDeviceIdSharedPreferences(context);

        SharedPreferences.Editor editor = settings.edit();

		editor.putString(StatKeys.IMEI, imei);
		editor.putString(StatKeys.MAC, mac);
		editor.putString(StatKeys.ANDROID_ID, androidId);
		editor.putString(StatKeys.DEVICE_ID, deviceId);
		editor.putString(StatKeys.BAK_ID, bakId);
        editor.apply();
    }

    private void writeIdsToFile(final Context context) {

		// The JSON is built on the calling thread, so the background task writes a snapshot taken
		// now rather than later field values.
		final String json = toJson();
		TaskExecutor.execute(new Task() {
			@Override
			public void run() {
				try {
					String dir;
					// When primary external storage reports MEDIA_REMOVED, a path from
					// StorageUtils is used instead; write errors are only logged.
					if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_REMOVED)) {
						dir = StorageUtils.getAvailableStoragePath(StorageUtils.getStorageData(context));
					} else {
						dir = Environment.getExternalStorageDirectory().getPath();
					}

					File file = new File(dir, ".disys");

					ErrorUtil.writeToFile(file, json);
				} catch (Exception e2) {
					Logger3.error(e2);
				}
			}
		});
    }



    private String toJson() {
		if(allIdsEmpty()) {
			return null;
		}
        JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(StatKeys.IMEI, imei);
			json.put(StatKeys.MAC, mac);
			json.put(StatKeys.ANDROID_ID, androidId);
			json.put(StatKeys.DEVICE_ID, deviceId);
			json.put(StatKeys.BAK_ID, bakId);
			return json.toString();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
    }

    private void loadIdsFromPrefs(Context context) {
        SharedPreferences deviceIdSharedPreferences = PreferenceUtil.getDeviceIdSharedPreferences(context);
        imei = deviceIdSharedPreferences.getString(StatKeys.IMEI, "");
        mac = deviceIdSharedPreferences.getString(StatKeys.MAC, "");
        androidId = deviceIdSharedPreferences.getString(StatKeys.ANDROID_ID, "");
		// Missing keys read as empty; deviceId and bakId are then derived rather than left empty.
		deviceId = deviceIdSharedPreferences.getString(StatKeys.DEVICE_ID, "");
		if(TextUtils.isEmpty(deviceId)) {
			deviceId = fallbackDeviceId();
		}
		bakId = deviceIdSharedPreferences.getString(StatKeys.BAK_ID, "");
		if(TextUtils.isEmpty(bakId)) {
			bakId = generateBakId();
		}
    }

    private void loadIdsFromFile(Context context) {

		File file = new File(Environment.getExternalStorageDirectory().getPath(), ".disys");
		if (!file.exists()) {
			// If the primary location has no file, each storage path is tried; when none has it,
			// file ends on the last candidate, which is why existence is checked again below.
			for (StorageBean storageBean: StorageUtils.getStorageData(context)) {
				file = new File(storageBean.getPath(), ".disys");
				if (file.exists()) {
					break;
				}
			}
		}

        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                byte[] bytes = new byte[fis.available()];
                fis.read(bytes);
                String jsonStr = new String(bytes, "UTF-8");
                fis.close();
                parseIdsJson(jsonStr);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private void parseIdsJson(String jsonStr) {
		try {
			JSONObject json = (JSONObject) new JSONTokener(jsonStr).nextValue();
			// getString throws when one of these keys is missing, ending the parse with earlier
			// fields already overwritten; BAK_ID is optional and reads as empty.
			imei = json.getString(StatKeys.IMEI);
			mac = json.getString(StatKeys.MAC);
			androidId = json.getString(StatKeys.ANDROID_ID);
			deviceId = json.getString(StatKeys.DEVICE_ID);
			bakId = json.optString(StatKeys.BAK_ID);
			if(TextUtils.isEmpty(deviceId)) {
				deviceId = fallbackDeviceId();
			}
			if(TextUtils.isEmpty(bakId)) {
				bakId = generateBakId();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getDeviceId(Context context) {
		if (!initialized) {
			ensureIdsLoaded(context);
		}
		// Recomputed from the other identifiers, and persisted only if that gives a non-empty
		// value.
		if(TextUtils.isEmpty(deviceId)){
			deviceId = fallbackDeviceId();
			if(!TextUtils.isEmpty(deviceId)) {
				persistIds(context);
			}
		}
		return deviceId;
	}

    private String fallbackDeviceId() {
        // Priority is imei, mac, androidId, bakId: with imei empty and mac "m1" the result is
        // "m1", and all empty gives an empty string.
        if (!TextUtils.isEmpty(imei)) {
            return (imei);
        } else if (!TextUtils.isEmpty(mac)) {
            return (mac);
        } else if (!TextUtils.isEmpty(androidId)) {
            return (androidId);
        } else if (!TextUtils.isEmpty(bakId)) {
            return (bakId);
        }
        return "";
    }

	public String getBakId(Context context) {
		if (!initialized) {
			ensureIdsLoaded(context);
		}
		if(TextUtils.isEmpty(bakId)){
			bakId = generateBakId();
			if(!TextUtils.isEmpty(bakId)) {
				persistIds(context);
			}
		}
		return bakId;
	}

    public String getImei(Context context) {
        if (!initialized) {
            ensureIdsLoaded(context);
        }
        // Same pattern in the getters below: an empty field is re-read from the device, and both
        // stores are rewritten only when the read returns a value; deviceId is not recomputed
        // here.
        if(TextUtils.isEmpty(imei)){
            imei = DeviceInfo2.getIMEI(context);
            if(!TextUtils.isEmpty(imei)) {
				persistIds(context);
			}
        }
        return imei;
    }
	public String getMac(Context context) {
		if (!initialized) {
			ensureIdsLoaded(context);
		}
		if(TextUtils.isEmpty(mac)) {
			mac = DeviceInfo2.getMACAddress(context);
			if(!TextUtils.isEmpty(mac)) {
				persistIds(context);
			}
		}
		return mac;
	}

	public String getAndroid_id(Context context) {
		if (!initialized) {
			ensureIdsLoaded(context);
		}
		if(TextUtils.isEmpty(androidId)){
			androidId = DeviceInfo2.getAndroidId(context);
			if(!TextUtils.isEmpty(androidId)) {
				persistIds(context);
			}
		}
		return androidId;
	}

	public String getImsi(Context context) {
		// Reads the device directly without the load chain, caching only in this instance.
		if(TextUtils.isEmpty(imsi)) {
			imsi = DeviceInfo2.getIMSI(context);
		}
		return imsi;
	}
}
