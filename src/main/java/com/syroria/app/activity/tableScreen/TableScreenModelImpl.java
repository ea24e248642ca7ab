/*
 * Requests the startup data from the service/index/startup endpoint through HttpHelper and passes
 * the data part of the response to the presenter.
 */
package com.syroria.app.activity.tableScreen;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;

public class TableScreenModelImpl extends BaseModel<ITableScreenPresenter> implements ITableScreenModel {
    public TableScreenModelImpl(ITableScreenPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTableScreen() {
        HttpHelper.getInstance().loadServer(getTableScreenAPI(), presenter, new LoadListener<TableScreenEntity>() {
            @Override
            public void onSuccess(String msg, TableScreenEntity tableScreenEntity) {
                // Only getData() is forwarded to the presenter, and the msg string is not passed
                // on.
                presenter.getTableScreenSuccess(tableScreenEntity.getData());
            }
        });
    }

    private static APIEntity getTableScreenAPI() {
        // A new APIEntity is built from three fixed strings for each request.
        return new APIEntity("service", "index", "startup");
    }

}
