/*
 * Decides whether a JSON response and its code succeeded, and parses it.
 */
package app.gamedetail;

import org.json.JSONObject;

public interface ResponseChecker {
	boolean isSuccess(int code, JSONObject content);

	void parse(JSONObject content);
}
