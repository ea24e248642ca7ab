/*
 * Builds usercard service requests and sends them through HttpHelper: a paged card list filtered
 * by saved age and sex preferences, and like and dislike calls for a target uid. Card list results
 * go back to the owning presenter, which supplies the page number and receives the hasNext flag
 * before the data. Like and dislike responses keep LoadListener's inherited handling, with a
 * network-error toast added on failure.
 */
package com.syroria.app.activity.findFriend;

import com.syroria.app.R;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class FindFriendModelImpl extends BaseModel<IFindFriendPresenter> implements IFindFriendModel {
    public FindFriendModelImpl(IFindFriendPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCardList() {
        // The page number is read from the presenter each time the request is built.
        HttpHelper.getInstance().loadServer(getCardListAPI(presenter.getPage()), null,
                new LoadListener<FindFriendEntity>() {
                    @Override
                    public void onSuccess(String flag, FindFriendEntity entity) {
                    }

                    // Results reach the presenter from this callback, not from onSuccess, which
                    // does nothing. setNext runs before the data is delivered, so the flag is in
                    // place when the page is handled.
                    @Override
                    protected void presenterDestroy(String flag, FindFriendEntity entity) {
                        presenter.setNext(entity.getData().isHasNext());
                        // The page comes back as a string; Integer.parseInt turns "3" into 3 and
                        // throws NumberFormatException for text that is not a decimal integer.
                        presenter.getCardListSuccess(entity.getData(), Integer.parseInt(entity.getData().getPage()));

                    }

                    @Override
                    public void onFail(Throwable t, String flag) {

                        LogUtil.i(TAG, "onFail:");
                        // Only a failure signal is passed on; the Throwable is not forwarded.
                        presenter.onFail();
                    }
                });
    }

    @Override
    public void likeUser(String uid) {
        HttpHelper.getInstance().loadServer(getlikeUserApi(uid), null,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String flag, BaseResponse entity) {
                    }

                    @Override
                    protected void presenterDestroy(String flag, BaseResponse entity) {
                        // Keeps the inherited handling; no response data reaches the presenter.
                        super.presenterDestroy(flag, entity);
                    }

                    @Override
                    public void onFail(Throwable t, String flag) {
                        super.onFail(t, flag);
                        // Adds a network-error toast after the inherited failure handling.
                        ToastUtil.show(R.string.net_work_bad);
                    }
                });
    }

    @Override
    public void nolikeUser(String uid) {
        HttpHelper.getInstance().loadServer(getNoLikeUserAPI(uid), null,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String flag, BaseResponse entity) {

                    }

                    @Override
                    protected void presenterDestroy(String flag, BaseResponse entity) {
                        super.presenterDestroy(flag, entity);
                    }

                    @Override
                    public void onFail(Throwable t, String flag) {
                        super.onFail(t, flag);
                        // Same toast as for a failed like.
                        ToastUtil.show(R.string.net_work_bad);
                    }
                });
    }

    /**
     * Dislike request: action dislike with uid_to set; String.valueOf turns a null uid into the
     * text null.
     */
    private APIEntity getNoLikeUserAPI(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "dislike", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uid_to", String.valueOf(uid));
        return api;
    }

    /**
     * Like request, built the same way but with action like.
     */
    private APIEntity getlikeUserApi(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "like", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uid_to", String.valueOf(uid));
        return api;
    }

    private APIEntity getCardListAPI(int page) {
        // Filter values are read on every call, so a changed filter applies from the next request
        // on.
        APIEntity api = new APIEntity("service", "usercard", "home",
                UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("page", String.valueOf(page));
        // Defaults apply when no filter is saved: ages 18 to 60 and sex code 0.
        String startAge = SPUtil.getString("filter_range_start", "18");
        String endAge = SPUtil.getString("filter_range_end", "60");
        int sex = SPUtil.getInt("filter_position", 0);
        param.put("usercard_sex", String.valueOf(sex));
        // Sent as start_end, e.g. a saved start of 20 and end of 35 give 20_35, and the defaults
        // give 18_60.
        param.put("usercard_age_range", startAge + "_" + endAge);
        return api;
    }
}
