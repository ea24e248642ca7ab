/*
 * Bottom sheet for reporting content: show(Type) sets the heading for a comment, post or chat
 * report. The report row thanks the user with a toast and closes the sheet, and cancel only closes
 * it.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.ToastUtil;

public class ReportDialog extends BaseBottomDialog {


    @BindView(R.id.report_des_tv)
    TextView reportDesTv;
    @BindView(R.id.report_ll)
    LinearLayout reportLl;
    @BindView(R.id.cancel)
    TextView cancel;
    private Type type;

    public ReportDialog(Activity activity) {
        super(activity);
    }

    public enum Type{
        COMMENT,TRENDS,IM
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report;
    }


    /**
     * Every call makes the heading visible; a null type leaves whatever text it already had.
     */
    public void show(Type type) {
        this.reportDesTv.setVisibility(View.VISIBLE);
        if (type == Type.COMMENT) {
            this.reportDesTv.setText("举报评论");
        }else if (type == Type.TRENDS) {
            this.reportDesTv.setText("举报动态，如需举报评论，请长按相关评论");
        }else if (type == Type.IM) {
            this.reportDesTv.setText("请选择举报理由");
        }

    }

    @OnClick(R.id.report_ll)
    public void onViewClicked() {
        ToastUtil.show("谢谢支持，怡玩会尽快受理您的举报哦~");
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelViewClicked() {
        dismiss();
    }
}
