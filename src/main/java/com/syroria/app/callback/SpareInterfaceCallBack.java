/*
 * Parameterless callback signalling through onUrlReady; it carries no data at all.
 */
package com.syroria.app.callback;

public interface SpareInterfaceCallBack {
    void onUrlReady();
}
