package com.syroria.app.im.acitivity.addFriend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UserUtil;

/**
 * Header of the add-friend list: the user's own ID, "换一换" for another page of recommended
 * friends, and the ways to invite friends from outside (QQ, Weibo, WeChat, other apps), each of
 * which shares an invitation carrying the user's ID.
 */
public class AddFriendHeadHolder extends BaseHolder<Object, IBasePresenter> {

    TextView addFriendUidTv;
    LinearLayout addFriendUidLayout;
    RelativeLayout addFriendChange;
    RelativeLayout inviteLayout;

    private OnChangeListener changeListener;

    public AddFriendHeadHolder(Context context, IBasePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected void afterBindViewInit() {
        // The layout's own views are looked up here, as no generated binder fills them.
        View root = getContentView();
        addFriendUidTv = (TextView) root.findViewById(R.id.add_friend_uid_tv);
        addFriendUidLayout = (LinearLayout) root.findViewById(R.id.add_friend_uid_layout);
        addFriendChange = (RelativeLayout) root.findViewById(R.id.add_friend_change);
        inviteLayout = (RelativeLayout) root.findViewById(R.id.invite_layout);
        int[] ids = {R.id.add_friend_change, R.id.invite_layout, R.id.add_friend_share_qq,
                R.id.add_friend_share_weibo, R.id.add_friend_share_wx, R.id.add_friend_share_local};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_add_friend_head;
    }

    @Override
    public void refreshView(Object o) {
        String uid = UserUtil.getUid();
        addFriendUidTv.setText(uid == null ? "" : uid);
        addFriendUidLayout.setVisibility(UserUtil.getLogin() ? View.VISIBLE : View.GONE);
    }

    /** Hides or shows the "换一换" row (hidden while search results are shown). */
    public void showChange(boolean show) {
        addFriendChange.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friend_change:
                if (changeListener != null) {
                    changeListener.onChange();
                }
                break;
            case R.id.invite_layout:
            case R.id.add_friend_share_qq:
            case R.id.add_friend_share_weibo:
            case R.id.add_friend_share_wx:
            case R.id.add_friend_share_local:
                shareInvite();
                break;
            default:
                break;
        }
    }

    private void shareInvite() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "快来和我一起玩游戏吧，搜索我的ID：" + UserUtil.getUid() + " 加我好友");
        Intent chooser = Intent.createChooser(intent, "邀请好友");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(chooser);
    }

    public interface OnChangeListener {
        void onChange();
    }
}
