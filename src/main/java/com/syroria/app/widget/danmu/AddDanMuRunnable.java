/*
 * A Runnable whose run method does nothing.
 */
package com.syroria.app.widget.danmu;

public class AddDanMuRunnable implements Runnable {

    @Override
    public void run() {
    }
}
