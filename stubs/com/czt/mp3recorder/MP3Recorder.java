// Stand-in for the MP3 recorder library (com.czt.mp3recorder), not served on Maven Central. No microphone here: it
// records silence, start() creating the file and stop() ending it with as much silent MP3 audio (44.1 kHz mono PCM,
// 32 kbps, encoded by jump3r's LAME encoder) as the time recorded; the volume is 0.
package com.czt.mp3recorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.sound.sampled.AudioFormat;

public class MP3Recorder {

    private static final int SAMPLE_RATE = 44100;

    private final File recordFile;
    private boolean mIsRecording = false;
    private long startTime;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        new FileOutputStream(recordFile).close();
        startTime = System.currentTimeMillis();
        mIsRecording = true;
    }

    public void stop() {
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        LameEncoder encoder = new LameEncoder(new AudioFormat(SAMPLE_RATE, 16, 1, true, false), 32,
                LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_LOWEST, false);
        byte[] silence = new byte[encoder.getPCMBufferSize()];
        byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        try (OutputStream out = new FileOutputStream(recordFile)) {
            for (long left = (System.currentTimeMillis() - startTime) * SAMPLE_RATE / 1000 * 2; left > 0; left -= silence.length) {
                out.write(mp3, 0, encoder.encodeBuffer(silence, 0, (int) Math.min(left, silence.length), mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            encoder.close();
        }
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
