/*
 * Checks a response code and JSON body for success, then parses that body.
 */
package app.gamedetail;

import org.json.JSONObject;

public interface ResponseParser {
	boolean isSuccess(int code, JSONObject content);

	void parse(JSONObject content);
}
