/*
 * Bottom menu for a contact entry offering pin or unpin, delete and cancel. show sets the first
 * entry's label from the current pin flag, and each entry forwards to TopDialogListener, when set,
 * and then dismisses.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseBottomDialog;

public class TopContactDialog extends BaseBottomDialog {


    @BindView(R.id.top_or_cancel_tv)
    TextView topOrCancelTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.dialog_playerHome_delete_tv_line)
    View dialogPlayerHomeDeleteTvLine;
    @BindView(R.id.cancel)
    TextView cancel;
    private String top;
    private TopDialogListener listener;

    public TopContactDialog(Activity activity, TopDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * "1" means the contact is pinned, so the entry offers unpinning; null or any other value
     * offers pinning. topOrCancel receives no argument, so the caller must track which action the
     * label offered.
     */
    public void show(String top) {
        if (top != null && top.equals("1")) {
            topOrCancelTv.setText("取消置顶");
        } else {
            topOrCancelTv.setText("置顶");
        }
    }

    @OnClick(R.id.top_or_cancel_tv)
    public void onTopOrCancelTvClicked() {
        if (listener != null) {
            listener.topOrCancel();
        }
        dismiss();
    }

    @OnClick(R.id.delete_tv)
    public void onDeleteTvClicked() {
        if (listener != null) {
            listener.delete();
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelClicked() {
        dismiss();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_im_contact_top;
    }


    public interface TopDialogListener {
        void topOrCancel();

        void delete();
    }
}
