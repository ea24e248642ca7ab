/*
 * Sends a prepared AnalyticsLog to the server and fetches online configuration, turning each reply
 * into a status that drives the stored request statistics. senderEntrance first fetches
 * configuration when the current day differs from the day of the last recorded request, then sends
 * the log given to setAnalyticsLog if one is set. Replies go through parseResponse, which may
 * apply and persist a policy through the shared PolicyHandler. After a failed send the log can be
 * merged back into the local cache, as cacheOnFail decides.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrabex.model.AnalyticsLog;
import com.talrabex.model.AnalyticsLogLite;
import com.talrabex.model.PolicyResponse;
import com.talrabex.serializer.Serializer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LogSender implements ConfigRequester.ConfigRefreshListener {
	
	private Context mContext;
	private PolicyHandler policyHandler;
	private ConfigRequester configRequester;
	private RequestStats statStore;

	private static final int STATUS_ERROR = 1;
	private static final int STATUS_SUCCESS = 2;
	private static final int STATUS_REJECTED = 3;


	private final int type = 1;
	private boolean encrypt = false;
	private boolean instantSender = false;
	private AnalyticsLog analyticsLog;
	private boolean cacheOnFail = true;


	/**
	 * Registers itself so a config refresh calls handleRefresh, and hands the stats object to the
	 * requester so it can record request timing and outcome.
	 */
	public LogSender(Context context, RequestStats _stats) {
		this.mContext = context;
		this.statStore = _stats;
		configRequester = new ConfigRequester(context);
		configRequester.setConfigRefreshListener(this);
		configRequester.setIRequestStat(statStore);
		policyHandler = PolicyHandler.getPolicyHandler(context);
	}
	
	public void senderEntrance(int sendType) {

		if(needsDailyRequest()){
			getOnlineConfig();
		}
		if(analyticsLog != null){
			sendLog(sendType);
		}
	}

	public void getOnlineConfig(){
		// Starts as error so a null reply from the requester is handled as a connection error.
		int id = STATUS_ERROR;
		byte[] rspData = configRequester.requestOnlineConfig();
		if(rspData != null){
			id = parseResponse(rspData);
		}
		switch (id) {
			case STATUS_SUCCESS:
				// The first successful reply stamps the first activation time; later ones leave it
				// unchanged.
				if(statStore.isFirstActivate()){
					statStore.setFirstActivateTime();
				}
				// Counters and timestamps are persisted only on success or rejection, never on
				// error.
				statStore.editSPStats();
				break;
			case STATUS_REJECTED:
				statStore.editSPStats();
				break;
			case STATUS_ERROR:
				Logger3.error("connection error");
				break;
			default:
				break;
		}

	}

	public void setInstantSender(boolean isInstantSender){
		instantSender = isInstantSender;
	}

	public void setAnalyticsLog(AnalyticsLog log){
		analyticsLog = log;
	}

	public void setEncrypt(boolean encrypt){
		this.encrypt = encrypt;
	}

	public void setCacheOnFail(boolean cacheOnFail){
		this.cacheOnFail = cacheOnFail;
	}

	public void setPolicyListener(PolicyChangeListener listener){
		policyHandler.setOnPolicyChangedListener(listener);
	}

	private void sendLog(int type) {

		int id = STATUS_ERROR;
		AnalyticsLog log = analyticsLog;
		// An empty instant message list ends the send before any request is made.
		if(log.getInstantMsgListSize() == 0){
			Logger3.warn("message is null");
			return;
		}
		String json = JsonHelper.toJson(new AnalyticsLogLite(log, type), mContext);
		// type 1 is the daily report
		if(type == 1) {
			Logger3.warn("sendDailyLog: "+json);
		}

		byte[] msg = null;
		try{
			msg = json.getBytes("UTF-8");
		}catch(UnsupportedEncodingException e) {
			e.printStackTrace();
			// Falls back to the platform default charset if UTF-8 is reported unsupported.
			msg = json.getBytes();
		}
		byte[] rspData = configRequester.request(msg);
		// For a non-instant type 0 send, stored log files are deleted right after the request,
		// whatever its outcome; the merge below is what puts a failed log back.
		if(!instantSender && type == 0)
			LogStore.getStoreHelper(mContext).deleteFiles();
		if(rspData != null){
			id = parseResponse(rspData);
		}
		switch (id) {
			case STATUS_SUCCESS:
				if(statStore.isFirstActivate()){
					statStore.setFirstActivateTime();
				}
				statStore.editSPStats();
				SharedPreferences sp = PreferenceUtil.getSharedPreferences(mContext);
				SharedPreferences.Editor ed = sp.edit();
				// Only a successful daily send records last_daily_log_send_ts.
				if(type == 1){
					ed.putLong("last_daily_log_send_ts", System.currentTimeMillis()).apply();
				}
				Logger3.debug("send Log success");
				break;
			case STATUS_REJECTED:
				statStore.editSPStats();
				break;
			case STATUS_ERROR:
				if(type == 1) {
					Logger3.warn("send Daily Log failed");
				}
				// The failed log is merged back into the local cache only when cacheOnFail is
				// true.
				if(cacheOnFail){
					LogCacheMerger merger = new LogCacheMerger(mContext);
					merger.mergeUALogEntryToLocalCache(log, type);
				}
				Logger3.error("connection error");
				break;
			default:
				break;
		}

	}

	// "ok" and any parsable reply count as success, "no" or a parse failure as error
	private int parseResponse(byte[] rspData) {
		int rspStatus = STATUS_ERROR;

		String confRequest_result = new String(rspData, Charset.forName("UTF-8"));
		if(confRequest_result.startsWith("ok")) return STATUS_SUCCESS;
		if(confRequest_result.startsWith("no")) return rspStatus;

		try {
			// A null parse result still counts as success but leaves the current policy untouched.
			PolicyResponse plcRsp = PolicyResponse.getResponseFromJSON(confRequest_result);

			if (plcRsp != null) {
				policyHandler.handlePolicy(plcRsp);
				// Stored after handling, so the saved file reflects the policy just accepted.
				policyHandler.storePolicy();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return rspStatus;
		}
		return STATUS_SUCCESS;
	}

	private boolean needsDailyRequest(){
		// Integer division by 86,400,000 ms turns both times into UTC day numbers; a never-set
		// timestamp of 0 is day 0, so the first call always fetches.
		return ((System.currentTimeMillis()/(1000*60*60*24)) != (statStore.last_request_ts/(1000*60*60*24)));
	}

	@Override
	public void handleRefresh() {
		getOnlineConfig();
	}

	private byte[] serializeLog(AnalyticsLog log) {
		if (log == null) return null;
		Serializer serial = new Serializer();
		byte[] logData = null;
		try {
			logData = serial.serialize(log);
			if (Logger3.logControl)  Logger3.debug(log.toString());
		} catch (Exception e) {
			Logger3.error("serialize log failed", e);
		}
		return logData;
	}


	
}
