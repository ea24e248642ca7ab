/*
 * Makes the network calls for a post-detail screen and reports their results to the presenter.
 * Each method builds a request with APIManager and passes it, together with the presenter, to
 * HttpHelper.loadServer. An anonymous LoadListener then handles the response. Success handlers
 * update the presenter, show the server's message as a toast, or post EventBus events that other
 * screens can react to when a post is deleted or collected.
 */
package com.syroria.app.activity.playerPostDetail;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsDetailEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;

import de.greenrobot.event.EventBus;

public class PlayerPostDetailModelImpl extends BaseModel<IPlayerPostDetailPresenter> implements IPlayerPostDetailModel {
  private final static int NO_EXIST = 10029;//帖子不存在

  public PlayerPostDetailModelImpl(IPlayerPostDetailPresenter presenter) {
    super(presenter);
  }

  /**
   * The comment page requested comes from presenter.getPage(), so the presenter's current page
   * decides which slice of comments is fetched.
   */
  @Override
  public void getTrendsDetail(String uid, String dynamic_id) {
    HttpHelper.getInstance().loadServer(APIManager.getTrendsDetail(uid, presenter.getPage(), dynamic_id), presenter, new LoadListener<TrendsDetailEntity>() {
      @Override
      public void onSuccess(String tag, TrendsDetailEntity response) {
        // The has-next flag is stored before the entity is handed on, so it is already set when
        // the view renders. The response must carry data with a comment section, since both are
        // dereferenced here.
        presenter.setNext(response.getData().getComment().isHasNext());
        presenter.getTrendsDetailSuccess(response);
      }

      @Override
      public void showError(String tag) {

      }

      // Only code NO_EXIST (10029) is reported, via onTrendsNoExist; any other code passed to this
      // callback is ignored here.
      @Override
      protected void otherStatus(String url, TrendsDetailEntity response, BaseResponse baseResponse) {
        if (response.getCode() == NO_EXIST) {
          presenter.onTrendsNoExist();
        }
      }
    });
  }

  /**
   * Both success and failure set the view mode to SHOW_NO_WIFI, which is the same mode the
   * presenter uses for failures.
   */
  @Override
  public void praiseTrends(String dynamic_id) {
    HttpHelper.getInstance().loadServer(APIManager.praiseTrends(dynamic_id), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
        presenter.praiseTrendsSuccess();
        ToastUtil.show(response.getMessage());
      }

      @Override
      public void onFail(Throwable throwable, String url) {
        // The base failure handling runs first, then the mode is set.
        super.onFail(throwable, url);
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
      }
    });
  }

  /**
   * currentCommentPosition and currentCommitPosition are not sent to the server. They are passed
   * through untouched to the success callback, so the view knows where to insert the reply.
   */
  @Override
  public void sendComment(String dynamic_id, final String comment_id, final String content, final TrendsCommentEntity.ListBean currentCommentPosition, final int currentCommitPosition) {
    HttpHelper.getInstance().loadServer(APIManager.sendComment(dynamic_id, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {
      @Override
      public void onSuccess(String tag, TrendsReplyEntity entity) {
        // An empty comment_id means the post itself was commented on; any other id means a reply
        // to that comment. For example, comment_id "" goes to sendComment4DynamicSuccess.
        // comment_id must not be null, because equals is called on it.
        if (comment_id.equals("")) {
          presenter.sendComment4DynamicSuccess(content, entity.getData().getId());
        } else {
          presenter.sendComment4CommentSuccess(content, currentCommentPosition, currentCommitPosition, entity.getData().getId());
        }
        ToastUtil.show(entity.getMessage());
      }
    });
  }

  @Override
  public void deleteReply(String replyId) {
    HttpHelper.getInstance().loadServer(APIManager.deleteReply(replyId), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        ToastUtil.show(response.getMessage());
        presenter.deleteReplySuccess();
      }
    });
  }

  /**
   * The delete_trends_success event is posted before the activity finishes, so subscribers learn
   * of the deletion while this screen closes.
   */
  @Override
  public void deleteTrends(String dynamic_id) {
    HttpHelper.getInstance().loadServer(APIManager.deleteTrends(dynamic_id), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        ToastUtil.show(response.getMessage());
        EventBus.getDefault().post(new BaseEvent<>("delete_trends_success"));
        presenter.finishActivity();
      }
    });
  }

  @Override
  public void addFriend(final String uid) {
    // The second argument is passed as an empty string; uid is captured so the success callback
    // can report which user was added.
    HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        presenter.addFriendSuccess(uid);
        ToastUtil.show(response.getMessage());
      }
    });
  }

  /**
   * Success does not call back into the presenter. It shows the message, calls
   * UmengUtil.trends_collect, and posts a dynamic_collect event.
   */
  @Override
  public void collect(final String dynamic_id,  final boolean isCollect) {
    HttpHelper.getInstance().loadServer(APIManager.collect(dynamic_id, isCollect), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        ToastUtil.show(response.getMessage());

        UmengUtil.trends_collect();

        BaseEvent baseEvent = new BaseEvent<>("dynamic_collect");
        // The event carries dynamic_id as its value, so subscribers can tell which post changed.
        baseEvent.setValue(dynamic_id);
        EventBus.getDefault().post(baseEvent);
      }
    });
  }
}
