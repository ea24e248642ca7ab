/*
 * Presenter for the outer friend screen: it creates a FriendModelImpl bound to itself, and its
 * load and fail-mode hooks do no work.
 */
package com.syroria.app.fragment.index.friend;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class FriendPresenterImpl extends BasePresenter<IfriendView, IfriendModel> implements IfriendFragmentPresenter {
    public FriendPresenterImpl(IfriendView view) {
        super(view);
    }

    @Override
    protected IfriendModel getModel() {
        // Each call builds a new model that calls back into this presenter.
        return new FriendModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }

    @Override
    protected void load() {

    }
}
