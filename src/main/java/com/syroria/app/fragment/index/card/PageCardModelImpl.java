/*
 * Turns each card-screen request from IPageCardPresenter into a server call through HttpHelper and
 * routes the parsed reply back to the presenter. Every public method builds an APIEntity with one
 * of the private builders below and passes it to loadServer with a LoadListener. Each listener
 * does its work in the presenterDestroy hook, while onSuccess stays empty. Arguments the server
 * does not return, such as card position, view or avatar, are captured in the listener and echoed
 * into the presenter's success callback. Only the card list, like and dislike calls override
 * onFail; the rest keep LoadListener's own failure handling.
 */
package com.syroria.app.fragment.index.card;

import android.view.View;

import com.syroria.app.R;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CardLikeEntity;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.DanMuStatusEntity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.HashMap;
import java.util.List;

public class PageCardModelImpl extends BaseModel<IPageCardPresenter> implements IPageCardModel{


    public PageCardModelImpl(IPageCardPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCardList() {
        // The page comes from the presenter at call time, and getCardListAPI reads the age and sex
        // filters at that moment too, so a filter change applies from the next request on.
        HttpHelper.getInstance().loadServer(getCardListAPI(presenter.getPage()), null, new LoadListener<FindFriendEntity>() {
            @Override
            protected void presenterDestroy(String message, FindFriendEntity findFriendEntity) {
                // hasNext is stored before the list is delivered, so the presenter already knows
                // whether more pages exist when it hands the data to the view.
                presenter.setNext(findFriendEntity.getData().isHasNext());
                // The page echoed back by the server is a string; parseInt turns "2" into 2, and a
                // missing or non-numeric value throws NumberFormatException inside this callback.
                presenter.getCardListSuccess(findFriendEntity.getData(), Integer.parseInt(findFriendEntity.getData().getPage()));
            }

            @Override
            public void onSuccess(String message, FindFriendEntity findFriendEntity) {

            }
            @Override
            public void onFail(Throwable t, String errMsg) {
                // A fresh page-1 request is built for the failure report, which rereads the
                // filters; PageCardPresenterImpl.onFail ignores this argument and only calls
                // baseView.onFail().
                presenter.onFail(getCardListAPI(1));
            }
        });
    }

    @Override
    public void getDanMuList(final int position, final View view, String uid) {
        // Comments are always fetched from page 1. position and view are not sent; they are kept
        // in the listener so the view can attach the result to the card it came from.
        HttpHelper.getInstance().loadServer(getDanMuListAPI(1, uid), null, new LoadListener<DanMuListEntity>() {
            @Override
            protected void presenterDestroy(String message, DanMuListEntity danMuListEntity) {
                presenter.getDanMuListSuccess(position, view, danMuListEntity);
            }

            @Override
            public void onSuccess(String message, DanMuListEntity danMuListEntity) {

            }
        });
    }

    @Override
    public void sendDanMu(final String inputText, String uid, final int currentCardPosition) {
        HttpHelper.getInstance().loadServer(getSendDanMuAPI(inputText, uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String message, BaseResponse baseResponse) {
                // The server's message is toasted before the presenter hears of success, and the
                // presenter receives the text the user typed rather than anything from the reply.
                ToastUtil.show(baseResponse.getMessage());
                presenter.sendDanMuSuccess(inputText, currentCardPosition);
            }

            @Override
            public void onSuccess(String message, BaseResponse baseResponse) {

            }
        });
    }

    @Override
    public void setDanMuOpen(String flag, final int position, final List<DanMuListEntity.DataBean.ListBean> list) {
        HttpHelper.getInstance().loadServer(getSetDanMuOpenAPI(flag), null, new LoadListener<DanMuStatusEntity>() {
            @Override
            protected void presenterDestroy(String message, DanMuStatusEntity danMuStatusEntity) {
                ToastUtil.show(danMuStatusEntity.getMessage());
                // The flag passed on is the one the server returns, not the one requested, so the
                // view shows the state the server settled on; position and list are echoed
                // unchanged.
                presenter.setDanMuOpenSuccess(danMuStatusEntity.getData().getFlag(), position, list);
            }

            @Override
            public void onSuccess(String message, DanMuStatusEntity danMuStatusEntity) {

            }
        });
    }

