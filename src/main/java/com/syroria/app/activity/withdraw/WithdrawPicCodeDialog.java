/*
 * Dialog that shows an image code and a text field for entering it, with cancel and confirm
 * buttons the caller wires up. init makes the window accept keyboard focus and opens the soft
 * keyboard on the field after a short delay, and dismissing the dialog hides the keyboard the same
 * way. setParam loads the image from a URL, and tapping the image requests a new one from the
 * server.
 */
package com.syroria.app.activity.withdraw;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;

public class WithdrawPicCodeDialog extends BaseDialog implements DialogInterface.OnDismissListener {


    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;

    @BindView(R.id.dialog_divider)
    View dialogDivider;

    @BindView(R.id.dialog_confirm_btn)
    Button dialogConfirmBtn;

    @BindView(R.id.dialog_edit)
    EditText dialogEdit;

    @BindView(R.id.dialog_pic_code_img)
    ImageView dialogPicCodeImg;

    public WithdrawPicCodeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();

        // Clearing these flags lets the window take focus and use the input method, which the
        // EditText needs for typing.
        mDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Starts with the keyboard hidden and pans the window instead of resizing it when the
        // keyboard appears.
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDialog.setOnDismissListener(this);

        // The Handler runs this 200 ms later on the thread that created it, after init has
        // returned, so the keyboard request comes once dialog setup is done.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showSoftInput(mActivity, dialogEdit);
            }
        }, 200);
    }

    /**
     * Needs the views bound first, because dialogPicCodeImg is the load target.
     */
    public void setParam(String url) {
        ImageHelper.getInstance().load(url, dialogPicCodeImg, 0, 0, null, null);
    }

    public Button getDialogCancelBtn() {
        return dialogCancelBtn;
    }

    public Button getDialogConfirmBtn() {
        return dialogConfirmBtn;
    }

    public EditText getDialogEdit() {
        return dialogEdit;
    }

    public ImageView getDialogPicCodeImg() {
        return dialogPicCodeImg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_pic_code;
    }

    @OnClick(R.id.dialog_pic_code_img)
    public void onViewClicked() {
        // No presenter is passed. The new image is applied only in presenterDestroy, while
        // onSuccess, onFail and otherStatus just log.
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawPicCode(), null, new LoadListener<WithdrawPicCodeEntity>() {
            @Override
            public void onSuccess(String method, WithdrawPicCodeEntity object) {
                LogUtil.i(TAG, "onSuccess 222222");
            }

            @Override
            protected void presenterDestroy(String method, WithdrawPicCodeEntity object) {
                LogUtil.i(TAG, "presenterDestroy 2222222");
                ImageHelper.getInstance().load(object.getData().getImg(),dialogPicCodeImg);
            }

            @Override
            public void onFail(Throwable tr, String content) {
                LogUtil.i(TAG, "onFail 22222");
            }

            @Override
            protected void otherStatus(String url, WithdrawPicCodeEntity objects, BaseResponse response) {
                super.otherStatus(url, objects, response);
                LogUtil.i(TAG, "otherStatus 22222");
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Hides the keyboard 200 ms after dismissal, mirroring the delayed show in init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.hideSoftInput(mActivity);
            }
        }, 200);
    }
}
