// Stand-in for the MP3 recorder library (com.czt.mp3recorder), not served on Maven Central. Recording needs a
// device microphone and the native LAME encoder: start() refuses, nothing is recorded, the volume is 0.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {

    private final File recordFile;
    private boolean mIsRecording = false;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        mIsRecording = false;
        throw new IOException("no recording device: cannot record " + recordFile);
    }

    public void stop() {
        mIsRecording = false;
    }

    public int getRealVolume() {
        return 0;
    }

    public boolean getIsRecording() {
        return mIsRecording;
    }

    public void setmIsRecording(boolean isRecording) {
        this.mIsRecording = isRecording;
    }
}
