/*
 * Collects device, network, locale, display and app-package details from Android system services,
 * system files and the app's manifest, mostly for reporting. getBaseInfo is the main aggregation
 * point: it merges identifiers from the shared DeviceIdProvider, hardware fields from Build, and
 * values held in Config2 into one string-keyed map. The IMEI, IMSI, Android ID and MAC getters
 * return "" until Config2 reports initialization complete, and the telephony ones check runtime
 * permissions first. Version strings are cached in Config2 after the first lookup. Most getters
 * catch failures and return a fallback such as "", "Unknown" or null instead of throwing.
 */
package app.gamedetail;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

import com.talrabex.model.DeviceIdProvider;

public class DeviceInfo2 {
  
	 /**
	  * Tag passed as the first argument to every Logger3 call in this class.
	  */
	 static private final String mClassName = "z1.xn";
	
	public static final String STR_ERROR = "err";
	public static final String STR_EMPTY = "";
	public static final String STR_NETWORK_WIFI = "Wi-Fi";
	public static final String STR_NETWORK_DATA = "2G/3G";
	
	
	/**基础信息汇总**/
	public static Map<String, Object> getBaseInfo(Context context){
		   // Only the MAC, IMEI and Android ID come from the shared sysId provider and are
		   // URL-encoded, so a MAC like 02:00:… is stored as 02%3A00%3A…; bak_id and the other
		   // values go into the map unencoded.
		   String macAA =urlEncode(sysId.getMac(context));
		   String imei =urlEncode( sysId.getImei(context));
		   String android_id =urlEncode( sysId.getAndroid_id(context));
		   String bak_id = sysId.getBakId(context);
		   String idmd5 = DeviceInfo2.getIdMd5(context);
		   String model = getDeviceModel();
		  
		   String cpu = getCPUInfo();
     	   String db = android.os.Build.BOARD;
		   String db2 = android.os.Build.BRAND;
		   String db3 = ""+android.os.Build.TIME;
		   String db4 = android.os.Build.MANUFACTURER;
		   String db5 = android.os.Build.ID;
		   String db6 = android.os.Build.DEVICE;
		   
		   // Whole-hour raw UTC offset from getTimeZone, turned into a string, e.g. 8 becomes "8".
		   String sjc = ""+getTimeZone(context);
		   // getLocaleInfo returns country at index 0 and language at index 1, so the order of the
		   // next two reads matters.
		   String yyz[] = getLocaleInfo(context);
		   String country = yyz[0];
		   String language = yyz[1];
		   String carrier = getCarrier(context);
		   String display_name = getCurrentDisplayName(context);
		   Map<String, Object>  dpm = new HashMap<String, Object> ();
		   dpm.put("idmd5", idmd5);
		   dpm.put("imei", imei);
		   dpm.put("mac_address", macAA);
		   dpm.put("a_id", android_id);
		   dpm.put("bak_id", bak_id);
		   dpm.put("model", model);
		   dpm.put("cpu",cpu);
		   dpm.put("d_board",db);
		   dpm.put("d_brand",db2);
		   dpm.put("d_manutime",db3);
		   dpm.put("d_manufacturer",db4);
		   dpm.put("d_manuid",db5);
		   dpm.put("d_name",db6);
		   dpm.put("d_px",getSimpleResolution(context));
		   dpm.put("time_zone", sjc);
		   dpm.put("language",language);
		   dpm.put("country",country);
		   dpm.put("carrier",carrier);
		   dpm.put("display_name", display_name);
		   // appkey, channel, udid, mdeviceId, mauth and pauth all come from Config2's state, not
		   // from this class's own getAppKey or getChannel; the two auth values fall back to ""
		   // when unset.
		   dpm.put("appkey",Config2.getAppKey(context));
		   dpm.put("app_vn",getVersionName(context));
		   dpm.put("app_vc",getVersionCode(context));
		   dpm.put("channel",Config2.getChannel(context));
		   dpm.put("sdk_v", "1.0");
		   dpm.put("udid",Config2.getUDID(context));
		   dpm.put("mdeviceId",Config2.DEVICEID);
		   dpm.put("mauth",Config2.mauth!=null?Config2.mauth:"");
		   dpm.put("pauth",Config2.pauth!=null?Config2.pauth:"");
		   dpm.put("os","android");
		   // getNetworkType has no try/catch, so a failure inside it propagates out of
		   // getBaseInfo.
		   dpm.put("net",getNetworkType(context));
		   dpm.put("os_v",Build.VERSION.RELEASE);
		 return dpm;
	}
	
