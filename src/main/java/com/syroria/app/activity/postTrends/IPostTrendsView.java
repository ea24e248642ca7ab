/*
 * Callbacks a posting screen receives: post failure, post success with the returned entity, and a
 * tag result for either a looked-up tag or the default tag.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.PostTrendsEntity;
import com.syroria.app.view.IBaseView;

public interface IPostTrendsView extends IBaseView {
    void postTrendsFail();

    void postSuccess(PostTrendsEntity bean);

    void getTargetIDSuccess(AddTagEntity.DataBean.ListBean tagBean);

    void getDefaultTagIdSuccess(AddTagEntity.DataBean.ListBean tagBean);
}
