/*
 * Bottom dialog that offers to save a QR code picture or cancel; the save choice goes to the
 * listener passed to the constructor.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseBottomDialog;

public class SaveMyQrCodeDialog extends BaseBottomDialog {
    @BindView(R.id.cancel_text)
    TextView cancel;
    @BindView(R.id.save_pic)
    TextView savePicTextView;
    private SaveOnClickListener listener;
    public interface SaveOnClickListener {
        void saveOnClickListener();
    }
    public SaveMyQrCodeDialog(Activity activity, SaveOnClickListener listener) {
        super(activity);
        this.listener = listener;
    }
    
    @OnClick(R.id.save_pic)
    public void savePic(){
        if (listener != null) {
            listener.saveOnClickListener();
            dismiss();
        }
    }
    @OnClick(R.id.cancel_text)
    public void cancelSave() {
        dismiss();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_qr_code_layout;
    }
}
