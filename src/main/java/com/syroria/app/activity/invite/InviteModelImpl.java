package com.syroria.app.activity.invite;

import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

/**
 * 用途：邀请落地页Model层
 */
public class InviteModelImpl extends BaseModel<IInvitePresenter> implements IInviteModel {

    public InviteModelImpl(IInvitePresenter presenter) {
        super(presenter);
    }

    @Override
    public void action(String code, LoadListener listener) {
        HttpHelper.getInstance().loadServer(APIManager.getInviteAction(code), presenter, listener);
    }

    @Override
    public void status(LoadListener listener) {
        HttpHelper.getInstance().loadServer(APIManager.getInviteStatus(), presenter, listener);
    }
}
