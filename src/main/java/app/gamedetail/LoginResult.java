/*
 * Base for login outcomes. It holds a numeric result code and a message, given directly or
 * resolved from a string resource id; subclasses supply the token fields, user fields and success
 * test.
 */
package app.gamedetail;

public abstract class LoginResult {

	public abstract String getAuthCode();

	public abstract String getRefreshToken();

	public abstract String getUID();

	public abstract String getExtNick();

	protected int resultCode;

	protected String resultMsg;

	public LoginResult(int code, String msg) {
		resultCode = code;
		resultMsg = msg;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public LoginResult(int code, int msgId) {
		this.resultCode = code;
		this.resultMsg = ResourceHelper.getStringById(msgId);
	}


	public abstract boolean isSuccessful();
}
