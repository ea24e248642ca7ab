/*
 * Bottom dialog whose only override, getLayoutId, returns 0 as its layout id.
 */
package com.syroria.app.dialog;

import android.app.Activity;

public class ShareGameInfoDialog extends BaseBottomDialog {

    public ShareGameInfoDialog(Activity activity) {
        super(activity);
    }
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
