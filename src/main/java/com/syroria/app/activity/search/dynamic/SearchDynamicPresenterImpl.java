/*
 * Passes user actions from the dynamic-search view to its model and passes the model's success
 * results back to the view, with no logic of its own. deleteComment and collect have no success
 * counterpart here, so their results never reach the view through this class.
 */
package com.syroria.app.activity.search.dynamic;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SearchDynamicPresenterImpl extends BasePresenter<ISearchDynamicView, ISearchDynamicModel> implements ISearchDynamicPresenter {

    public SearchDynamicPresenterImpl(ISearchDynamicView baseView) {
        super(baseView);
    }


    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failures use the SHOW_NO_WIFI mode, the same mode the model sets around praise requests.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public boolean getLoadingNoClick() {
        // Returns true for this screen; the base class decides what the flag changes.
        return true;
    }

    @Override
    protected ISearchDynamicModel getModel() {
        // Each call builds a new model bound to this presenter, and the model uses it for page
        // state and callbacks.
        return new SearchDynamicModelImpl(this);
    }

    @Override
    protected void load() {
    }


    @Override
    public void getPublicTrendsList(String search) {
        model.getPublicTrendsList(search);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean response) {
        baseView.getPublicTrendsListSuccess(response);
    }

    @Override
    public void deleteTrends(String trendId, int position) {
        model.deleteTrends(trendId, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void praiseTrendsSuccess(String trendId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity trendsRole) {
        baseView.praiseTrendsSuccess(trendId, position, holder, trendsRole);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String replyId) {
        baseView.sendComment4DynamicSuccess(content, replyId);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String replyId) {
        baseView.sendComment4CommentSuccess(content, replyId);
    }

    @Override
    public void comment(String id, String related_id, String content) {
        model.comment(id, related_id, content);
    }

    @Override
    public void praiseTrends(String trendId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity trendsRole) {
        // The list row holder travels through the model and back to the view untouched.
        model.praiseTrends(trendId, position, holder, trendsRole);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void deleteComment(String reply_id) {
        model.deleteComment(reply_id);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }

    @Override
    public void collect(String dynamicId, boolean isCollect) {
        model.collect(dynamicId,isCollect);
    }
}
