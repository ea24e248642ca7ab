/*
 * Sits between the add-friend view and AddFriendModelImpl. Each request from the view is forwarded
 * to the model, and each model callback is forwarded to the view without change. It holds no state
 * of its own. Nothing loads on start, so the view must ask for recommendations itself.
 */
package com.syroria.app.im.acitivity.addFriend;

import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class AddFriendPresenterImpl extends BasePresenter<IAddFriendView,IAddFriendModel> implements IAddFriendPresenter {
    public AddFriendPresenterImpl(IAddFriendView iView) {
        super(iView);
    }

    /**
     * Left empty, so no data is requested when the presenter starts.
     */
    @Override
    protected void load() {

    }

    @Override
    protected IAddFriendModel getModel() {
        // The model gets this presenter so that its network callbacks come back here.
        return new AddFriendModelImpl(this);
    }

    @Override
    public void getRecommendFriend() {
        model.getRecommendFriend();
    }

    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean bean) {
       baseView.getRecommendListSuccess(bean);
    }

    @Override
    public void addFriend(String uid, int position){
        model.addFriend(uid, position);
    }
    @Override
    public void addFriendSuccess(String uid, int position){
        baseView.addFriendSuccess(uid, position);
    }

    @Override
    public void addFriendByRecommend(String uid, int position) {
        model.addFriendByRecommend(uid, position);
    }

    @Override
    public void addFriendByRecommendSuccess(String uid, int position) {
        baseView.addFriendByRecommendSuccess(uid, position);
    }

    @Override
    public void search(String s) {
        model.search(s);
    }

    @Override
    public void searchFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list) {
        baseView.searchFriendSuccess(list);
    }

    @Override
    public void addFriendBySearch(SearchFriendEntity.DataBean.ListBean bean, int position) {
        // Only the uid is sent to the server; position goes along untouched so the success
        // callback can find the row.
        model.addFriendBySearch(bean.getUid(),position);
    }

    @Override
    public void addFriendBySearchSuccess(String uid, int position) {
        baseView.addFriendBySearchSuccess(uid, position);
    }

    @Override
    public void getRecommendListFail() {
        baseView.getRecommendListFail();
    }

    /**
     * Failed requests use the no-network display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }
}
