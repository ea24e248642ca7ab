/*
 * Wraps a centred dialog that explains deleting by long press, with one cancel button. The
 * constructor only prepares the Dialog and the inflater. show inflates the layout, sizes and shows
 * the window, then binds the cancel view and makes it dismiss the dialog.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

/**
 * 长按删除对话的explain
 */

public class GameChanceDelDialog {

    private Activity mActivity;
    private Dialog mDialog;
    private LayoutInflater mInflater;

    public GameChanceDelDialog(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show() {
        // Each call inflates a new view and binds again, so the cancel field always points at the
        // current content.
        View view = mInflater.inflate(R.layout.dialog_game_chance, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);

        Window dialogWindow = mDialog.getWindow();
        // The width is fixed at 280 dp converted to pixels, and the height follows the content.
        dialogWindow.setLayout(UiUtil.dp2Px(280f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();

        // Binding has to come after setContentView, because it looks the views up inside the
        // dialog.
        ButterKnife.bind(this, mDialog);

        dialogIntimacyExplainCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @BindView(R.id.dialog_intimacy_explain_cancel)
    TextView dialogIntimacyExplainCancel;
}
