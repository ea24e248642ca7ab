/*
 * Fetches one page of system messages through HttpHelper and hands the paging flag and the item
 * list back to the presenter.
 */
package com.syroria.app.activity.systemMsg;

import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SystemMsgModelImpl extends BaseModel<ISystemMsgPresenter> implements ISystemMsgModel {
    public SystemMsgModelImpl(ISystemMsgPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getSystemMsgList() {
        // The page number is read from the presenter when the request is built, so the paging
        // state lives in the presenter and not in this model.
        HttpHelper.getInstance().loadServer(APIManager.getSystemMsgList(presenter.getPage()), presenter,
                new LoadListener<SystemMsgEntity>() {
                    @Override
                    public void onSuccess(String msg, SystemMsgEntity systemMsgEntity) {
                        // The hasNext flag is stored before the list is delivered, so the
                        // presenter's next-page state is already current when the view handles the
                        // items.
                        presenter.setNext(systemMsgEntity.getData().isHasNext());
                        presenter.getSystemMsgListSuccess(systemMsgEntity.getData().getList());
                    }
                });
    }
}
