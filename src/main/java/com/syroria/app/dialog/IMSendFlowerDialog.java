/*
 * Confirmation dialog for giving a friend flowers paid for in gold coins. show(int) writes the
 * count and the cost prompt into the bound labels, and the cancel button closes the dialog. The
 * caller attaches its own confirm action through setOnConfirmClicked.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class IMSendFlowerDialog extends BaseDialog {


    @BindView(R.id.dialog_send_flower_num_tv)
    TextView dialogSendFlowerNumTv;
    @BindView(R.id.dialog_send_flower_des_tv)
    TextView dialogSendFlowerDesTv;
    @BindView(R.id.dialog_send_flower_cancel)
    Button dialogSendFlowerCancel;
    @BindView(R.id.dialog_middle_tv)
    View dialogMiddleTv;
    @BindView(R.id.dialog_send_flower_confirm)
    Button dialogSendFlowerConfirm;

    public IMSendFlowerDialog(Activity activity) {
        super(activity);
    }

    public void show(int num) {
        // Both labels come from the same num. For num 3 the count reads "X3", and the prompt asks
        // about spending 3 coins on 3 flowers.
        dialogSendFlowerNumTv.setText("X" + num);
        dialogSendFlowerDesTv.setText("是否确认花费" + num + "金币为好友赠送" + num + "朵鲜花？");
    }

    @OnClick(R.id.dialog_send_flower_cancel)
    public void onDialogSendFlowerCancelClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces any listener on the confirm button. The dialog attaches nothing of its own to
     * confirm, so this listener decides whether the dialog closes.
     */
    public void setOnConfirmClicked(View.OnClickListener listener) {
        dialogSendFlowerConfirm.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_im_send_flower;
    }




}
