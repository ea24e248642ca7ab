/*
 * Builds the footer row of the novice task list. refreshView underlines its detail text. Tapping
 * that text opens a web page built from UrlFactory.createCoinDes, or asks the presenter to log in
 * first when the user is logged out.
 */
package com.syroria.app.activity.task;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UserUtil;

public class NoviceTaskFooterHolder extends BaseHolder<String, INoviceTaskPresenter> {
    public NoviceTaskFooterHolder(Context context, INoviceTaskPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.novice_task_footer_holder;
    }

    @Override
    public void refreshView(String data) {
        // The data argument is not read; this call only changes the paint of the detail text.
        novice_task_footer_detail_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @BindView(R.id.novice_task_footer_detail_tv)
    TextView novice_task_footer_detail_tv;

    @OnClick(R.id.novice_task_footer_detail_tv)
    void go2MyCoin() {
        // A logged-out user is sent to login through the presenter, and the page is not opened.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        WebActivity.start(mContext, ActionHelper.createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
    }
}
