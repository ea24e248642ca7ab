/*
 * Sends the two network calls through HttpHelper, passing the presenter along. On success it
 * pushes results into the presenter: the has-next flag and the result list for a search, and a
 * toast with the row position for a friend request.
 */
package com.syroria.app.im.acitivity.searchFriend;

import com.syroria.app.entity.AddFriendEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class SearchFriend4IMModelImpl extends BaseModel<ISearchFriend4IMPresenter> implements ISearchFriend4IMModel {
    public SearchFriend4IMModelImpl(ISearchFriend4IMPresenter presenter) {
        super(presenter);
    }

    @Override
    public void searchFriend(String key) {
        // The page is read from the presenter when the request is built, so the caller must set it
        // first; the activity sets 1 or the next page.
        HttpHelper.getInstance().loadServer(APIManager.searchFriend(key, presenter.getPage()), presenter, new LoadListener<SearchFriendEntity>() {
            @Override
            public void onSuccess(String tag, SearchFriendEntity entity) {
                // The has-next flag is stored for the activity's onLoadMore to check before it
                // asks for another page.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getFriendSuccess(entity.getData().getList());
            }
        });
    }

    @Override
    public void addFriend(String id, String remark, int position) {
        // The position is only captured for the callback and is not sent with the request.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(id, remark), presenter, new LoadListener<AddFriendEntity>() {
            @Override
            public void onSuccess(String tag, AddFriendEntity entity) {
                // The server's message is shown as a toast before the view marks the row followed.
                ToastUtil.show(entity.getMessage());
                presenter.addFriendSuccess(position);
            }
        });
    }
}
