/*
 * Requests the tags matching a keyword through HttpHelper, passing the presenter along with the
 * request. On success it takes the list out of the response's data wrapper and hands it back to
 * the presenter. Only the success callback is overridden here.
 */
package com.syroria.app.activity.postTrends.addTag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

import java.util.List;

public class AddTagModelImpl extends BaseModel<IAddTagPresenter> implements IAddTaglModel {
    public AddTagModelImpl(IAddTagPresenter presenter){
        super(presenter);
    }

    @Override
    public void getTagList(String keyword) {
        HttpHelper.getInstance().loadServer(APIManager.getTagList(keyword),presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String url, AddTagEntity result) {
                List<AddTagEntity.DataBean.ListBean> list=result.getData().getList();
                presenter.getTagListSuccess(list);
            }
        });
    }
}
