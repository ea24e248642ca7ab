/*
 * Runnable holding a URL and a map of integer keys to views; its run method has an empty body, so
 * executing it changes nothing.
 */
package com.syroria.app.helper.img.gif;

import android.view.View;

import java.util.HashMap;

/**
 * 加载一个gif的Runnable
 */
public class OneGifLoadRunnable implements Runnable {
    private String url;
    private HashMap<Integer, View> map;

    public OneGifLoadRunnable(HashMap<Integer, View> map, String url) {
        this.url = url;
        this.map = map;
    }

    @Override
    public void run() {

    }
}
