/*
 * Bottom sheet of actions on a player's page: add to blacklist, report, cancel and, for friends
 * only, delete friend. Taps on the four rows reach onViewClicked, which closes this sheet and then
 * either hands the action to the caller's PlayerHomeDialogListener or opens a follow-up dialog.
 * The listener may be null, and every call to it is guarded.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

public class PlayerHomeDialog extends BaseBottomDialog {


    @BindView(R.id.dialog_playerHome_delete_tv_line)
    View dialog_playerHome_delete_tv_line;
    @BindView(R.id.dialog_playerHome_delete_tv)
    TextView dialog_playerHome_delete_tv;
    @BindView(R.id.dialog_playerHome_black_tv)
    TextView dialogPlayerHomeBlackTv;
    @BindView(R.id.dialog_playerHome_report_tv)
    TextView dialogPlayerHomeReportTv;
    @BindView(R.id.dialog_playerHome_cancel)
    TextView dialogPlayerHomeCancel;


    private PlayerHomeDialogListener listener;

    public PlayerHomeDialog(Activity activity, boolean isFriendInfo, PlayerHomeDialogListener listener) {
        super(activity);
        this.listener = listener;
        // The bound views are used here, so they must already be set when the base constructor
        // returns; the delete row and its divider always share one visibility.
        if (isFriendInfo) {
            dialog_playerHome_delete_tv.setVisibility(View.VISIBLE);
            dialog_playerHome_delete_tv_line.setVisibility(View.VISIBLE);
        } else {
            dialog_playerHome_delete_tv_line.setVisibility(View.GONE);
            dialog_playerHome_delete_tv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.dialog_playerHome_black_tv,R.id.dialog_playerHome_cancel, R.id.dialog_playerHome_delete_tv, R.id.dialog_playerHome_report_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_playerHome_black_tv:
                dismiss();
                // Login is checked when the user confirms, not when the sheet opens: a logged-in
                // user gets the analytics event and listener.addBlack, otherwise the web login
                // screen opens and nothing is blacklisted.
                AddBlackDialog addBlackDialog = new AddBlackDialog(this.mActivity, new AddBlackDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        if (UserUtil.getLogin()) {
                            UmengUtil.playerHomeAddBlackClick();
                            if (listener!=null){
                                listener.addBlack();
                            }
                        }else {
                            WebLoginActivity.start(mActivity,WebLoginActivity.class);
                        }
                    }

                    @Override
                    public void onCancel() {
                       dismiss();
                    }
                });
                break;
            case R.id.dialog_playerHome_cancel:
                dismiss();
                break;
            case R.id.dialog_playerHome_delete_tv:
                // The delete event is recorded before the listener runs, and the sheet closes only
                // after the listener returns.
                UmengUtil.playerHomeDeleteFriendClick();
                if (listener != null) {
                    listener.deleteFriend();
                }
                dismiss();
                break;
            case R.id.dialog_playerHome_report_tv:
                dismiss();
                // Reporting from this sheet always uses the IM wording of ReportDialog.
                new ReportDialog(this.mActivity).show(ReportDialog.Type.IM);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_playerhome;
    }


    /**
     * Callbacks for the two actions the caller has to carry out itself.
     */
    public interface PlayerHomeDialogListener {
        void deleteFriend();
        void addBlack();
    }

}
