/*
 * Model contract for loading report reasons and submitting a report against a user.
 */
package com.syroria.app.activity.mate.text.report;

import com.syroria.app.model.IBaseModel;

public interface IReportModel extends IBaseModel {

    void getReportList();

    void reportUser(String action, String reportUid, String reportId);
}
