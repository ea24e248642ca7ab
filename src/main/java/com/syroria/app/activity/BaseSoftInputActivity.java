/*
 * Resizes the activity's root container to the visible window height while the soft keyboard is
 * up, for subclasses that return true from isOpenSoftInputMode. onStart attaches a global-layout
 * listener to BaseActivity's allContent and onStop detaches it, restoring full device height. On
 * each layout pass the visible frame's bottom becomes the container height, and the optional
 * OnSoftInputOpenListener is told whether the keyboard counts as open. The last positive keyboard
 * height seen is remembered and used as the open threshold.
 */
package com.syroria.app.activity;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UiUtil;

public abstract class BaseSoftInputActivity<P extends IBasePresenter> extends BaseActivity<P> {

    /**
     * Starting keyboard height used by isSoftInputOpen until a positive height is measured;
     * removeListener restores it.
     */
    private int mKeyboardHeight = 803;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams mLayoutParams;

    @Override
    protected void onStart() {
        super.onStart();
        if (isOpenSoftInputMode()) {
            setView();
        }
    }

    @Override
    protected void onStop() {
        if (isOpenSoftInputMode()) {
            removeListener();
        }
        super.onStop();
    }

    /**
     * Does nothing below API 21; keeps allContent's params object, which later layout passes
     * change in place.
     */
    public void setView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (getAllContent() != null) {
            getAllContent().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mLayoutParams = getAllContent().getLayoutParams();
        }
    }

    public void removeListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (mLayoutParams == null || getAllContent() == null) {
            return;
        }
        // The height goes back to full device height and usableHeightPrevious is updated to match
        // it before the listener is detached.
        mLayoutParams.height = UiUtil.getDeviceHeight();
        usableHeightPrevious = mLayoutParams.height;
        mKeyboardHeight = 803;
        getAllContent().requestLayout();
        getAllContent().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Layout is only requested when the height changed; requestLayout causes another global
        // layout, so an unconditional call would keep the listener firing.
        if (usableHeightNow != usableHeightPrevious) {
            mLayoutParams.height = usableHeightNow;
            getAllContent().requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        if (mListener != null) {
            mListener.onSoftInputOpenListener(isSoftInputOpen());
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        getAllContent().getWindowVisibleDisplayFrame(r);
        // Example: device height 2000 with visible bottom 1200 gives 800, which is stored, and
        // 1200 becomes the container height; with bottom 2000 the difference is 0 and the stored
        // value stays.
        int keyboardHeight = UiUtil.getDeviceHeight() - (r.bottom);
        if (keyboardHeight > 0) {
            mKeyboardHeight = keyboardHeight;
        }
        return r.bottom;
    }

    /**
     * 软键盘是否打开
     */
    public boolean isSoftInputOpen() {
        int usableHeightNow = computeUsableHeight();
        // With a stored keyboard height of 800 on a 2000 device: bottom 1200 gives 1200 <= 1200,
        // open; bottom 2000 gives 2000 <= 1200, closed.
        return usableHeightNow <= UiUtil.getDeviceHeight() - mKeyboardHeight;
    }

    public void setOnSoftInputOpenListener(OnSoftInputOpenListener mListener) {
        this.mListener = mListener;
    }

    private OnSoftInputOpenListener mListener;

    public interface OnSoftInputOpenListener {
        /**
         * 输入法状态改变时调用
         * @param isOpen  是否打开
         */
        void onSoftInputOpenListener(boolean isOpen);
    }


    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public static void openSoftInput(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }


    /**
     * 关闭软键盘
     */
    protected void closeSoftInput() {
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Defaults to false, so the resizing listener is only used when a subclass overrides this.
     */
    public boolean isOpenSoftInputMode() {
        return false;
    }

}
