/*
 * Bottom-sheet menu for a chat partner that offers opening their home page, blocking, deleting the
 * friendship, reporting and cancelling. ButterKnife delivers the clicks. Each action is passed to
 * the ImDialogListener given at construction, which may be null, and then the dialog dismisses
 * itself. show(entity) only toggles the delete row, so the caller decides whether the delete entry
 * appears.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseBottomDialog;
import com.syroria.app.dialog.ReportDialog;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.utils.UmengUtil;

public class AddBlackDialog extends BaseBottomDialog {

    @BindView(R.id.go_player_home_tv)
    TextView    goPlayerHomeTv;
    @BindView(R.id.im_add_black_tv)
    TextView    imAddBlackTv;
    @BindView(R.id.im_cancel)
    TextView    imCancel;
    @BindView(R.id.delete_tv)
    TextView    deleteTv;
    @BindView(R.id.delete_line)
    View        deleteLine;
    @BindView(R.id.dialog_playerHome_delete_tv_line)
    View        dialogPlayerHomeDeleteTvLine;
    @BindView(R.id.im_report_tv)
    TextView    imReportTv;
    /**
     * Receiver of the chosen action; every handler null-checks it, so the dialog still closes when
     * none is given.
     */
    private ImDialogListener listener;

    public AddBlackDialog(Activity activity, ImDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_im_add_black;
    }


    @OnClick(R.id.go_player_home_tv)
    public void onGoPlayerHomeTvClicked() {
        if (listener != null) {
            listener.goPlayerHome();
        }
        dismiss();
    }

    @OnClick(R.id.im_add_black_tv)
    public void onImAddBlackTvClicked() {
        if (listener != null) {
            listener.addBlack();
        }
        dismiss();
    }

    @OnClick(R.id.im_cancel)
    public void onImCancelClicked() {
        dismiss();
    }

    /**
     * Unlike the other actions, deletion also logs an analytics event through UmengUtil after the
     * listener call.
     */
    @OnClick(R.id.delete_tv)
    public void onViewClicked() {
        if (listener != null) {
            listener.deleteTv();
        }
        UmengUtil.IM_delete_friend();
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /**
     * Sets only visibility: the delete text and its divider line appear together when
     * getIsFriend() is exactly "1". A null entity or any other value, such as "0", hides both.
     */
    public void show(PlayerHomeEntity.DataBean entity) {
        if (entity == null) {
            deleteTv.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        } else {
            if(entity.getIsFriend().equals("1")){
                deleteLine.setVisibility(View.VISIBLE);
                deleteTv.setVisibility(View.VISIBLE);
            }else {
                deleteTv.setVisibility(View.GONE);
                deleteLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Dismisses first and then opens a ReportDialog of type IM on the base class's activity, so
     * this sheet is gone before the report sheet opens.
     */
    @OnClick(R.id.im_report_tv)
    public void onReportViewClicked() {
        dismiss();
        new ReportDialog(mActivity).show(ReportDialog.Type.IM);
    }

    /**
     * Callbacks for the three actions that need the caller; cancel and report are handled inside
     * the dialog itself.
     */
    public interface ImDialogListener {
        void goPlayerHome();

        void addBlack();

        void deleteTv();
    }
}
