package com.syroria.app.manager;

import com.syroria.app.listener.ProgressResponseBodyListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps an upload body and reports the bytes written to the listener as they go out.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressResponseBodyListener listener;
    private final String fileName;
    private final long clientId;

    public ProgressRequestBody(RequestBody requestBody, ProgressResponseBodyListener listener, String fileName, long clientId) {
        this.requestBody = requestBody;
        this.listener = listener;
        this.fileName = fileName;
        this.clientId = clientId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getClientId() {
        return clientId;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(countingSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink countingSink(Sink sink) {
        return new ForwardingSink(sink) {
            private long bytesWritten = 0L;
            private long contentLength = 0L;
            private boolean first = true;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (contentLength == 0L) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (listener != null) {
                    listener.onProgress(bytesWritten, contentLength, first);
                }
                first = false;
            }
        };
    }
}
