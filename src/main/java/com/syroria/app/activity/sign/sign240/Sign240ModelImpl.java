/*
 * Runs the sign screen's network requests through HttpHelper.loadServer and hands each parsed
 * entity's data to the presenter. Sign info and sign requests pass the presenter to loadServer and
 * report from onSuccess. The promotion list and task list pass null instead and deliver their data
 * from a presenterDestroy override, leaving onSuccess empty.
 */
package com.syroria.app.activity.sign.sign240;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class Sign240ModelImpl extends BaseModel<ISign240Presenter> implements ISign240Model {
    public Sign240ModelImpl(ISign240Presenter presenter) {
        super(presenter);
    }

    @Override
    public void getSignInfo() {
        HttpHelper.getInstance().loadServer(APIManager.getSignData(), presenter, new LoadListener<SignEntity>() {
            @Override
            public void onSuccess(String message, SignEntity entity) {
                SignEntity.DataBean dataBean = entity.getData();
                presenter.getSignInfoSuccess(dataBean);
            }
        });
    }

    @Override
    public void doSign() {
        HttpHelper.getInstance().loadServer(APIManager.doSign(), presenter, new LoadListener<DoSignEntity>() {
            @Override
            public void onSuccess(String message, DoSignEntity entity) {
                DoSignEntity.DataBean dataBean = entity.getData();
                presenter.doSignSuccess(dataBean);
            }

            // Responses that are not plain successes come here: code 100113 sends the response
            // data and the entity's own message to SignFailShowGames, and every other code gets
            // LoadListener's default handling.
            @Override
            protected void otherStatus(String message, DoSignEntity entity, BaseResponse response) {
                int code = entity.getCode();
                if (code==100113){
                    presenter.SignFailShowGames(entity.getData(),entity.getMessage());
                }else{
                    super.otherStatus(message, entity, response);
                }
            }
        });
    }

    @Override
    public void getPromotionList() {
        HttpHelper.getInstance().loadServer(APIManager.getMineMenu(), null, new LoadListener<MineMenuEntity>() {
            @Override
            public void onSuccess(String message, MineMenuEntity entity) {
            }

            // Data reaches the presenter only here, after the base presenterDestroy handling has
            // run; onSuccess above does nothing.
            @Override
            protected void presenterDestroy(String message, MineMenuEntity entity) {
                super.presenterDestroy(message, entity);
                presenter.getPromotionListSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getNewTaskInfo() {
        HttpHelper.getInstance().loadServer(APIManager.getTaskList(), null, new LoadListener<TaskListEntity>() {
            @Override
            public void onSuccess(String message, TaskListEntity entity) {

            }

            // Passes the task list's count on as the new-task coin value; unlike getPromotionList,
            // this override does not call the base presenterDestroy.
            @Override
            protected void presenterDestroy(String message, TaskListEntity entity) {
                presenter.getNewTaskCoin(entity.getData().getCnt());

            }
        });
    }
}
