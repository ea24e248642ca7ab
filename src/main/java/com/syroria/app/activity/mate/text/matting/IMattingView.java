/*
 * Callbacks the matching screen receives when a match starts, when a timed-out match is closed,
 * and when a break topic arrives.
 */
package com.syroria.app.activity.mate.text.matting;

import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.view.IBaseView;

public interface IMattingView extends IBaseView
{
    void startMatchSuccess(MateEntity.DataBean dataBean);

    void matchTimeOutSuccess(String message);

    void getBreakTopicSuccess(MateEntity.DataBean dataBean, BreakTopicEntity data);
}