    @Override
    public void noLikeUser(final String uid, final String avatar) {
        HttpHelper.getInstance().loadServer(getNoLikeUserAPI(uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String message, BaseResponse baseResponse) {
                // The base hook runs first, then the presenter is told, using the uid and avatar
                // captured from the call.
                super.presenterDestroy(message, baseResponse);
                presenter.noLikeUserSuccess(uid, avatar);
            }

            @Override
            public void onSuccess(String message, BaseResponse baseResponse) {

            }

            @Override
            public void onFail(Throwable t, String errMsg) {
                super.onFail(t, errMsg);
                // On failure the base handler runs and then a generic network-error toast is
                // shown; the presenter is not notified.
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    @Override
    public void likeUser(final String uid, final String isLine, final String nickname, final String avatar, final PageCardView.Mode mode, final String playgame) {
        HttpHelper.getInstance().loadServer(getlikeUserApi(uid), null, new LoadListener<CardLikeEntity>() {
            @Override
            protected void presenterDestroy(String message, CardLikeEntity cardLikeEntity) {
                super.presenterDestroy(message, cardLikeEntity);
                // hasFriend is the only value read from the reply; uid, isLine, nickname, avatar,
                // mode and playgame are echoed from the call.
                presenter.likeUserSuccess(uid, isLine, nickname, cardLikeEntity.getData().getHasFriend(), avatar, mode, playgame);
            }

            @Override
            public void onSuccess(String message, CardLikeEntity cardLikeEntity) {

            }
            @Override
            public void onFail(Throwable t, String errMsg) {
                super.onFail(t, errMsg);
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    @Override
    public void getRandomDes() {
        HttpHelper.getInstance().loadServer(getRandomDesAPI(), null, new LoadListener<RandomDesEntity>() {
            @Override
            protected void presenterDestroy(String message, RandomDesEntity randomDesEntity) {
                // Only the data part of the reply reaches the presenter.
                presenter.getRandomDesSuccess(randomDesEntity.getData());
            }

            @Override
            public void onSuccess(String message, RandomDesEntity randomDesEntity) {

            }
        });
    }

    /**
     * Builds the sayHello request under openIm from the user map, adding no parameters of its own.
     */
    private APIEntity getRandomDesAPI() {
        APIEntity api = new APIEntity("service", "openIm", "sayHello", UserUtil.getUserMap());
        api.getParam();
        return api;
    }

    /**
     * Dislike request, where uid_to names the card's user. uid is a String, so String.valueOf
     * resolves to the Object overload and a null uid is sent as the text "null".
     */
    private APIEntity getNoLikeUserAPI(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "dislike", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("uid_to", String.valueOf(uid));
        return api;
    }

    /**
     * Like request, built the same way as the dislike one but with action like, and with the same
     * null-uid behaviour.
     */
    private APIEntity getlikeUserApi(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "like", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("uid_to", String.valueOf(uid));
        return api;
    }

    /**
     * The flag is sent as given; the flag in the reply, not this one, is what setDanMuOpen passes
     * on.
     */
    private APIEntity getSetDanMuOpenAPI(String flag) {
        APIEntity api = new APIEntity("service", "usercardComment", "changCommentFlag", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("flag", flag);
        return api;
    }

    /**
     * Unlike the like and dislike builders, uid and content go into the map as they are, without
     * String.valueOf.
     */
    private APIEntity getSendDanMuAPI(String inputText, String uid) {
        APIEntity api = new APIEntity("service", "usercardComment", "send", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("uid_to", uid);
        param.put("content", inputText);
        return api;
    }

    private APIEntity getDanMuListAPI(int page, String uid) {
        APIEntity api = new APIEntity("service", "usercardComment", "list", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("uid_to", uid);
        param.put("page", String.valueOf(page));
        return api;
    }

    /**
     * Card list request. The age filters are stored as strings, defaulting to 18 and 60, and are
     * joined with an underscore: the defaults give 18_60, and stored values 20 and 35 give 20_35.
     * The sex filter is an int preference with default 0, sent as its decimal string.
     */
    private APIEntity getCardListAPI(int page) {
        APIEntity api = new APIEntity("service", "usercard", "home", UserUtil.getUserMap());
        HashMap param = api.getParam();
        param.put("page", String.valueOf(page));
        String start = SPUtil.getString("filter_range_start", "18");
        String end = SPUtil.getString("filter_range_end", "60");
        param.put("usercard_sex", String.valueOf(SPUtil.getInt("filter_position", 0)));
        param.put("usercard_age_range", start + "_" + end);
        return api;
    }

}
