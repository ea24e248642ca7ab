/*
 * Presenter contract for tag search. The view calls getTagList with a keyword, and the model calls
 * back getTagListSuccess with the matching tags.
 */
package com.syroria.app.activity.postTrends.addTag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IAddTagPresenter extends IBasePresenter {
    void getTagList(String keyword);
    void getTagListSuccess(List<AddTagEntity.DataBean.ListBean> list);
}
