/*
 * Presenter for the profile-completion screen. It builds a PerfectUserInfoModuleImpl as its model,
 * forwards setUserInfo to it and passes the model's success on to the view. It asks the base
 * presenter for toast-style failure display.
 */
package com.syroria.app.activity.perfectUserInfo;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PerfectUserInfoPresenterImpl extends BasePresenter<IPerfectUserInfoView, IPerfectUserInfoModule> implements IPerfectUserInfoPresenter {

	public PerfectUserInfoPresenterImpl(IPerfectUserInfoView view) {
		super(view);
	}

	@Override
	protected ViewConfig.Model getFailShowMode() {
		return ViewConfig.Model.SHOW_TOAST;
	}

	@Override
	protected IPerfectUserInfoModule getModel() {
		// Each call builds a new model bound to this presenter, which the model uses for its
		// requests and its success callback.
		return new PerfectUserInfoModuleImpl(this);
	}

	@Override
	protected void load() {
	}


	@Override
	public void perfectUserInfoSuccess() {
		baseView.perfectUserInfoSuccess();
	}

	@Override
	public void setUserInfo(final String nickname, final String sex, final String avatarPath, final boolean isOno, final String code) {
		model.setUserInfo(nickname, sex, avatarPath);
	}
}
