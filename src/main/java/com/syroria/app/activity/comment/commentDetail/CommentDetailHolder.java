/*
 * Header view for the detail screen. refreshView writes the name of the first record and the total
 * from a page's data into two text views.
 */
package com.syroria.app.activity.comment.commentDetail;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.holder.BaseHolder;

public class CommentDetailHolder extends BaseHolder<CommentRecordEntity.DataBean, ICommentDetailPresenter> {

    @BindView(R.id.holder_commentDetail_content)
    TextView holderCommentDetailContent;
    @BindView(R.id.holder_commentDetail_num)
    TextView holderCommentDetailNum;

    public CommentDetailHolder(Context context, ICommentDetailPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_comment_detail;
    }


    @Override
    public void refreshView(CommentRecordEntity.DataBean dataBean) {
        // Expects the list to hold at least one record, since it reads index 0.
        holderCommentDetailContent.setText(dataBean.getList().get(0).getName());
        holderCommentDetailNum.setText(dataBean.getTotal());
    }
}
