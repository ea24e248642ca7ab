/*
 * A two-button tip dialog whose text and buttons come from the generated binding class. init makes
 * both buttons just dismiss the dialog. updateParam fills the tip and confirm texts, and shows the
 * cancel button and its divider only when cancel text is given. Callers can fetch either button to
 * set their own click handling.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.LogUtil;
import com.klinker.android.link_builder.TouchableMovementMethod;

public class VoiceRoomTipDialog extends BaseDialog {

        /**
         * The id keeps the "dilaog" spelling, which must match the layout and the binding class
         * exactly as written.
         */
        @BindView(R.id.dilaog_voice_room_tip_txt)
        TextView tipTxt;
        @BindView(R.id.dialog_voice_room_confirm_btn)
        Button confirmBtn;
        @BindView(R.id.dialog_voice_room_cancel_btn)
        Button cancelBtn;
        @BindView(R.id.dialog_voice_room_divider)
        View dividerView;

    public VoiceRoomTipDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_tip;
    }

    /**
     * Android keeps one click listener per view, so a listener set later through getCancelBtn or
     * getConfirmBtn replaces these dismiss-only ones.
     */
    @Override
    protected void init() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Passes null as the cancel text, so the dialog shows only the confirm button and no divider.
     */
    public void updateParam(CharSequence tip, CharSequence confirm){
        updateParam(tip, confirm, null);
    }

    public void updateParam(CharSequence tip, CharSequence confirm, CharSequence cancel){

        LogUtil.i(TAG, "OWNER_UPDATE ==============mmmmmmmmmmmmmm");
        // TouchableMovementMethod is set before the text so that touchable link spans inside the
        // tip can react to taps.
        tipTxt.setMovementMethod(TouchableMovementMethod.getInstance());
        tipTxt.setText(tip);

        confirmBtn.setMovementMethod(TouchableMovementMethod.getInstance());
        confirmBtn.setText(confirm);

        // TextUtils.isEmpty is true for both null and "", so either hides the cancel button
        // together with the divider that separates the two buttons.
        if(TextUtils.isEmpty(cancel)){
            cancelBtn.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }else{
            cancelBtn.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

            cancelBtn.setText(cancel);

            cancelBtn.setMovementMethod(TouchableMovementMethod.getInstance());
        }
        LogUtil.i(TAG, "OWNER_UPDATE ==============dddddddddddddddddd");
    }

    /**
     * Exposes the bound button; it is only usable after binding has filled the field.
     */
    public Button getCancelBtn(){
        return cancelBtn;
    }

    public Button getConfirmBtn(){
        return confirmBtn;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
