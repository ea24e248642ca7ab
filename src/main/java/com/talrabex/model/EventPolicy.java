/*
 * Holds an event-sending policy (a version, a code and the event names allowed) and converts it to
 * and from JSON under policy_version, policy_code and legit_events.
 */
package com.talrabex.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EventPolicy {

	public int mVersion = -1;
	public int mPolicyCode = 90;
	public List<String> mLegitEvents = new ArrayList<String>();
	
	/**
	 * Code 0 gives {0, 0}; 90 or more gives {6, code * 1000}, so the default 90 yields {6, 90000};
	 * 1 to 89 and negatives give {-1, -1}.
	 */
	public int[] getPolicyAndInterval(){
		
		if (mPolicyCode == 0){
			return new int[]{0, 0};
		}else if (mPolicyCode >= 90){
			 return new int[]{6, mPolicyCode * 1000};
		}else {
			return new int[]{-1, -1};
		}
	}
	
	public void addLegitEvent(String event){
		mLegitEvents.add(event);
	}
	
	public boolean isEventLegit(UEKV log){
		// Version -1 means no policy was parsed, and an empty list also lets every event pass;
		// otherwise the name must match exactly.
		if (mVersion == -1 || mLegitEvents.isEmpty())
			return true;
		return mLegitEvents.contains(log.mName);
	}
	
	public String toJson(){
		
		JSONObject type = new JSONObject();
		JSONArray events = toLegitEventsArray();
		try {
			type.put("policy_version", mVersion);
			type.put("policy_code", mPolicyCode);
			type.put("legit_events", events);
			} catch (JSONException e) {
					e.printStackTrace();
			}
		
		return type.toString();
	}
	
	private JSONArray toLegitEventsArray(){
		JSONArray array = new JSONArray();
		for ( String event : mLegitEvents ){
			array.put(event);
		}
		return array;
	}
	
	
	public static EventPolicy getEventPolicyFromJSON(String jsonStr){
		EventPolicy policy = new EventPolicy();
		
		try {
			JSONObject json = (JSONObject)new JSONTokener(jsonStr).nextValue();
			policy.mVersion = json.getInt("policy_version");
			policy.mPolicyCode = json.getInt("policy_code");
			JSONArray array = json.getJSONArray("legit_events");
			for (int i = 0; i < array.length(); i++){
				policy.addLegitEvent(array.getString(i));
			}
		} catch (JSONException e) {
			// Fields parsed before the failure stay set, but the list is emptied, so isEventLegit
			// then allows every event.
			policy.mLegitEvents.clear();
		}
		
		
		return policy;
	}
}
