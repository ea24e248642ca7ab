/*
 * Presenter for the square screen that holds no state of its own. Each request method passes its
 * arguments straight to the model built by getModel, and each Success method passes results
 * straight to the ISquare232View. tastFinish is delivered as the view's postTaskFinished. Failures
 * display SHOW_NO_WIFI.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class Square232PresenterImpl extends BasePresenter<ISquare232View,ISquare232Model>
        implements ISquare232Presenter {

    public Square232PresenterImpl(ISquare232View baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ISquare232Model getModel() {
        return new Square232ModelImpl(this);
    }

    @Override
    public void getPublicTrendsList(String fristId, int currentType) {
        model.getPublicTrendsList(fristId, currentType);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean bean, int currentType) {
        baseView.getPublicTrendsListSuccess(bean,currentType);
    }

    @Override
    public void deleteTrends(String trendsId, int position) {
        model.deleteTrends(trendsId, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item) {
        baseView.praiseTrendsSuccess(trends_id,position,holder,item);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String reply_id) {
        baseView.sendComment4DynamicSuccess(content,reply_id);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String reply_id) {
        baseView.sendComment4CommentSuccess(content, reply_id);
    }

    @Override
    public void comment(String trendsId, String comment_id, String content) {
        model.comment(trendsId, comment_id, content);
    }

    @Override
    public void trendsSendFlower(int voice_time, String trendsId) {
    }

    @Override
    public void praiseTrends(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item) {
        model.praiseTrends(trends_id, position, holder, item);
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
    public boolean getLoadingNoClick() {
        return true;
    }

    @Override
    public void postTaskFinished(String id) {
        model.postTaskFinished(id);
    }

    @Override
    public void tastFinish(String message) {
        baseView.postTaskFinished(message);
    }

    @Override
    public void collect(String dynamicId, boolean isCollect) {
        model.collect(dynamicId, isCollect);
    }
}
