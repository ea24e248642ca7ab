/*
 * Full-screen pop-up showing another player's avatar, nickname, sex, city and id, built and
 * displayed entirely in the constructor from a PlayerHomeEntity.DataBean. The window is made
 * transparent and padding-free so the layout covers the screen. Tapping the info block dismisses
 * it, and startAnimation slides that block in from above.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 查看他人对话资料的样式 公用样式
 */

public class TAInfoDialog {

    @BindView(R.id.ta_player_home_iv)
    RoundedImageView taPlayerHomeIv;
    @BindView(R.id.ta_player_home_info_nickname)
    TextView taPlayerHomeInfoNickname;
    @BindView(R.id.ta_player_home_sex)
    TextView taPlayerHomeSex;
    @BindView(R.id.ta_player_home_city)
    TextView taPlayerHomeCity;
    @BindView(R.id.ta_player_home_uid)
    TextView taPlayerHomeUid;
    @BindView(R.id.ta_player_home_ll)
    LinearLayout taPlayerHomeLl;

    protected AlertDialog mDialog;

    public TAInfoDialog(Activity activity, PlayerHomeEntity.DataBean data) {
        mDialog = new AlertDialog.Builder(activity).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its content and window are set, so creating this object
        // already displays it; show and isShowing serve later use.
        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_ta_player_home_info);
        final Window window = mDialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background is seen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);

        // Binding follows setContentView because it finds the views inside the dialog.
        ButterKnife.bind(this,mDialog);

        taPlayerHomeSex.setText(UserUtil.judgeSex(data.getSex()));
        // An empty city shows a fixed placeholder instead of province and city.
        if (!data.getCity().equals("")){
            taPlayerHomeCity.setText(data.getProvince()+" "+data.getCity());
        }else {
            taPlayerHomeCity.setText("未设置");
        }

        ImageHelper.getInstance().load(data.getAvatar(),taPlayerHomeIv);
        taPlayerHomeUid.setText("怡玩号 "+data.getUid());
        taPlayerHomeInfoNickname.setText(data.getNickname());
    }

    protected void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    @OnClick(R.id.ta_player_home_ll)
    public void onViewClicked() {
        dismiss();
    }

    public void startAnimation() {
        // The block starts 1920 px above its place and moves down to rest over 500 ms.
        Animation animation = new TranslateAnimation(0,0,-1920,0);
        animation.setDuration(500);
        taPlayerHomeLl.startAnimation(animation);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }


    public void show() {
        mDialog.show();
    }
}
