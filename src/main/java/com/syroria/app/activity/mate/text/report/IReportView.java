/*
 * View contract the presenter calls once the list of report reasons has loaded.
 */
package com.syroria.app.activity.mate.text.report;

import com.syroria.app.entity.MateReportEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IReportView extends IBaseView {

    void getReportListSuccess(List<MateReportEntity.DataBean.ListBean> lists);
}
