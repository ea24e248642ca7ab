/*
 * Collects pending analytics items in memory and drains them into an AnalyticsLog, together with
 * app, device and misc info and client stats. Callers add items through cacheInList and an
 * optional activation message through setActivateMsg; buildAnalyticsLogWithMemoCache packs each
 * item with the stored session id, clears the list and attaches the info blocks. The three info
 * objects are built lazily on first request and reused for every later log. Methods that touch the
 * list, the activation message or the lazy fields lock on the instance, so building and adding do
 * not interleave.
 */
package app.gamedetail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talrabex.model.AccessType;
import com.talrabex.model.ActivateMsg;
import com.talrabex.model.AnalyticsLog;
import com.talrabex.model.AnalyticsPackable;
import com.talrabex.model.AppInfo;
import com.talrabex.model.ClientStats;
import com.talrabex.model.DeviceInfo;
import com.talrabex.model.MiscInfo;
import com.talrabex.model.Resolution;
import com.talrabex.model.SDKType;
import com.talrabex.model.UEKV;

import java.util.ArrayList;
import java.util.List;

public class LogCache {

	private List<AnalyticsPackable> cacheList;
	private ActivateMsg mActivateMsg;
	private AppInfo mAppInfo;
	private DeviceInfo mDeviceInfo;
	private MiscInfo mMiscInfo;
	private Context mContext;


	public LogCache(Context context) {
		this.cacheList = new ArrayList<>();
		this.mActivateMsg = null;
		this.mAppInfo = null;
		this.mDeviceInfo = null;
		this.mMiscInfo = null;
		this.mContext = null;
		this.mContext = context;
	}

	public Context getContext() {
		return this.mContext;
	}

	/**
	 * The held activation message counts as one extra pending item, so three list items plus a
	 * message report 4.
	 */
	public synchronized int getCacheListSize(){
		int count = cacheList.size();
		if(mActivateMsg != null){
			count += 1;
		}
		return count;
	}

	public synchronized void cacheInList(AnalyticsPackable obj){
		cacheList.add(obj);
	}

	public void buildAnalyticsLogWithMemoCache(AnalyticsLog log) {
		String session_id = PreferenceUtil.getSharedPreferences(mContext).getString("session_id", "");
		// Returns early, packing nothing and leaving the list intact, only if the preferences
		// yield null.
		if (session_id == null) {
			return;
		}
		synchronized (this) {
			if (this.mActivateMsg != null) {
				 // The message is attached only when no request timestamp has been recorded and no
				 // cache file exists; otherwise it stays held for a later build.
				 if(new RequestStats(mContext).isActivate()){
					 log.setActivateMsg(this.mActivateMsg);
					 // Cleared once attached so the activation is sent only once.
					 this.mActivateMsg = null;
				 }
			}
			for (AnalyticsPackable packable : cacheList) {
				packable.packIntoAnalyticsLog(log, session_id);
			}
			// Cleared after packing so the same items are not packed into a second log.
			cacheList.clear();
			
			log.setAppInfo(getAppInfo());
			log.setDeviceInfo(getDeviceInfo());
			log.setMiscInfo(getMiscInfo());
			log.setClientStats(getClientStatus());
			
		}

	}

	@Deprecated
	public void buildInstantAnalyticsLogWithMemoCache(AnalyticsLog log, UEKV event) {
		// The default here is the string "null", and the info blocks below are attached even when
		// the lock section is skipped.
		String session_id = PreferenceUtil.getSharedPreferences(mContext).getString("session_id", "null");
		if (session_id != null) {
			synchronized (this) {
				if (this.mActivateMsg != null) {
				 	if(new RequestStats(mContext).isActivate()){
						 log.setActivateMsg(this.mActivateMsg);
						 this.mActivateMsg = null;
					 }
				 }
				// Removed from the pending list first, so a later batch build does not pack this
				// event a second time.
				cacheList.remove(event);
				event.packIntoAnalyticsLog(log, session_id);
			}
		}
		log.setAppInfo(getAppInfo());
		log.setDeviceInfo(getDeviceInfo());
		log.setMiscInfo(getMiscInfo());
		log.setClientStats(getClientStatus());
	}


	public synchronized void setActivateMsg(ActivateMsg msg) {
		this.mActivateMsg = msg;
	}

	/**
	 * The new object is assigned before filling because fillAppInfo writes into the field; if
	 * filling throws partway, the partly filled object is kept and never refilled.
	 */
	public synchronized AppInfo getAppInfo() {
		if (mAppInfo == null) {
			mAppInfo = new AppInfo();
			fillAppInfo(mContext);
		}
		return this.mAppInfo;
	}

	public synchronized DeviceInfo getDeviceInfo() {
		if (mDeviceInfo == null) {
			mDeviceInfo = new DeviceInfo();
			fillDeviceInfo(mContext);
		}
		return this.mDeviceInfo;
	}

