/*
 * Fills the header of the message list: unread badges for praise, comment, reply, system reply and
 * new fans, a banner prompting the user to enable notifications, and a collapsible location
 * section. refreshView picks one of two paths by login state. When logged in, it checks
 * notification permission and reads counts cached by TipsHelper. When logged out, it hides the
 * banner and zeroes every badge. Each entry's click handler opens its screen only when logged in
 * and otherwise asks the presenter to log in, while isPutAway is the only state this holder keeps
 * between calls.
 */
package com.syroria.app.fragment.index.message;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.newFans.NewFansActivity;
import com.syroria.app.activity.systemMsg.UserNotifyMsgActivity;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.NearbyEntity;
import com.syroria.app.entity.TrendsTipsEntity;
import com.syroria.app.helper.TipsHelper;
import com.syroria.app.helper.game.CreateRoomLauncher;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.acitivity.receiveComment.ReceiveCommentActivity;
import com.syroria.app.im.acitivity.receivePraise.ReceivePraiseActivity;
import com.syroria.app.im.acitivity.receiveReply.ReceiveReplyActivity;
import com.syroria.app.im.util.NotificationsUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

@Deprecated
public class MessageHeadHolder extends BaseHolder<NearbyEntity.DataBean, IMessageFragmentPresenter> {


    //发现
    @BindView(R.id.holder_appiont_nearby_ll)
    LinearLayout holder_message_nearby_ll;

    @BindView(R.id.holder_appiont_recycle_view)
    RecyclerView holderAppointRecycleView;
    @BindView(R.id.holder_appiont_openLocal_rl)
    RelativeLayout holderAppointOpenLocalLl;

    //动态
    @BindView(R.id.trends_praise_tv)
    TextView trendsPraiseTv;
    @BindView(R.id.trends_praise_rl)
    RelativeLayout trendsPraiseRl;
    @BindView(R.id.trends_comment_tv)
    TextView trendsCommentTv;
    @BindView(R.id.trends_comment_rl)
    RelativeLayout trendsCommentRl;
    @BindView(R.id.trends_reply_tv)
    TextView trendsReplyTv;
    @BindView(R.id.trends_reply_rl)
    RelativeLayout trendsReplyRl;

    //系统回复
    @BindView(R.id.sys_reply_tv)
    TextView sysReplyTv;
    @BindView(R.id.sys_reply_rl)
    RelativeLayout sysReplyRl;

    @BindView(R.id.private_msg_head_open_notify_permission)
    RelativeLayout privateMsgHeadOpenNotifyPermission;
    @BindView(R.id.private_msg_head_open_notify_permission_ll)
    LinearLayout privateMsgHeadOpenNotifyPermissionLl;
    @BindView(R.id.private_msg_head_open_notify_permission_line)
    View private_msg_head_open_notify_permission_line;

    @BindView(R.id.holder_msg_put_away_tv)
    TextView holderMsgPutAwayTv;
    @BindView(R.id.holder_msg_put_away_iv)
    ImageView holderMsgPutAwayIv;
    @BindView(R.id.holder_message_location_ll)
    LinearLayout holder_message_location_ll;
    @BindView(R.id.trends_new_fans_tv)
    TextView trends_new_fans_tv;

    /**
     * True means the location section is collapsed, as setPutAwayUI draws it; only onViewClicked
     * flips it, so it starts expanded.
     */
    private boolean isPutAway = false;

    /**
     * Passes context and presenter to BaseHolder; the methods here read them back as mContext and
     * presenter.
     */
    MessageHeadHolder(Context mContext, final IMessageFragmentPresenter presenter) {
        super(mContext, presenter);
    }

    @Override
    public void refreshView(NearbyEntity.DataBean appointHead) {
        if (UserUtil.getLogin()) {
            setNotificationEnableUI();
            initTrendsNum();
        } else {
            privateMsgHeadOpenNotifyPermissionLl.setVisibility(View.GONE);
            private_msg_head_open_notify_permission_line.setVisibility(View.GONE);
            setUnLoginMessage();
        }
    }

    /**
     * Package-private and called from outside this holder; it shows the open-location prompt in
     * place of the list, and nothing in this holder switches them back.
     */
    void DealWithNoLocation() {
        //没有定位权限：显示开启定位布局，隐藏列表
        holderAppointOpenLocalLl.setVisibility(View.VISIBLE);
        holderAppointRecycleView.setVisibility(View.GONE);
    }

