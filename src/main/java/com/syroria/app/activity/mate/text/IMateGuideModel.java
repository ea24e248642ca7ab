/*
 * Requests the match-guide model issues: starting and cancelling matches, fetching the mate count,
 * buyStat and setting the LoveLing config.
 */
package com.syroria.app.activity.mate.text;

import com.syroria.app.model.IBaseModel;

public interface IMateGuideModel extends IBaseModel {

    void startMatch(String type);

    void cancelMatch(String type, String chanId);

    void getMateCount();

    void buyStat(String payType);

    void setLoveLingConfig(boolean isOpen);

}
