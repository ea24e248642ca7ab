/*
 * Passes the screen's register, login and add-friend requests straight to GameDebugModelImpl. When
 * a login completes, it starts the IM helper login, posts a login_success event and then updates
 * the view. Failures are set to show as toasts, and load does nothing for this screen.
 */
package com.syroria.app.activity.gameDebug;

import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import de.greenrobot.event.EventBus;

public class GameDebugPresenterImpl extends BasePresenter<IGameDebugView, IGameDebugModel> implements IGameDebugPresenter {

    public GameDebugPresenterImpl(IGameDebugView view) {
        super(view);
    }


    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IGameDebugModel getModel() {
        return new GameDebugModelImpl(this);
    }

    @Override
    public void debugLogin(String mobile,String password) {
        model.debugLogin(mobile,password);
    }


    @Override
    protected void load() {

    }

    @Override
    public void debugLoginSuccess() {
        // The IM login and the EventBus event both run before this screen refreshes its panel.
        IMHelper222Ver.getHelper().login();
        EventBus.getDefault().post(new BaseEvent<>("login_success"));
        baseView.debugLoginSuccess();
    }

    @Override
    public void register(String mobile, String password) {
        model.register(mobile,password);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }
}
