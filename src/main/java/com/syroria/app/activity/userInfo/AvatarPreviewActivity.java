/*
 * Shows the user's current large avatar in a zoomable PhotoView and lets the user replace it. The
 * toolbar's right button opens a ChoosePicDialog. Its camera and gallery choices both go through
 * AvatarHelper.pickAndCallback. The pick callback first shows the chosen local file, then passes
 * the same path to the presenter for upload. onActivityResult hands every activity result back to
 * AvatarHelper. The IUserInfoView result callbacks are left empty.
 */
package com.syroria.app.activity.userInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.dialog.ChoosePicDialog;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.AvatarHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.photoview.PhotoView;

public class AvatarPreviewActivity extends ExtraBaseActivity<IUserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.avatar_phone_view)
    PhotoView avatarPhoneView;

    @Override
    protected void init() {
        setNavTitle("头像");

        getToolBar().getRightBtn().setText("修改");
        getToolBar().getRightBtn().setVisibility(View.VISIBLE);

        // The URL is logged before loading so a failed load can be traced. The third argument to
        // loadOriginalImg is passed as false.
        String url = UserUtil.getAvatarBig();
        LogUtil.i(TAG,"avatar_url:"+url);
        ImageHelper.getInstance().loadOriginalImg(url,avatarPhoneView,false);
        getToolBar().getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so no dialog state carries over between
                // attempts.
                ChoosePicDialog dialog = new ChoosePicDialog(self);
                dialog.show();
                dialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                    @Override
                    public void onCameraClick() {
                        AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {
                            @Override
                            public void onPickResult(String path) {
                                // The picked file is shown before the upload starts, so the
                                // preview changes right away whatever the upload result.
                                showImage(path);
                                uploadAvatar(path);
                            }
                        });
                    }

                    @Override
                    public void onGalleryClick() {
                        // This is the same flow as the camera branch, differing only in the
                        // AvatarType passed to AvatarHelper.
                        AvatarHelper.getInstance().pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {
                            @Override
                            public void onPickResult(String path) {
                                showImage(path);
                                uploadAvatar(path);
                            }
                        });
                    }
                });
            }
        });
    }

    private void uploadAvatar(String path) {
        presenter.uploadAvatar(path);
    }

    private void showImage(String path) {
        // The bitmap is decoded straight from the local path that AvatarHelper returned.
        Bitmap bitmap = BitmapUtil.getDiskBitmap(path);
        avatarPhoneView.setImageBitmap(bitmap);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_preview;
    }

    @Override
    protected IUserInfoPresenter getPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not filtered by request code here. Every result is handed to AvatarHelper
        // with its last flag set to false.
        AvatarHelper.getInstance().onActivityResult(self, requestCode, resultCode, data, false);
    }

    /**
     * This screen reacts to none of the profile callbacks, so each one is left empty.
     */
    @Override
    public void getIdCard(IdCardEntity idCardEntity) {

    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean data) {

    }

    @Override
    public void setSexSuccess() {

    }

    @Override
    public void setBirthdaySuccess() {

    }

    @Override
    public void setBirthdayForGuideSuccess() {

    }
}
