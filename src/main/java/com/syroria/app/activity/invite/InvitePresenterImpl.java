package com.syroria.app.activity.invite;

import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.EventConstant;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import de.greenrobot.event.EventBus;

/**
 * 用途：邀请落地页Presenter层
 */
public class InvitePresenterImpl extends BasePresenter<IInviteView, IInviteModel> implements IInvitePresenter {

    public InvitePresenterImpl(IInviteView baseView) {
        super(baseView);
    }

    @Override
    protected IInviteModel getModel() {
        return new InviteModelImpl(this);
    }

    /**
     * The landing page loads itself in the web view; the status is asked for by the screen.
     */
    @Override
    protected void load() {
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    /**
     * Sends the inviter's code. On success every screen hears InviteFillCodeSuccessEvent and this
     * one shows the server's message.
     */
    @Override
    public void action(String code) {
        model.action(code, new LoadListener<InviteStatusEntity>() {
            @Override
            public void onSuccess(String url, InviteStatusEntity entity) {
                EventBus.getDefault().post(new BaseEvent(EventConstant.InviteFillCodeSuccess));
                baseView.fillCodeSucces(entity.getMessage());
            }
        });
    }

    @Override
    public void status() {
        model.status(new LoadListener<InviteStatusEntity>() {
            @Override
            public void onSuccess(String url, InviteStatusEntity entity) {
                if (entity.getData() != null) {
                    baseView.updateStatus(entity.getData());
                }
            }
        });
    }
}
