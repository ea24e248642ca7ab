// Stand-in for the native ffmpeg bridge (libffmpeg via JNI, device-bound): hands the command line to the machine's ffmpeg.
package com.media.jni;

import java.io.File;
import java.io.IOException;

public class FFmpegJNI {

    /**
     * Runs an ffmpeg command line; answers the exit code (0 = success). The line (it begins with
     * {@code ffmpeg}) is split on whitespace and run as a process with no console input; its output
     * is discarded. Answers -1 when the process can't be started or the wait is interrupted.
     */
    public static int jxFFmpegCMDRun(String cmd) {
        try {
            return new ProcessBuilder(cmd.split("\\s+"))
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start().waitFor();
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }
}
