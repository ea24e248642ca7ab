/*
 * Shows the result of a sign-in: the coin amount, an optional featured game, and one of two action
 * buttons. show picks either the invite button or the daily-task button, using a stored
 * "options_change" flag so invite prompts alternate. It then wires the game image, the coin text
 * and the close button. Each action button calls the optional listener before dismissing.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewSignDialog extends BaseDialog {

    @BindView(R.id.sign_img)
    RoundedImageView signImg;
    @BindView(R.id.sign_game_name)
    TextView signGameName;
    @BindView(R.id.dialog_sign_coin)
    TextView dialogSignCoin;
    @BindView(R.id.sign_tips)
    TextView sign_tips;
    @BindView(R.id.sign_close)
    ImageView signClose;
    @BindView(R.id.sign_invite_tv)
    TextView signInviteTv;
    @BindView(R.id.sign_daily_task_tv)
    TextView signDailyTaskTv;
    @BindView(R.id.sign_tv)
    TextView signTv;


    public NewSignDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_dialog_sign;
    }

    public void show(DoSignEntity.DataBean list,boolean isInvite,onItemClickListener onItemClickListener) {
        // The invite branch needs isInvite and a false flag, and it sets the flag to true; the
        // other branch sets the flag to false. With isInvite true on every call, the dialog
        // alternates: invite, then daily task, then invite again.
        if (!SPUtil.getBoolean("options_change",false)&&isInvite){
            signInviteTv.setVisibility(View.VISIBLE);
            signDailyTaskTv.setVisibility(View.GONE);
            SPUtil.setBoolean("options_change",true);

            signInviteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onInviteClick();
                    }
                    dismiss();
                }
            });
            sign_tips.setText("每邀请1个好友最多可得500金币~");
        }else {
            signInviteTv.setVisibility(View.GONE);
            signDailyTaskTv.setVisibility(View.VISIBLE);
            SPUtil.setBoolean("options_change",false);

            signDailyTaskTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDailyClick();
                    }
                    dismiss();
                }
            });
            sign_tips.setText("每日做任务，金币天天拿");
        }

        // Without a game, the name, the image and the image click are left unchanged.
        if (list.getGame()!=null){
            signGameName.setText(list.getGame().getName());
            ImageHelper.getInstance().load(list.getGame().getPic(), signImg);
            signImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onGameClick();
                    }
                    dismiss();
                }
            });
        }

        dialogSignCoin.setText(list.getCoin());

        // The close button only dismisses; no listener method is called.
        signClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the three tappable targets, each called before the dialog dismisses.
     */
    public interface onItemClickListener {
        void onGameClick();
        void onInviteClick();
        void onDailyClick();
    }
}
