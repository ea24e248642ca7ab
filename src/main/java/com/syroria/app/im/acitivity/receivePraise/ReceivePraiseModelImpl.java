/*
 * Requests one page of received praise from the server, using the presenter's current page. On
 * success it hands the response's next-page flag and item list back to the presenter.
 */
package com.syroria.app.im.acitivity.receivePraise;

import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class ReceivePraiseModelImpl extends BaseModel<IReceivePraisePresenter> implements IReceivePraiseModel {
    public ReceivePraiseModelImpl(IReceivePraisePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPraiseList() {
        HttpHelper.getInstance().loadServer(APIManager.getPraiseList(presenter.getPage()), presenter, new LoadListener<ReceivePraiseEntity>() {
            @Override
            public void onSuccess(String message, ReceivePraiseEntity obj) {
                // setNext runs before delivery, so the view's hasNext check on the next load-more
                // sees this response's flag.
                presenter.setNext(obj.getData().isHasNext());
                presenter.getPraiseListSuccess(obj.getData().getList());
            }
        });
    }
}
