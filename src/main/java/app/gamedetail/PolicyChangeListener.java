/*
 * Declares a callback that receives the EventPolicy after PolicyHandler accepts a response.
 */
package app.gamedetail;

import com.talrabex.model.EventPolicy;

public interface PolicyChangeListener {
	public void onPolicyChanged(EventPolicy policy);
}
