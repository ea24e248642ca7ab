package com.syroria.app.im.acitivity.message.message;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * Passes the conversation list's requests to the model and the answers back to the view.
 */
public class FragmentPrivateMessagePresenterImpl extends BasePresenter<IFragmentPrivateMessageView, IFragmentPrivateMessageModel>
        implements IFragmentPrivateMessagePresenter {

    public FragmentPrivateMessagePresenterImpl(IFragmentPrivateMessageView iView) {
        super(iView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected IFragmentPrivateMessageModel getModel() {
        return new FragmentPrivateMessageModelImpl(this);
    }

    @Override
    public void getPlayerData(String userId) {
        model.getPlayerData(userId);
    }

    @Override
    public void getPlayerDataSuccess(String userId, String isFriend) {
        baseView.getPlayerDataSuccess(userId, isFriend);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // A failed profile lookup must not cover the conversation list.
        return ViewConfig.Model.SHOW_TOAST;
    }
}
