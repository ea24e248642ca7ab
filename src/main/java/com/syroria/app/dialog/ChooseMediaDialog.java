/*
 * Shows a bottom sheet with three choices: camera capture, picture gallery and video gallery. The
 * chosen option goes to an OnChooseMediaListener once PermissionHelper reports the needed
 * permission granted. The Dialog is built once in the constructor with BottomDialogStyle. Each
 * show call inflates a fresh layout, wires its click handlers and installs it as the content view.
 * The count passed to show decides whether the video gallery row is offered.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.LogUtil;

public class ChooseMediaDialog
{
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;

    private LayoutInflater mInflater;
    private Dialog         mDialog;

    /**
     * Nullable. Every callback checks it before use, so a missing listener only skips the
     * notification and the dialog still closes as usual.
     */
    private OnChooseMediaListener onChooseMediaListener;

    public ChooseMediaDialog(Activity activity)
    {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    /**
     * Can be called before or after show, because the click handlers read the field at tap time
     * rather than capturing it.
     */
    public void setOnChoosePicListener(OnChooseMediaListener onChooseMediaListener)
    {
        this.onChooseMediaListener = onChooseMediaListener;
    }

    /**
     * count_pic_selected above 1 hides the video gallery row and its divider and uses the short
     * camera label. Any value of 1 or less, including 0 or a negative, keeps them visible with the
     * longer label. For example, show(2) hides the video option and show(1) shows it.
     */
    public void show(int count_pic_selected)
    {
        LogUtil.i(TAG, "count_pic_selected:" + count_pic_selected);
        // A new view is inflated on every call and replaces the previous content view, so repeated
        // show calls do not stack handlers on old views.
        View view = mInflater.inflate(R.layout.dialog_choose_media_layout, null);
        LinearLayout choose_pic_camera_layout = (LinearLayout) view.findViewById(R.id.choose_pic_camera_layout);
        choose_pic_camera_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The camera row asks for video permission, and onRecorderClick is delivered only
                // from the grant callback, never directly from the click.
                PermissionHelper.getHelper().checkVideoPermission(mActivity, new OnGrantedPermissionListener()
                {
                    @Override
                    public void onGrantedPermissionListener()
                    {
                        if (onChooseMediaListener != null) onChooseMediaListener.onRecorderClick();
                    }
                });

                // This runs on every camera tap right after the check call, so the sheet closes
                // whether or not the grant callback ever runs. The two gallery rows, by contrast,
                // close only inside their grant callbacks.
                mDialog.cancel();
            }
        });
        TextView choose_pic_gallery_btn = (TextView) view.findViewById(R.id.choose_pic_gallery_btn);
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
                        if (onChooseMediaListener != null) onChooseMediaListener.onPicGalleryClick();
                        // Closing inside the grant callback means that if the callback never runs,
                        // the sheet stays open.
                        mDialog.cancel();
                    }
                });
            }
        });
        TextView choose_video_gallery_btn = (TextView) view.findViewById(R.id.choose_video_gallery_btn);
        View choose_video_gallery_divider_view = view.findViewById(R.id.choose_video_gallery_divider_view);
        TextView choose_pic_camera_tip_txt = (TextView) view.findViewById(R.id.choose_pic_camera_tip_txt);
        if (count_pic_selected > 1)
        {
            choose_video_gallery_btn.setVisibility(View.GONE);
            choose_video_gallery_divider_view.setVisibility(View.GONE);
            choose_pic_camera_tip_txt.setText("拍照");
        }
        else
        {
            choose_video_gallery_btn.setVisibility(View.VISIBLE);
            choose_video_gallery_divider_view.setVisibility(View.VISIBLE);
            choose_pic_camera_tip_txt.setText("拍照或者视频");
        }

        choose_video_gallery_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PermissionHelper.getHelper().checkNecessaryPermission(mActivity, new OnGrantedPermissionListener()
                {
                    @Override
                    public void onGrantedPermissionListener()
                    {
                        if (onChooseMediaListener != null) onChooseMediaListener.onVideoGalleryClick();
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
        // Back press can close the sheet. The window is then sized to full width and content
        // height and pinned to the bottom edge, after the content view is set.
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    /**
     * At most one of these fires per granted tap. The cancel button reports nothing.
     */
    public interface OnChooseMediaListener
    {
        void onRecorderClick();

        void onPicGalleryClick();

        void onVideoGalleryClick();
    }
}
