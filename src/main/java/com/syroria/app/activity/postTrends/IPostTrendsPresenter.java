/*
 * Presenter contract for publishing a trend. Its request methods have the same signatures as the
 * model's, and its result methods match the view's callbacks, so an implementation sits between
 * the two and forwards calls both ways.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.PostTrendsEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPostTrendsPresenter extends IBasePresenter {
    void postTrends(String content, List<String> atUserIDs, String originalImgPath, AddTagEntity.DataBean.ListBean tag, String needClearSend, boolean showBtn, double lat, double lon, String postType);

    void postTrendsFail();

    void postSuccess(PostTrendsEntity bean);

    void getTagList(String cmd);

    void getDefaultTagId();

    void getTargetIDSuccess(AddTagEntity.DataBean.ListBean tagBean);

    void getDefaultTagIdSuccess(AddTagEntity.DataBean.ListBean tagBean);
}
