// Stand-in for the MP3 recorder library (com.czt.mp3recorder), not served on Maven Central: the recorder that
// names its file after a user id. No microphone here: it records silence as MP3Recorder does, from start() to
// stop(); cancel() drops the file; the volume is 0.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MyMP3Recorder {

    private final File recordFile;
    private final MP3Recorder recorder;

    public MyMP3Recorder(String uid) {
        this.recordFile = new File(System.getProperty("java.io.tmpdir"), "record_" + uid + ".mp3");
        this.recorder = new MP3Recorder(recordFile);
    }

    public void start() throws IOException {
        recorder.start();
    }

    public void stop() {
        recorder.stop();
    }

    /**
     * Stops and drops what was recorded.
     */
    public void cancel() {
        recorder.setmIsRecording(false);
        recordFile.delete();
    }

    public int getRealVolume() {
        return 0;
    }

    public boolean getIsRecording() {
        return recorder.getIsRecording();
    }

    public File getFile() {
        return recordFile;
    }
}
