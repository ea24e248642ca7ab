/*
 * Skips JSON parsing and wraps the raw body as {"code": "100", "result": {"data": body, "message":
 * ...}}, then delivers it to the typed onSuccess through postRunnable.
 */
package com.framework.net;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 将原始响应封装为 JSONObject< code: "100"; result : JSONObject>类型
 * 
 */
public abstract class JsonWrapResponseCallBack extends JsonResponseCallBack {

	@Override
	public void onSuccess(final int statusCode, final Map<String, String> headers,
			final String response) {
		final JSONObject json = new JSONObject();
		try {
			// The code is stored as a string, so SUCCESS becomes "100".
			json.put("code", ServerAPIResponseCode.SUCCESS + "");
			JSONObject jsonRes = new JSONObject();
			jsonRes.put("data", response);
			json.put("result", jsonRes);
			jsonRes.put("message", "Client assembled json");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		postRunnable(new Runnable() {
			@Override
			public void run() {
				JsonWrapResponseCallBack.this.onSuccess(statusCode, headers, json);
			}
		});
	}

}
