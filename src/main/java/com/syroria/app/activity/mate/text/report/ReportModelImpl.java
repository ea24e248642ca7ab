/*
 * Builds the two service requests for the report screen and sends them through HttpHelper with the
 * presenter as load owner. Loading reasons hands the response's list straight to the presenter; a
 * successful report shows the server message, posts a match_report event on the default EventBus
 * and asks the presenter to close the screen.
 */
package com.syroria.app.activity.mate.text.report;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.MateReportEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ReportModelImpl extends BaseModel<IReportPresenter> implements IReportModel {


    public ReportModelImpl(IReportPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getReportList() {

        HttpHelper.getInstance().loadServer(getReportListAPI(), presenter, new LoadListener<MateReportEntity>() {
            @Override
            public void onSuccess(String msg, MateReportEntity entity) {
                presenter.getReportListSuccess(entity.getData().getList());
            }
        });

    }

    @Override
    public void reportUser(String action, String reportUid, String reportId) {
        // Arguments go in as reportId, reportUid, action, so the reason id fills type, the
        // reported uid fills uid_to and the action fills source.
        HttpHelper.getInstance().loadServer(reportUserAPI(reportId,reportUid,action), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                EventBus.getDefault().post(new BaseEvent<>("match_report"));
                presenter.finishActivity();
            }
        });
    }

    public APIEntity reportUserAPI(String type, String uid_to,String source) {
        // Both requests start from the current user's map from UserUtil; the report request adds
        // three string parameters to it.
        APIEntity net = new APIEntity("service", "operate", "report", UserUtil.getUserMap());
        HashMap<String, String> param = net.getParam();
        param.put("type", type);
        param.put("uid_to", uid_to);
        param.put("source", source);
        return net;
    }

    public APIEntity getReportListAPI() {
        return new APIEntity("service", "operate", "reportContent", UserUtil.getUserMap());
    }
}
