/*
 * Single-method callback receiving a game status payload as one string.
 */
package com.syroria.app.callback;

public interface GameJsCallBack {
    void onGameStatusBack(String data);
}
