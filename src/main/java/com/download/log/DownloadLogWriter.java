/*
 * Appends text lines as UTF-8 to one log file, either a download's ".meta" file or a path given
 * directly, opening the file and a buffered writer lazily on the first write and reusing them
 * until close or clear. Calls made on the main looper thread are handed to TaskUtil.async and
 * return at once, and the I/O happens there. The synchronized record methods build multi-line
 * entries out of successive write calls: a timestamp, a marker line, then status and headers.
 * toString reads the file back, but only once this instance has opened it.
 */
package com.download.log;

import android.os.Looper;

import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.framework.utils.DateUtils;
import com.framework.utils.FileUtils;
import com.framework.utils.TaskUtil;
import com.framework.utils.io.FileOutputStreamWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import timber.log.Timber;

public class DownloadLogWriter {

    /**
     * Set only by the model constructor; writeServerInfo reads it and clear sets it to null, so
     * the other constructors never log server info.
     */
    private DownloadModel mDownloadModel;
    private File logFile = null;
    private BufferedWriter writer = null;
    /**
     * When false, opening the writer truncates the file, so each reopen after close starts the
     * file over.
     */
    private boolean appendMode = true;
    private String filePath;

    public DownloadLogWriter(DownloadModel m, boolean append) {
        mDownloadModel = m;
        File file = DownloadInfoHelper.buildDownloadPath(m);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The path is stored in the model extras under "log_file", which is where
        // JsonLogHandler.loadLogArray looks for it.
        filePath = file.getAbsolutePath() + File.separator + m.getAppName() + ".meta";
        m.putExtra("log_file", filePath, false);
        appendMode = append;
    }

    public DownloadLogWriter(File file) {
        filePath = file.getAbsolutePath();
    }

    public DownloadLogWriter(String filePath) {
        this.filePath = filePath;
    }

    public DownloadLogWriter(DownloadModel m) {
        this(m, true);
    }

    public void writeTime() {
        String timeStr = DateUtils.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis()));
        write(timeStr);
    }

    public void write(final String msg, final boolean close) {
        // File I/O must not run on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The re-run happens off the main thread, so it passes the check and does the I/O;
            // close is passed along so the writer is still closed afterwards.
            TaskUtil.async(new Runnable() {
                @Override
                public void run() {
                    write(msg, close);
                }
            });
            return;
        }

        try {
            if (this.logFile == null) {
                this.logFile = new File(filePath);
                if (!this.logFile.exists()) {
                    this.logFile.createNewFile();
                }
            }
            if (this.writer == null) {
                // Opened once per writer lifetime; after close() the next write opens a new
                // stream, which appends or truncates according to appendMode.
                FileOutputStreamWrapper os = new FileOutputStreamWrapper(this.logFile, appendMode);
                OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
                this.writer = new BufferedWriter(osw);
            }
            if (this.writer != null) {
                // Each entry is a line separator, the message, then "\r", and the flush pushes it
                // to the file even if close is never called.
                this.writer.newLine();
                this.writer.write(msg);
                this.writer.write("\r");
                this.writer.flush();
            }
        } catch (Exception e) {
            Timber.e(e.toString());
        }

        if (close) {
            close();
        }
    }

    public void write(String msg) {
        write(msg, false);
    }

    /**
     * Does nothing unless this instance has opened the file; after clearing, a later write
     * recreates the file, but server info is no longer written.
     */
    public void clear() {
        if (logFile != null) {
            try {
                if (this.writer != null) {
                    this.writer.close();
                }
                FileUtils.deleteDir(this.logFile);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDownloadModel = null;

                this.logFile = null;
                this.writer = null;
            }
        }
    }

    public void close() {
        try {
            if (this.writer != null) {
                this.writer.close();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Nulled even when close throws, so the next write opens a fresh writer; logFile is kept.
        this.writer = null;
    }

    private void writeServerInfo() {
        if (mDownloadModel != null) {
            // Missing extras come back null and are written as "null".
            String ip = (String) mDownloadModel.getExtra("download.server.ip");
            Integer httpDns = (Integer) mDownloadModel.getExtra("download.open.http.dns");
            write("serverIP:" + ip);
            write("HttpDns:" + httpDns);
        }
    }

    private void writeHeaders(Header[] headers) {
        if (headers != null) {
            for (Header header : headers) {
                write(header.toString());
            }
        }
    }

    /**
     * Synchronization keeps this block contiguous against the other synchronized methods only when
     * called off the main thread; on the main thread each write is handed off separately.
     */
    public synchronized void printResponseHeaders(HttpResponse response) {
        if (response != null && response.getAllHeaders() != null) {
            writeTime();
            write("==========Response=============");
            writeServerInfo();
            write(response.getStatusLine().toString());
            writeHeaders(response.getAllHeaders());
        }
    }

    public synchronized void printRequestHeaders(HttpUriRequest request) {
        if (request != null && request.getAllHeaders() != null) {
            writeTime();
            write("==========Request=============");
            write("RequestLine=" + request.getRequestLine().toString());
            writeHeaders(request.getAllHeaders());
        }
    }

    public synchronized void writeSuccess(int statusCode, DownloadModel m) {
        writeTime();
        write("onSuccess,code=" + statusCode);
        write("TotalBytes=" + m.getTotalBytes());
        write("CurrentBytes=" + m.getCurrentBytes());
    }

    /**
     * Unlike the other record methods, no timestamp line is written first.
     */
    public synchronized void writeFailure(int statusCode, String error) {
        write("onFailure,code=" + statusCode);
        if (error != null) {
            write("error=" + error);
        }
    }

    public synchronized void writeRetry(int retryNo) {
        writeTime();
        write("onRetry,executionCount=" + retryNo);
    }

	/**
	 * With "\r" endings followed by the next line separator, readLine sees "\r\n" as one break:
	 * after write("a") and write("b") the file is "\na\r\nb\r" and this returns "\na\nb\n".
	 */
	@Override
	public String toString() {
		InputStreamReader r = null;
        BufferedReader br = null;
        InputStream in = null;
        String str = "";

		if (this.logFile != null) {
			try {
                in = new FileInputStream(logFile);
                r = new InputStreamReader(in);
                br = new BufferedReader(r);
                String line;
                while ((line = br.readLine()) != null) {
                    str += line + '\n';
                }
                br.close();
                in.close();
			} catch (FileNotFoundException e) {
                Timber.e(e);
			} catch (IOException e) {
                Timber.e(e);
			}
		}
		
		return str;
	}
}
