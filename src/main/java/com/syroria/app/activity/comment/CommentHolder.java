/*
 * Header holder for the comment list that shows one line of text, chosen by string resource id.
 */
package com.syroria.app.activity.comment;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;

public class CommentHolder extends BaseHolder<Integer, ICommentPresenter> {


    @BindView(R.id.holder_ta_comment_tv)
    TextView holderTaCommentTv;


    public CommentHolder(Context context, ICommentPresenter baseP) {
        super(context, baseP);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_ta_comment;
    }

    @Override
    public void refreshView(Integer strId) {
        // The Integer unboxes to a resource id, so setText looks up that string instead of showing
        // the number.
        holderTaCommentTv.setText(strId);
    }
}
