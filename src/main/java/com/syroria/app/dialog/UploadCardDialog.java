/*
 * Bottom sheet with album and photo choices for uploading a card. A tap on either tells the
 * listener which one was picked, then closes the sheet.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;

/**
 * 上传名片
 */

public class UploadCardDialog extends BaseBottomDialog {

    /**
     * May be null; the sheet still closes on a tap.
     */
    private UploadCardListener listener;
    public UploadCardDialog(Activity activity,UploadCardListener listener) {
        super(activity);
        this.listener=listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upload_card;
    }

    public interface UploadCardListener{
        void onAlbumClick();
        void onPhotoClick();
    }
    @OnClick({R.id.dialog_uploadcard_album_tv, R.id.dialog_uploadcard_photo_tv})
    public void onViewClicked(View view) {
        // Both views share this handler and are told apart by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.dialog_uploadcard_album_tv:
                if(listener!=null) {
                    listener.onAlbumClick();
                }
                dismiss();
                break;
            case R.id.dialog_uploadcard_photo_tv:
                if(listener!=null) {
                    listener.onPhotoClick();
                }
                dismiss();
                break;
        }
    }
}
