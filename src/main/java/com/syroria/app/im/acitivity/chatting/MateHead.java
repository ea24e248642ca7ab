/*
 * A holder that inflates holder_mate_head as a fixed layout, since refreshView ignores the data it
 * is given.
 */
package com.syroria.app.im.acitivity.chatting;

import android.content.Context;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;

public class MateHead extends BaseHolder {


    public MateHead(Context context, IBasePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_mate_head;
    }

    @Override
    public void refreshView(Object data) {

    }
}
