/*
 * Presenter contract that forwards list and submit requests to the model and gets the loaded
 * reason list back from it for the view.
 */
package com.syroria.app.activity.mate.text.report;

import com.syroria.app.entity.MateReportEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IReportPresenter extends IBasePresenter {

    void getReportList();

    void getReportListSuccess(List<MateReportEntity.DataBean.ListBean> lists);

    void reportUser(String action, String reportUid, String reportId);
}
