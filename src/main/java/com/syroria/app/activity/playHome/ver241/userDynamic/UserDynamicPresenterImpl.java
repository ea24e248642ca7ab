/*
 * Relays the user dynamic screen's requests to UserDynamicModelImpl and its successes back to the
 * view, with no logic of its own. The model and baseView fields come from BasePresenter. getModel
 * supplies a model built around this presenter, which is how the model's callbacks find their way
 * back here. Positions, row holders and reply ids pass through unchanged in both directions.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class UserDynamicPresenterImpl extends BasePresenter<IUserDynamicView,IUserDynamicModel>implements IUserDynamicPresenter{
    public UserDynamicPresenterImpl(IUserDynamicView baseView) {
        super(baseView);
    }

    @Override
    protected IUserDynamicModel getModel() {
        // Each call builds a new model tied to this presenter, so the model's page reads and
        // has-next writes go to this instance.
        return new UserDynamicModelImpl(this);
    }

    /**
     * Left empty, so the feed is fetched only through getPlayerDynamicList.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getPlayerDynamicList(String playId,String pageSize) {
        model.getPlayerDynamicList(playId,pageSize);
    }

    @Override
    public void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list,String total,String isFriend) {
        baseView.getPlayerDynamicListSuccess(list,total,isFriend);
    }

    @Override
    public void collect(String id, boolean isFavorite) {
        model.collect(id,isFavorite);
    }

    @Override
    public void deleteTrends(String trendsId, int positon) {
        model.deleteTrends(trendsId,positon);
    }

    @Override
    public void deleteTrendsSuccess(int positon,String trendsId) {
        baseView.deleteTrendsSuccess(positon,trendsId);
    }

    @Override
    public void praiseTrends(String trendsId, int positon,UserDynamicAdapter.Holder finalHolder,TrendsRoleEntity trendsRoleEntity) {
        model.praiseTrends(trendsId,positon, finalHolder,trendsRoleEntity);
    }

    /**
     * Selects the no-network display as this presenter's failure mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void praiseTrendsSuccess(String trendsId,int positon,UserDynamicAdapter.Holder finalHolder,TrendsRoleEntity trendsRoleEntity) {
        baseView.praiseTrendsSuccess(trendsId,positon,finalHolder,trendsRoleEntity);
    }

    @Override
    public void deleteComment(String replyId) {
        model.deleteComment(replyId);
    }

    @Override
    public void comment(String trendsId, String fromid, String content) {
        model.comment(trendsId,fromid,content);
    }

    @Override
    public void sendComment4DynamicSuccess(String content,String replyId) {
        baseView.sendComment4DynamicSuccess(content,replyId);
    }

    @Override
    public void sendComment4CommentSuccess(String content,String replyId) {
        baseView.sendComment4CommentSuccess(content,replyId);
    }

    @Override
    public void addFriend(String frinedId) {
        model.addFriend(frinedId);
    }

    @Override
    public void addFriendSuccess(String frinedId) {
        baseView.addFriendSuccess(frinedId);
    }
}
