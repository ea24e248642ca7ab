/*
 * Contract that turns an Intent into a BadgerInfo, identified by getKey.
 */
package app.gamedetail;

import android.content.Intent;

import com.lody.virtual.remote.BadgerInfo;

public interface IntentResolver {
    public BadgerInfo resolve(Intent intent);

    public String getKey();
}
