// Stand-in for the GCloud voice SDK (com.tencent.gcloud.voice), a native voice engine bound to a device and
// not served on Maven Central. No engine runs on this host: every request answers with an error code, no
// recording is made and no callback is ever delivered.
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;

public class GCloudVoiceEngine {

    /**
     * Returned by every request: the voice engine is not available here.
     */
    public static final int ENGINE_UNAVAILABLE = 0x1001;

    private static final GCloudVoiceEngine INSTANCE = new GCloudVoiceEngine();

    private IGCloudVoiceNotify notify;

    private GCloudVoiceEngine() {
    }

    public static GCloudVoiceEngine getInstance() {
        return INSTANCE;
    }

    public int init(Context context, Activity activity) {
        return ENGINE_UNAVAILABLE;
    }

    public int SetAppInfo(String appID, String appKey, String openID) {
        return ENGINE_UNAVAILABLE;
    }

    public int Init() {
        return ENGINE_UNAVAILABLE;
    }

    public int SetMode(int mode) {
        return ENGINE_UNAVAILABLE;
    }

    /**
     * Kept, but never called: nothing happens in the engine to report.
     */
    public int SetNotify(IGCloudVoiceNotify notify) {
        this.notify = notify;
        return 0;
    }

    public int Poll() {
        return 0;
    }

    public int ApplyMessageKey(int msTimeout) {
        return ENGINE_UNAVAILABLE;
    }

    public int StartRecording(String filePath) {
        return ENGINE_UNAVAILABLE;
    }

    public int StopRecording() {
        return ENGINE_UNAVAILABLE;
    }

    public int UploadRecordedFile(String filePath, int msTimeout) {
        return ENGINE_UNAVAILABLE;
    }

    public int DownloadRecordedFile(String fileID, String downloadFilePath, int msTimeout) {
        return ENGINE_UNAVAILABLE;
    }

    public int PlayRecordedFile(String downloadFilePath) {
        return ENGINE_UNAVAILABLE;
    }

    public int StopPlayFile() {
        return ENGINE_UNAVAILABLE;
    }

    public int GetMicLevel() {
        return 0;
    }

    public int EnableSpeakerOn(boolean enable) {
        return ENGINE_UNAVAILABLE;
    }
}