    /**
     * mContext must be an Activity, because it is cast both for the dialog and for room creation.
     * Tapping a game checks its flag with GameVerCheckUtil. On success a room is created with the
     * game's name and the version the check returned, and on failure nothing happens.
     */
    public void getGameListSuccess(GameListEntity.DataBean dataBean) {
        GameListDialog gameListDialog = new GameListDialog((Activity) mContext);
        gameListDialog.show(dataBean);

        gameListDialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
            @Override
            public void onGameItemClick(int position, final IMGameListEntity.DataBean.GameListBean gameListBean) {
                GameVerCheckUtil.check(gameListBean.getFlag(), new GameVerCheckUtil.CallBack() {

                    @Override
                    public void onSuccess(GameInfoEntity gameInfo, String gameVer) {
                        CreateRoomLauncher.getInstance().createRoom((Activity)mContext, gameListBean.getName(), gameVer);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }

    /**
     * An empty cached list leaves the badges as they were rather than clearing them.
     */
    private void initTrendsNum() {
        //数值初始化
        List<TrendsTipsEntity.DataBean.ListBean> list = TipsHelper.getInstance().getCacheTrendsList();
        if (list.size() != 0) {
            setAllNum(list);
        }
    }

    /**
     * 设置消息--数量显示
     */
    void setAllNum(List<TrendsTipsEntity.DataBean.ListBean> list) {
        if (list.get(0) != null) {
            setNum(Integer.valueOf(list.get(0).getNums()), trendsPraiseTv);
        }
        if (list.get(1) != null) {
            setNum(Integer.valueOf(list.get(1).getNums()), trendsCommentTv);
        }
        if (list.get(2) != null) {
            setNum(Integer.valueOf(list.get(2).getNums()), trendsReplyTv);
        }
        if (list.get(3) != null) {
            setNum(Integer.valueOf(list.get(3).getNums()), sysReplyTv);
        }
        if (list.get(4) != null) {
            setNum(Integer.valueOf(list.get(4).getNums()), trends_new_fans_tv);
        }
    }

    /**
     * Zero sends every badge down the hiding branch of setNum.
     */
    private void setUnLoginMessage() {
        setNum(0, trendsPraiseTv);
        setNum(0, trendsCommentTv);
        setNum(0, trendsReplyTv);
        setNum(0, sysReplyTv);
        setNum(0, trends_new_fans_tv);
    }

    /**
     * 显示数量，0 时隐藏，超过 99 显示 99+
     */
    private void setNum(int num, TextView num_tv) {
        if (num == 0) {
            num_tv.setVisibility(View.INVISIBLE);
        } else {
            String tempStr = num > 99 ? "99+" : num + "";
            if (tempStr.equals("")) {
                num_tv.setVisibility(View.INVISIBLE);
            } else {
                num_tv.setText(tempStr);
                num_tv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The banner and its divider line are always shown or hidden together. Permission is checked
     * again on every refresh, so a refresh after returning from the system settings reflects the
     * new state.
     */
    void setNotificationEnableUI() {
        if (!NotificationsUtil.isNotificationEnabled(mContext)) {
            privateMsgHeadOpenNotifyPermissionLl.setVisibility(View.VISIBLE);
            private_msg_head_open_notify_permission_line.setVisibility(View.VISIBLE);
        } else {
            private_msg_head_open_notify_permission_line.setVisibility(View.GONE);
            privateMsgHeadOpenNotifyPermissionLl.setVisibility(View.GONE);
        }
    }

    /**
     * This handler and the four below share one rule: when logged in, open the target screen
     * through its static start with its own class; otherwise leave it to presenter.login, which
     * opens nothing.
     */
    @OnClick(R.id.trends_new_fans_rl)
    void onTrendsNewFansRlClicked() {
        if (UserUtil.getLogin()) {
            NewFansActivity.start(mContext, NewFansActivity.class);
        } else {
            presenter.login();
        }
    }

    @OnClick(R.id.trends_praise_rl)
    void onTrendsPraiseRlClicked() {
        if (UserUtil.getLogin()) {
            ReceivePraiseActivity.start(mContext, ReceivePraiseActivity.class);
        } else {
            presenter.login();
        }
    }

    @OnClick(R.id.trends_comment_rl)
    void onTrendsCommentRlClicked() {
        if (UserUtil.getLogin()) {
            ReceiveCommentActivity.start(mContext, ReceiveCommentActivity.class);
        } else {
            presenter.login();
        }
    }

    @OnClick(R.id.trends_reply_rl)
    void onTrendsReplyRlClicked() {
        if (UserUtil.getLogin()) {
            ReceiveReplyActivity.start(mContext, ReceiveReplyActivity.class);
        } else {
            presenter.login();
        }
    }

    @OnClick(R.id.sys_reply_rl)
    void onSysReplyRlClicked() {
        if (UserUtil.getLogin()) {
            UserNotifyMsgActivity.start(mContext, UserNotifyMsgActivity.class);
        } else {
            presenter.login();
        }
    }


    @OnClick(R.id.private_msg_head_open_notify_permission)
    void onNotifyPermissionViewClicked() {
        NotificationsUtil.goSetting(mContext);
    }


    @OnClick({R.id.holder_msg_put_away_tv, R.id.holder_msg_put_away_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.holder_msg_put_away_iv:
            case R.id.holder_msg_put_away_tv:
                //修改状态
                isPutAway = !isPutAway;
                setPutAwayUI();
                break;
        }
    }

    /**
     * Collapsing uses GONE, so the location section gives up its space. The label and arrow then
     * offer the opposite action: the down arrow with the expand text, the up arrow with the
     * collapse text.
     */
    private void setPutAwayUI() {
        if (isPutAway) {
            holder_message_location_ll.setVisibility(View.GONE);
            holderMsgPutAwayTv.setText("展开");
            holderMsgPutAwayIv.setImageResource(R.mipmap.fragment_msg_arrow_down);
        } else {
            holder_message_location_ll.setVisibility(View.VISIBLE);
            holderMsgPutAwayTv.setText("收起");
            holderMsgPutAwayIv.setImageResource(R.mipmap.fragment_msg_arrow_up);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_message_head;
    }

}