	/**
	 * Returns true when PackageManager has a record for the package, false on
	 * NameNotFoundException; other exceptions are not caught.
	 */
	public static boolean canGetPackageInfo(String packageName, Context context){  
        PackageManager pm = context.getPackageManager();  
        boolean installed =false;  
        try {  
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);  
            installed =true;  
        } catch(PackageManager.NameNotFoundException e) {  
            installed =false;  
        }  
        return installed;  
    } 
	
	 /** 返回用户是否设置为中国 */
    public static boolean isLocaleCHINA(Context context) {
        // Compares full locale strings with Locale.CHINA ("zh_CN"), so a zh locale with another
        // country or a variant gives false.
        return (context.getResources().getConfiguration().locale.toString()
                .equals(Locale.CHINA.toString()));
    }
    
	 /** 获取手机的当前方向
	     * @param  context
	     * @return  true:  Configuration.ORIENTATION_PORTRAIT ; false: Configuration.ORIENTATION_LANDSCAPE 
	      */
	public static boolean getOrientation(Context context){
		// Any orientation other than portrait, including undefined, gives false.
		return context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT; 
	}
	
	/**
     * device model
     */
    public static String getDeviceModel() {
        // A model set in Config2 overrides Build.MODEL.
        return (Config2.getDeviceModel() == null) ? Build.MODEL : Config2
                .getDeviceModel();
    }
    /**
     * version code
     */
    public static String getVersionCode(Context context) {
        // Cached value in Config2 is reused; only an empty cache triggers a PackageManager query.
        if( !TextUtils.isEmpty(Config2.VERSION_CODE) ){
            return Config2.VERSION_CODE;
        }
        try {
            Config2.VERSION_CODE = String.valueOf(context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode);
        } catch (NameNotFoundException e) {
            // On failure "" is returned and nothing is cached, so the next call queries again.
            return "";
        }
        return Config2.VERSION_CODE;
    }

    /**
     * version name
     */
    public static String getVersionName(Context context) {
        // Same caching scheme as getVersionCode, sharing Config2.VERSION_NAME with
        // getVersionNameFromSystem.
        if( !TextUtils.isEmpty(Config2.VERSION_NAME) ){
            return Config2.VERSION_NAME;
        }
        
        try {
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            
            Config2.VERSION_NAME = info.versionName;
            return info.versionName;
        } catch (final NameNotFoundException e) {
            return "";
        }
    }
    /***
     * 获取 version name From System.
     */
    public static String getVersionNameFromSystem(Context context){
        // Always queries PackageManager and overwrites the Config2 cache, unlike getVersionName.
        try {
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            
            Config2.VERSION_NAME = info.versionName;
            return info.versionName;
        } catch (final NameNotFoundException e) {
            return "";
        }
    }
    
    public static boolean checkSelfPermission(Context context,String permission) {
        // From API 23 the context's own runtime check is used; earlier versions ask PackageManager
        // whether this package was granted the permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        }else{
            return  context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        
    }

    /**
     * 获取GPU信息
     *
     * @return
     */
    public static String[] getGPUInfo(GL10 gl) {
        // Any failure is logged and an empty array is returned, so callers must check the length
        // before reading index 0 or 1.
        try {
            String[] cpuInfo = new String[2];
            String renderer = gl.glGetString(GL10.GL_RENDERER);
            String vendor = gl.glGetString(GL10.GL_VENDOR);

            // Vendor goes in slot 0 and renderer in slot 1.
            cpuInfo[0] = vendor;
            cpuInfo[1] = renderer;

            return cpuInfo;
        } catch (Exception e) {
            Logger3.error(mClassName, "fail to read gpu info:", e);
        }
        return new String[0];
    }
  /**获得mac **/
    private static String readMacFromSysFiles(){
    	 String   mac =null; 
    	   // Sysfs reads happen only when DeviceFlags.checkDevice is set; otherwise null is
    	   // returned directly.
    	   if (DeviceFlags.checkDevice) {
    	        final String[] sysFiles = {"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address",
    	                "/sys/devices/virtual/net/wlan0/address"};

    	        // Paths are tried in order and the first non-null line wins; a missing file throws
    	        // FileNotFoundException, which is logged before moving to the next path.
    	        for (int i = 0; i < sysFiles.length; i++)
    	        {
    	            try {
    	                mac = readFile(sysFiles[i]);
    	                if (mac != null)
    	                {
    	                    break;
    	                }
    	            } catch (Exception e){
    	                Logger3.error(mClassName,"open file Failed",e);
    	            }
    	        };
    	 }
         return mac;
    }
 
    
    /**
     * Returns only the first line of the file; null when the file is empty or a read error occurs,
     * and FileNotFoundException propagates to the caller.
     */
    private static String readFile(String filePath) throws FileNotFoundException{
    	 FileReader fReader = new FileReader(filePath);
         if (fReader!=null){
             String macAddress = null;
             BufferedReader bReader = null;
             try {
                 bReader = new BufferedReader(fReader, 1024);
                 macAddress = bReader.readLine();
             } catch (IOException e) {
                 Logger3.error(mClassName,"fail to read from file " + filePath,e);
             }finally {
                 try {
                     if(fReader !=null){
                         fReader.close();
                     }
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
                 try {
                     if(bReader !=null){
                         bReader.close();
                     }
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
             return macAddress;
         }
         return null;
    }
 /**
  * 获得 cpu 信息
  * @return
  */
    public static String getCPUInfo() {
        FileReader fstream = null;
        String cpuInfo = null;
        try {
            fstream = new FileReader("/proc/cpuinfo");
        } catch (FileNotFoundException e) {
            Logger3.error(mClassName, "Could not open file /proc/cpuinfo", e);
        }
        if (fstream != null) {
            BufferedReader in = null;
            try {
                in = new BufferedReader(fstream, 1024);
                cpuInfo = in.readLine();
                in.close();
                fstream.close();
            } catch (IOException e) {
                Logger3.error(mClassName, "Could not read file /proc/cpuinfo", e);

            }
            if (cpuInfo != null) {
                int start = cpuInfo.indexOf(':') + 1;
                cpuInfo = cpuInfo.substring(start).trim();
            }
        }
        if (cpuInfo == null){
            cpuInfo="";
        }
        return cpuInfo;
    }
    /** 获得 deviceId **/
    public static String getDeviceId(Context context){
    	// Delegates to the shared sysId provider.
    	return sysId.getDeviceId(context);
    }
    
    
    /**
     * Digit-only IDs are kept only when their numeric value is non-zero, e.g. "000000000000000"
     * becomes ""; other strings are kept unless they equal "unknown" in any case. Digit strings
     * beyond the long range make Long.valueOf throw NumberFormatException.
     */
    private static String filterDeviceId(String deviceId){
        if (!TextUtils.isEmpty(deviceId)){
            if (deviceId.matches("[0-9]+")){
                if (Long.valueOf(deviceId) != 0){
                    return deviceId;
                }
            }else if (!deviceId.equalsIgnoreCase("unknown")){
                return deviceId;
            }
        }
        return "";
    }
    
    /** 获取IMEI值 */
   public static String getIMEI(Context context) {
	   // Returns "" before Config2 initialization completes, without touching telephony.
	   if (!Config2.isInitComplete()) {
	        return "";
	    }
	   String imei = "";
	   TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
	                Context.TELEPHONY_SERVICE);
	  if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
	      try {
	            // Without READ_PHONE_STATE the result stays "".
	            if (checkSelfPermission(context,
	                    "android.permission.READ_PHONE_STATE"))
	            {
	                imei = telephonyManager.getDeviceId();
	                imei = filterDeviceId(imei);
	                Logger3.verbose(mClassName, "get device_id, IMEI: " + imei);
	            }
	      } catch (Exception e){
		      Logger3.warn(mClassName, "No IMEI.", e);
	      }
	  }else {
	      // A null manager is only logged; the call in the try below then fails and is caught, so
	      // the result stays "".
	      if (telephonyManager == null) {
	          Logger3.error(mClassName, "get IMEI failed");

	      }
	      try {
	            if (checkSelfPermission(context,"android.permission.READ_PHONE_STATE"))
	            {
	                imei = telephonyManager.getDeviceId();
	                imei = filterDeviceId(imei);
	            }
	      } catch (Exception e){
		      Logger3.warn(mClassName, "get IMEI failed", e);
	      }
	  }
	   return imei;
   }

    /** 获取IMSI */
    public static String getIMSI(Context context) {
        // Same init gate, permission check and filtering as getIMEI, applied to the subscriber ID.
        if ( !Config2.isInitComplete() ){
            return "";
        }
        String imsi = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        try {
            // The outer catch covers the API 23+ branch; the older branch has its own inner catch.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                if ( checkSelfPermission(context,
                        "android.permission.READ_PHONE_STATE") ) {
                    imsi = telephonyManager.getSubscriberId();
                    imsi = filterDeviceId(imsi);
                    Logger3.verbose(mClassName, "get device_id, IMSI: " + imsi);
                }
            } else {
                if ( telephonyManager == null ) {
                    Logger3.error(mClassName, "get IMSI failed");
                }
                try {
                    if ( checkSelfPermission(context, "android.permission.READ_PHONE_STATE") ) {
                        imsi = telephonyManager.getSubscriberId();
                        imsi = filterDeviceId(imsi);
                    }
                } catch ( Exception e ) {
                    Logger3.warn(mClassName, "get IMSI failed", e);
                }
            }
        } catch ( Exception e ) {
            Logger3.warn(mClassName,  "No IMSI.", e);
        }
        return imsi;
    }
    /** 获取 androidId **/
    public static String getAndroidId(Context context) {
        if ( !Config2.isInitComplete() ){
            return "";
        }
        // Falls back to Build.SERIAL when the secure setting is empty, on API 9 and later; below
        // that an empty value is returned as is.
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            if (Build.VERSION.SDK_INT >= 9) {
                androidId = Build.SERIAL;
            }
            Logger3.verbose(mClassName, "get device_id, serial no: " + androidId);
        }
        return androidId;
    }

   
    /**
     * Identity MD5 值
     * 如果获取不到DeviceId则返回空字符串
     */
    public static String getIdMd5(Context context) {
        // Hashes the provider's device ID with ErrorUtil.getMD5; an empty ID gives "" rather than
        // the hash of an empty string.
        String deviceId = sysId.getDeviceId(context);
        if ( !TextUtils.isEmpty(deviceId) ){
            return ErrorUtil.getMD5(deviceId);
        }else {
            return "";
        }
    }

    /**
     * 获取网络运营商
     * @param context
     * @return
     */
    public static String getNetworkOperatorName(Context context) {
        try {
            TelephonyManager tr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        	// Without READ_PHONE_STATE or a TelephonyManager, "" is returned.
        	if (!checkSelfPermission(context, "android.permission.READ_PHONE_STATE") || tr == null) {
                return "";
            }
            return tr.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取简单分辨率信息（宽x高）
     * @param context
     * @return
     */
    public static String getSimpleResolution(Context context) {
        // Gives "widthxheight" in current-orientation pixels, e.g. "1080x1920"; unlike
        // getResolution the order is not normalized.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels + "x" + metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前联网类型信息
     * @param context
     * @return
     */
    public static String[] getNetworkInfo(Context context) {
        // Result is [connection type, mobile subtype]; both stay "" without ACCESS_NETWORK_STATE
        // or when nothing is connected.
        String[] value = new String[] { "", "" };
        try {
        	if (!checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                value[0] = "";
                return value;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Wi-Fi is checked first, so a device connected on both reports "WIFI" with an
                // empty subtype.
                if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                    value[0] = "WIFI";
                } else {
                    ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                        value[0] = "2G/3G";
                        value[1] = ni.getSubtypeName();
                    }
                }
            } else {
                value[0] = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    
    /**get  network 类型 **/
    public static String getNetworkType(Context context) {
    	ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the active network is considered; no active network or one that is not connecting
        // gives "UNKNOWN".
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return "UNKNOWN";
        }

        // The outer switch is on the connection type and the inner one on the telephony network
        // type, e.g. connection type 1 returns "WIFI", and types 0 or 4 with network type 13
        // return "4G".
        switch (networkInfo.getType()) {
        case 1:
            return "WIFI";
        case 0:
        case 4:
            int i = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();

            switch (i) {
            //类型设置为2G网络或3G网络
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";
            case 13:
                return "4G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            }
            // Mobile network types not listed above, including any newer ones, fall back to
            // "UNKNOWN".
            return "UNKNOWN";
        case 5:
            return "UNKNOWN";
        case 6:
            return "WIMAX";
        case 7:
            return "BLUETOOTH";
        case 8:
            return "DUMMY";
        case 9:
            return "ETHERNET";
        case 17:
            return "VPN";
        }
    	
    	return "UNKNOWN";
    }

    /**
     * 是否通过WiFi联网
     */
    public static boolean isWiFiAccess(Context context) {
        // Relies on getNetworkInfo, so missing ACCESS_NETWORK_STATE makes this false.
        return "WIFI".equals(getNetworkInfo(context)[0]);
    }

    /**
     * 判断是否联网
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo nwInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network gives false, but an exception here is treated as connected and
            // gives true.
            return nwInfo != null ? nwInfo.isConnectedOrConnecting() : false;
        }catch(Exception e) {
            return true;
        }
    }

    /**
     * 获取外部存储是否可用
     */
    public static boolean getExternalStorageState() {
    	// True only for the mounted state; read-only or other states give false.
    	return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * 获取本地时区
     */
    public static int getTimeZone(Context context) {
    	try {
    		// The calendar uses the default time zone; the locale only selects calendar
    		// conventions.
    		java.util.Calendar c = java.util.Calendar.getInstance(getConfigLocale(context));
    		if (c != null){
    			// Raw offset ignores daylight time and integer division truncates, e.g. +5:30
    			// (19,800,000 ms) gives 5 and -3:30 gives -3.
    			return (Integer)(c.getTimeZone().getRawOffset() / (60 * 60 * 1000));
    		}
    	}catch( Exception e ){
    		 Logger3.info(mClassName, "error when get TimeZone", e);
    	}
    	// default return: UTC+8
    	return 8;
    }
    
    /**
     *  获取本地语言和国家
     */
    public static String[] getLocaleInfo(Context context){
    	// Index 0 is country and 1 is language, e.g. zh_CN gives ["CN", "zh"]; empty parts become
    	// "Unknown". An exception before both are set can leave null entries.
    	String[] retArray = new String[2];
    	try{
	    	Locale curLocale = getConfigLocale(context);
	    	if (curLocale != null){
	    		retArray[0] = curLocale.getCountry();
	    		retArray[1] = curLocale.getLanguage();
	    	}
	    	if (TextUtils.isEmpty(retArray[0])){
	    		retArray[0] = "Unknown";
	    	}
	    	if (TextUtils.isEmpty(retArray[1])){
	    		retArray[1] = "Unknown";
	    	}
    	}catch (Exception e){
    		Logger3.error(mClassName, "file to get Locale info", e);
    	}
    	return retArray;
    }
    
    /**
     * 获取当前 Locale 配置信息
     *
     * @return 如获取失败，则返回系统默认Locale
     */
    private static Locale getConfigLocale(Context context){
    	Locale curConfigLocale = null;
    	try{
	    	Configuration curInfo = new Configuration();
	        // Starting from defaults means any field the system settings do not supply keeps its
	        // default value.
	        curInfo.setToDefaults();
	        Settings.System.getConfiguration(context.getContentResolver(), curInfo);
	        if (curInfo != null) {
	        	curConfigLocale = curInfo.locale;
	        }
    	} catch (Exception e){
    		Logger3.info(mClassName, "fail to read user config_locale");
    	}
    	// Falls back to the JVM default locale when reading the configuration fails or has no
    	// locale.
    	if (curConfigLocale == null){
    		curConfigLocale = Locale.getDefault();
    	}
    	return curConfigLocale;
    }

    /**
     * 获取AppKey， 如果获取不到，则返回package name
     * @return
     */
    public static String getAppKey(Context pContext) {
        try {
            PackageManager packageManager = pContext.getPackageManager();  
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(  
                    pContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
            	// metaData is null when the manifest has no meta-data; the resulting exception is
            	// caught and the package name is returned.
            	Bundle metaData = applicationInfo.metaData;
                String appKey = metaData.getString("M4399STAT_APPKEY");  
                if (appKey != null){
                    // Trimmed so stray whitespace in the manifest value does not end up in the
                    // key.
                    return appKey.trim();
                }
                Logger3.info(mClassName, "Could not read meta-data AppKey  from AndroidManifest.xml.");
            }
        } catch (Exception e) {  
        	Logger3.error(mClassName, "Could not read meta-data AppKey from AndroidManifest.xml.",e);
        }
        
        return getPackageName( pContext );
    }

   
/*** DeviceId、AndroidId 与 MAC Address 获取**/
    /**从 NetworkInterFace 获取 Mac**/
    private static String readMacFromNetworkInterface() {
        try {
            final List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final NetworkInterface intf : interfaces) {
                // Only wlan0 is checked; a missing interface or any exception returns null, while
                // a wlan0 with no hardware address returns "".
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    final byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    final StringBuilder buf = new StringBuilder();
                    for (final byte aMac : mac) {
                        // %02X prints each byte as two uppercase unsigned hex digits, e.g. -1
                        // gives "FF:"; the trailing colon is removed below.
                        buf.append(String.format("%02X:", aMac));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (final Exception ignored) {
        }

        return null;
    }

    /** 获取MAC地址 */
    public static String getMACAddress(Context context) {
        if (!Config2.isInitComplete()) {
            return "";
        }
        String macAddress = "";
        // From API 23 the MAC is read only while on Wi-Fi; otherwise "" is returned at once.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && !isWiFiAccess(context)  ) {
            return "";
        }
        try{
            macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            // Android returns this fixed address when the real MAC is withheld, so the interface
            // list and then sysfs are tried; only a null from readMacFromNetworkInterface triggers
            // the sysfs read.
            if ("02:00:00:00:00:00".equals(macAddress)) {
                macAddress = readMacFromNetworkInterface();

                if (macAddress == null ){
                    macAddress = readMacFromSysFiles();
                }
            
                // If every source fails, the fixed address is restored; it still passes the format
                // check below and is returned.
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = "02:00:00:00:00:00";
                }
            }
            // Accepts six hex pairs joined all by '-' or all by ':', e.g. "AA:BB:CC:DD:EE:FF";
            // anything else becomes "".
            if (TextUtils.isEmpty(macAddress)
                    || !Pattern.compile("^[a-fA-F0-9]{2}((-[a-fA-F0-9]{2}){5}|(:[a-fA-F0-9]{2}){5})$").matcher(macAddress).find()) {
                macAddress = "";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return macAddress;
    }
	
	

    /**
     * 获取存储路径地址
     *
     * @return
     */
    public static String getStoragePath() {
        // Only the exact "removed" state switches to the mount-table lookup; every other state,
        // even unmounted, returns the external storage directory.
        if(TextUtils.equals(Environment.getExternalStorageState(),  "removed")) {
            return getInternalSDCardPath();
        }else{
            return Environment.getExternalStorageDirectory().getPath();
        }

    }
    /***
     * 获取内部存储（内置SD卡）的路径。
     */
    public static String getInternalSDCardPath(){
        String dir = "";
        Process proc = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Parses output of the mount command; the last line containing "internal" wins, taking
            // its second space-separated field, e.g. "/dev/block/x /mnt/internal_sd vfat …" gives
            // "/mnt/internal_sd". Errors are swallowed and "" is returned.
            proc = runtime.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if(line.contains("internal")){
                    String[] temStr = line.split(" ");
                    dir = temStr[1];
                }
            }
            isr.close();
        } catch (Exception e) {

        } finally {
            if (proc != null) {
                // The process is destroyed in every case so the child does not linger after
                // reading.
                proc.destroy();
            }
        }
        return dir;
    }

    /** 从 WifiManager 获取Mac地址。 */
    private static String readMacFromWifiManager(Context context) {
        try {
            WifiManager mgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Requires ACCESS_WIFI_STATE; without it "" is returned and logged.
            if (checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)){
                return mgr.getConnectionInfo().getMacAddress();
            } else {
                Logger3.error(mClassName, "no permission to get mac address");
                return "";
            }
        } catch (Exception e) {
            Logger3.error(mClassName, "fail to get mac address." + e.toString());
        }
        return "";
    }
    
    /**
     * 获取分辨率
     * @param context
     * @return  min*max;
     */
    public static String getReslutionInfo(Context context){
    	// Joins as "min*max", e.g. [1080, 1920] gives "1080*1920"; "Unknown" when getResolution
    	// returns null.
    	int [] res  = getResolution( context);
    	if (res!=null){
    	return	new StringBuffer().append(res[0]).append( "*").append(res[1]).toString();
    	}
    	return "Unknown";
    }
    /**
     * 分辨率的获取兼容性较为复杂。
     *
     * @return 返回宽高两位，较小值在前
     */
    public static int[] getResolution(Context context) {
    	try {
	        DisplayMetrics dm = new DisplayMetrics();
	        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
	                .getDefaultDisplay().getMetrics(dm);
	
	         int realWidth = -1;
	         int realHeight = -1;
	
	        // Apps that do not declare support for screen densities run in compatibility mode, so
	        // the unscaled sizes are read by reflection from DisplayMetrics.
	        if ( (context.getApplicationInfo().flags
	                & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) == 0) {
	            realWidth = getDisplayMetricsInt(dm, "noncompatWidthPixels");
	            realHeight = getDisplayMetricsInt(dm, "noncompatHeightPixels");
	        }
	
	        // The value -1 from getDisplayMetricsInt marks a failed lookup and switches to the
	        // regular scaled metrics.
	        if (realWidth == -1 || realHeight == -1) {
	            realWidth = dm.widthPixels;
	            realHeight = dm.heightPixels;
	        }
	
	        int[] data = new int[2];
	        // The smaller dimension always goes first, e.g. a 1920x1080 landscape display gives
	        // [1080, 1920].
	        if (realWidth > realHeight) {
	            data[0] = realHeight;
	            data[1] = realWidth;
	        } else {
	            data[0] = realWidth;
	            data[1] = realHeight;
	        }
	        return data;
    	} catch (Exception e){
    		Logger3.error(mClassName, "fail to read resolution", e);
    	}
    	return null;
    }

    /**
     * Reads a possibly hidden int field of DisplayMetrics by reflection; a missing field or access
     * failure gives -1.
     */
    private static int getDisplayMetricsInt(Object dm, String name) {
        try {
            Field field = DisplayMetrics.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /** 获取运营商名称 */
    public static String getCarrier(Context context){
    	// "Unknown" is returned only on an exception; otherwise the operator name is returned as
    	// is, which may be empty.
    	String sCarrier = "Unknown";
    	try{
	    	TelephonyManager tr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    	sCarrier = tr.getNetworkOperatorName();
    	} catch( Exception e ){
    		Logger3.info(mClassName, "read carrier failed", e);
    	}
    	return sCarrier;
    } 
    public static String getChannel(Context context) {
        String channel = "Unknown";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle bundle = appInfo.metaData;
                if(bundle != null){
                    // Read as Object and converted with toString, so a numeric channel in the
                    // manifest also works; a missing key leaves "Unknown".
                    Object chn = bundle.get("CHANNEL");
                    if (chn != null) {
                        String temp = chn.toString();
                        if (temp != null) {
                            channel = temp;
                        }else{
                            Logger3.verbose(mClassName, "Could not read meta-data Channel from AndroidManifest.xml.");
                        }
                    }
                }
            }
        } catch (Exception e) {
             Logger3.verbose(mClassName, "Could not read meta-data Channel from AndroidManifest.xml.");
            e.printStackTrace();
        }
        return channel;
    }
    
    /** PackageName **/
    public static String getPackageName(Context  context){
    	return context.getPackageName();
    }
    
    /** 获取signature **/
    public static String get_app_signature(Context context){
    	PackageInfo packageInfo = null;
    	PackageManager pm = context.getPackageManager();
    	try {
    		// Asks for signatures so that packageInfo.signatures is filled; only the first
    		// signature is used below.
    		packageInfo = pm.getPackageInfo(getPackageName(context), PackageManager.GET_SIGNATURES);
    	} catch (NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	
    	byte[] cert = packageInfo.signatures[0].toByteArray();
    	InputStream input = new ByteArrayInputStream(cert);
    	CertificateFactory cf = null;
    	try {
    		cf = CertificateFactory.getInstance("X509");
    	} catch (CertificateException e) {
    			e.printStackTrace();
    	}
    	X509Certificate c = null;
    	try {
    		c = (X509Certificate) cf.generateCertificate(input);
    	} catch (CertificateException e) {
    			e.printStackTrace();
    	}
    	String hexString = null;
    	try {
    		// md5
    		byte[] publicKey = MessageDigest.getInstance( "MD5").digest(c.getEncoded());
    		hexString = toHexString(publicKey);
    		return hexString;
    	} catch (NoSuchAlgorithmException e1) {
    			e1.printStackTrace();
    	} catch (CertificateEncodingException e) {
    			e.printStackTrace();
    	}
    	return null;
    	}
    	/**
    	 * Integer.toHexString sign-extends negative bytes, so only the last two characters are
    	 * kept, e.g. -128 gives "ffffff80" then "80"; single digits get a leading zero, e.g. 5
    	 * gives "05". Colons go between pairs only, not after the last.
    	 */
    	private static String toHexString( byte[] block) {
    		StringBuilder buf = new StringBuilder( block.length * 2);
    		int len = block.length;
    		for (int i = 0; i < len; i++) {
    		String hexadecimal = Integer.toHexString(block[i]);
    			int length = hexadecimal.length();
    			if (length == 1) {
    				hexadecimal = "0" + hexadecimal;
    			}
    			if (length > 2){
    				hexadecimal = hexadecimal.substring(length - 2, length);
    			}
    			buf.append(hexadecimal.toUpperCase());
    			if(i < (len - 1)){
    				buf.append(':');
    			}
    		}
    			return buf.toString();
    	}
    	
    	public static String getApplicationLabel(Context context){
    		// Returns the label from the application info through PackageManager.
    		return  context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString() ;
    	}
    	
    	public static String getApplicationPackageName(Context context){
    		// Returns the full package name unchanged.
    		String packname = context.getPackageName();
    		String[]pacnames = packname.split("\\.");
    		return packname;
    	}
    	
    	public static boolean isApplicationDisabled(Context context) {
    		boolean flag = false;
    		try {
    		ApplicationInfo localApplicationInfo = context.getApplicationInfo();
    		// True when bit 0x2 of the application flags is set; any exception leaves false.
    		if ((localApplicationInfo.flags & 0x2) != 0) {
    		flag = true;
    		}
    	} catch (Exception localException) {
    	}

    	return flag;
    }
    	
    	
    /*** 获取应用显示名称**/
    public static String getCurrentDisplayName(Context context){
    	String name = null;
    	try {
    	PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    	// Returns null rather than "" when the label cannot be loaded, and getBaseInfo stores that
    	// null as is.
    	name = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
    	} catch (Exception e) {
    	//get name faild.
    	Logger3.verbose(mClassName, e);
    	}
    	return name;
    }
    /** encode **/
    public static String urlEncode(String data){
	 String enCodeUrl = "";
	// Null or empty input gives "" without calling the encoder.
	if(TextUtils.isEmpty(data))
		return "";

	try {
		// UTF-8 form encoding, e.g. ':' becomes "%3A" and a space becomes '+'.
		enCodeUrl = URLEncoder.encode(data, "UTF-8");
	}
	catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
	return enCodeUrl;
     }
    
    /**
     * Shared provider that getBaseInfo, getDeviceId and getIdMd5 read identifiers from; the field
     * is not final, so assigning a new instance changes the source for all of them.
     */
    public static  DeviceIdProvider  sysId=new DeviceIdProvider();
	public static DeviceIdProvider getSysId() {
		return sysId;
	}
}
