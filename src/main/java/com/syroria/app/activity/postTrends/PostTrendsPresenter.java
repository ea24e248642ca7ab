/*
 * Mediates between the post screen and its model, keeping no state of its own. Requests from the
 * view go straight to the model, and the model's results go straight back to the view through
 * baseView. getModel supplies the model, passing this presenter so callbacks return here.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.PostTrendsEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class PostTrendsPresenter extends BasePresenter<IPostTrendsView,IPostTrendsModel> implements
        IPostTrendsPresenter {
    public PostTrendsPresenter(IPostTrendsView iPostTrendsView) {
        super(iPostTrendsView);
    }

    @Override
    protected IPostTrendsModel getModel() {
        // A new model is created on each call and handed this presenter, which is how its listener
        // callbacks reach getDefaultTagIdSuccess, postSuccess and the rest.
        return new PostTrendsModelImpl(this);
    }

    @Override
    protected void load() {
    }

    @Override
    public void getDefaultTagId() {
        model.getDefaultTagId();
    }

    @Override
    public void getDefaultTagIdSuccess(AddTagEntity.DataBean.ListBean tagBean) {
        baseView.getDefaultTagIdSuccess(tagBean);
    }

    @Override
    public void postTrends(String etContent, List<String> selectImgList, String contentType, AddTagEntity.DataBean.ListBean tagBean, String location, boolean isAnonymous, double latitude, double longitude, String address) {
        model.postTrends(etContent, selectImgList, contentType, tagBean, location, isAnonymous, latitude, longitude, address);
    }

    @Override
    public void postSuccess(PostTrendsEntity entity) {
        baseView.postSuccess(entity);
    }

    @Override
    public void postTrendsFail() {
        baseView.postTrendsFail();
    }

    @Override
    public void getTagList(String target_tag_id) {
        model.getTagList(target_tag_id);
    }

    @Override
    public void getTargetIDSuccess(AddTagEntity.DataBean.ListBean listBean) {
        baseView.getTargetIDSuccess(listBean);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public boolean getLoadingNoClick() {
        return true;
    }
}
