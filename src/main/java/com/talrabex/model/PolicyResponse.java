/*
 * Parses a policy response into public fields, returning a PolicyResponse even on bad input, with
 * unparsed fields left at their defaults: -1, 0 for gzip, null message.
 */
package com.talrabex.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.gamedetail.Logger3;

public class PolicyResponse{

	public int mRespCode = -1;
	
	public int mPolicyCode = -1;
	public int mVersion = -1;
	public int mGzip = 0;
	public String mMsg = null;
	
	public List<String> mLegitEvents = new ArrayList<String>();
	
	public void addInLegitEventList (String event){
		mLegitEvents.add(event);
	}
	
	/**
	 * 解析策略响应：code、message，以及 result 中的 version、global、gzip 和 actions（push 非0的事件为合法事件）
	 */
	 public static PolicyResponse getResponseFromJSON(String jsonStr){
		PolicyResponse resp = new PolicyResponse();

		try {
			// code, message, result and actions are required, and a missing one jumps to the catch
			// with earlier fields already set; version, global and gzip only log a warning when
			// absent.
			JSONObject json = (JSONObject)new JSONTokener(jsonStr).nextValue();
			resp.mRespCode = json.getInt("code");
			resp.mMsg = json.getString("message");


			JSONObject result;
			result = json.getJSONObject("result");
			if (result != null) {
				if(result.has("version")) {
					resp.mVersion = result.getInt("version");
				} else {
					Logger3.warn("no version value in response");
				}
				if (result.has("global")) {
					resp.mPolicyCode = result.getInt("global");
				} else {
					Logger3.warn("no global value in response");
				}
				if (result.has("gzip")) {
					resp.mGzip = result.getInt("gzip");
				} else {
					Logger3.warn("no gzip value in response");
				}

				JSONObject actions;
				actions = result.getJSONObject("actions");
				Iterator iterator = actions.keys();
				while (iterator.hasNext()) {
					String actionKey = (String) iterator.next();
					JSONObject action = actions.getJSONObject(actionKey);
					// For actions {"a":{"push":1},"b":{"push":0},"c":{}} only "a" is added; a
					// value that is not an object throws and stops the loop.
					if (action != null && action.has("push") && action.optInt("push") !=0 ) {
						resp.addInLegitEventList(actionKey);
					}
				}
			}



		} catch (JSONException e) {
			// Errors are only logged, and the caller gets the partial result.
			Logger3.error(e.getLocalizedMessage());
		}
		
		return resp;
	}
}
