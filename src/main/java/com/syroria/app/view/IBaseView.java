/*
 * Contract that a screen implements for its presenter: access to its list and adapter, loading and
 * error display, login and closing, a no-network prompt, and a trigger to load its list.
 */
package com.syroria.app.view;

import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.PullRefreshListView4MVP;

/**
 * 视图接口基类
 */

public interface IBaseView {
	PullRefreshListView4MVP getListView();
	BaseSimpleListAdapter getAdapter();

	void showLoading(boolean isRefresh);
	void showFrameLoading();
	void hideLoading();
	void showError(String error);
	/**
	 * Takes a string resource id instead of text.
	 */
	void showError(int res);
	void finishActivity();
	void login(int from);
	void login();
	void showNoWifi(APIEntity apiEntity, IBasePresenter iBasePresenter, BaseListener listener);
	void getListAPI();
}
