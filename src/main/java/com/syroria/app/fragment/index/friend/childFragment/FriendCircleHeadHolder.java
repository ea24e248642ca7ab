/*
 * Shows the header of the friend-circle list: a tip whose text depends only on whether a user is
 * logged in, and a layout that broadcasts a request to change the add-friend data when clicked.
 * That click goes out as an EventBus event rather than through the presenter.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class FriendCircleHeadHolder extends BaseHolder<Object, IBasePresenter> {
    @BindView(R.id.holder_friend_circle_empty_tip_rl)
    RelativeLayout holderFriendCircleEmptyTipRl;
    @BindView(R.id.holder_friend_circle_empty_tip_iv)
    ImageView holderFriendCircleEmptyTipIv;
    @BindView(R.id.friend_circle_head_tv)
    TextView friendCircleHeadTv;
    @BindView(R.id.add_friend_change)
    RelativeLayout addFriendChangeLayout;

    public FriendCircleHeadHolder(Context context, IBasePresenter presenter) {
        super(context, presenter);
        // The listener is registered once, at construction, rather than in refreshView, so
        // repeated refreshes do not stack more listeners.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(addFriendChangeLayout, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Any subscriber that matches on this string must use the same literal.
                EventBus.getDefault().post(new BaseEvent<String>("change_add_friend_data"));
            }
        });
    }

    @OnClick(R.id.holder_friend_circle_empty_tip_rl)
    public void onViewClicked() {

    }

    /**
     * The passed object is ignored; the text comes only from UserUtil.getLogin().
     */
    @Override
    public void refreshView(Object o) {
        if (UserUtil.getLogin()) {
            friendCircleHeadTv.setText(R.string.empty_friend_circle_recommend_tip);
        } else {
            friendCircleHeadTv.setText(R.string.un_login_friend_circle_recommend_tip);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_friend_circle_head;
    }

}
