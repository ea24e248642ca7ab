/*
 * Sends each sign-screen request through HttpHelper and hands the response data to the presenter
 * that was passed in at construction. Four requests give the presenter to loadServer and report
 * from onSuccess. The promotion list passes null in its place and reports from presenterDestroy
 * instead. The game-info request captures its flag so it can be returned with the result.
 */
package com.syroria.app.activity.sign;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SignModelImpl extends BaseModel<ISignPresenter> implements ISignModel {
    public SignModelImpl(ISignPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getSignData() {
        // Only the data part of the entity is forwarded; the entity wrapper is dropped.
        HttpHelper.getInstance().loadServer(APIManager.getSignData(), presenter, new LoadListener<SignEntity>() {
            @Override
            public void onSuccess(String method, SignEntity entity) {
                SignEntity.DataBean dataBean = entity.getData();
                presenter.getSignDataSuccess(dataBean);
            }
        });
    }

    @Override
    public void doSign() {
        HttpHelper.getInstance().loadServer(APIManager.doSign(), presenter, new LoadListener<DoSignEntity>() {
            @Override
            public void onSuccess(String method, DoSignEntity entity) {
                presenter.doSignSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getPromotionList() {
        // Unlike the other requests, null is given where the presenter goes, and the result is
        // forwarded from presenterDestroy while onSuccess does nothing.
        HttpHelper.getInstance().loadServer(APIManager.getPromotionList(), null, new LoadListener<MineMenuEntity>() {
            @Override
            protected void presenterDestroy(String method, MineMenuEntity data) {
                presenter.getPromotionListSuccess(data.getData());
            }

            @Override
            public void onSuccess(String method, MineMenuEntity entity) {
            }
        });
    }

    @Override
    public void getGameInfo(final String flag) {
        // The flag is final so the listener can pass it back with the game data.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String method, GameInfoEntity entity) {
                presenter.getGameInfoSuccess(entity.getData(), flag);
            }
        });
    }

    @Override
    public void getTaskInfo() {
        HttpHelper.getInstance().loadServer(APIManager.getTaskList(), presenter, new LoadListener<TaskListEntity>() {
            @Override
            public void onSuccess(String method, TaskListEntity entity) {
                presenter.getTaskInfoSuccess(entity.getData());
            }
        });
    }
}
