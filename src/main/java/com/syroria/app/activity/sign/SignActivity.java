/*
 * Builds the sign-in screen as a list whose only content is a SignView header. On start it fires
 * the sign-data, promotion-list and task-info requests through the presenter, then fills the
 * header as each result arrives. Tapping sign calls doSign. Its result updates the header and
 * opens a NewSignDialog, whose invite, daily-task and game actions go back into the header or
 * start a game-info request. That request ends in a frame check through FrameLauncherHelper.
 */
package com.syroria.app.activity.sign;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.SignListAdapter;
import com.syroria.app.dialog.NewSignDialog;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

/**
 * 签到页面
 */
@Deprecated
public class SignActivity extends ExtraBaseActivity<ISignPresenter> implements ISignView {

    /**
     * Created in init and used by every success callback, so no callback may run before init.
     */
    SignView signView;

    @BindView(R.id.activity_sign_list)
    PullRefreshListView4MVP activitySignList;
    /**
     * Created on the first successful sign and reused for later ones.
     */
    private NewSignDialog signDialog;
    /**
     * Stays null until getPromotionListSuccess runs, so it decides whether the sign dialog offers
     * an invite entry.
     */
    private MineMenuEntity.DataBean.ListBean inviteBean;


    /**
     * Sets up the toolbar and the list header, starts the three initial loads, and only then
     * attaches the sign click handler.
     */
    @Override
    protected void init() {
        UmengUtil.signClick();
        setNavTitle(R.string.sign_title);
        Button rightBtn = getToolBar().getRightBtn();
        rightBtn.setText("签到说明");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setTextColor(Color.parseColor("#34353a"));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SignExplainDialog(self).show();
            }
        });
        // The header is added before setAdapter is called; the adapter gets nulls because the list
        // shows only this header.
        signView = new SignView(this);
        activitySignList.addHeaderView(signView);
        activitySignList.setPullRefreshEnable(false);
        activitySignList.setPullLoadEnable(false);
        activitySignList.setAdapter(new SignListAdapter(self, null, null, null));
        // These three requests are started together and nothing here orders their replies; each
        // reply fills its own part of the header.
        presenter.getSignData();
        presenter.getPromotionList();
        presenter.getTaskInfo();
        signView.setOnSignClickListener(new SignView.onSignClickListener() {
            @Override
            public void onSignClick() {
                presenter.doSign();
            }
        });
    }

    @Override
    protected ISignPresenter getPresenter() {
        return new SignPresenterImpl(this);
    }

    @Override
    public void getSignDataSuccess(SignEntity.DataBean dataBean) {
        // The header is filled before it is made visible, so it never shows without sign data.
        signView.setData(dataBean);
        signView.setVisibility(View.VISIBLE);
    }

    @Override
    public void doSignSuccess(final DoSignEntity.DataBean dataBean) {
        signView.showTomorrowData(dataBean);
        if (signDialog == null) {
            signDialog = new NewSignDialog(self);
        }
        LogUtil.i(TAG, "inviteBean==" + inviteBean);
        boolean showInvite = null != inviteBean;
        signDialog.show(dataBean, showInvite, new NewSignDialog.onItemClickListener() {
            @Override
            public void onInviteClick() {
                signView.onInviteClick();
            }

            @Override
            public void onDailyClick() {
                signView.onMineDailyTskCLicked();
            }

            @Override
            public void onGameClick() {
                if (TextUtils.isEmpty(dataBean.getGame().getFlag())) {
                    return;
                }
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    return;
                }
                if (GameDownLoadHelper.downloading) {
                    ToastUtil.show("当前有游戏正在下载中");
                } else {
                    presenter.getGameInfo(dataBean.getGame().getFlag());
                }
            }
        });
        // After signing, the stored user info is refreshed.
        UserUtil.refreshUserInfo();
    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean dataBean) {
        // The invite entry is kept for doSignSuccess, and the whole menu data is passed to the
        // header.
        inviteBean = dataBean.getInvite();
        signView.setInviteBean(dataBean);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        // The flag requested in onGameClick comes back unchanged with the game data for the frame
        // check.
        FrameLauncherHelper.getInstance().checkFrameWithDialog(
                self, dataBean, flag);
    }

    @Override
    public void getTaskInfoSuccess(TaskListEntity.DataBean dataBean) {
        // Only the count from the task list is passed to the header.
        signView.setTaskInfo(dataBean.getCnt());
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activitySignList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }
}
