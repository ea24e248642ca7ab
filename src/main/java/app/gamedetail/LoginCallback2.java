/*
 * Receives a login result as a numeric code, a message and the LoginSession.
 */
package app.gamedetail;

public interface LoginCallback2 {
    void onLoginFinished(long loginCode, String loginMsg, LoginSession session);
}
