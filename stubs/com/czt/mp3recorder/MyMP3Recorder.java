// Stand-in for the MP3 recorder library (com.czt.mp3recorder), not served on Maven Central: the recorder that
// names its file after a user id. Recording needs a device microphone and the native LAME encoder: start()
// refuses, nothing is recorded, the volume is 0.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MyMP3Recorder {

    private final File recordFile;
    private boolean mIsRecording = false;

    public MyMP3Recorder(String uid) {
        this.recordFile = new File(System.getProperty("java.io.tmpdir"), "record_" + uid + ".mp3");
    }

    public void start() throws IOException {
        mIsRecording = false;
        throw new IOException("no recording device: cannot record " + recordFile);
    }

    public void stop() {
        mIsRecording = false;
    }

    /**
     * Stops and drops what was recorded.
     */
    public void cancel() {
        mIsRecording = false;
        recordFile.delete();
    }

    public int getRealVolume() {
        return 0;
    }

    public boolean getIsRecording() {
        return mIsRecording;
    }

    public File getFile() {
        return recordFile;
    }
}
