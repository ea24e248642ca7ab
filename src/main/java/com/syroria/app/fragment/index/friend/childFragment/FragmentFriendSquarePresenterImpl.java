/*
 * Presenter for the friend square screen that hands its view to BasePresenter and overrides
 * getModel, load and getFailShowMode. The screen's tab and page behaviour stays in the fragment.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class FragmentFriendSquarePresenterImpl extends BasePresenter<IFragmentFriendSquareView, IFragmentFriendSquareModel> implements IFragmentFriendSquarePresenter {

    /**
     * The fragment builds this presenter in getPresenter, passing itself as the view.
     */
    public FragmentFriendSquarePresenterImpl(IFragmentFriendSquareView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected IFragmentFriendSquareModel getModel() {
        return null;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }
}
