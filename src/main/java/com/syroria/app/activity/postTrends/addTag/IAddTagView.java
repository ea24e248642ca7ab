/*
 * View callback that receives the flat list of tags for a request, which may be empty.
 */
package com.syroria.app.activity.postTrends.addTag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IAddTagView extends IBaseView{
    void getTagListSuccess(List<AddTagEntity.DataBean.ListBean> list);
}
