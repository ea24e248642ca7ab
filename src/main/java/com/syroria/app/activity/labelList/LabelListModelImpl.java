/*
 * Fetches the tag list from the server and reports the parsed AddTagEntity back to the presenter.
 */
package com.syroria.app.activity.labelList;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class LabelListModelImpl extends BaseModel<ILabelListPresenter> implements ILabelListModel {
    public LabelListModelImpl(ILabelListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTagData() {
        // The presenter is passed to loadServer and is also used inside the callback. Only
        // onSuccess is overridden here, and it forwards the entity unchanged.
        HttpHelper.getInstance().loadServer(APIManager.getTagList(""), presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String key, AddTagEntity self) {
                presenter.getTagSuccess(self);
            }
        });
    }
}
