/*
 * An IOException that carries the download response handler involved in the failure, so the code
 * that catches it can reach that handler.
 */
package com.download.exception;

import com.download.facade.IDownloadResponseHandler;

import java.io.IOException;

public class DownloadRetryException extends IOException {
    private IDownloadResponseHandler mResponseHandler;

    public IDownloadResponseHandler getResponseHandler() {
        return mResponseHandler;
    }

    public DownloadRetryException(IDownloadResponseHandler responseHandler, String detailMessage) {
        super(detailMessage);
        mResponseHandler = responseHandler;
    }


}
