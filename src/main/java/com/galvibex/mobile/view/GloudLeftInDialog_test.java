/*
 * Applies the same transparent-style window setup as GloudLeftInDialog, but hosts a
 * CustomJoystickPadView that LeftInDialog builds from the activity and this dialog.
 * setmIGloudDialog passes the listener to that view, so LeftInDialog must run first. The back key
 * closes the window straight away, with no exit animation.
 */
package com.galvibex.mobile.view;

import a.a.a.c.e;
import a.a.a.c.l;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.galvibex.mobile.R;

public class GloudLeftInDialog_test extends Dialog {
    private Activity mContext;

    public GloudLeftInDialog_test(Activity context) {
        super(context, R.style.WeLink_CloudGame_Transparent);
        this.mContext = context;
        setCanceledOnTouchOutside(true);
        window = getWindow();
        setOnKeyListener(new e());

        if (l.a(mContext)) {
            l.a(getWindow());
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if (visibility == 0) {
                                l.a(getWindow());
                            }
                        }
                    });
        }
    }

    AnimationDrawable mLoadAnimDrawable;

    CustomJoystickPadView mGloudDialogContentView;

    public void LeftInDialog() {
        // Each call builds a new pad view and replaces the dialog's content with it.
        this.mGloudDialogContentView = new CustomJoystickPadView(mContext,this);
        setContentView(mGloudDialogContentView);
    }


    CustomJoystickPadView.IGamePadDialog mIGloudDialog;

    public CustomJoystickPadView.IGamePadDialog getmIGloudDialog() {
        return mIGloudDialog;
    }

    /**
     * 设置menu动画监听函数
     */
    public void setmIGloudDialog(CustomJoystickPadView.IGamePadDialog iGloudDialog) {
        this.mIGloudDialog = iGloudDialog;
        mGloudDialogContentView.setiGamePadDialog(this.mIGloudDialog);
    }

    Window window;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes immediately, unlike GloudLeftInDialog, which runs an exit animation first.
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
