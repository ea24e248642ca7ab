/*
 * Shows a bottom sheet with camera and gallery choices and reports the pick through
 * OnChoosePicListener after PermissionHelper grants the needed permission. The Dialog is created
 * once in the constructor. Each show call inflates and wires a new layout, then displays it full
 * width at the bottom of the screen. A camera tap closes the sheet right after requesting camera
 * permission, while a gallery tap closes it only when the grant callback runs.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;

public class ChoosePicDialog
{

    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;

    private LayoutInflater mInflater;
    private Dialog         mDialog;

    /**
     * Nullable. Each callback checks it, so without a listener taps only run the permission check
     * and close logic.
     */
    private OnChoosePicListener onChoosePicListener;

    public ChoosePicDialog(Activity activity)
    {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);

    }

    public void setOnChoosePicListener(OnChoosePicListener onChoosePicListener)
    {
        this.onChoosePicListener = onChoosePicListener;
    }

    public void show()
    {
        View view = mInflater.inflate(R.layout.dialog_choose_pic_layout, null);
        View choose_pic_camera_tv = view.findViewById(R.id.choose_pic_camera_tv);
        choose_pic_camera_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // onCameraClick is delivered only from the grant callback, not from this click
                // handler itself.
                PermissionHelper.getHelper().checkCameraPermission(mActivity, new OnGrantedPermissionListener()
                {
                    @Override
                    public void onGrantedPermissionListener()
                    {
                        if (onChoosePicListener != null)
                            onChoosePicListener.onCameraClick();
                    }
                });
                // Runs on every camera tap right after the check call, independent of the grant
                // result.
                mDialog.cancel();
            }
        });
        View choose_pic_gallery_btn = view.findViewById(R.id.choose_pic_gallery_btn);
        choose_pic_gallery_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PermissionHelper.getHelper().checkNecessaryPermission(mActivity, new OnGrantedPermissionListener()
                {
                    @Override
                    public void onGrantedPermissionListener()
                    {
                        if (onChoosePicListener != null)
                            onChoosePicListener.onGalleryClick();
                        // Closing here, rather than after the check call, keeps the sheet open if
                        // the grant callback never runs.
                        mDialog.cancel();
                    }
                });

            }
        });
        View choose_pic_cancel_btn = view.findViewById(R.id.choose_pic_cancel_btn);
        choose_pic_cancel_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.cancel();
            }
        });
        mDialog.setContentView(view);
        // Back press may close the sheet. The window layout is applied after setContentView so the
        // sheet spans full width, hugs its content height and sits at the bottom edge.
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    /**
     * At most one of these is called per tap. The cancel button reports nothing.
     */
    public interface OnChoosePicListener
    {
        void onCameraClick();

        void onGalleryClick();
    }

}
