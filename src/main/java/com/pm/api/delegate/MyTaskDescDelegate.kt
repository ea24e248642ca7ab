/*
 * Implements e by rebuilding a task description from the old one's label, icon and primary color,
 * so any other properties are dropped; a null old description yields null.
 */
package com.pm.api.delegate

import android.annotation.TargetApi
import android.app.ActivityManager
import android.os.Build
import com.lody.virtual.client.hook.delegate.e

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class MyTaskDescDelegate : e {
    override fun getTaskDescription(oldTaskDescription: ActivityManager.TaskDescription?): ActivityManager.TaskDescription? {
        if (oldTaskDescription == null) {
            return null
        }

        return ActivityManager.TaskDescription(oldTaskDescription.label, oldTaskDescription.icon, oldTaskDescription.primaryColor)
    }
}
