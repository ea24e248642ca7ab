/*
 * Model contract for the matching screen's server calls: start a match, close it on timeout, fetch
 * a break topic, and request a love match.
 */
package com.syroria.app.activity.mate.text.matting;

import com.syroria.app.entity.MateEntity;
import com.syroria.app.model.IBaseModel;

public interface IMattingModel extends IBaseModel
{
    void startMatch(String action);

    void matchTimeOut(String action);

    void getBreakTopic(MateEntity.DataBean dataBean);

    void loveLing(String type);
}
