/*
 * Declares one callback that receives a Throwable when a crash is reported.
 */
package app.gamedetail;

public interface AppCrashListener {
	public void handleAppCrash(Throwable ex);
}
