/*
 * Dialog showing a close icon that callers reach through getDialogIntimateCloseIv. The dialog
 * registers no click action on the icon itself.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;

public class IntimateDialog extends BaseDialog {


    @BindView(R.id.dialog_intimate_close_iv)
    ImageView dialogIntimateCloseIv;

    public IntimateDialog(Activity activity) {
        super(activity);
    }

    public ImageView getDialogIntimateCloseIv() {
        return dialogIntimateCloseIv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_intimate;
    }
}
