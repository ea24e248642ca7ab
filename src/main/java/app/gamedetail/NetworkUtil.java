/*
 * Provides two static helpers. One reports whether the app context has an active network that is
 * connected or connecting, returning false when the connectivity service is missing or access is
 * denied. The other extracts a query parameter value from a URL.
 */
package app.gamedetail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtil {
	public static boolean isNetworkAvailable() {
		Context appContext = SdkComponents.getInstance().getAppContext();
		ConnectivityManager mgrConn = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (null == mgrConn) {
			return false;
		}

		try {
            NetworkInfo activeNetworkInfo = mgrConn.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (SecurityException e) {
            e.printStackTrace();
		    return false;
		}
	}

	public static String getQueryParam(String urlString, String paramKey) {
		String param = null;
		String patternString = "";
		try {
			String url = URLDecoder.decode(urlString, "UTF-8");
			// The whole URL is decoded first, and the key must follow the start, '?', '&' or '#'.
			// For example, key "code" on "a?x=1&code=ab%3D" decodes to "a?x=1&code=ab=" and yields
			// "ab=". No match gives null.
			patternString = "(?:^|[?&#])" + paramKey + "=([^&]*)(&|$)";
			Pattern pattern = Pattern.compile(patternString);
			Matcher matcher = pattern.matcher(url);
			if (matcher.find()) {
				param = matcher.group(1);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return param;
	}
}