	public synchronized MiscInfo getMiscInfo() {
		if (mMiscInfo == null) {
			mMiscInfo = new MiscInfo();
			fillMiscInfo(mContext);
		}
		return this.mMiscInfo;
	}
	
	/**
	 * Not cached: each call reads the counters fresh, and any exception yields an empty
	 * ClientStats instead.
	 */
	public ClientStats getClientStatus(){
		try {
			return  RequestStats.getClientStats(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ClientStats();
	}

	private void fillAppInfo(Context context) {
		try {
			this.mAppInfo.setAppkey(Config2.getAppKey(context));
			this.mAppInfo.setChannel(Config2.getChannel(context));
			if(Config2.mWrapperType != null && Config2.mWrapperVersion != null){
			 	mAppInfo.setWrapperType(Config2.mWrapperType);
				mAppInfo.setWrapperVersion(Config2.mWrapperVersion);
			}
			this.mAppInfo.setPackageName(DeviceInfo2.getPackageName(context));
			this.mAppInfo.setSDKType(SDKType.ANDROID);
			// Placeholder value that the last setter overwrites; it remains only if an earlier
			// step throws.
			this.mAppInfo.setSDKversion("1.0");
			this.mAppInfo.setVersion(DeviceInfo2.getVersionName(context));
			// When the package is not found, getVersionCode returns an empty string, parseInt
			// throws, and the catch below skips the signature, vertical type and SDK version
			// setters.
			this.mAppInfo.setVersionIndex(Integer.parseInt(getVersionCode(context)));
			this.mAppInfo.setAppSig(DeviceInfo2.get_app_signature(context));
			this.mAppInfo.setVerticalType(Config2.mVerticalType);
			this.mAppInfo.setSDKversion(Config2.getSDKVersion());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getVersionCode(Context cxt) {
		try {
			PackageManager pm = cxt.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(cxt.getPackageName(), 0);
			return String.valueOf(pi.versionCode);
		} catch (PackageManager.NameNotFoundException e) {

		}
		return "";
	}

	private void fillDeviceInfo(Context context) {
		try {
			mDeviceInfo.setCPUInfo(DeviceInfo2.getCPUInfo());
			mDeviceInfo.setDevice_id(DeviceInfo2.getDeviceId(context));
			mDeviceInfo.setIdMd5(DeviceInfo2.getIdMd5(context));
			mDeviceInfo.setMAC(DeviceInfo2.sysId.getMac(context));
			mDeviceInfo.setModel(Build.MODEL);
			mDeviceInfo.setOS("Android");
			
			mDeviceInfo.setOSVersion(Build.VERSION.RELEASE);
			int[] res = DeviceInfo2.getResolution(context);
			// The resolution is set only when an array comes back, with its two elements passed in
			// reverse order.
			if(res != null) mDeviceInfo.setResolution(new Resolution(res[1],res[0]));

			if(Config2.GPU_RENDERER != null){
				String gpu_vender = Config2.GPU_VENDER;
			}
			mDeviceInfo.setDevice_Board(Build.BOARD);
			mDeviceInfo.setDevice_Brand(Build.BRAND);
			mDeviceInfo.setDevice_manutime(Build.TIME);
			mDeviceInfo.setDevice_manufacturer(Build.MANUFACTURER);
			mDeviceInfo.setDevice_manuid(Build.ID);
			mDeviceInfo.setDevice_name(Build.DEVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void fillMiscInfo(Context context) {
		try {
			String[] networkInfo = DeviceInfo2.getNetworkInfo(context);
			
			// Wi-Fi maps to wifi, 2G/3G to cellular, and any other label, including null, to
			// other.
			if("Wi-Fi".equals(networkInfo[0])){
				mMiscInfo.setAccessType(AccessType.wifi);
			}else if("2G/3G".equals(networkInfo[0])){
				mMiscInfo.setAccessType(AccessType.cellular);
			}else{
				mMiscInfo.setAccessType(AccessType.other);
			}
			
			// If the network call returns null, indexing throws and the catch skips carrier,
			// locale and time zone as well.
			if(!"".equals(networkInfo[1])) mMiscInfo.setSubtype(networkInfo[1]);
			
			mMiscInfo.setCarrier(DeviceInfo2.getCarrier(context));
			
			String[] loc_lang_country_text = DeviceInfo2.getLocaleInfo(context);
			mMiscInfo.setDisplayName(DeviceInfo2.getCurrentDisplayName(context));
			// The locale array is read as country at index 0 and language at index 1.
			mMiscInfo.setCountry(loc_lang_country_text[0]);
			mMiscInfo.setLanguage(loc_lang_country_text[1]);
			
			mMiscInfo.setTimeZone(DeviceInfo2.getTimeZone(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
