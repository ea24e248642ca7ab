package com.syroria.app.im.acitivity.friendList;

import android.content.Context;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;

/**
 * Empty state of a friend list: a picture and the tip given as a string resource.
 */
public class EmptyFriendHolder extends BaseHolder<Integer, IBasePresenter> {

    private TextView tipTv;

    public EmptyFriendHolder(Context context, IBasePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected void afterBindViewInit() {
        tipTv = (TextView) getContentView().findViewById(R.id.holder_empty_friend_tip_tv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_empty_friend;
    }

    @Override
    public void refreshView(Integer tipRes) {
        if (tipRes != null) {
            tipTv.setText(tipRes);
        }
    }
}
