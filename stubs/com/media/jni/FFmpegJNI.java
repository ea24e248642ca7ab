// Stand-in for the native ffmpeg bridge (libffmpeg via JNI, device-bound): no command runs here, every call answers 1 (failure).
package com.media.jni;

public class FFmpegJNI {

    /**
     * Runs an ffmpeg command line; answers the exit code (0 = success). Without the native library
     * nothing runs, so the answer is always 1 and callers fall back to the untouched file.
     */
    public static int jxFFmpegCMDRun(String cmd) {
        return 1;
    }
}
