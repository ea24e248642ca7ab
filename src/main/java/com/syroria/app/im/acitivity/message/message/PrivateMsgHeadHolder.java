package com.syroria.app.im.acitivity.message.message;

import android.content.Context;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.util.NotificationsUtil;

/**
 * Header above the conversation list: while the app may not post notifications it offers the way
 * to the system setting. Checked again on every resume, so it follows changes made there.
 */
public class PrivateMsgHeadHolder extends BaseHolder<Object, IFragmentPrivateMessagePresenter> {

    private View notifyLl;

    public PrivateMsgHeadHolder(Context context, IFragmentPrivateMessagePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected void afterBindViewInit() {
        notifyLl = getContentView().findViewById(R.id.private_msg_head_notify_ll);
        getContentView().findViewById(R.id.private_msg_head_notify_open_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtil.goSetting(mContext);
            }
        });
        refreshView(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_private_msg_head;
    }

    @Override
    public void refreshView(Object o) {
        notifyLl.setVisibility(NotificationsUtil.isNotificationEnabled(mContext) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        refreshView(null);
    }
}
