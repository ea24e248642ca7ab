/*
 * Passes each matching request from the view to the model, and each model result back to the view
 * without changing it. The model is created in getModel with this presenter as its callback
 * target. The failure display mode is set to SHOW_NOTHING.
 */
package com.syroria.app.activity.mate.text.matting;

import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class MattingPresenterImpl extends BasePresenter<IMattingView, IMattingModel> implements IMattingPresenter
{

    public MattingPresenterImpl(IMattingView baseView)
    {
        super(baseView);
    }

    @Override
    protected void load()
    {

    }

    @Override
    protected IMattingModel getModel()
    {
        // Passing this lets the model's listeners call the presenter's ...Success methods, which
        // then call the view.
        return new MattingModelImpl(this);
    }

    @Override
    public void startMatch(String action)
    {
        model.startMatch(action);
    }

    @Override
    public void startMatchSuccess(MateEntity.DataBean dataBean)
    {
        baseView.startMatchSuccess(dataBean);
    }

    @Override
    protected ViewConfig.Model getFailShowMode()
    {
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    public void matchTimeOut(String action)
    {
        model.matchTimeOut(action);
    }

    @Override
    public void matchTimeOutSuccess(String message)
    {
        baseView.matchTimeOutSuccess(message);
    }

    @Override
    public void getBreakTopic(MateEntity.DataBean dataBean)
    {
        model.getBreakTopic(dataBean);
    }

    @Override
    public void getBreakTopicSuccess(MateEntity.DataBean dataBean, BreakTopicEntity data)
    {
        baseView.getBreakTopicSuccess(dataBean,data);
    }

    @Override
    public void loveLing(String type)
    {
        model.loveLing(type);
    }
}
