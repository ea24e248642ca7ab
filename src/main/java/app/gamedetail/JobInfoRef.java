/*
 * Mirrors two fields of the public JobInfo class, which is loaded from its class object rather
 * than by name: jobId as an int handle and service as a ComponentName handle, for API 21 and up.
 */
package app.gamedetail;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.os.Build;

import mirror.RefClass;
import mirror.RefInt;
import mirror.RefObject;

/**
 * @see android.app.job.JobInfo
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobInfoRef {
    public static Class<?> TYPE = RefClass.load(JobInfoRef.class, JobInfo.class);

    public static RefInt jobId;
    public static RefObject<ComponentName> service;
}
