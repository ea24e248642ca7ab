/*
 * Passes report-screen calls from the activity to a ReportModelImpl created in getModel, and hands
 * the loaded reason list back to the view. Load failures use the no-network display mode, and load
 * does nothing, so the list is fetched when the activity calls getReportList.
 */
package com.syroria.app.activity.mate.text.report;

import com.syroria.app.entity.MateReportEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class ReportPresenterImpl  extends BasePresenter<IReportView, IReportModel> implements IReportPresenter {

    public ReportPresenterImpl(IReportView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getReportList() {
        model.getReportList();
    }

    @Override
    public void getReportListSuccess(List<MateReportEntity.DataBean.ListBean> lists) {
        baseView.getReportListSuccess(lists);
    }

    @Override
    public void reportUser(String action, String reportUid, String reportId) {
        model.reportUser(action, reportUid, reportId);
    }

    @Override
    protected IReportModel getModel() {
        return new ReportModelImpl(this);
    }

    @Override
    protected void load() {

    }

}
