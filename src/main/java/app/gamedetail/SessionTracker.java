/*
 * Starts, extends and closes usage sessions, keeping session state in shared preferences under
 * start_ts, end_ts, session_id and related keys. sendDataOnResume uses isSessionExpired to decide
 * between starting a new session, which stores a fresh id and hands a launch event to the cache
 * service, and extending the current one. closeSessionOnPause zeroes start_ts and stamps the end
 * time; start_ts is nonzero only between a resume and a pause, which is how a pause without a
 * resume is detected.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrabex.model.UEKV;

import java.util.Map;

public class SessionTracker {
	/**
	 * Set true by startNewSession and never reset in this class; passed along with each launch
	 * event.
	 */
	static boolean newSession;

	public void sendDataOnResume(Context context) {
		if (!Config2.isInitComplete()) {
			return;
		}
		SharedPreferences sp = PreferenceUtil.getSharedPreferences(context);
		if (sp != null) {
			if (isSessionExpired(sp)) {
				String session_id = startNewSession(context, sp);
				Logger3.info("new session: " + session_id);
				UEKV event = buildLaunchLog(context, session_id);
				CacheServiceProxy.getCacheService(context).cacheHandler(event, newSession, 0);
			} else {
				String session_id = sp.getString("session_id", "");
				SharedPreferences.Editor editor = sp.edit();
				editor.putLong("start_ts", System.currentTimeMillis());
				editor.putLong("end_ts", 0);
				editor.apply();
				Logger3.info("Extend last session: " + session_id);
			}
		}
		// Runs even when preferences are null, but is skipped when initialization is incomplete.
		LaunchTracker.onLaunchAction(context);
	}

	private UEKV buildLaunchLog(Context context, String session_id) {
		Map<String, Object> values = DeviceInfo2.getBaseInfo(context);
		values.put("session_id", session_id);
		UEKV event = new UEKV("each_launch", values, -1L, 1);
		return event;
	}

	public void closeSessionOnPause(Context context) {
		SharedPreferences sp = PreferenceUtil.getSharedPreferences(context);
		if (sp != null) {
			if (sp.getLong("start_ts", 0) == 0) {
				Logger3.error("onPause called before onResume");
				return;
			}
			long now = System.currentTimeMillis();
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong("start_ts", 0);
			editor.putLong("end_ts", now);
			editor.putLong("session_end_ts", now);
			editor.apply();
		}
	}

	private boolean isSessionExpired(SharedPreferences sp) {
		long start_ts = sp.getLong("start_ts", 0);
		long end_ts = sp.getLong("end_ts", 0);
		long now = System.currentTimeMillis();
		// With a window of 30,000 ms, end_ts 100,000 and start_ts 0, a resume at 120,000 continues
		// the session (20,000 elapsed) while one at 140,000 expires it; on first run both are 0,
		// so it always expires.
		if ((start_ts != 0) && ((now - start_ts) < Config2.kContinueSessionMillis)) {
			return false;
		} else if ((now - end_ts) > Config2.kContinueSessionMillis) {
			return true;
		} else {
			return false;
		}
	}

	private String startNewSession(Context context, SharedPreferences sp) {
		newSession = true;
		// Computed before any preference is edited, so an exception here leaves the stored session
		// unchanged.
		String session_id = getSession_id(context);
		// The previous session's start time is copied to last_session_start_ts before it is
		// overwritten.
		long previous_session_beginning_ts = sp.getLong("session_start_ts", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("last_session_start_ts", previous_session_beginning_ts);
		editor.putString("session_id", session_id);
		editor.putLong("session_start_ts", System.currentTimeMillis());
		editor.putLong("session_end_ts", 0);
		editor.putLong("start_ts", System.currentTimeMillis());
		editor.putLong("end_ts", 0);
		editor.apply();
		return session_id;
	}

	/**
	 * Builds the id as the MD5 hex of the current time, app key and device id concatenated; a null
	 * app key throws.
	 */
	public String getSession_id(Context context) {
		String deviceId = DeviceInfo2.getDeviceId(context);
		String appKey = Config2.getAppKey(context);
		long time = System.currentTimeMillis();
		String session = "";
		if (appKey != null){
			session = time + appKey + deviceId;
		}else{
			throw new RuntimeException("Appkey is null or empty, Please check AndroidManifest.xml");
		}
		return ErrorUtil.getMD5ToHexString(session);
	}
}
