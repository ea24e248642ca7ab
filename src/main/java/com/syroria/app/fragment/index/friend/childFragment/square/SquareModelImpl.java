/*
 * Makes the square screen's two server calls through HttpHelper and reports the results to the
 * presenter passed to the constructor. postTaskFinished sends the task id. On success it marks the
 * task as completed in DynamicTaskSharePreferences, then calls tastFinish. getHoltLabel requests
 * one page of hot tags and passes the parsed AddTagEntity to getHotLabelSuccess. Only successful
 * results reach these presenter methods; failures go to the LoadListener's onFail.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.preference.DynamicTaskSharePreferences;

public class SquareModelImpl extends BaseModel<ISquarePresenter> implements ISquareModel {

    /**
     * This is the page size sent with the hot-label request; SquareHotTagView shows the tags two
     * per row, so 8 tags make 4 rows.
     */
    private static final int COUNT = 8;

    public SquareModelImpl(ISquarePresenter presenter) {
        super(presenter);
    }

    @Override
    public void postTaskFinished(String taskID) {

        APIEntity apiEntity = APIManager.postTaskFinished(taskID);

        HttpHelper.getInstance().loadServer(apiEntity, presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String successStr, BaseResponse o) {
                // The completed flag is written before the presenter is notified, so the view is
                // told only after the stored state has changed.
                DynamicTaskSharePreferences.getInstance().setCompleted();
                presenter.tastFinish("任务完成");
            }

            @Override
            public void onFail(Throwable throwable, String errorStr) {
                super.onFail(throwable, errorStr);
                DynamicTaskSharePreferences.getInstance().isCompleted();

            }
        });


    }

    @Override
    public void getHoltLabel() {

        HttpHelper.getInstance().loadServer(getHotLabel(), presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String successStr, AddTagEntity o) {
                presenter.getHotLabelSuccess(o);
            }
        });
    }

    private APIEntity getHotLabel() {

        APIEntity apiEntity = new APIEntity("service", "dynamic", "label", UserUtil.getUserMap());

        // COUNT + "" turns 8 into the string "8" for the parameter map.
        apiEntity.getParam().put("page_size", COUNT + "");

        return apiEntity;
    }
}
