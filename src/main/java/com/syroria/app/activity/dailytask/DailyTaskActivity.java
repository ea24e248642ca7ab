/*
 * Shows the daily task list and sends each task tap to the screen or action that completes it. The
 * list is requested from the presenter on every resume. The presenter forwards the request to
 * DailyTaskModelImpl, whose HTTP success callbacks come back through the presenter into
 * getTaskListSuccess or getTaskRewardSuccess here. Share text, title and link arrive with each
 * list result and wait in fields until the share dialog is built. A finished share arrives as a
 * bus event, or through onActivityResult and onNewIntent passed on to the dialog's share helpers,
 * and is reported as task "204" finished, which reloads the list.
 */
package com.syroria.app.activity.dailytask;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.dialog.IntimacyDialog;
import com.syroria.app.dialog.TaskShareBottomDialog;
import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * Acts as the view for the presenter and as the adapter's item listener, so both taps and server
 * results land in this class.
 */
public class DailyTaskActivity extends ExtraBaseActivity<IDailyTaskPresenter> implements IDailyTaskView, DailyListAdapter.onTaskItemClickListener {

    @BindView(R.id.novice_task_list_view)
    PullRefreshListView4MVP noviceTaskListView;

    /**
     * Stays null until the first list result arrives, so getTaskListSuccess uses it to tell the
     * first load from a reload.
     */
    private DailyListAdapter adapter;

