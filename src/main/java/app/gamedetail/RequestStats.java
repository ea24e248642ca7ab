/*
 * Tracks request counts, the last request's duration and timestamps, loading them from shared
 * preferences at construction and writing them back only when editSPStats runs. The
 * RequestCallback methods delegate to the matching Action methods: setTs marks the start time,
 * setLastRequestSpentMillis measures the time elapsed since then, and onRequestSuccess copies the
 * start time into last_request_ts. The static getClientStats reads the persisted counters
 * directly, so it sees only values already saved by editSPStats.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrabex.model.ClientStats;
import com.talrabex.model.RequestCallback;

public class RequestStats implements RequestCallback{
	private final int MAX_REQUEST_DURATION_MS = 1000 * 60 * 60;

	private int successful_requests_count;

	private int failed_requests_count;

	private int last_request_duration_ms;

	public long last_request_ts;

	private long requestStartTs = 0;

	private long firstActivateTime = 0;

	private Context mAppContext;

	public int getLast_request_duration_ms() {
		// Clamps to one hour, so a stored 5,000,000 ms reads as 3,600,000.
		return last_request_duration_ms > MAX_REQUEST_DURATION_MS ? MAX_REQUEST_DURATION_MS: last_request_duration_ms;
	}

	/**
	 * True only before any successful request has been recorded and while no cache file exists.
	 */
	public boolean isActivate(){
		boolean isFirst = (last_request_ts == 0);
		return isFirst && !LogStore.getStoreHelper(mAppContext).isCacheFileExists();
	}

	RequestStats(Context context) {
		init(context);
	}

	private void init(Context context) {
		mAppContext = context.getApplicationContext();
		SharedPreferences sp = PreferenceUtil.getSharedPreferences(context);
		this.successful_requests_count = sp.getInt("successful_requests_count",0);
		// This key, with its trailing space, must match exactly in init, editSPStats and
		// getClientStats, or the failure count silently reads as 0.
		this.failed_requests_count = sp.getInt("failed_requests_count ",0);
		this.last_request_duration_ms = sp.getInt("last_request_duration_ms",0);
		this.last_request_ts = sp.getLong("last_request_ts",0);
		this.requestStartTs = sp.getLong("last_req", 0);
	}

	public void onRequestSuccessAction() {
		this.successful_requests_count++;
		// Records the start time of the request, not its completion; without a prior setTs it is
		// the value loaded from last_req.
		this.last_request_ts = this.requestStartTs;
	}

	public void onRequestFailedAction() {
		this.failed_requests_count++;
	}

	public void setTsAction() {
		this.requestStartTs = System.currentTimeMillis();
	}

	public void setLastRequestSpentMillisAction() {
		// Measured from the start time set by setTs, or from the loaded last_req value if setTs
		// has not run.
		this.last_request_duration_ms = (int)(System.currentTimeMillis() - this.requestStartTs);
	}
	
	public void editSPStats(){
		SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
		sp.edit().putInt("successful_requests_count",this.successful_requests_count)
			.putInt("failed_requests_count ",this.failed_requests_count)
			.putInt("last_request_duration_ms",this.last_request_duration_ms)
			.putLong("last_request_ts",this.last_request_ts)
			.putLong("last_req", this.requestStartTs)
			.apply();
	}

	public void setFirstActivateTime(){
		SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
		sp.edit().putLong("first_activate_time", System.currentTimeMillis()).apply();
	}

	public boolean isFirstActivate(){
		// A stored nonzero time is cached in the field; while it is 0, preferences are reread on
		// every call, so a time written by setFirstActivateTime is picked up on the next check.
		if(firstActivateTime == 0){
			SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
			firstActivateTime = sp.getLong("first_activate_time", 0);
		}
		return firstActivateTime == 0;
	}

	public long getFirst_activate_time(){
		// Before activation is recorded, the current time is returned.
		return (isFirstActivate() ? System.currentTimeMillis():firstActivateTime);
	}

	public long getTs(){
		return requestStartTs;
	}

	public static ClientStats getClientStats(Context context){
        SharedPreferences sp = PreferenceUtil.getSharedPreferences(context);
        ClientStats stats = new ClientStats();
        stats.setFailedRequestsCount(sp.getInt("failed_requests_count ",0));
        stats.setLastRequestDurationMs(sp.getInt("last_request_duration_ms",0));
        stats.setSuccessfulRequestsCount(sp.getInt("successful_requests_count",0));
        return stats;
    }

	@Override
	public void setTs() {
		setTsAction();
	}


	@Override
	public void setLastRequestSpentMillis() {
		setLastRequestSpentMillisAction();
	}


	@Override
	public void onRequestSuccess() {
		onRequestSuccessAction();
	}


	@Override
	public void onRequestFailed() {
		onRequestFailedAction();
	}




}
