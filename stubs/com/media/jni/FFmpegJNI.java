// Stand-in for the native ffmpeg bridge (libffmpeg via JNI, device-bound): no command runs here, every call answers -1 (failure).
package com.media.jni;

public class FFmpegJNI {

    /**
     * Runs an ffmpeg command line; answers the exit code (0 = success). Without the native library
     * nothing runs, so the answer is always -1, which both callers read as a failure (the trim screen
     * takes 0 and 1 for success): nothing is written, the trim screen says the video can't be trimmed
     * and a post falls back to the untouched file.
     */
    public static int jxFFmpegCMDRun(String cmd) {
        return -1;
    }
}
