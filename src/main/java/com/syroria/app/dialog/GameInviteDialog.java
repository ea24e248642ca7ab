/*
 * Shows a game invite dialog that cannot be cancelled and stores its Dialog in the static
 * cacheDialog while it is open. Any dismissal, whether from the close button or elsewhere, runs
 * onDismiss. onDismiss resets the static TIMER_LOADING flag, clears cacheDialog if it still points
 * at this dialog, and cancels the timer if one is set.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.im.Timer;
import com.syroria.lib_widget.CircleImageView;

public class GameInviteDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.dialog_invite_game_iv)
    CircleImageView dialogInviteGameIv;
    @BindView(R.id.dialog_invite_game_tv)
    TextView dialogInviteGameTv;
    @BindView(R.id.dialog_game_invite_close_iv)
    ImageView dialogGameInviteCloseIv;
    @BindView(R.id.dialog_invite_game_timer_tv)
    TextView dialogInviteGameTimerTv;
    private static final int TIME=10;
    private Timer timer;
    /**
     * These statics are shared by every instance; onDismiss resets both.
     */
    public static boolean TIMER_LOADING = false;
    public static Dialog cacheDialog;
    public GameInviteDialog(Activity activity) {
        super(activity);
    }

    public void show(String user_id, String game_id) {
        // cacheDialog is cleared in onDismiss.
        GameInviteDialog.cacheDialog=mDialog;
        // setCancelable(false) blocks the back key and outside taps, so the dialog closes only
        // through a dismiss() call, such as the close button's.
        mDialog.setOnDismissListener(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        sendInviteMsg(user_id, game_id);
    }

    public void sendInviteMsg(String uid, final String game_id) {
    }

    @OnClick(R.id.dialog_game_invite_close_iv)
    public void onViewClicked() {
        mDialog.dismiss();
        TIMER_LOADING=false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        TIMER_LOADING=false;
        // The identity check leaves cacheDialog alone when a later invite dialog has already
        // replaced it.
        if (cacheDialog == mDialog) cacheDialog = null;
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_invite;
    }
}