    /**
     * The same list object the adapter was built with, so it must be changed in place and never
     * reassigned.
     */
    private List<DailyTaskEntity.DataBean.ListBean> currentList;
    /**
     * Built on the first tap of the share task and reused after that; while it is null,
     * onNewIntent and onActivityResult skip the share forwarding.
     */
    private TaskShareBottomDialog shareBottomDialog;
    /**
     * Overwritten by every list result, but read only when the share dialog is first built.
     */
    private String content, title, url;//分享信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novice_task;
    }

    @Override
    protected boolean supportEventBus() {
        // Returns true so that the @Subscribe handler onEvent below can receive share-success
        // events.
        return true;
    }

    @Override
    protected void init() {
        UmengUtil.dayTask();
        setNavTitle("日常任务");
        DailyTaskHeadHolder headHolder = new DailyTaskHeadHolder(self, presenter);
        // Both pull gestures are off; the list is refreshed instead by onResume, by a claimed
        // reward and by a finished share.
        noviceTaskListView.setPullRefreshEnable(false);
        noviceTaskListView.setPullLoadEnable(false);
        // The header's refreshView does nothing, so the header shows only its static layout.
        noviceTaskListView.addHeaderView(headHolder.getContentView());
    }

    @Override
    protected IDailyTaskPresenter getPresenter() {
        return new DailyTaskPresenterImpl(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a dialog that has already been built has share helpers to receive the new intent.
        if (null != shareBottomDialog) {
            LogUtil.i(TAG, "onNewIntent");
            shareBottomDialog.getWeiBoShareHelper().onNewIntent(intent);
        }
    }

    @Override
    public void getTaskListSuccess(DailyTaskEntity result) {
        content = result.getData().getShareContent();
        title = result.getData().getShareTitle();
        url = result.getData().getShareUrl();
        // On the first result the adapter takes the server's list itself as its backing data.
        if (null == adapter) {
            currentList = result.getData().getList();
            adapter = new DailyListAdapter(self, currentList, this);
            noviceTaskListView.setAdapter(adapter);
        } else {
            // Clearing and refilling keeps the one list instance the adapter holds. For example, a
            // first result of 5 tasks followed by one of 6 leaves the same object holding 6, and
            // notifyDataSetChanged redraws them; assigning a new list would leave the adapter on
            // the old data.
            currentList.clear();
            currentList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTaskRewardSuccess() {
        ToastUtil.show("领取成功", 1);
        // Reloads the list so the claimed task shows its new state, and refreshes the user info.
        presenter.getTaskList();
        UserUtil.refreshUserInfo();
    }

    @Override
    public void onGetReward(DailyTaskEntity.DataBean.ListBean bean) {
        // Called by the adapter's reward button; the outcome comes back in getTaskRewardSuccess.
        presenter.getTaskReward(bean);
    }

    @Override
    public void onItemClick(DailyTaskEntity.DataBean.ListBean bean) {
        // Dispatches on the server's task id string; any id not listed falls to default, which
        // runs the same game check flow as "202".
        switch (bean.getTaskid()) {
            case "204":                  //分享
                // Without a login, this opens the login page and break skips the rest of the case.
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    break;
                }
                // The first tap builds the dialog from this bean and the current share fields;
                // later taps only call show() on that same dialog, so it keeps the values it was
                // built with.
                if (null == shareBottomDialog) {
                    shareBottomDialog = new TaskShareBottomDialog(self, bean, content, title, url);
                } else {
                    shareBottomDialog.show();
                }
                break;
            case "203":              //首次充值
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 30009);
                    break;
                }
                BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                break;
            case "202":      //下载新游
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    break;
                }
                // A static flag that allows one game download at a time; while it is set, the tap
                // only shows a toast.
                if (FrameDownLoadHelper.downloading) {
                    ToastUtil.show("当前有游戏正在下载中");
                    break;
                }
                // The flag is passed to GameVerCheckUtil.check; when it is empty, the tap does
                // nothing.
                if (!TextUtils.isEmpty(bean.getFlag())) {
                    GameVerCheckUtil.check(bean.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity gameInfoEntity, String newGameVer) {
                            // Passes the fetched game data and the new version to the launcher
                            // helper, which shows its dialog; onFail is left empty, so a failed
                            // check does nothing visible.
                            FrameLauncherHelper.getInstance().checkFrameWithDialog(self, gameInfoEntity.getData(), newGameVer);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }
                break;
            // Same login, download and version-check flow as "202".
            case "207":      //下载心动游戏
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    break;
                }
                if (FrameDownLoadHelper.downloading) {
                    ToastUtil.show("当前有游戏正在下载中");
                    break;
                }
                if (!TextUtils.isEmpty(bean.getFlag())) {
                    GameVerCheckUtil.check(bean.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity gameInfoEntity, String newGameVer) {
                            FrameLauncherHelper.getInstance().checkFrameWithDialog(self, gameInfoEntity.getData(), newGameVer);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            case "201":              //内测任务
                // Cases "201", "205" and "206" need no login and open AllGamesActivity with
                // go_tabs set to 1, 2 and 3.
                Intent intentPrototype = new Intent();
                intentPrototype.putExtra("go_tabs", 1);
                AllGamesActivity.start(self, intentPrototype, AllGamesActivity.class);
                break;
            case "205":           //预约
                Intent intentAdvance = new Intent();
                intentAdvance.putExtra("go_tabs", 2);
                AllGamesActivity.start(self, intentAdvance, AllGamesActivity.class);
                break;
            case "206":         //下载榜
                Intent intentDownLoad = new Intent();
                intentDownLoad.putExtra("go_tabs", 3);
                AllGamesActivity.start(self, intentDownLoad, AllGamesActivity.class);
                break;
            case "208":        //展厅
                Intent intentExhibition = new Intent();
                // Opens MainActivity with an integer action extra; no login check is made.
                intentExhibition.putExtra("action", 10023);
                MainActivity.start(this, intentExhibition, MainActivity.class);
                break;
            case "209": //好友亲密度
                // No login check; only the dialog's confirm opens the friend list.
                new IntimacyDialog(this, new IntimacyDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        FriendListActivity.start(self, FriendListActivity.class);
                    }
                });
                break;
            case "200": //发表情
                if (!UserUtil.getLogin()) {
                    ActionHelper.startLogin(self, 10002);
                    // The return has the same effect as break here, since nothing follows the
                    // switch.
                    return;
                }
                Intent im = new Intent();
                // A string action extra, unlike the integer one used for MainActivity above.
                im.putExtra("action", "im");
                FriendListActivity.start(self, im, FriendListActivity.class);
                break;
            default:                                    //包含:体验任务(查看任务类)
                // This path also handles the trial, view-type tasks, as the comment on the line
                // above notes.
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    break;
                }
                if (FrameDownLoadHelper.downloading) {
                    ToastUtil.show("当前有游戏正在下载中");
                    break;
                }
                if (!TextUtils.isEmpty(bean.getFlag())) {
                    GameVerCheckUtil.check(bean.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity gameInfoEntity, String newGameVer) {
                            FrameLauncherHelper.getInstance().checkFrameWithDialog(self, gameInfoEntity.getData(), newGameVer);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in other screens, such as a purchase or a
        // download, show when the user comes back.
        presenter.getTaskList();
        UserUtil.refreshUserInfo();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        String name = event.getEvent();
        // Any of the three share-success names shows a toast and reports task "204", the share
        // case in onItemClick; all other events are ignored.
        if (name.equals("qq_share_success")
                || name.equals("wx_share_success")
                || name.equals("wb_share_success")) {
            LogUtil.i(TAG, "onEvent.shareSuccess");
            ToastUtil.show("分享成功！");
            // The model reloads the list once the server accepts this report.
            presenter.postTaskFinished("204");
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        // Returns the bound list view for the base view contract.
        return noviceTaskListView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to Tencent's SDK only once the share dialog exists, since its QQ
        // share helper supplies the listener.
        if (null != shareBottomDialog) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareBottomDialog.getQqShareHelper().getqZoneShareListener());
            // QQ 空间分享的回调结果
            if (requestCode == 10100) {
                // For this request code and these result codes, the data is also passed to
                // Tencent.handleResultData with the same listener.
                if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                    Tencent.handleResultData(data, shareBottomDialog.getQqShareHelper().getqZoneShareListener());
                }
            }
        }
    }
}
