package com.syroria.app.im.acitivity.message.trends;

import android.os.Bundle;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.im.acitivity.receiveComment.ReceiveCommentActivity;
import com.syroria.app.im.acitivity.receivePraise.ReceivePraiseActivity;
import com.syroria.app.im.acitivity.receiveReply.ReceiveReplyActivity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * 动态 tab of the messages: entries to the praises, comments and replies the user's posts got.
 */
public class PrivateTrendsFragment extends BaseFragment<IBasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_trends;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
    }

    /** The rows are wired once the whole fragment view exists (init runs while it is built). */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        bind(root, R.id.private_trends_praise_rl, ReceivePraiseActivity.class);
        bind(root, R.id.private_trends_comment_rl, ReceiveCommentActivity.class);
        bind(root, R.id.private_trends_reply_rl, ReceiveReplyActivity.class);
    }

    private void bind(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.start(v.getContext(), screen);
            }
        });
    }
}
