/*
 * Base for models filled from a server JSON object through parse; compose returns null unless a
 * subclass overrides it.
 */
package com.framework.models;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServerModel extends BaseModel {

	public abstract void parse(JSONObject data) throws JSONException;

	public JSONObject compose() {
		return null;
	}

}
