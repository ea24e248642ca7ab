/*
 * Pops up a banner image with a close button. show loads the banner picture into the rounded image
 * with a default placeholder, makes the dialog non-cancelable, and wires both clicks. A tap on the
 * image notifies the caller's listener and then dismisses; the close button only dismisses.
 * setShowTime schedules an automatic close after a number of seconds.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainBannerDialog extends BaseDialog{

    @BindView(R.id.main_banner_iv)
    RoundedImageView mainBannerIv;
    @BindView(R.id.main_banner_close_iv)
    ImageView mainBannerCloseIv;


    public MainBannerDialog(Activity activity){
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_banner;
    }


    /**
     * Returns this so the caller can chain further calls such as setShowTime.
     */
    public MainBannerDialog show(BannerEntity.DataBean.ListBean list,onItemClickListener onItemClickListener){
        ImageHelper.getInstance().load(list.getPic(), mainBannerIv, R.mipmap.main_dialog_defalt);
        mDialog.setCancelable(false);
        mainBannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onImageClick();
                }
                dismiss();
            }
        });
        mainBannerCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                LogUtil.i(TAG,"dismiss");
            }
        });
        return this;
    }

    /**
     * time is a decimal count of seconds, so "5" closes the dialog after 5000 ms; text that is not
     * an integer makes parseInt throw NumberFormatException.
     */
    public void setShowTime(String time) {
        // The Handler attaches to the calling thread's looper, so this must be called from a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDialog.dismiss();
            }
        }, Integer.parseInt(time)*1000); // 秒转毫秒
    }

    public interface onItemClickListener {
        void onImageClick();
    }

}
