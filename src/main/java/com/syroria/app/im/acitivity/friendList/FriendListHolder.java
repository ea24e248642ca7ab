/*
 * Header view placed above the friend list; refreshView shows its title only when the
 * online-friend list it receives is non-empty, and logs that list as JSON. The activity passes it
 * the online list on each successful load and adds its content view as the list header.
 */
package com.syroria.app.im.acitivity.friendList;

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

public class FriendListHolder extends BaseHolder<List<FriendListEntity.DataBean.ListBean>,IFriendListPresenter> {
    @BindView(R.id.holder_invite_friend_title)
    TextView holderInviteFriendTitle;

    public FriendListHolder(Context context, IFriendListPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(List<FriendListEntity.DataBean.ListBean> data) {
        if(data.size()!=0) {
            holderInviteFriendTitle.setVisibility(View.VISIBLE);
        }else{
            holderInviteFriendTitle.setVisibility(View.GONE);
        }
        LogUtil.i(TAG,new Gson().toJson(data));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_invite_friend;
    }
}
