/*
 * Hooks for stamping and timing a request and reporting its outcome.
 */
package com.talrabex.model;

public interface RequestCallback {
	public void setTs();
	public void setLastRequestSpentMillis();
	public void onRequestSuccess();
	public void onRequestFailed();
}
