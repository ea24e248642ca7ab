/*
 * Base for bottom-anchored dialogs. The constructor creates the Dialog with BottomDialogStyle,
 * fills it with the subclass layout, stretches it to full width at the screen bottom, shows it,
 * binds ButterKnife fields and then calls init. Creating a subclass instance therefore shows the
 * dialog immediately.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syroria.app.R;

public abstract class BaseBottomDialog {
    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;
    protected Dialog mDialog;
    private LayoutInflater mInflater;

    public BaseBottomDialog(final Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        // getLayoutId and init are called from this constructor before any subclass field
        // initializer or constructor body runs, so overrides must not depend on subclass fields.
        mDialog.setContentView(getLayoutId());
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
        // Binding follows setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this, mDialog);
        init();
    }

    protected void init() {

    }

    protected abstract int getLayoutId();

    protected void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
