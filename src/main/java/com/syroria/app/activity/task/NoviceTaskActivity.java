/*
 * Shows the novice task list, made of a header from NoviceTaskHeadHolder, a TaskListAdapter of
 * tasks and, for two channel values, a footer. The list is fetched through the presenter on every
 * onResume, after a reward is claimed, and after the withdraw flow reports success. Each result
 * either creates the adapter or refills it. A tap on a task row is routed by task id to another
 * screen, a dialog or a game launch, and several ids first require login.
 */
package com.syroria.app.activity.task;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.safe.bind.BindMobileActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.userInfo.idAuthentication.IDAuthenticationActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.dialog.IntimacyDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

/**
 * 新手任务
 */
public class NoviceTaskActivity extends ExtraBaseActivity<INoviceTaskPresenter> implements INoviceTaskView, TaskListAdapter.onTaskItemClickListener {

    @BindView(R.id.novice_task_list_view)
    PullRefreshListView4MVP noviceTaskListView;

    /**
     * The same list object passed to the adapter when it is created. Later refreshes change its
     * contents in place rather than assigning a new list.
     */
    private List<TaskListEntity.DataBean.ListBean.TaskBean> list;
    private TaskListAdapter adapter;
    private NoviceTaskHeadHolder headHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novice_task;
    }

    @Override
    protected void init() {
        setNavTitle("新手任务");
        UmengUtil.new_player_task();

        //head
        headHolder = new NoviceTaskHeadHolder(self, presenter);
        // Pull-to-refresh and load-more are both off, so the list is refreshed only by getTaskList
        // calls.
        noviceTaskListView.setPullRefreshEnable(false);
        noviceTaskListView.setPullLoadEnable(false);
        noviceTaskListView.addHeaderView(headHolder.getContentView());

        //footer
        String channel = DeviceUtil.getChannel();
        // The footer is added only when the channel equals one of these two values. channel must
        // not be null, since equals is called on it.
        if (channel.equals("ppzhushou") || channel.equals("PPtg")) {
            NoviceTaskFooterHolder footHolder = new NoviceTaskFooterHolder(self, presenter);
            noviceTaskListView.addFooterView(footHolder.getContentView());
        }
    }

    @Override
    protected INoviceTaskPresenter getPresenter() {
        return new NoviceTaskPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return noviceTaskListView;
    }

    @Override
    public void getTaskListSuccess(TaskListEntity.DataBean bean) {
        // The header is refreshed with the count from each result before the rows are updated.
        headHolder.refreshView(bean.getCnt());

        // The first result creates the adapter over the task list of the first group. Later
        // results clear and refill that same list and notify the adapter, so the ListView keeps a
        // single adapter. getList must hold at least one group, because get(0) is read without a
        // check.
        if (adapter == null) {
            list = bean.getList().get(0).getTask();
            adapter = new TaskListAdapter(self, list, this);
            noviceTaskListView.setAdapter(adapter);
        } else {
            list.clear();
            list.addAll(bean.getList().get(0).getTask());
            adapter.notifyDataSetChanged();
        }
        noviceTaskListView.resetStatus();
    }

    @Override
    public void getTaskRewardSuccess() {
        // After a reward is claimed, the task list is fetched again and user info is refreshed, so
        // the claimed task shows its new state.
        ToastUtil.show("领取成功", 1);
        presenter.getTaskList();
        UserUtil.refreshUserInfo();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean bean) {
        // With more than one game, a GameListDialog opens and the chosen game is checked; with
        // exactly one game, it is checked directly; with an empty list, nothing happens. In both
        // checking cases a successful version check hands the game data and uuid to
        // FrameLauncherHelper, and a failed check does nothing.
        if (bean.getGameList().size() > 1) {
            /* 多个游戏 */
            GameListDialog dialog = new GameListDialog(self);
            dialog.show(bean);
            dialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
                @Override
                public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean message) {
                        /* 查看版本 启动游戏  */
                    GameVerCheckUtil.check(message.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity bean, String uuid) {
                            FrameLauncherHelper.getInstance().checkFrameWithDialog(self, bean.getData(), uuid);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            });
        } else if (bean.getGameList().size() == 1) {
                /* 一个游戏 */
            GameVerCheckUtil.check(bean.getGameList().get(0).getFlag(), new GameVerCheckUtil.CallBack() {
                @Override
                public void onSuccess(GameInfoEntity bean, String uuid) {
                    FrameLauncherHelper.getInstance().checkFrameWithDialog(self, bean.getData(), uuid);
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    @Override
    public void onGetReward(TaskListEntity.DataBean.ListBean.TaskBean bean) {
        presenter.getTaskReward(bean);
    }

    @Override
    public void onItemClick(TaskListEntity.DataBean.ListBean.TaskBean bean) {
        Intent intent;
        // Task ids are compared as strings, and an id not listed here does nothing. For 100, 101,
        // 102 and 104, a logged-out user is sent to login with a per-task request code, and the
        // method returns before navigating.
        switch (bean.getTaskid()) {
            case "100":
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 10002);
                    return;
                }
                AddFriendActivity.start(self, AddFriendActivity.class);
                break;
            case "101":
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 30001);
                    return;
                }
                Sign240Activity.start(self, Sign240Activity.class);
                break;
            case "102":
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 30005);
                    return;
                }
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                break;
            case "103":
                intent = new Intent();
                // go_tabs is 1 here, 2 for task 105 and 3 for task 107; that value is the only
                // difference between these three cases.
                intent.putExtra("go_tabs", 1);
                AllGamesActivity.start(self, intent, AllGamesActivity.class);
                break;
            case "104":
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 30011);
                    return;
                }
                WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.setWXNotice()), WebActivity.class);
                break;
            case "105":
                intent = new Intent();
                intent.putExtra("go_tabs", 2);
                AllGamesActivity.start(self, intent, AllGamesActivity.class);
                break;
            case "106":
                // Fetches the game list; the result arrives in getGameListSuccess above, which
                // picks a dialog or a direct launch.
                presenter.getGameList();
                break;
            case "107":
                intent = new Intent();
                intent.putExtra("go_tabs", 3);
                AllGamesActivity.start(self, intent, AllGamesActivity.class);
                break;
            case "108":
                // Confirming the IntimacyDialog opens the friend list; nothing else happens in
                // this case.
                new IntimacyDialog(this, new IntimacyDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        FriendListActivity.start(self, FriendListActivity.class);
                    }
                });
                break;
            case "109":
                intent = new Intent();
                // Passes this screen's name under the From extra when opening BindMobileActivity.
                intent.putExtra("From", "NoviceTaskActivity");
                BindMobileActivity.start(this, intent, BindMobileActivity.class);
                break;
            case "110":
                /* 提现引导 */
                if (TextUtils.isEmpty(UserUtil.getMobile())) {
                    ToastUtil.show("为保护账号安全，请先绑定手机号哦~");
                    return;
                }
                WithdrawHelper.getInstance().openWxWithdraw(this, "NoviceTaskActivity", new WxLisenter() {
                    @Override
                    public void onSucces() {
                        presenter.getTaskList();
                    }
                });
                break;
            case "111":
                IDAuthenticationActivity.start(self, IDAuthenticationActivity.class);
                break;
        }
    }

    /**
     * Callback passed to WithdrawHelper.openWxWithdraw; this screen uses onSucces to reload the
     * task list.
     */
    public interface WxLisenter {
        void onSucces();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the front, so the task states are
        // current after returning from the screens opened above.
        presenter.getTaskList();
    }
}
