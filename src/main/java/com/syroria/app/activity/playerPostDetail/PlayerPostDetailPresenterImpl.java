/*
 * Relays calls from the view to the model, and results from the model back to the view. Action
 * methods forward their arguments unchanged to the model created in getModel. The result callbacks
 * pass data on to baseView, and getTrendsDetailSuccess unwraps the entity's data first.
 */
package com.syroria.app.activity.playerPostDetail;

import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsDetailEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayerPostDetailPresenterImpl extends BasePresenter<IPlayerPostDetailView, IPlayerPostDetailModel> implements
    IPlayerPostDetailPresenter {

  public PlayerPostDetailPresenterImpl(IPlayerPostDetailView view) {
    super(view);
  }

  /**
   * Failures switch the view to SHOW_NO_WIFI, the same mode the model sets after a praise request.
   */
  @Override
  protected ViewConfig.Model getFailShowMode() {
    return ViewConfig.Model.SHOW_NO_WIFI;
  }

  /**
   * Each call builds a new model bound to this presenter.
   */
  @Override
  protected IPlayerPostDetailModel getModel() {
    return new PlayerPostDetailModelImpl(this);
  }

  @Override
  protected void load() {

  }

  @Override
  public void getTrendsDetail(String uid, String dynamic_id) {
    model.getTrendsDetail(uid, dynamic_id);
  }

  /**
   * The view receives only the entity's data, not the response wrapper.
   */
  @Override
  public void getTrendsDetailSuccess(TrendsDetailEntity entity) {
    baseView.getTrendsDetailSuccess(entity.getData());
  }

  @Override
  public void praiseTrends(String dynamic_id) {
    model.praiseTrends(dynamic_id);
  }

  @Override
  public void praiseTrendsSuccess() {
    baseView.praiseTrendsSuccess();
  }

  @Override
  public void sendComment(String dynamic_id, String comment_id, String content, TrendsCommentEntity.ListBean currentCommentPosition, int currentCommitPosition) {
    model.sendComment(dynamic_id, comment_id, content, currentCommentPosition,currentCommitPosition);
  }

  @Override
  public void sendComment4DynamicSuccess(String content,String trendsReplyId) {
    baseView.sendComment4DynamicSuccess(content,trendsReplyId);
  }

  @Override
  public void sendComment4CommentSuccess(String content, TrendsCommentEntity.ListBean currentCommentPosition, int currentCommitPosition,String trendsReplyId) {
    baseView.sendComment4CommentSuccess(content, currentCommentPosition, currentCommitPosition,trendsReplyId);
  }

  @Override
  public void deleteReply(String replyId) {
    model.deleteReply(replyId);
  }

  @Override
  public void deleteTrends(String dynamic_id) {
    model.deleteTrends(dynamic_id);
  }

  @Override
  public void onTrendsNoExist() {
    baseView.onTrendsNoExist();
  }

  /**
   * Deleting a comment uses the same request as deleting a reply, so its success also arrives
   * through deleteReplySuccess.
   */
  @Override
  public void deleteComment(String replyId) {
    deleteReply(replyId);
  }

  @Override
  public void addFriend(String uid) {
    model.addFriend(uid);
  }

  @Override
  public void addFriendSuccess(String uid) {
    baseView.addFriendSuccess(uid);
  }
  @Override
  public void deleteReplySuccess() {
    baseView.deleteReplySuccess();
  }

  /**
   * The model reports no result for this call; the outcome reaches other screens only through the
   * dynamic_collect event.
   */
  @Override
  public void collect(String dynamic_id,  boolean isCollect) {
    model.collect(dynamic_id, isCollect);
  }
}
