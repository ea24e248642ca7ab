package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;

import butterknife.ButterKnife;

import com.syroria.app.R;

/**
 * Centred dialog built from getLayoutId(). It shows itself from the constructor, like
 * BaseBottomDialog; subclasses set up their views in init().
 */
public abstract class BaseDialog {
    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;
    protected Dialog mDialog;

    /**
     * getLayoutId() and init() run inside this constructor, before the subclass constructor body,
     * so subclass fields are not yet assigned there.
     */
    public BaseDialog(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(mActivity, R.style.BaseDialogStyle);
        // Content must be set before ButterKnife.bind so that the required views can be found.
        mDialog.setContentView(getLayoutId());
        mDialog.setCancelable(true);
        mDialog.show();
        ButterKnife.bind(this, mDialog);
        init();
    }

    protected void init() {

    }

    protected abstract int getLayoutId();

    public Dialog getDialog() {
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
