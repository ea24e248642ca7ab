/*
 * Fetches the tag list over HTTP and hands the whole parsed AddTagEntity to the presenter.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SquareTagModelImpl extends BaseModel<ISquareTagPresenter> implements ISquareTagModel {
    public SquareTagModelImpl(ISquareTagPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTagData() {
        // No onFail override is given, so failures get LoadListener's default handling; the
        // presenter passed here is the same one the success callback reports to.
        HttpHelper.getInstance().loadServer(APIManager.getTagList(""), presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String requestTag, AddTagEntity result) {
                presenter.getTagSuccess(result);
            }
        });
    }
}
