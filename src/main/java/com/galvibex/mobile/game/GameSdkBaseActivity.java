/*
 * Base Activity that makes its window full-screen and keeps the screen on, then hands its
 * lifecycle and input to one helper object. onCreate sets the window flags and calls l.a on the
 * window when l.a(this) returns true. It then calls init, which loads the native Core library and
 * takes the helper from d.f(), and passes this activity to h.a().a. Pause, resume, key, touch and
 * generic motion events are forwarded to the helper, and its return value becomes the event
 * result. onDestroy calls the helper's b() and passes this activity to h.a().b.
 */
package com.galvibex.mobile.game;

import a.a.a.a.d;
import a.a.a.c.h;
import a.a.a.c.k;
import a.a.a.c.l;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class GameSdkBaseActivity extends Activity {
    /**
     * Assigned only in init during onCreate; every lifecycle and input override dereferences it,
     * so they rely on onCreate having run first.
     */
    private d startGameUtils;

    private void init(){
        // The library is loaded only on API levels above 15 (ICE_CREAM_SANDWICH_MR1); on 15 or
        // lower it is not loaded here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            System.loadLibrary("Core");
        }
        startGameUtils = d.f();
    }

    private void initBrodeRecver() {
        // Failures from h.a(), including a static initializer error, are printed and swallowed, so
        // onCreate still finishes.
        try {
            h.a().a(this);
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.b("BaseGameActivity","onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (l.a(this)) {
            l.a(this.getWindow());
            this.getWindow().getDecorView()
                    .setOnSystemUiVisibilityChangeListener(
                            new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int i) {
                                    // A value of 0 means no system UI visibility flags are set, so
                                    // l.a is applied to the window again.
                                    if (i == 0) {
                                        l.a(GameSdkBaseActivity.this.getWindow());
                                    }
                                }
                            });
        }
        init();
        initBrodeRecver();
    }

    @Override
    protected void onDestroy() {
        // The helper's b() and the h.a().b call run before super.onDestroy, while the activity is
        // still alive.
        startGameUtils.b();
        h.a().b(this);
        super.onDestroy();

    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return startGameUtils.a(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return startGameUtils.a(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return startGameUtils.b(keyCode, event);
    }

    @Override
    protected void onPause() {
        startGameUtils.c();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startGameUtils.d();
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return startGameUtils.b(event);
    }
}
