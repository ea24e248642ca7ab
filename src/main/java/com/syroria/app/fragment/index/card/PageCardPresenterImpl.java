/*
 * Connects the card screen's view to PageCardModelImpl. Each request method forwards its arguments
 * to the model unchanged, and each Success method forwards the model's results to baseView
 * unchanged. The class keeps no state beyond the model and view fields of BasePresenter, and
 * getModel supplies the model instance. Failures reach the view without data.
 */
package com.syroria.app.fragment.index.card;

import android.view.View;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.List;

public class PageCardPresenterImpl extends BasePresenter<IPageCardView, IPageCardModel> implements IPageCardPresenter{
    public PageCardPresenterImpl(IPageCardView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected IPageCardModel getModel() {
        return new PageCardModelImpl(this);
    }

    @Override
    public void getCardList() {
        model.getCardList();
    }

    @Override
    public void onFail(APIEntity api) {
        baseView.onFail();
    }

    @Override
    public void getCardListSuccess(FindFriendEntity.DataBean data, int page) {
        baseView.getCardListSuccess(data, page);
    }

    @Override
    public void getDanMuList(int position, View view, String uid) {
        model.getDanMuList(position, view, uid);
    }

    @Override
    public void getDanMuListSuccess(int position, View view, DanMuListEntity danMuListEntity) {
        baseView.getDanMuListSuccess(position, view, danMuListEntity);
    }

    @Override
    public void sendDanMu(String inputText, String uid, int currentCardPosition) {
        model.sendDanMu(inputText, uid, currentCardPosition);
    }

    @Override
    public void sendDanMuSuccess(String inputText, int currentCardPosition) {
        baseView.sendDanMuSuccess(inputText, currentCardPosition);
    }

    @Override
    public void setDanMuOpen(String flag, int position, List<DanMuListEntity.DataBean.ListBean> data) {
        model.setDanMuOpen(flag, position, data);
    }

    @Override
    public void setDanMuOpenSuccess(String flag, int position, List<DanMuListEntity.DataBean.ListBean> data) {
        baseView.setDanMuOpenSuccess(flag, position, data);
    }

    @Override
    public void likeUser(String uid, String isLine, String nickname, String avatar, PageCardView.Mode mode, String playgame) {
        model.likeUser(uid, isLine, nickname, avatar, mode, playgame);
    }

    @Override
    public void noLikeUser(String uid, String avatar) {
        model.noLikeUser(uid, avatar);
    }

    @Override
    public void likeUserSuccess(String uid, String isLine, String nickname, String hasFriend, String avatar, PageCardView.Mode mode, String playgame) {
        baseView.likeUserSuccess(uid, isLine, nickname, hasFriend, avatar, mode, playgame);
    }

    @Override
    public void noLikeUserSuccess(String uid, String avatar) {
        baseView.noLikeUserSuccess(uid, avatar);
    }

    @Override
    public void getRandomDes() {
        model.getRandomDes();
    }

    @Override
    public void getRandomDesSuccess(RandomDesEntity.DataBean data) {
        baseView.getRandomDesSuccess(data);
    }
}
