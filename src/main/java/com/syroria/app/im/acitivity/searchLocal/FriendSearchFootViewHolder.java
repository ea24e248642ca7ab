/*
 * Footer row for the local friend search list. It shows the current query as a link inside a fixed
 * prefixed text and reports taps on the whole row to one listener. The activity calls search with
 * each new query text and sets the listener. refreshView does nothing, so the row's content
 * changes only through search.
 */
package com.syroria.app.im.acitivity.searchLocal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LinkUtil;
import com.klinker.android.link_builder.LinkBuilder;

public class FriendSearchFootViewHolder extends BaseHolder<Object, ISearchLocalFriendPresenter> {
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.search_all)
    TextView searchAll;
    @BindView(R.id.search_all_rl)
    RelativeLayout searchAllRl;

    private onSearchClickListener listener;
    public FriendSearchFootViewHolder(Context context, ISearchLocalFriendPresenter presenter) {
        super(context, presenter);
        // The handler is attached in the constructor but reads listener at tap time. A listener
        // set later with setOnSearchClickListener still takes effect, and with none set a tap is
        // ignored.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSearchClick();
                }
            }
        });
    }


    @Override
    public void refreshView(Object item) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_search_foot_view;
    }


    /**
     * Builds the label from a fixed prefix followed by s, then adds the link
     * LinkUtil.getDefaultLink builds for s. An empty s leaves only the prefix.
     */
    public void search(String s){
        String str = "搜索" + s;
        CharSequence seq = LinkBuilder.from(mContext, str)
                .addLink(LinkUtil.getDefaultLink(s, "#2bb0f8"))
                .build();
        searchAll.setText(seq);
    }


    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setOnSearchClickListener(onSearchClickListener listener){
        this.listener = listener;
    }

    public interface onSearchClickListener{
        void onSearchClick();
    }
}
