// Stand-in for the VirtualApp engine's task description delegate (obfuscated name "e"), not served: lets the
// host rewrite the recents entry of a guest activity. The stand-in runs no guest activity, so nothing calls it.
package com.lody.virtual.client.hook.delegate;

import android.app.ActivityManager;

public interface e {
    ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription oldTaskDescription);
}
