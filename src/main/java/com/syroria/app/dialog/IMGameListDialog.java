/*
 * Shows a bottom-anchored dialog with two players' avatars, nicknames and score, above a paged
 * grid of games with a page indicator. The Dialog object is created once in the constructor and
 * reused, while show inflates and binds a fresh layout on each call. Tapping a game forwards the
 * position and item to the registered listener and then closes the dialog. The show flag is true
 * from show until the dialog's dismiss listener runs, whatever caused the dismissal.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.GameListPagerAdapter;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.lib_widget.CircleImageView;
import com.syroria.app.widget.SimpleIndicator;

import java.util.List;

public class IMGameListDialog {
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.dialog_game_list_left_avatar_iv)
    CircleImageView dialogGameListLeftAvatarIv;
    @BindView(R.id.dialog_game_list_right_avatar_iv)
    CircleImageView dialogGameListRightAvatarIv;
    @BindView(R.id.dialog_game_list_score_ll)
    LinearLayout dialogGameListScoreLl;
    @BindView(R.id.dialog_game_list_view_pager)
    ViewPager dialogGameListViewPager;
    @BindView(R.id.dialog_game_list_indicator)
    SimpleIndicator dialogGameListIndicator;
    @BindView(R.id.dialog_game_list_close)
    ImageView dialogGameListClose;
    @BindView(R.id.dialog_game_score_tv)
    TextView dialogGameScoreTv;
    private Activity mActivity;

    private LayoutInflater mInflater;

    private Dialog mDialog;
    /**
     * Read through getShow; set in show and reset only by the dismiss listener.
     */
    private boolean show = false;
    @BindView(R.id.dialog_game_list_left_nick_iv)
    TextView dialogLeftNickTv;
    @BindView(R.id.dialog_game_list_right_nick_iv)
    TextView dialogGameListRightNickTv;

    public IMGameListDialog(Activity context) {
        mActivity = context;
        mInflater = LayoutInflater.from(mActivity);
        // The style passed here applies to the whole dialog window for every later show.
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public boolean getShow() {
        return this.show;
    }

    public void dismiss() {
        // Dismissing fires the listener registered in show, which clears the show flag.
        mDialog.dismiss();
    }

    public void show(IMGameListEntity.DataBean bodyData) {
        View layout = mInflater.inflate(R.layout.dialog_im_game_list, null);

        // The content must be set before ButterKnife.bind, because binding looks the ids up in the
        // dialog's window.
        mDialog.setContentView(layout);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
        // All @BindView fields stay null until this call, so every view access in this method has
        // to come after it.
        ButterKnife.bind(this, mDialog);
        show = true;

        dialogGameListClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // bodyData and both user beans are used without null checks, so a missing side throws
        // here.
        IMGameListEntity.DataBean.UserLeftBean userLeft = bodyData.getUserLeft();
        IMGameListEntity.DataBean.UserRightBean userRight = bodyData.getUserRight();
        ImageHelper.getInstance().loadCirImage(userLeft.getAvatar(), dialogGameListLeftAvatarIv);
        dialogLeftNickTv.setText(userLeft.getNickname());
        // For example, a left score of 3 and a right score of 1 produce the text "3 : 1".
        dialogGameScoreTv.setText(userLeft.getScore() + " : " + userRight.getScore());
        dialogGameListRightNickTv.setText(userRight.getNickname());
        ImageHelper.getInstance().loadCirImage(userRight.getAvatar(), dialogGameListRightAvatarIv);
        List<IMGameListEntity.DataBean.GameListBean> gameList = bodyData.getGameList();
        // The game list is passed to ArrayUtil.cutArray with 8, and the resulting list of lists,
        // plus its size, goes to the adapter.
        List<List<IMGameListEntity.DataBean.GameListBean>> preparedLocations = new ArrayUtil<IMGameListEntity.DataBean.GameListBean>().cutArray(gameList, 8);
        GameListPagerAdapter gameListPagerAdapter = new GameListPagerAdapter(mActivity, preparedLocations.size(), preparedLocations,
                new onGameItemClickListener() {
                    @Override
                    public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean item) {
                        // With no listener the item is ignored, but the dialog still closes.
                        if (listener != null) {
                            listener.onGameItemClick(position, item);
                        }
                        mDialog.dismiss();
                    }
                }, true);
        dialogGameListViewPager.setAdapter(gameListPagerAdapter);
        // The indicator is bound after the adapter is set, so the pager already has its pages when
        // the indicator reads it.
        dialogGameListIndicator.bindViewPager(dialogGameListViewPager);

        // Replaced on each show; it runs for the close button, an item tap, dismiss() and cancels,
        // since the dialog is cancelable.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                show = false;
            }
        });
    }

    /**
     * Read when a game is tapped, so it can be set before or after show.
     */
    private onGameItemClickListener listener;

    public void setOnGameItemClickListener(onGameItemClickListener listener) {
        this.listener = listener;
    }

    public interface onGameItemClickListener {
        void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean item);
    }


}
