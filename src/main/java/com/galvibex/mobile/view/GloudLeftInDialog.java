/*
 * A transparent-styled dialog that hosts a GloudDialogContentView and hands closing to that view's
 * animation. LeftInDialog must be called before ShowDialog, dismissDialog, setmIGloudDialog or any
 * touch, because these use the content view without a null check. The back key and releases
 * outside the popup only start the out animation. The window itself closes through dismiss(),
 * which the callback set through setmIGloudDialog can call.
 */
package com.galvibex.mobile.view;

import a.a.a.c.e;
import a.a.a.c.l;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.galvibex.mobile.R;

public class GloudLeftInDialog extends Dialog {
    private Activity mContext;

    public GloudLeftInDialog(Activity context) {
        super(context, R.style.WeLink_CloudGame_Transparent);
        this.mContext = context;
        setCanceledOnTouchOutside(true);
        setOnKeyListener(new e());

        // When this check passes, the window setup is applied now. It is applied again each time
        // the system UI visibility flags return to 0.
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

    GloudDialogContentView mGloudDialogContentView;

    public void LeftInDialog(GloudDialogContentView dialogContentView) {
        this.mGloudDialogContentView = dialogContentView;
        setContentView(mGloudDialogContentView);
    }

    public void ShowDialog() {
        // Showing is skipped if the dialog is already up or the activity is finishing. If show()
        // throws, the exception is swallowed and the content animation does not start.
        if (!isShowing() && !mContext.isFinishing()) {
            try {
                show();
                mGloudDialogContentView.show();
            } catch (Exception E) {

            }
        }
    }


    @Override
    public void dismiss() {
        // Makes dismiss() do nothing when the window is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            mGloudDialogContentView.dismiss();
        }
    }

    GloudDialogContentView.IGloudDialog mIGloudDialog;

    public GloudDialogContentView.IGloudDialog getmIGloudDialog() {
        return mIGloudDialog;
    }

    /**
     * 设置menu动画监听函数
     */
    public void setmIGloudDialog(GloudDialogContentView.IGloudDialog iGloudDialog) {
        this.mIGloudDialog = iGloudDialog;
        // Forwards the listener to the content view, whose out animation reports to it.
        mGloudDialogContentView.setmIGloudDialog(this.mIGloudDialog);
    }

    Window window;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to the animated close instead of the default immediate
        // dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        //获取坐标值
        int right = mGloudDialogContentView.findViewById(R.id.welink_cloudgame_ll_pop).getRight();
        int left = mGloudDialogContentView.findViewById(R.id.welink_cloudgame_ll_pop).getLeft();
        int bottom = mGloudDialogContentView.findViewById(R.id.welink_cloudgame_ll_pop).getBottom();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) { //当手指离开的时候
            // A release to the right of, left of, or below the popup starts the animated close; a
            // release above it does not. For example, with the popup spanning 0 to 400, a release
            // at x 600 closes it.
            if (x > right || x < left || y > bottom) {
                mGloudDialogContentView.dismiss();  //隐藏内容对话框
                return true;
            }
        }
        return super.onTouchEvent(event);

    }
}
