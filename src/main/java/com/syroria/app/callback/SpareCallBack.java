/*
 * Single-method callback whose onLoad receives one path string.
 */
package com.syroria.app.callback;

public interface SpareCallBack {
    void onLoad(String SDPath);
}
