/*
 * Callback through which a poster save reports one message string, which the preview screen shows
 * as a toast.
 */
package com.syroria.app.activity.preview;

public interface PosterDownloadCompletedListener {
    void result(String inf);
}
