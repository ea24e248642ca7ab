/*
 * Header holder for the post screen: it supplies its own layout id, exposes its emoji text field
 * and initialises its picture picker on refresh. The two fields are filled by view binding from
 * the ids they are annotated with, so refreshView and getEmojiEt depend on that binding having
 * run.
 */
package com.syroria.app.activity.postTrends;

import android.content.Context;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.widget.PicSelectRecycleView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class PostTrendsHeadHolder extends BaseHolder<Object,IPostTrendsPresenter> {
    @BindView(R.id.post_trends_et)
    EmojiconEditText postTrendsEt;
    @BindView(R.id.post_trends_recycle_view)
    PicSelectRecycleView postTrendsRecycleView;
    public PostTrendsHeadHolder(Context context, IPostTrendsPresenter mPresenter) {
        super(context, mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_post_trends_head;
    }

    @Override
    public void refreshView(Object o) {
        // The refresh data is ignored; each refresh just calls init on the picker.
        postTrendsRecycleView.init();
    }

    @Override
    public void onDestroy() {

    }

    public EmojiconEditText getEmojiEt(){
        return postTrendsEt;
    }
}
