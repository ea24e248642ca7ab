/*
 * Bottom sheet shown for a user card, offering delete and cancel. Delete reports the click through
 * UmengUtil, tells the listener and closes the sheet, while cancel only closes it.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.UmengUtil;

/**
 * 点击名片弹出的
 */

public class UserCardClickDialog extends BaseBottomDialog {
   /**
    * May be null; delete still reports the click and closes the sheet.
    */
   private UserCardClickDialogListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_usercard_click;
    }
    public interface UserCardClickDialogListener{
        void deleteClick();
    }
    public UserCardClickDialog(Activity activity,UserCardClickDialogListener listener) {
        super(activity);
        this.listener=listener;
    }

    @OnClick({R.id.dialog_userCard_delete_tv, R.id.dialog_userCard_cancel})
    public void onViewClicked(View view) {
        // Both ids share this handler; the click is reported before the listener runs.
        switch (view.getId()) {
            case R.id.dialog_userCard_delete_tv:
                UmengUtil.playerHomeDeleteFriendClick();
                if(listener!=null) {
                    listener.deleteClick();
                }
                dismiss();
                break;
            case R.id.dialog_userCard_cancel:
                dismiss();
                break;
        }
    }
}
