/*
 * Displays the daily sign-in screen: a sign panel, a horizontal row of sign days, task progress
 * rows and a sign success overlay. A user action goes to Sign240PresenterImpl, then to the model's
 * network call, and the result comes back through this class's ISign240View callbacks, which fill
 * the views. Sign data and the coin balance are reloaded in onResume and again after each
 * successful sign, while the promotion list is requested from init to supply the invite link.
 * ButterKnife must bind the views in onCreate before any callback touches them.
 */
package com.syroria.app.activity.sign.sign240;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.sign.SignExplainDialog;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.HorizontalListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class Sign240Activity extends ExtraBaseActivity<ISign240Presenter> implements ISign240View{
    @BindView(R.id.sign_info_view)
    SignInfoView signInfoView;
    @BindView(R.id.sign_task_info_tv)
    TextView signTaskInfoTv;
    @BindView(R.id.sign_sql_iv)
    ImageView signSqlIv;
    @BindView(R.id.new_task_rl)
    RelativeLayout newTaskRl;
    @BindView(R.id.daily_task_rl)
    RelativeLayout dailyTaskRl;
    @BindView(R.id.invite_task_rl)
    RelativeLayout inviteTaskRl;
    @BindView(R.id.h_list_view)
    HorizontalListView hListView;
    @BindView(R.id.new_task_finish_tv)
    TextView newTaskFinishTv;
    @BindView(R.id.new_task_all_count)
    TextView newTaskAllCount;
    @BindView(R.id.new_task_iv)
    ImageView newTaskIv;
    @BindView(R.id.new_task_des_tv)
    TextView newTaskDesTv;
    @BindView(R.id.new_task_arrow)
    ImageView newTaskArrow;
    @BindView(R.id.daily_task_iv)
    ImageView dailyTaskIv;
    @BindView(R.id.daily_task_finish_tv)
    TextView dailyTaskFinishTv;
    @BindView(R.id.daily_task_all_count_tv)
    TextView dailyTaskAllCountTv;
    @BindView(R.id.daily_task_arrow)
    ImageView dailyTaskArrow;
    @BindView(R.id.invite_task_des_tv)
    TextView inviteTaskDesTv;
    @BindView(R.id.invite_task_iv)
    ImageView inviteTaskIv;
    @BindView(R.id.sign_success_view)
    SignSuccessView signSuccessView;
    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton customActionbarBackBtn;
    @BindView(R.id.custom_actionbar_title)
    EmojiconTextView customActionbarTitle;
    @BindView(R.id.nav_titlelayout)
    LinearLayout navTitlelayout;
    @BindView(R.id.custom_actionbar_right_imagebtn)
    ImageButton customActionbarRightImagebtn;
    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout customActionbarParent;
    /**
     * Invite entry from the promotion list; stays null until getPromotionListSuccess runs, and the
     * invite row ignores clicks while it is null.
     */
    private MineMenuEntity.DataBean.ListBean invite;
    private SignEntity.DataBean dataBean;

    /**
     * Lets the sign panel and the success overlay release their own resources before the base
     * activity tears down.
     */
    @Override
    protected void onDestroy() {
        signInfoView.onDestroy();
        signSuccessView.onDestroy();
        super.onDestroy();
    }

    /**
     * Starts the promotion list request and routes the sign panel's sign action to the presenter;
     * sign data itself is requested in onResume, not here.
     */
    @Override
    protected void init() {
        presenter.getPromotionList();
        signInfoView.setSignInfoListener(new SignInfoView.SignInfoListener() {
            @Override
            public void doSign() {
                presenter.doSign();
            }
        });
    }

    @Override
    protected ISign240Presenter getPresenter() {
        return new Sign240PresenterImpl(this);
    }

    /**
     * Fills the screen from fresh sign data. Each tip is shown only when it is non-null and
     * non-empty, so a tip of "" hides its row with GONE (no space kept) instead of showing a blank
     * line. A new SignListAdapter is built on every call, replacing the row of sign days with the
     * latest count and sign state.
     */
    @Override
    public void getSignInfoSuccess(SignEntity.DataBean dataBean) {
        String taskTip = dataBean.getTaskTip();
        if (taskTip!=null&& !taskTip.equals("")){
            signTaskInfoTv.setText(taskTip);
            signTaskInfoTv.setVisibility(View.VISIBLE);
        }else{
            signTaskInfoTv.setVisibility(View.GONE);
        }

        String inviteTip = dataBean.getInviteTip();
        if (inviteTip!=null&&!inviteTip.equals("")){
            inviteTaskDesTv.setText(inviteTip);
            inviteTaskDesTv.setVisibility(View.VISIBLE);
        }else{
            inviteTaskDesTv.setVisibility(View.GONE);
        }

        signInfoView.setData(dataBean);
        SignListAdapter signListAdapter = new SignListAdapter(self, dataBean.getIni(), dataBean.getSignCount(), dataBean.getIsSign());
        hListView.setAdapter(signListAdapter);
        setTaskStatus(dataBean.getTaskStatus());
    }

    /**
     * Routes each task entry by its type: "new" fills the novice task row, "day" fills the daily
     * task row, and any other type is skipped; if two entries share a type, the later one's values
     * stay on screen.
     */
    private void setTaskStatus(List<SignEntity.DataBean.TaskStatusBean> taskStatus) {
        for (int x = 0; x < taskStatus.size(); x++) {
            SignEntity.DataBean.TaskStatusBean taskStatusBean = taskStatus.get(x);
            if (taskStatusBean.getType().equals("new")) {
                setNewTaskStatus(taskStatusBean);
            } else if (taskStatusBean.getType().equals("day")) {
                setDayTaskStatus(taskStatusBean);
            }
        }
    }

    /**
     * Progress is split over two views: with finish 2 and total 5 they read "2" and "/5", which
     * together show 2/5.
     */
    private void setDayTaskStatus(SignEntity.DataBean.TaskStatusBean taskStatusBean) {
        dailyTaskFinishTv.setText(taskStatusBean.getFinish());
        dailyTaskAllCountTv.setText("/"+taskStatusBean.getTotal());
    }

    /**
     * Same split as the daily row, plus a description text that embeds the entry's coin value.
     */
    private void setNewTaskStatus(SignEntity.DataBean.TaskStatusBean taskStatusBean) {
        newTaskDesTv.setText("新手任务送"+taskStatusBean.getCoin()+"金币");
        newTaskFinishTv.setText(taskStatusBean.getFinish());
        newTaskAllCount.setText("/"+taskStatusBean.getTotal());
    }

    /**
     * After a sign succeeds: shows the overlay with the coins won, requests sign data again so the
     * panel and the day row reflect the new sign, refreshes the balance, and posts a
     * "sign_success" event on the default EventBus for subscribers elsewhere in the app.
     */
    @Override
    public void doSignSuccess(DoSignEntity.DataBean dataBean) {
        signSuccessView.setVisibility(View.VISIBLE);
        signSuccessView.setData(dataBean.getCoin());
        presenter.getSignInfo();
        refreshCoin();
        EventBus.getDefault().post(new BaseEvent<>("sign_success"));
    }

    /**
     * Reloads the user info, then asks the sign panel to redraw its coin figure; the isFinishing
     * check keeps a late reply from updating a screen that is already closing.
     */
    private void refreshCoin() {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                if (isFinishing()) {
                    return;
                }
                signInfoView.updateCoin();
            }
        },null);
    }

    /**
     * Reached when the model gets the specific sign error code; shows a dialog built from the
     * returned data and the server's message, instead of the success overlay.
     */
    @Override
    public void SignFailShowGames(DoSignEntity.DataBean dataBean, String message) {
        SignGameListDialog dialog = new SignGameListDialog(self);
        dialog.show(dataBean, message);
    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean dataBean) {
        invite = dataBean.getInvite();
    }

    @Override
    public void getNewTaskCoin(String coin) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_240;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }


    /**
     * Reloads sign data and the coin balance each time the screen comes back to the front, so
     * progress made in the task screens opened from here shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getSignInfo();
        refreshCoin();
    }

    @OnClick(R.id.new_task_rl)
    public void onNewTaskRlClicked() {
        NoviceTaskActivity.start(self, NoviceTaskActivity.class);
    }

    @OnClick(R.id.daily_task_rl)
    public void onDailyTaskRlClicked() {
        DailyTaskActivity.start(self, DailyTaskActivity.class);
    }

    /**
     * Does nothing until the promotion list has arrived and supplied an invite entry.
     */
    @OnClick(R.id.invite_task_rl)
    public void onInviteTaskRlClicked() {
        if (invite!=null){
            String url = invite.getUrl();
            InviteActivity.start(self,url);
        }
    }


    /**
     * The right action bar button opens the sign rules dialog.
     */
    @OnClick(R.id.custom_actionbar_right_imagebtn)
    public void onViewClicked() {
        SignExplainDialog signExplainDialog = new SignExplainDialog(self);
        signExplainDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The custom back button closes the screen through the base activity's finishActivity.
     */
    @OnClick(R.id.custom_actionbar_back_btn)
    public void onBackViewClicked() {
        finishActivity();
    }
}
