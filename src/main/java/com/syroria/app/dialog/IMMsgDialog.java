/*
 * Action sheet for one chat, showing the name from the constructor and offering delete, pin, unpin
 * and cancel. Each action handler forwards to the listener and then dismisses, but only when a
 * listener is set. show(boolean) fills the bound views: it shows exactly one of the pin and unpin
 * items and sets the name text.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class IMMsgDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_im_msg_dialog;
    }

    @BindView(R.id.delete_chat_tv)
    TextView deleteChatTv;
    @BindView(R.id.top_chating_tv)
    TextView topChatingTv;
    @BindView(R.id.delete_top_chating_tv)
    TextView deleteTopChatingTv;
    @BindView(R.id.dialog_im_nick_tv)
    TextView dialogImNickTv;
    String name;

    public IMMsgDialog(Activity context, String name) {
        super(context);
        this.name = name;
    }



    @OnClick(R.id.delete_chat_tv)
    public void onDeleteChatTvClicked() {
        // Without a listener the tap does nothing and the dialog stays open; the same holds for
        // both handlers below.
        if (listener != null) {
            listener.onDeleteClick();
            dismiss();
        }
    }

    @OnClick(R.id.top_chating_tv)
    public void onTopChattingTvClicked() {
        if (listener != null) {
            listener.onTopChattingClick();
            dismiss();
        }
    }

    @OnClick(R.id.delete_top_chating_tv)
    public void onViewClicked() {
        if (listener != null) {
            listener.onRemoveTopChattingClick();
            dismiss();
        }
    }

    /**
     * The views are used directly, so the ButterKnife fields must already be bound when this runs.
     */
    public void show(boolean isTopChatting) {
        if (isTopChatting) {
            topChatingTv.setVisibility(View.GONE);
            deleteTopChatingTv.setVisibility(View.VISIBLE);
        } else {
            deleteTopChatingTv.setVisibility(View.GONE);
            topChatingTv.setVisibility(View.VISIBLE);
        }
        dialogImNickTv.setText(name);
    }

    @OnClick(R.id.dialog_im_cancel_tv)
    public void onClickCancel() {
        // Cancel closes the dialog whether or not a listener is set.
        dismiss();
    }
    public void setOnItemCLickListener(OnItemCLickListener listener) {
        this.listener = listener;
    }

    public interface OnItemCLickListener {
        void onDeleteClick();

        void onTopChattingClick();

        void onRemoveTopChattingClick();

    }

    /**
     * Read on each tap, so it may be set after the dialog is built.
     */
    private OnItemCLickListener listener;

}
