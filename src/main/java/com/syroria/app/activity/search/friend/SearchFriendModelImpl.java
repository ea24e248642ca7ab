/*
 * Sends user-search and add-friend requests through HttpHelper and reports each success to the
 * presenter, reading and setting the presenter's page state.
 */
package com.syroria.app.activity.search.friend;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SearchFriendModelImpl extends BaseModel<ISearchFriendFragmentPresenter> implements ISearchFriendModel {

  public SearchFriendModelImpl(ISearchFriendFragmentPresenter baseView) {
    super(baseView);
  }

  @Override
  public void searchUser(String keyword) {
    // The request uses the presenter's current page, so callers set the page first, as the
    // fragment does.
    HttpHelper.getInstance().loadServer(APIManager.searchFriend(keyword, presenter.getPage()), presenter, new LoadListener<SearchFriendEntity>() {
      @Override
      public void onSuccess(String tag, SearchFriendEntity response) {
        // hasNext is stored before the results are delivered, so the next load-more sees the new
        // value.
        presenter.setNext(response.getData().isHasNext());
        presenter.searchUserSuccess(response);
      }
    });
  }

  @Override
  public void addFriendBySearch(final SearchFriendEntity.DataBean.ListBean data, final int position) {
    HttpHelper.getInstance().loadServer(APIManager.addFriend(data.getUid(), ""), presenter, new LoadListener<BaseResponse>() {
      @Override
      public void onSuccess(String tag, BaseResponse response) {
        // Only the uid and the row position go back; the server's message is not shown here.
        presenter.addFriendBySearchSuccess(data.getUid(), position);
      }
    });
  }

}
