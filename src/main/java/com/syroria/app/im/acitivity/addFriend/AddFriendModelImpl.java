/*
 * Carries out the add-friend network calls through HttpHelper and reports each result back to the
 * presenter. Recommendations are paged by this class, while search paging is read from the
 * presenter. The three add methods send the same request and differ only in which presenter
 * callback receives the uid and list position. Only the recommendation request adds its own
 * failure handling.
 */
package com.syroria.app.im.acitivity.addFriend;

import android.util.Log;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class AddFriendModelImpl extends BaseModel<IAddFriendPresenter> implements IAddFriendModel {

    /**
     * Next recommendation page to request, starting at 1; it only grows, and only after a
     * successful load.
     */
    private int page = 1;

    public AddFriendModelImpl(IAddFriendPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getRecommendFriend() {
        Log.i("TTTTTTTTTT", "presenter.getPage = " + presenter.getPage());
        // The page size is fixed at 5. The first call asks for page 1, and once it succeeds page
        // becomes 2, so the next call fetches the next five.
        HttpHelper.getInstance().loadServer(APIManager.getRecommendFriend(page,5), presenter,
                new LoadListener<RecommendEntity>() {
                    @Override
                    public void onSuccess(String message, RecommendEntity data) {
                        // Incrementing only on success means a failed load retries the same page.
                        page++;
                        presenter.getRecommendListSuccess(data.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable, String errorMsg) {
                        // The base failure handling runs first, then the presenter is told so the
                        // view can leave its loading state.
                        super.onFail(throwable, errorMsg);
                        presenter.getRecommendListFail();
                    }
                });
    }

    @Override
    public void addFriend(String uid, int position){
        // uid and position are captured by the callback and returned unchanged, so the view can
        // update the row that was tapped.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""), presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String message, BaseResponse data) {
                        presenter.addFriendSuccess(uid,position);
                    }
                });

    }


    @Override
    public void addFriendByRecommend(String uid, int position) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""), presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String message, BaseResponse data) {
                        presenter.addFriendByRecommendSuccess(uid,position);
                    }
                });
    }

    @Override
    public void search(String s) {

        // The search page number comes from the presenter, not from the page field, which belongs
        // to recommendations only.
        HttpHelper.getInstance().loadServer(APIManager.searchFriend(s,presenter.getPage()), presenter,
                new LoadListener<SearchFriendEntity>() {
                    @Override
                    public void onSuccess(String message, SearchFriendEntity data) {
                        // The has-next flag is stored before the list is handed over, so the flag
                        // is already current while the new results are handled.
                        presenter.setNext(data.getData().isHasNext());
                        presenter.searchFriendSuccess(data.getData().getList());
                    }
                });
    }

    @Override
    public void addFriendBySearch(String uid, int position){
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""), presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String message, BaseResponse data) {
                        presenter.addFriendBySearchSuccess(uid,position);
                    }
                });
    }

}
