/*
 * Notice dialog whose only control, a confirm text view, closes it when tapped.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class Less8Dialog extends BaseDialog {

    @BindView(R.id.dialog_lee8_confirm_tv)
    TextView dialogLee8ConfirmTv;

    public Less8Dialog(Activity activity) {
        super(activity);
    }

    @OnClick(R.id.dialog_lee8_confirm_tv)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_less_8;
    }
}
