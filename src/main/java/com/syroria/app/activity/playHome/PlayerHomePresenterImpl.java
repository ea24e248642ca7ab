/*
 * Sits between the player home view and its model. It passes each user request, such as loading
 * player data, friend changes, comments, praise, flowers or blacklisting, straight to the model.
 * It passes each success the model reports back to baseView unchanged. Both model and baseView
 * come from BasePresenter: the constructor hands the view up, and getModel builds a
 * PlayerHomeModelImpl that receives this presenter, so the model's callbacks land on the success
 * methods here.
 */
package com.syroria.app.activity.playHome;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayerHomePresenterImpl extends BasePresenter<IPlayerHomeView, IPlayerHomeModel>
        implements IPlayerHomePresenter {
    public PlayerHomePresenterImpl(IPlayerHomeView baseView) {
        super(baseView);
    }

    /**
     * Chooses the no-network screen as the failure display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * Loading turns on the full-frame loading state.
     */
    @Override
    protected void load() {
        setFrameLoading(true);
    }

    /**
     * Passes this presenter to the model so the model can call back into it.
     */
    @Override
    protected IPlayerHomeModel getModel() {
        return new PlayerHomeModelImpl(this);
    }

    @Override
    public void getPlayerData(String uuid, String android) {
        model.getPlayerData(uuid, android);
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity entity) {
        baseView.getPlayerSuccess(entity);
    }

    @Override
    public void addFriend(String uuid) {
        model.addFriend(uuid);
    }

    @Override
    public void deleteFriend(String uuid) {
        model.deleteFriend(uuid);
    }

    @Override
    public void deleteFriendSuccess(String uuid) {
        baseView.deleteFriendSuccess(uuid);
    }

    @Override
    public void addFriendSuccess() {
        baseView.addFriendSuccess();
    }

    @Override
    public void showEmptyView() {
        baseView.showEmptyView();
    }

    @Override
    public void deleteComment(String dynamicId) {
        model.deleteComment(dynamicId);
    }

    /**
     * position travels through the model and back unchanged, so praiseTrendsSuccess can update
     * that same list row.
     */
    @Override
    public void praiseTrends(String dynamicId, int position) {
        model.praiseTrends(dynamicId,position);
    }

    @Override
    public void praiseTrendsSuccess(String dynamicId,int position) {
        baseView.praiseTrendsSuccess(dynamicId,position);
    }

    /**
     * The model takes both the id and position, but only position returns through
     * deleteTrendsSuccess.
     */
    @Override
    public void deleteTrends(String dynamicId,int position) {
        model.deleteTrends(dynamicId,position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void comment(String content, String dynamicId, String replyUid) {
        model.comment(content, dynamicId, replyUid);
    }

    @Override
    public void sendComment4DynamicSuccess(String dynamicId,String msg) {
        baseView.sendComment4DynamicSuccess(dynamicId, msg);
    }

    @Override
    public void sendComment4CommentSuccess(String msg, String replyName) {
        baseView.sendComment4CommentSuccess(msg,replyName);
    }

    @Override
    public void showSendDialog() {
        baseView.showSendDialog();
    }

    @Override
    public void sendFlower(int num,String uid) {
        model.sendFlower(num,uid);
    }

    @Override
    public void sendFlowerSuccess() {
        baseView.sendFlowerSuccess();
    }

    @Override
    public void addBlack(String uid) {
        model.addBlack(uid);
    }

    @Override
    public void addBlackSuccess() {
        baseView.addBlackSuccess();
    }
}
