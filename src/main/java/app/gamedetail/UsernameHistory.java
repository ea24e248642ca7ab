/*
 * Keeps a comma-separated list of usernames in private shared preferences, newest first.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;


public class UsernameHistory {

    public void saveUsername(String username) {
        SharedPreferences sp;
        Context appContext = SdkComponents.getInstance().getAppContext();
        String history = "";

        sp = appContext.getSharedPreferences("m4399LoginSDK", Context.MODE_PRIVATE);

        if (sp.contains("local_username_history")) {
            history = sp.getString("local_username_history", "");
            // A name already present anywhere in the list is left where it is, and a new one is
            // prepended. For example, the first save of "a" stores "a,", and then saving "b" gives
            // "b,a,".
            String[] names = history.split(",");
            for (String name: names) {
                if (name.equals(username)) {
                    return;
                }
            }
        }

        SharedPreferences.Editor editor = sp.edit();
        String temp = username + "," + history;
        editor.putString("local_username_history", temp);
        editor.apply();
    }

    public String getUsernameHistory(){
        SharedPreferences sp;
        Context appContext = SdkComponents.getInstance().getAppContext();
        sp = appContext.getSharedPreferences("m4399LoginSDK", Context.MODE_PRIVATE);

        if (sp.contains("local_username_history")) {
            return sp.getString("local_username_history", "");
        }

        // null means nothing was ever saved, as distinct from a stored empty string.
        return null;
    }
}
