/*
 * Header view for the invite-friends list that carries the online-friends section title.
 * refreshView shows the title when the online list has entries, hides it when the list is empty,
 * and logs the list as JSON.
 */
package com.syroria.app.activity.inviteFriend;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 用途：当前在线用户列表
 */

public class InviteFriendHolder extends BaseHolder<List<FriendListEntity.DataBean.ListBean>, IInviteFriendPresenter> {

    @BindView(R.id.holder_invite_friend_title)
    TextView holderInviteFriendTitle;

    public InviteFriendHolder(Context context, IInviteFriendPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_invite_friend;
    }

    @Override
    public void refreshView(List<FriendListEntity.DataBean.ListBean> data) {
        // data must not be null; an empty list hides the title.
        if (data.size() != 0) holderInviteFriendTitle.setVisibility(View.VISIBLE);
        else holderInviteFriendTitle.setVisibility(View.GONE);
        LogUtil.i(TAG, new Gson().toJson(data));
    }
}
