/*
 * Reports OAuth as available only when an installed activity resolves the custom OAuth intent
 * action and the game-center component also has app login enabled.
 */
package app.gamedetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class OauthAvailability {
	private static final String ACTION_OAUTH = "com.m4399.gamecenter.action.OAUTH";

	private static boolean isOauthAppInstalled() {
		PackageManager pm = SdkComponents.getInstance().getAppContext().getPackageManager();
		Intent intent = new Intent(ACTION_OAUTH);
		ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
		return resolveInfo != null;
	}

	public static boolean isOauthAvailable() {
		return isOauthAppInstalled() && SdkComponents.getInstance().getGameCenter().isAppLoginEnabled();
	}

}
