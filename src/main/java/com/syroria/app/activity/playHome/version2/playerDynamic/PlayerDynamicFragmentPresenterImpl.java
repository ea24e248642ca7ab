/*
 * Presenter for the dynamic feed that only relays calls. Request methods forward to the inherited
 * model field, and getModel supplies a PlayerDynamicFragmentModelImpl bound to this presenter.
 * Success callbacks forward to the inherited baseView field. It keeps no state, so IDs, positions,
 * holders and entity objects pass through unchanged in both directions.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class PlayerDynamicFragmentPresenterImpl extends BasePresenter<IPlayerDynamicFragmentView, IPlayerDynamicFragmentModel> implements
        IPlayerDynamicFragmentPresenter {

    public PlayerDynamicFragmentPresenterImpl(IPlayerDynamicFragmentView baseView) {
        super(baseView);
    }

    /**
     * Left empty, so no data is fetched through this hook; the feed is loaded through
     * getPlayerDynamicList.
     */
    @Override
    protected void load() {

    }

    @Override
    protected IPlayerDynamicFragmentModel getModel() {
        return new PlayerDynamicFragmentModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // This is the same SHOW_NO_WIFI mode that the model sets again after each praise request.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    public void comment(String trendsId, String commentId, String content) {
        model.comment(trendsId, commentId, content);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String commentId) {
        // commentId is the server-assigned ID of the new comment, passed on by the model.
        baseView.sendComment4DynamicSuccess(content, commentId);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String commentId) {
        baseView.sendComment4CommentSuccess(content, commentId);
    }

    @Override
    public void deleteComment(String id) {
        model.deleteComment(id);
    }


    @Override
    public void praiseTrends(String trendsId, int ListPosition, PlayerDynamicAdapter.Holder holder,
                             TrendsRoleEntity content) {
        model.praiseTrends(trendsId, ListPosition, holder, content);
    }

    @Override
    public void praiseTrendsSuccess(String trendsId, int ListPosition, PlayerDynamicAdapter.Holder holder,
                                    TrendsRoleEntity content) {
        baseView.praiseTrendsSuccess(trendsId, ListPosition, holder, content);
    }

    @Override
    public void deleteTrends(String trendsId, int position) {
        model.deleteTrends(trendsId, position);
    }

    @Override
    public void deleteTrendsSuccess(int position, String id) {
        // The argument order switches from (trendsId, position) on the request to (position, id)
        // here.
        baseView.deleteTrendsSuccess(position, id);
    }

    @Override
    public void addFriendByNormalList(String userId, int position,
                                      PlayerHomeEntity.DataBean.DynamicBean.ListBeanX data) {
        model.addFriendByNormalList(userId, position, data);
    }

    @Override
    public void addFriendByNormalListSuccess(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX trendsContent) {
        baseView.addFriendByNormalListSuccess(position, trendsContent);
    }

    @Override
    public void getPlayerDynamicList(String userID, String table) {
        model.getPlayerDynamicList(userID, table);
    }


    @Override
    public void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list, String total) {
        // Forwards to getDynamicListSuccess, whose name differs from this method's; total stays a
        // string.
        baseView.getDynamicListSuccess(list, total);
    }

    @Override
    public void collect(String dynamicId, boolean isCollect) {
        model.collect(dynamicId,isCollect);
    }
}
