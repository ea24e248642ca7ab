/*
 * Presenter for a friend-circle list page. Requests from the view, such as loading trends, liking,
 * deleting, commenting, adding friends and collecting, are passed straight to the model. The
 * model's results come back through the matching ...Success methods and go on to the view. Click
 * events from the list adapter are also passed through here to the view. It holds no state of its
 * own, so the model and view keep all paging and list data.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.FriendRecommendEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class FragmentFriendChildPresenterImpl extends BasePresenter<IFragmentFriendChildView, IFragmentFriendChildModel> implements IFragmentFriendChildPresenter {
    public FragmentFriendChildPresenterImpl(IFragmentFriendChildView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failures on this page are shown in SHOW_NO_WIFI mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * Left empty: data is loaded only when the view calls getTrendsList or getRecommendList.
     */
    @Override
    protected void load() {

    }

    @Override
    public boolean getLoadingNoClick() {
        // Returns true, which marks this presenter's loading state as no-click for the base
        // classes.
        return true;
    }

    @Override
    protected IFragmentFriendChildModel getModel() {
        // A new model bound to this presenter, which is where the model's callbacks arrive.
        return new FragmentFriendChildModelImpl(this);
    }

    @Override
    public void getTrendsList(String typeId) {
        // The page number is not passed along; the model reads it back through getPage().
        model.getTrendsList(typeId);
    }

    @Override
    public void getTrendsListSuccess(FriendCircleEntity.DataBean info) {
        baseView.getTrendsListSuccess(info);
    }

    @Override
    public void praiseTrends(final String id, final int position, final FriendCircleListAdapter.ViewHolder holder, final TrendsRoleEntity content) {
        // The holder and entity are passed on without use so the success callback can update that
        // exact row.
        model.praiseTrends(id, position, holder, content);
    }

    @Override
    public void praiseTrendsSuccess(String id, int praisePosition, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity content) {
        baseView.praiseTrendsSuccess(id, praisePosition, holder, content);
    }

    @Override
    public void deleteTrends(String id, int position) {
        model.deleteTrends(id, position);
    }

    @Override
    public void deleteTrendsSuccess(final int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void getRecommendList(int pageIndex) {
        // The page argument is passed on, but the model requests its own recommendPage counter.
        model.getRecommendList(pageIndex);
    }

    @Override
    public void getHeadRecommendListSuccess(RecommendEntity.DataBean dataBean) {
        baseView.getHeadRecommendListSuccess(dataBean);
    }

    @Override
    public void deleteComment(String reply_id) {
        model.deleteComment(reply_id);
    }

    @Override
    public void comment(String dynamic_id, String comment_id, String content) {
        // An empty comment_id makes the model report through sendComment4DynamicSuccess; any other
        // value goes to sendComment4CommentSuccess.
        model.comment(dynamic_id, comment_id, content);
    }

    @Override
    public void sendComment4DynamicSuccess(String reply_content, String reply_id) {
        baseView.sendComment4DynamicSuccess(reply_content, reply_id);
    }

    @Override
    public void sendComment4CommentSuccess(String reply_content, String reply_id) {
        baseView.sendComment4CommentSuccess(reply_content, reply_id);
    }

    @Override
    public void addFriend(String user_id, int position) {
        model.addFriend(user_id, position);
    }

    @Override
    public void showRecommendList(FriendRecommendEntity info) {
        baseView.showRecommendList(info);
    }

    @Override
    public void addFriendSuccess(int position) {
        baseView.addFriendSuccess(position);
    }

    @Override
    public void addFriendByRecommendHead(String user_id, int position) {
        model.addFriendByRecommendHead(user_id, position);
    }

    @Override
    public void addFriendByRecommendHeadSuccess(int position) {
        baseView.addFriendByRecommendHeadSuccess(position);
    }

    @Override
    public void addFriendByNormalList(String user_id, TrendsRoleEntity listBean) {
        model.addFriendByNormalList(user_id, listBean);
    }

    @Override
    public void addFriendByNormalListSuccess(TrendsRoleEntity listBean) {
        baseView.addFriendByNormalListSuccess(listBean);
    }

    @Override
    public void cancelRecommend() {
        model.cancelRecommend();
    }

    @Override
    public void onImageClick(String dynamicId, int currentPosi, List<String> imgList, List<String> imgMiniList) {
        baseView.onImageClick(dynamicId, currentPosi, imgList, imgMiniList);
    }

    @Override
    public void onItemContentClick(TrendsRoleEntity info) {
        baseView.onItemContentClick(info);
    }

    @Override
    public void onAvatarRlClick(TrendsRoleEntity info) {
        baseView.onAvatarRlClick(info);
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity info) {
        baseView.onNickNameClick(info);
    }

    @Override
    public void onAvatarClick(TrendsRoleEntity info) {
        baseView.onAvatarClick(info);
    }

    @Override
    public void onDeleteTrendsClick(String trendsId, int position) {
        baseView.onDeleteTrendsClick(trendsId, position);
    }

    @Override
    public void onAddFriendClick(TrendsRoleEntity info) {
        baseView.onAddFriendClick(info);
    }

    @Override
    public void onTrendsLikeClick(String trendsId, int position) {
        baseView.onTrendsLikeClick(trendsId, position);
    }

    @Override
    public void onCommentClick(TrendsRoleEntity info, int position) {
        baseView.onCommentClick(info, position);
    }

    @Override
    public void collect(String dynamicId, boolean status) {
        // The result is announced by the model as a "dynamic_collect" EventBus event; the view
        // gets no direct callback.
        model.collect(dynamicId, status);
    }
}
